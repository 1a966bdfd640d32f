/*
 * Shows a station's name in a list row. The view is bound once per holder in the constructor, and
 * bindData overwrites that same text view whenever the adapter reuses the holder.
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
 * Row for one bus station. data.busStation must be set, or reading its name throws.
 */
public class FindBusStationViewHolder extends CytavexViewHolder<FindBusStationViewModel> {

    @BindView(R.id.find_station_name_textView)
    CytavexTextView nameTextView;

    public FindBusStationViewHolder(View itemView) {
        super(itemView);
        // ButterKnife runs the generated binding here. nameTextView stays null, and bindData would
        // throw, if this step were skipped.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(FindBusStationViewModel data) {
        // The text is replaced on every bind, so a reused row never keeps a previous station's
        // name.
        nameTextView.setText(data.busStation.name);
    }
}
