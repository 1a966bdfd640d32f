package com.cytavex.android.obiletpartnerapp.data.model;

/**
 * A journey with its duration text, e.g. "02:15".
 */
public class BusJourney {
    public Journey journey;

    public static class Journey {
        public String duration;
    }
}
