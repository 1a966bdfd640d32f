/*
 * Holds one row of a citizenship choice, either a Countries entry or a header string; each
 * constructor sets only its own field and leaves the other null.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.model;

import com.cytavex.android.obiletpartnerapp.data.model.response.Countries;

public class SelectCitizenViewModel {
    public Countries countries;
    public String header;

    public SelectCitizenViewModel(Countries countries) {
        this.countries = countries;
    }

    public SelectCitizenViewModel(String header) {
        this.header = header;
    }
}
