package com.cytavex.android.obiletpartnerapp.data.model;

/**
 * Params of routes.list: the departure station id, sent as {"origin":"..."}.
 */
public class BusRoutesRequestParamsModel {
    public String origin;

    public BusRoutesRequestParamsModel(String origin) {
        this.origin = origin;
    }
}
