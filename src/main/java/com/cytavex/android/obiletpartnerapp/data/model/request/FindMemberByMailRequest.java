package com.cytavex.android.obiletpartnerapp.data.model.request;

/**
 * Looks a member up by e-mail address.
 */
public class FindMemberByMailRequest {
    public String email;
}
