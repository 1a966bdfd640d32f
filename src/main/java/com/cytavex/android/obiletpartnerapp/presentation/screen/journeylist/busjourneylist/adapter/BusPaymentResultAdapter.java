/*
 * Shows PassengerModel rows on the payment result screen, each inflated from
 * layout_passenger_detail_item and bound by BusPaymentResultPassengerViewHolder. It sets up no
 * listeners, and list storage and binding come from CytavexRecyclerViewAdapter.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.adapter.CytavexRecyclerViewAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder.BusPaymentResultPassengerViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.PassengerModel;

public class BusPaymentResultAdapter extends CytavexRecyclerViewAdapter<PassengerModel, CytavexViewHolder<PassengerModel>> {

    public BusPaymentResultAdapter(Context context) {
        super(context);
    }

    @Override
    public CytavexViewHolder<PassengerModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses this one layout.
        View view = getLayoutInflater().inflate(R.layout.layout_passenger_detail_item, parent, false);

        return new BusPaymentResultPassengerViewHolder(view);
    }
}
