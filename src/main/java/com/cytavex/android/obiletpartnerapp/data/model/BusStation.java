package com.cytavex.android.obiletpartnerapp.data.model;

/**
 * Item of stations.list; updated is sent back as a ticket's fetched value.
 */
public class BusStation {
    public String id;
    public String name;
    public String updated;
}
