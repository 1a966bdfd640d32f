package com.cytavex.android.obiletpartnerapp.data.model.request;

/**
 * Asks for a new password by SMS for the member id.
 */
public class SendForgetPasswordRequest {
    public String id;
}
