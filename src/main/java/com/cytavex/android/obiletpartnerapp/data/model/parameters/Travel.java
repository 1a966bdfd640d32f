package com.cytavex.android.obiletpartnerapp.data.model.parameters;

import com.google.gson.annotations.SerializedName;

/**
 * Travel information page; url is relative to the base URL.
 */
public class Travel {

    @SerializedName("url")
    public String url;
    @SerializedName("name")
    public String name;

}
