/*
 * Gson fills each field from the JSON key in its SerializedName. Data reuses this type for both
 * its corporate and contract lists.
 */
package com.cytavex.android.obiletpartnerapp.data.model.parameters;

import com.google.gson.annotations.SerializedName;

public class Corporate {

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
