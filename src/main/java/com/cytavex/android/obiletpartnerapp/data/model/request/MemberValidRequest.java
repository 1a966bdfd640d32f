package com.cytavex.android.obiletpartnerapp.data.model.request;

/**
 * Pairs an email with a password for a member validation request.
 */
public class MemberValidRequest {
    public String email;
    public String password;
}
