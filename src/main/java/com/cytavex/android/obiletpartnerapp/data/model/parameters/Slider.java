package com.cytavex.android.obiletpartnerapp.data.model.parameters;

import com.google.gson.annotations.SerializedName;

/**
 * One home slider entry; img is a path relative to the base URL.
 */
public class Slider {

    @SerializedName("des")
    public String des;
    @SerializedName("img")
    public String img;

}
