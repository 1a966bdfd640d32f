package com.cytavex.android.obiletpartnerapp.data.model;

/**
 * Answer of the members.* methods and tickets.cancel.
 */
public class MemberResponseModel<P> {
    public CytavexError error;
    public MemberDataModel data;
}
