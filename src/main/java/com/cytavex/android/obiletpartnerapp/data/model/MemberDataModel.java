package com.cytavex.android.obiletpartnerapp.data.model;

/**
 * Member answer; isvalid and success are primitives, so a missing key reads as false.
 */
public class MemberDataModel {
    public boolean isvalid;
    public boolean success;
    public Long id;
    public String firstname;
    public String lastname;
    public String email;
    public String phone;
    public String identityno;
    public String gender;
    public String totalpointbalance;
}
