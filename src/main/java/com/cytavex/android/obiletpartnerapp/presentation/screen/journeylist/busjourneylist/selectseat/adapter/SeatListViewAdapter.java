/*
 * Turns a list of SeatViewModel rows into a seat grid, choosing one of four row layouts from each
 * item's seatViewType and giving the shared click listener to each holder it creates.
 * getItemViewType reads the type, onCreateViewHolder inflates the matching layout and wires the
 * listener, and the base adapter handles binding. The listener is copied into each holder when the
 * holder is created, so setSeatClickListener must be called before the list first lays out its
 * rows for those holders to report clicks.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.SeatModel;
import com.cytavex.android.obiletpartnerapp.presentation.adapter.CytavexRecyclerViewAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.constant.SeatSelectionConstant;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewholder.SeatBackViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewholder.SeatFrontViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewholder.SeatUpstairsFrontViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewholder.SeatViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewmodel.SeatViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class SeatListViewAdapter extends CytavexRecyclerViewAdapter<SeatViewModel, CytavexViewHolder<SeatViewModel>> {

    private SeatClickListener seatClickListener;

    public SeatListViewAdapter(Context context) {
        super(context);
    }

    /**
     * Compares viewType with the SeatSelectionConstant values 0, 1 and 2; any other value,
     * including 3 or an unknown number, falls through to the upstairs-front layout. Each branch
     * inflates without attaching to parent, because RecyclerView attaches the row itself.
     */
    @Override
    public CytavexViewHolder<SeatViewModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SeatSelectionConstant.SEAT_VIEW_TYPE_DEFAULT) {
            View view = getLayoutInflater().inflate(R.layout.item_seat_selection_list, parent, false);
            SeatViewHolder seatViewHolder = new SeatViewHolder(view);
            // The holder keeps this reference, so a listener set later does not reach holders
            // built before it.
            seatViewHolder.seatClickListener = seatClickListener;
            return seatViewHolder;
        } else if (viewType == SeatSelectionConstant.SEAT_VIEW_TYPE_FRONT) {
            View view = getLayoutInflater().inflate(R.layout.item_type_front_seat_selection_list, parent, false);
            SeatFrontViewHolder seatFrontViewHolder = new SeatFrontViewHolder(view);
            seatFrontViewHolder.seatClickListener = seatClickListener;
            return seatFrontViewHolder;
        } else if (viewType == SeatSelectionConstant.SEAT_VIEW_TYPE_BACK) {
            View view = getLayoutInflater().inflate(R.layout.item_type_back_seat_selection_list, parent, false);
            SeatBackViewHolder seatBackViewHolder = new SeatBackViewHolder(view);
            seatBackViewHolder.seatClickListener = seatClickListener;
            return seatBackViewHolder;
        } else {
            View view = getLayoutInflater().inflate(R.layout.item_type_upstairs_front_seat_selection_list, parent, false);
            SeatUpstairsFrontViewHolder seatUpstairsFrontViewHolder = new SeatUpstairsFrontViewHolder(view);
            seatUpstairsFrontViewHolder.seatClickListener = seatClickListener;
            return seatUpstairsFrontViewHolder;
        }
    }

    /**
     * Returns the row's seatViewType unchanged, so a row whose type is 2 reaches
     * onCreateViewHolder as 2 and gets the back-row layout.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).seatViewType;
    }

    public void setSeatClickListener(SeatClickListener seatClickListener) {
        this.seatClickListener = seatClickListener;
    }

    /**
     * isSelectable is true when an available or taken seat is clicked and false for a prepared one.
     * adapterPosition is the holder's position at the moment of the click.
     */
    public interface SeatClickListener {
        abstract void onClicked(SeatModel seatModel, boolean isSelectable, CytavexTextView seatTextView, int adapterPosition);
    }
}
