/*
 * Connects the selected-seat chip's number view to the holder's seatTextView field, and clears it
 * again on unbind.
 */
package com.cytavex.android.obiletpartnerapp.presentation.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

/**
 * Binds the seat number view, which must exist in the chip layout as an CytavexTextView.
 */
public class SeatSelectionLayoutSelectedSeatsViewHolder_ViewBinding implements Unbinder {
  private SeatSelectionLayoutSelectedSeatsViewHolder target;

  public SeatSelectionLayoutSelectedSeatsViewHolder_ViewBinding(
      SeatSelectionLayoutSelectedSeatsViewHolder target, View source) {
    this.target = target;

    // Throws if the chip layout lacks this id.
    target.seatTextView = Utils.findRequiredViewAsType(source, R.id.item_selected_seat_textView, "field 'seatTextView'", CytavexTextView.class);
  }

  @Override
  public void unbind() {
    SeatSelectionLayoutSelectedSeatsViewHolder target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, bindData on the holder would throw because seatTextView is null.
    target.seatTextView = null;
  }
}
