package com.cytavex.android.obiletpartnerapp.data.model.response;

/**
 * One booked journey of a purchase or reservation answer.
 */
public class ResponseJourney {
    public Integer pnr;
}
