package com.cytavex.android.obiletpartnerapp.data.model;

import java.util.List;

/**
 * The passengers chosen on the seat plan.
 */
public class ValidatePassengerDraftsRequestData {
    public List<Passenger> passengers;
}
