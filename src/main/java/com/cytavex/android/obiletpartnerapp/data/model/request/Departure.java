package com.cytavex.android.obiletpartnerapp.data.model.request;

/**
 * Departure window of a journey search, both ends in the API date format.
 */
public class Departure {
    public String from;
    public String to;
}
