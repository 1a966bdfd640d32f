/*
 * Root of the parameter payload as mapped by Gson: one Sys, lists of Slider, Travel and Corporate
 * entries, and a Popup. The lists start as null, so a missing key leaves them null rather than
 * empty.
 */
package com.cytavex.android.obiletpartnerapp.data.model.parameters;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("sys")
    public Sys sys;
    @SerializedName("slider")
    public List<Slider> slider = null;
    @SerializedName("travel")
    public List<Travel> travel = null;
    @SerializedName("corporate")
    public List<Corporate> corporate = null;
    @SerializedName("contract")
    public List<Corporate> contract = null;
    @SerializedName("popup")
    public Popup popup = null;

}
