/*
 * Creates the row holders for a list of BusJourneyListViewModel items, each inflated from
 * item_bus_journey_list. List storage and binding come from CytavexRecyclerViewAdapter, so this
 * class only builds holders and passes them two host callbacks. The host stores those callbacks
 * through the two setters, and each new holder copies them when it is made. The setters therefore
 * need to run before the list first lays out rows.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.presentation.adapter.CytavexRecyclerViewAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder.BusJourneyListViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.BusJourneyListViewModel;

import java.util.List;

public class BusJourneyListAdapter extends CytavexRecyclerViewAdapter<BusJourneyListViewModel, CytavexViewHolder<BusJourneyListViewModel>> {

    /**
     * Stays null until its setter runs, and any holder created before then gets null.
     */
    private SeatSelectionConfirmListener seatSelectionConfirmListener;
    private CreateBusAlertDialogListener createBusAlertDialogListener;

    public BusJourneyListAdapter(Context context) {
        super(context);
    }

    @Override
    public CytavexViewHolder<BusJourneyListViewModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the parent only supplies layout params; RecyclerView
        // attaches the row view itself.
        View view = getLayoutInflater().inflate(R.layout.item_bus_journey_list, parent, false);

        BusJourneyListViewHolder holder = new BusJourneyListViewHolder(view);

        // Holders copy both callbacks once, so calling a setter again later does not reach holders
        // that already exist.
        holder.seatSelectionConfirmListener = seatSelectionConfirmListener;
        holder.createBusAlertDialogListener = createBusAlertDialogListener;

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only delegates to the base class, so view types come from CytavexRecyclerViewAdapter.
        return super.getItemViewType(position);
    }

    public void setSeatSelectionConfirmListener(SeatSelectionConfirmListener seatSelectionConfirmListener) {
        this.seatSelectionConfirmListener = seatSelectionConfirmListener;
    }

    public void setCreateBusAlertDialogListener(CreateBusAlertDialogListener createBusAlertDialogListener) {
        this.createBusAlertDialogListener = createBusAlertDialogListener;
    }

    /**
     * The host implements this to receive a list of Passenger objects from a row holder.
     */
    public interface SeatSelectionConfirmListener {
        void onConfirm(List<Passenger> passengers);
    }

    /**
     * The holder calls this with an int position.
     */
    public interface CreateBusAlertDialogListener {
        void open(int position);
    }
}
