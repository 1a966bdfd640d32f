/*
 * Assigns FindTicketDetailViewHolder's six view fields by id when ButterKnife.bind runs in the
 * holder's constructor, and nulls them in unbind, which may be called only once.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

/**
 * Binds six views. layout_cancel_one_ticket must be an CytavexTextView even though it acts as the
 * cancel button, or the lookup throws.
 */
public class FindTicketDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. unbind sets it to null, and that blocks a second call.
   */
  private FindTicketDetailViewHolder target;

  public FindTicketDetailViewHolder_ViewBinding(FindTicketDetailViewHolder target, View source) {
    this.target = target;

    target.passengerNameTextview = Utils.findRequiredViewAsType(source, R.id.passenger_name_textview, "field 'passengerNameTextview'", CytavexTextView.class);
    target.passengerGenderTextview = Utils.findRequiredViewAsType(source, R.id.passenger_gender_textview, "field 'passengerGenderTextview'", CytavexTextView.class);
    target.passengerAmountTextview = Utils.findRequiredViewAsType(source, R.id.passenger_amount_textview, "field 'passengerAmountTextview'", CytavexTextView.class);
    target.passengerSeatNumberTextview = Utils.findRequiredViewAsType(source, R.id.passenger_seat_number_textview, "field 'passengerSeatNumberTextview'", CytavexTextView.class);
    // The field name differs from the id, and the quoted string names the field, so a lookup
    // failure points at the holder member, not the layout id.
    target.cancelticketBtn = Utils.findRequiredViewAsType(source, R.id.layout_cancel_one_ticket, "field 'cancelticketBtn'", CytavexTextView.class);
    target.layoutCancelledInfoLabel = Utils.findRequiredViewAsType(source, R.id.layout_cancelled_info_label, "field 'layoutCancelledInfoLabel'", CytavexTextView.class);
  }

  @Override
  public void unbind() {
    FindTicketDetailViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException here before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passengerNameTextview = null;
    target.passengerGenderTextview = null;
    target.passengerAmountTextview = null;
    target.passengerSeatNumberTextview = null;
    target.cancelticketBtn = null;
    target.layoutCancelledInfoLabel = null;
  }
}
