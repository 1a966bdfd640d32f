package com.cytavex.android.obiletpartnerapp.data.model.request;

/**
 * Member id with the old and new passwords; keys are all lowercase.
 */
public class ChangePasswordRequest {
    public String id;
    public String oldpassword;
    public String newpassword;
}
