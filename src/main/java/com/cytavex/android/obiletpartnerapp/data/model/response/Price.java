package com.cytavex.android.obiletpartnerapp.data.model.response;

/**
 * Both prices are boxed; internet is null when there is no online price.
 */
public class Price {
    public Double internet;
    public Double original;
}
