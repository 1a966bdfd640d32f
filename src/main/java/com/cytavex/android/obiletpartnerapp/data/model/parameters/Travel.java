package com.cytavex.android.obiletpartnerapp.data.model.parameters;

import com.google.gson.annotations.SerializedName;

/**
 * Travel information page, in the Corporate shape; url is relative to the base URL.
 */
public class Travel {

    @SerializedName("url")
    public String url;
    @SerializedName("name")
    public String name;
    @SerializedName("nameUpper")
    public String nameUpper;
    @SerializedName("des")
    public String des;
    @SerializedName("des150")
    public String des150;
    @SerializedName("des300")
    public String des300;

}
