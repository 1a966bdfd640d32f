package com.cytavex.android.obiletpartnerapp.data.model;

import com.cytavex.android.obiletpartnerapp.data.model.parameters.Travel;

/**
 * List row of one travel information page.
 */
public class TravelModel {
    public Travel travel;

    public TravelModel(Travel travel) {
        this.travel = travel;
    }
}
