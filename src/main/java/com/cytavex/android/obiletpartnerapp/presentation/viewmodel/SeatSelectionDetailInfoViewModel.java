package com.cytavex.android.obiletpartnerapp.presentation.viewmodel;

import com.cytavex.android.obiletpartnerapp.data.model.JourneyStop;

/**
 * Row of the journey detail list: a stop, or a bus feature when busFeature is set.
 */
public class SeatSelectionDetailInfoViewModel {

    public JourneyStop journeyStop;

    public String busFeature;

    public SeatSelectionDetailInfoViewModel(JourneyStop journeyStop) {
        this.journeyStop = journeyStop;
    }
}
