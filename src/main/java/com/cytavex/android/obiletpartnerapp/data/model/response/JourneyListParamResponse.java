/*
 * Describes one journey entry, with its route list, bus, features, price and reservation data.
 * CytavexSession keeps the chosen outbound entry and the chosen return entry. The Integer fields
 * are null when absent, while the int bosKoltukAdedi defaults to 0.
 */
package com.cytavex.android.obiletpartnerapp.data.model.response;

import com.cytavex.android.obiletpartnerapp.data.model.Passenger;

import java.util.List;

public class JourneyListParamResponse {
    public String type;
    public int bosKoltukAdedi;
    public List<Route> route = null;
    public String id;
    public Bus bus;
    public List<String> features = null;
    public Integer seferSuresiDakika;
    public String webUyarisi;
    public String molayerleri;
    public Price price;
    public Reservation reservation;
    public Integer maxSinglePassengers;
    public Integer maxSingleFemales;
    public List<Passenger> selectedPassengers;
    public boolean isExpanded;
}
