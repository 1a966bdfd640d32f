/*
 * Groups a list of SeatModel entries with the floor number they belong to.
 */
package com.cytavex.android.obiletpartnerapp.data.model;

import java.util.List;

public class BusJourneyDetailsCell {
    public List<SeatModel> seats;
    public int floor;
}
