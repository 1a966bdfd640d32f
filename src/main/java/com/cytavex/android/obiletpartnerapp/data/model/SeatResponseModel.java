package com.cytavex.android.obiletpartnerapp.data.model;

/**
 * Answer of journeys.seats, tickets.find and the purchase methods; each fills its own part of data.
 */
public class SeatResponseModel<P> {
    public CytavexError error;
    public BusJourneyDetailsLayout data;
}
