package com.cytavex.android.obiletpartnerapp.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.SeatModel;
import com.cytavex.android.obiletpartnerapp.presentation.holder.SeatSelectionLayoutSelectedSeatsViewHolder;

/**
 * Chips of the seats picked in the seat layout. The layout keeps the list it passes to setItems
 * and notifies after changing it.
 */
public class SeatSelectionLayoutSelectedSeatsAdapter extends CytavexRecyclerViewAdapter<SeatModel, SeatSelectionLayoutSelectedSeatsViewHolder> {

    public SeatSelectionLayoutSelectedSeatsAdapter(Context context) {
        super(context);
    }

    @Override
    public SeatSelectionLayoutSelectedSeatsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_seat_selection_selected_seat, parent, false);
        return new SeatSelectionLayoutSelectedSeatsViewHolder(view);
    }
}
