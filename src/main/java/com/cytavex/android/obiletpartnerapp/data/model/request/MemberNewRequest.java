/*
 * Holds a new member's names, gender, ids, phone, email and password, each as a string.
 */
package com.cytavex.android.obiletpartnerapp.data.model.request;

public class MemberNewRequest {
    public String firstname;
    public String lastname;
    public String gender;
    public String id;
    public String identityno;
    public String phone;
    public String email;
    public String password;
}
