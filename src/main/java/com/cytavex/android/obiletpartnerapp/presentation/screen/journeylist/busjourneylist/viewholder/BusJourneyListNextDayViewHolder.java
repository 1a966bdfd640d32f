/*
 * Holds a journey-list row with a single text view, injected by ButterKnife in the constructor.
 * bindData ignores the response passed in and writes nothing to that view, so the row shows the
 * text its layout defines.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.response.JourneyListParamResponse;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class BusJourneyListNextDayViewHolder extends CytavexViewHolder<JourneyListParamResponse> {

    @BindView(R.id.item_next_day_textView)
    CytavexTextView nextDayTextView;

    public BusJourneyListNextDayViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(JourneyListParamResponse data) {

    }
}
