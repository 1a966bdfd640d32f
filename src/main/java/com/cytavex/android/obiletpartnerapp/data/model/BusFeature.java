package com.cytavex.android.obiletpartnerapp.data.model;

/**
 * Badge of a bus feature; the colors are #RRGGBB strings.
 */
public class BusFeature {
    public String name;
    public String foreColor;
    public String backColor;
}
