/*
 * Holds a journey-list row with no @BindView fields, so ButterKnife.bind has nothing to inject.
 * bindData ignores its argument, and the row keeps exactly what its layout defines.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.data.model.response.JourneyListParamResponse;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;

public class BusJourneyListSelectedFiltersViewHolder extends CytavexViewHolder<JourneyListParamResponse> {

    public BusJourneyListSelectedFiltersViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(JourneyListParamResponse data) {

    }
}
