/*
 * Assigns the holder's view fields when ButterKnife.bind runs in the holder's constructor, and
 * clears them again in unbind.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

/**
 * Binds the four text views of BusPaymentResultPassengerViewHolder. Each id must exist in the row
 * layout as an CytavexTextView, or construction throws.
 */
public class BusPaymentResultPassengerViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. It becomes null after unbind, which is how a repeat call is detected.
   */
  private BusPaymentResultPassengerViewHolder target;

  public BusPaymentResultPassengerViewHolder_ViewBinding(BusPaymentResultPassengerViewHolder target,
      View source) {
    this.target = target;

    // A failed lookup puts the quoted field name in its exception, which tells which of the four
    // views the layout lacks.
    target.passengerNameTextview = Utils.findRequiredViewAsType(source, R.id.passenger_name_textview, "field 'passengerNameTextview'", CytavexTextView.class);
    target.passengerGenderTextview = Utils.findRequiredViewAsType(source, R.id.passenger_gender_textview, "field 'passengerGenderTextview'", CytavexTextView.class);
    target.passengerAmountTextview = Utils.findRequiredViewAsType(source, R.id.passenger_amount_textview, "field 'passengerAmountTextview'", CytavexTextView.class);
    target.passengerSeatNumberTextview = Utils.findRequiredViewAsType(source, R.id.passenger_seat_number_textview, "field 'passengerSeatNumberTextview'", CytavexTextView.class);
  }

  @Override
  public void unbind() {
    BusPaymentResultPassengerViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException, because the second call finds the target
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passengerNameTextview = null;
    target.passengerGenderTextview = null;
    target.passengerAmountTextview = null;
    target.passengerSeatNumberTextview = null;
  }
}
