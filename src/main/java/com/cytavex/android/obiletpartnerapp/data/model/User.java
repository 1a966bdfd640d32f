package com.cytavex.android.obiletpartnerapp.data.model;

/**
 * Buyer details shown in the contract texts; never sent to the server.
 */
public class User {
    public String fullName;
    public String phone;
    public String email;
}
