/*
 * Holds allowedUntil and validUntil as raw strings; no date parsing happens here.
 */
package com.cytavex.android.obiletpartnerapp.data.model.response;

public class Reservation {
    public String allowedUntil;
    public String validUntil;

}
