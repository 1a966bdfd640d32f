/*
 * Holds an alternative-route row of the bus journey list, with origin and destination text views
 * injected by ButterKnife at construction. bindData ignores the response it is given, so both
 * views show whatever text the row layout sets.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.response.JourneyListParamResponse;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class BusJourneyListAlternativeRouteViewHolder extends CytavexViewHolder<JourneyListParamResponse> {
    @BindView(R.id.item_destination_textView)
    CytavexTextView destinationTextView;
    @BindView(R.id.item_origin_textView)
    CytavexTextView originTextView;

    public BusJourneyListAlternativeRouteViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(JourneyListParamResponse data) {
    }
}
