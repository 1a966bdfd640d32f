package com.cytavex.android.obiletpartnerapp.data.model;

import com.cytavex.android.obiletpartnerapp.data.model.response.ResponseJourney;
import com.cytavex.android.obiletpartnerapp.data.model.response.TicketFindResponse;

import java.util.List;

/**
 * Seat plan and pricing for journeys.seats, journeys for a purchase, transactions for tickets.find;
 * the parts a method does not send stay null.
 */
public class BusJourneyDetailsLayout {
    public List<BusJourneyDetailsCell> layout;
    public List<BusJourneyDetailsPricing> pricing;
    public List<ResponseJourney> journeys;
    public List<TicketFindResponse> transactions;
}
