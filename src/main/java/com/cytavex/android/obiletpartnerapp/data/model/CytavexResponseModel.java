package com.cytavex.android.obiletpartnerapp.data.model;

import java.util.List;

/**
 * List answer: {"error":null,"data":{"items":[...]}}. P names the request's params type only.
 */
public class CytavexResponseModel<P, T> {
    public CytavexError error;
    public Data<T> data;

    public static class Data<I> {
        public List<I> items;
    }
}
