/*
 * Lists the PassengerModel rows of a found ticket using layout_ticket_passenger_detail_item and
 * FindTicketDetailViewHolder. The host registers a FindTicketCancelListener, and each holder
 * copies it when created and uses it to report cancellation. Rows hold PassengerModel, but the
 * callback passes a Passenger, so the holder supplies that object.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.presentation.adapter.CytavexRecyclerViewAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder.FindTicketDetailViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.PassengerModel;

public class FindTicketListAdapter extends CytavexRecyclerViewAdapter<PassengerModel, CytavexViewHolder<PassengerModel>> {

    /**
     * Package-private and null until setFindTicketCancelListener runs.
     */
    FindTicketCancelListener findTicketCancelListener;

    public FindTicketListAdapter(Context context) {
        super(context);
    }

    @Override
    public CytavexViewHolder<PassengerModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_ticket_passenger_detail_item, parent, false);

        FindTicketDetailViewHolder holder = new FindTicketDetailViewHolder(view);
        // Copied at creation, so setFindTicketCancelListener must be called before rows are first
        // laid out. Otherwise existing holders keep a null or stale listener.
        holder.findTicketCancelListener = findTicketCancelListener;
        return holder;
    }


    /**
     * Only stores the listener; it does not notify the adapter or update holders.
     */
    public void setFindTicketCancelListener(FindTicketCancelListener findTicketCancelListener) {
        this.findTicketCancelListener = findTicketCancelListener;
    }

    public interface FindTicketCancelListener {
        /**
         * Receives the row's Passenger together with its adapter position.
         */
        void onCancel(Passenger passenger, int position);
    }
}
