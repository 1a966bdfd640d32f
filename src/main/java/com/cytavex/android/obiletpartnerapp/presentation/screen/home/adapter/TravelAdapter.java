/*
 * Shows travel entries as rows in the shared parameter-row layout. It passes one click callback,
 * which receives a Travel, down to each row holder it creates.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.TravelModel;
import com.cytavex.android.obiletpartnerapp.data.model.parameters.Travel;
import com.cytavex.android.obiletpartnerapp.presentation.adapter.CytavexRecyclerViewAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewholder.TravelViewHolder;

public class TravelAdapter extends CytavexRecyclerViewAdapter<TravelModel, CytavexViewHolder<TravelModel>> {

    /**
     * Copied into each holder only when that holder is created, so set it before rows exist.
     * Holders built earlier keep the old value, null included.
     */
    OnClickListener onClickListener;

    public TravelAdapter(Context context) {
        super(context);
    }

    @Override
    public CytavexViewHolder<TravelModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.item_params_row, parent, false);
        TravelViewHolder travelViewHolder = new TravelViewHolder(itemView);
        travelViewHolder.onClickListener = onClickListener;
        return travelViewHolder;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callback type handed to TravelViewHolder; the adapter itself never calls it.
     */
    public interface OnClickListener {
        void onClick(Travel travel);
    }

}
