/*
 * Pairs an int id and a name with an adult price held as a double.
 */
package com.cytavex.android.obiletpartnerapp.data.model;

public class BusJourneyDetailsPricing {
    public int id;
    public String name;
    public double adult;
}
