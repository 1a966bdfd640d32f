package com.cytavex.android.obiletpartnerapp.presentation.screen.home.model;

import com.cytavex.android.obiletpartnerapp.data.model.BusStation;

/**
 * Row of the station finder. Each constructor sets only one of the two fields, so a header row
 * has no busStation and a station row has no header.
 */
public class FindBusStationViewModel {
    public BusStation busStation;
    public String header;

    public FindBusStationViewModel(BusStation busStation) {
        this.busStation = busStation;
    }

    public FindBusStationViewModel(String header) {
        this.header = header;
    }
}
