/*
 * Gson-mapped block holding a list of Img entries, a base string and a reservation flag that
 * defaults to false.
 */
package com.cytavex.android.obiletpartnerapp.data.model.parameters;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Sys {

    @SerializedName("img")
    public List<Img> img = null;
    @SerializedName("base")
    public String base;
    @SerializedName("reservation")
    public boolean reservation;
}
