/*
 * Builds the row holders for the journey detail sheet and nothing else; it adds no state of its
 * own, and the rows come from SeatSelectionDetailInfoViewModel items.
 */
package com.cytavex.android.obiletpartnerapp.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.holder.SeatSelectionDetailInfoViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.viewmodel.SeatSelectionDetailInfoViewModel;

/**
 * Rows of the journey detail sheet: stops with their times, or bus features.
 */
public class SeatSelectionLayoutDetailInfoListAdapter extends CytavexRecyclerViewAdapter<SeatSelectionDetailInfoViewModel, SeatSelectionDetailInfoViewHolder> {

    /**
     * The context is only passed on to the base adapter.
     */
    public SeatSelectionLayoutDetailInfoListAdapter(Context context) {
        super(context);
    }

    @Override
    public SeatSelectionDetailInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row RecyclerView layout params without
        // adding it, because RecyclerView attaches rows itself and rejects a view that already has
        // a parent.
        View view = getLayoutInflater().inflate(R.layout.item_seat_selection_detail_info, parent, false);
        return new SeatSelectionDetailInfoViewHolder(view);
    }
}
