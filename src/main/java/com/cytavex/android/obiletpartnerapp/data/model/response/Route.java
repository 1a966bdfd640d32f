package com.cytavex.android.obiletpartnerapp.data.model.response;

/**
 * A stop of a journey with its time in the API date format.
 */
public class Route {
    public String name;
    public String time;
}
