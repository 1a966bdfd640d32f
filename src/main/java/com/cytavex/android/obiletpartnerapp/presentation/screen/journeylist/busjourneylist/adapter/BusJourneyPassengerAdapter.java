/*
 * Shows PassengerModel rows in one of two layouts, chosen by the size of the whole list. One
 * passenger (or none) uses layout_passenger_information, and two or more use
 * layout_passenger_multiple. Both layouts are bound by BusPaymentPassengerViewHolder, which gets
 * the citizen selection listener when it is created.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.adapter.CytavexRecyclerViewAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder.BusPaymentPassengerViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.PassengerModel;

public class BusJourneyPassengerAdapter extends CytavexRecyclerViewAdapter<PassengerModel, CytavexViewHolder<PassengerModel>> {


    /**
     * These values only need to differ, because onCreateViewHolder treats any type other than
     * ITEM_TYPE_DEFAULT as the multiple layout.
     */
    private int ITEM_TYPE_DEFAULT = 0;
    private int ITEM_TYPE_MULTIPLE = 1;
    CitizenSelectionListener listener;

    public BusJourneyPassengerAdapter(Context context) {
        super(context);
    }

    @Override
    public CytavexViewHolder<PassengerModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (ITEM_TYPE_DEFAULT == viewType) {
            View view = getLayoutInflater().inflate(R.layout.layout_passenger_information, parent, false);
            BusPaymentPassengerViewHolder holder = new BusPaymentPassengerViewHolder(view);
            holder.listener = listener;
            return holder;
        } else {
            View view = getLayoutInflater().inflate(R.layout.layout_passenger_multiple, parent, false);
            BusPaymentPassengerViewHolder holder = new BusPaymentPassengerViewHolder(view);
            holder.listener = listener;
            return holder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the list size, not the row. With 3 items, every position returns 1,
        // and with 1 item it returns 0. Growing the list from one row to two therefore changes the
        // type of every row.
        if (getItems().size() > 1) {
            return ITEM_TYPE_MULTIPLE;
        }
        return ITEM_TYPE_DEFAULT;
    }

    /**
     * Only stores the listener, so set it before holders are created.
     */
    public void setCitizenSelectionListener(CitizenSelectionListener listener) {
        this.listener = listener;
    }

    public interface CitizenSelectionListener {
        void onClick();
    }
}
