package com.cytavex.android.obiletpartnerapp.data.model;

/**
 * A stop of a journey; time is in the API date format and may be empty.
 */
public class JourneyStop {
    public String name;
    public String time;
}
