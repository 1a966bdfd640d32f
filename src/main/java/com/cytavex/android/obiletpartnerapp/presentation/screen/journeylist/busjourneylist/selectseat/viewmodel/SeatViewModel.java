package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewmodel;

import com.cytavex.android.obiletpartnerapp.data.model.SeatModel;

import java.util.List;

/**
 * One row of the seat map: the cells of the row and the view type that picks its holder and
 * layout in SeatListViewAdapter.
 */
public class SeatViewModel {
    public int seatViewType;
    public List<SeatModel> busJourneyDetailsCells;

    public SeatViewModel(int seatViewType, List<SeatModel> busJourneyDetailsCells) {
        this.seatViewType = seatViewType;
        this.busJourneyDetailsCells = busJourneyDetailsCells;
    }
}
