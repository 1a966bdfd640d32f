package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel;

import com.cytavex.android.obiletpartnerapp.data.model.Passenger;

/**
 * Row model of the passenger lists. It wraps the passenger itself, so edits made through a row
 * reach the session's passenger.
 */
public class PassengerModel {
    public Passenger passenger;

    public PassengerModel(Passenger passenger) {
        this.passenger = passenger;
    }
}
