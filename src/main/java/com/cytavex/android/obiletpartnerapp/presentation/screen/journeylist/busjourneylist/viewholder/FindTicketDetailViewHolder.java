/*
 * Fills one passenger line in a found ticket's detail list and lets that single ticket be
 * cancelled. bindData shows the name, price, gender and seat. It wires the cancel view to the
 * externally set findTicketCancelListener, and two Passenger flags decide whether the cancel view
 * and the cancelled label are shown.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter.FindTicketListAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.PassengerModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.MoneyUtils;

public class FindTicketDetailViewHolder extends CytavexViewHolder<PassengerModel> {

    @BindView(R.id.passenger_name_textview)
    CytavexTextView passengerNameTextview;

    @BindView(R.id.passenger_gender_textview)
    CytavexTextView passengerGenderTextview;

    @BindView(R.id.passenger_amount_textview)
    CytavexTextView passengerAmountTextview;

    @BindView(R.id.passenger_seat_number_textview)
    CytavexTextView passengerSeatNumberTextview;

    @BindView(R.id.layout_cancel_one_ticket)
    CytavexTextView cancelticketBtn;

    @BindView(R.id.layout_cancelled_info_label)
    CytavexTextView layoutCancelledInfoLabel;

    CytavexActivity activity;

    /**
     * Set from outside this holder. While it is null, taps on the cancel view do nothing.
     */
    public FindTicketListAdapter.FindTicketCancelListener findTicketCancelListener;

    public FindTicketDetailViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        activity = (CytavexActivity) itemView.getContext();
    }

    @Override
    public void bindData(final PassengerModel model) {

        Passenger passenger = model.passenger;

        passengerNameTextview.setText(passenger.name);
        // The price is turned into text and parsed back with Double.parseDouble before formatting,
        // so text that is not numeric throws NumberFormatException.
        passengerAmountTextview.setText(MoneyUtils.moneyStringIncludingTurkishCurrencySymbol(Double.parseDouble(String.valueOf(passenger.price))));
        // Only the exact string "male" maps to gender_male, and anything else maps to
        // gender_female.
        passengerGenderTextview.setText(passenger.gender.equals("male") ? R.string.gender_male : R.string.gender_female);
        passengerSeatNumberTextview.setText(String.valueOf(passenger.seat));

        cancelticketBtn.setOnClickListener(view -> {
            if (findTicketCancelListener != null) {
                // The position is read when the tap happens, not at bind time, so the listener
                // gets the row's current place after the list shifts. It can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                findTicketCancelListener.onCancel(passenger, getAdapterPosition());
            }
        });

        // The click listener is attached even when this view is hidden, so only its visibility
        // keeps it from being tapped. Both branches set visibility explicitly because a reused row
        // otherwise keeps the state left by its previous passenger.
        if (passenger.showCancelBtn) {
            cancelticketBtn.setVisibility(View.VISIBLE);
        } else {
            cancelticketBtn.setVisibility(View.GONE);
        }

        // cancelledText is a boolean: true shows the cancelled label and false hides it.
        if (passenger.cancelledText) {
            layoutCancelledInfoLabel.setVisibility(View.VISIBLE);
        } else {
            layoutCancelledInfoLabel.setVisibility(View.GONE);
        }
    }


}
