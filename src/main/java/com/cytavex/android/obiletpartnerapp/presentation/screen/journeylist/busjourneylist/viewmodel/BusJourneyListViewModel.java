package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel;

import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.data.model.response.JourneyListParamResponse;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewmodel.SeatSelectionLayoutViewModel;

import java.util.List;

/**
 * Row model of the journey lists. A journey row carries busJourney; a filter row carries
 * isEmptyFilter or selectedFilterNames instead. The seat fields are filled while the row is open
 * and cleared when it closes.
 */
public class BusJourneyListViewModel {
    public JourneyListParamResponse busJourney;
    public boolean isExpanded;
    public boolean isEmptyFilter;
    public List<String> selectedFilterNames;
    public List<Passenger> selectedPassengers;
    public SeatSelectionLayoutViewModel seatSelectionLayoutViewModel;
    /**
     * Null while the listed price still holds; set once the seat prices show another minimum.
     */
    public Double updatePrice;

    public BusJourneyListViewModel(JourneyListParamResponse busJourney) {
        this.busJourney = busJourney;
    }
}
