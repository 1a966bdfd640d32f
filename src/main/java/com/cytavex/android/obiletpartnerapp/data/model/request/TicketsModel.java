package com.cytavex.android.obiletpartnerapp.data.model.request;

import com.cytavex.android.obiletpartnerapp.data.model.Passenger;

import java.util.List;

/**
 * One journey of a purchase; fetched echoes the station's updated value.
 */
public class TicketsModel {
    public String id;
    public String fetched;
    public List<Passenger> passengers;
}
