package com.cytavex.android.obiletpartnerapp.data.model.parameters;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the parameters feed; error is a primitive flag, false when the key is absent.
 */
public class ParameterResponse {

    @SerializedName("error")
    public boolean error;
    @SerializedName("data")
    public Data data;

}
