package com.cytavex.android.obiletpartnerapp.data.model;

/**
 * Holds the seat answer of one journey for its list row.
 */
public class BusJourneyDetails {
    public BusJourneyDetailsLayout layout;
}
