/*
 * Seat entry whose row is a nullable Integer, unlike the int col, no and pricing fields, which
 * default to 0.
 */
package com.cytavex.android.obiletpartnerapp.data.model;

import com.google.gson.annotations.Expose;

public class SeatModel {
    public int no;
    public int col;
    public String type;
    public Integer row;
    public int pricing;
    @Expose
    public String selectionType;
}
