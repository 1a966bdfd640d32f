package com.cytavex.android.obiletpartnerapp.data.model.response;

/**
 * type is the seat layout, "2+1" or "2+2".
 */
public class Bus {
    public String type;
}
