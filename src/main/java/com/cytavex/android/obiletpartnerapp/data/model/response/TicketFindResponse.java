/*
 * Found ticket holding an integer pnr, the price as a string, its passengers and journey, and
 * nullable Boolean allowcancel and allowsetopen flags that stay null when absent.
 */
package com.cytavex.android.obiletpartnerapp.data.model.response;

import com.cytavex.android.obiletpartnerapp.data.model.Passenger;

import java.util.List;

public class TicketFindResponse {
    public Integer pnr;
    public String price;
    public List<Passenger> passengers;
    public TicketJourney journey;
    public Boolean allowcancel;
    public Boolean allowsetopen;
}
