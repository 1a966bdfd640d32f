/*
 * Holds one png, one jpg and one svg string for each entry in the img list of Sys. Expose matters
 * only when Gson excludes unexposed fields.
 */
package com.cytavex.android.obiletpartnerapp.data.model.parameters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Img {

    @SerializedName("png")
    @Expose
    public String png;
    @SerializedName("jpg")
    @Expose
    public String jpg;
    @SerializedName("svg")
    @Expose
    public String svg;

}
