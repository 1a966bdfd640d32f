package com.cytavex.android.obiletpartnerapp.data.model.response;

/**
 * Journey of a found ticket; date is in the API date format.
 */
public class TicketJourney {
    public String id;
    public String from;
    public String to;
    public String date;
}
