/*
 * Shows one passenger line on the payment result screen: name, formatted price, gender label and
 * seat number, all read from the PassengerModel in bindData. ButterKnife binds the views in the
 * constructor. The view's context must be a CytavexActivity, or the cast there throws
 * ClassCastException.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.PassengerModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.MoneyUtils;

public class BusPaymentResultPassengerViewHolder extends CytavexViewHolder<PassengerModel> {

    @BindView(R.id.passenger_name_textview)
    CytavexTextView passengerNameTextview;

    @BindView(R.id.passenger_gender_textview)
    CytavexTextView passengerGenderTextview;

    @BindView(R.id.passenger_amount_textview)
    CytavexTextView passengerAmountTextview;

    @BindView(R.id.passenger_seat_number_textview)
    CytavexTextView passengerSeatNumberTextview;

    CytavexActivity activity;

    public BusPaymentResultPassengerViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        activity = (CytavexActivity) itemView.getContext();
    }

    @Override
    public void bindData(final PassengerModel model) {

        Passenger passenger = model.passenger;

        passengerNameTextview.setText(passenger.name);
        // The price goes through String.valueOf and then Double.parseDouble before MoneyUtils
        // formats it. A price whose text does not parse as a number throws NumberFormatException;
        // a price of 150, for example, becomes 150.0.
        passengerAmountTextview.setText(MoneyUtils.moneyStringIncludingTurkishCurrencySymbol(Double.parseDouble(String.valueOf(passenger.price))));
        // Only the exact string "male" maps to gender_male. Any other value, including a different
        // casing, shows gender_female, and a null gender throws NullPointerException.
        passengerGenderTextview.setText(passenger.gender.equals("male") ? R.string.gender_male : R.string.gender_female);
        passengerSeatNumberTextview.setText(String.valueOf(passenger.seat));
    }


}
