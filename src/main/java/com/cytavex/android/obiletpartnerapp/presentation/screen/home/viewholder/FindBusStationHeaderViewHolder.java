/*
 * Sets a station-list header row's text from the model's header. The views are bound once when the
 * holder is built, and bindData rewrites the same text view each time the adapter reuses the
 * holder for another model.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewholder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.model.FindBusStationViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

/**
 * Section header row in the station list. It reads only the model's header text.
 */
public class FindBusStationHeaderViewHolder extends CytavexViewHolder<FindBusStationViewModel> {

    @BindView(R.id.find_station_header_textView)
    CytavexTextView nameTextView;

    public FindBusStationHeaderViewHolder(View itemView) {
        super(itemView);
        // Fills nameTextView through the generated binding class. This must run before the first
        // bindData, or nameTextView is still null there.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(FindBusStationViewModel data) {
        // data itself must not be null.
        nameTextView.setText(data.header);
    }
}
