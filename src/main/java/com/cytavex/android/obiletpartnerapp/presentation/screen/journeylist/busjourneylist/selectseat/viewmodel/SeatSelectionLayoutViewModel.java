/*
 * Bundles what the seat-selection layout needs: journey details, sun directions, the last searched
 * date and the chosen departure. It can be filled field by field after the no-argument
 * constructor, or all at once through the four-argument one. selectedPassenger is only ever set
 * directly, and hasValues does not check it.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewmodel;

import com.cytavex.android.obiletpartnerapp.data.model.BusJourneyDetails;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.data.model.SunDirection;

import java.util.Calendar;
import java.util.List;

public class SeatSelectionLayoutViewModel {

    public List<Passenger> selectedPassenger;

    public BusJourneyDetails busJourneyDetails;
    public List<SunDirection> sunDirections;

    public Calendar lastSearchedBusJourneyDate;

    public String selectedBusJourneyDeparture;

    public SeatSelectionLayoutViewModel() {
    }

    public SeatSelectionLayoutViewModel(BusJourneyDetails busJourneyDetails,
                                        List<SunDirection> sunDirections,
                                        Calendar lastSearchedBusJourneyDate,
                                        String selectedBusJourneyDeparture) {

        this.busJourneyDetails = busJourneyDetails;
        this.sunDirections = sunDirections;
        this.lastSearchedBusJourneyDate = lastSearchedBusJourneyDate;
        this.selectedBusJourneyDeparture = selectedBusJourneyDeparture;
    }

    /**
     * Returns true only when every field the four-argument constructor sets is non-null and the
     * sun-direction list has at least one element, so an empty list counts as missing.
     */
    public boolean hasValues() {
        return busJourneyDetails != null &&
                sunDirections != null &&
                !sunDirections.isEmpty() &&
                lastSearchedBusJourneyDate != null &&
                selectedBusJourneyDeparture != null;
    }
}
