/*
 * Pairs a list of Passenger objects with a memberid string for a cancellation request.
 */
package com.cytavex.android.obiletpartnerapp.data.model.request;

import com.cytavex.android.obiletpartnerapp.data.model.Passenger;

import java.util.List;

public class CancelReservationRequest {
    public List<Passenger> passengers;
    public String memberid;
}
