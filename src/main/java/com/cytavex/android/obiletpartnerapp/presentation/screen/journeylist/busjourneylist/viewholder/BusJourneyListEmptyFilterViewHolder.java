/*
 * Holds a journey-list row that has no @BindView fields, so ButterKnife.bind injects nothing.
 * bindData ignores its argument, and the row appears exactly as its layout is inflated.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.data.model.response.JourneyListParamResponse;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;

public class BusJourneyListEmptyFilterViewHolder extends CytavexViewHolder<JourneyListParamResponse> {

    public BusJourneyListEmptyFilterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(JourneyListParamResponse data) {

    }
}
