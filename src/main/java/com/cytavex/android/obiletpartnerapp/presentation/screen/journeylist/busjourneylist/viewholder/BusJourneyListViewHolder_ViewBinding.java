/*
 * Connects BusJourneyListViewHolder's annotated fields to views of its item layout for
 * ButterKnife. The constructor looks up each view by id in the source view, checks its type and
 * assigns it to the holder. unbind clears the same fields and can run only once.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexSeatSelectionLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class BusJourneyListViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks the binding as used up.
   */
  private BusJourneyListViewHolder target;

  public BusJourneyListViewHolder_ViewBinding(BusJourneyListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message, so a layout without one of these views fails at binding time.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.item_bus_journey_list_rootLayout, "field 'rootLayout'", ConstraintLayout.class);
    target.partnerImageView = Utils.findRequiredViewAsType(source, R.id.item_partner_imageView, "field 'partnerImageView'", CytavexTextView.class);
    target.depTimeTextView = Utils.findRequiredViewAsType(source, R.id.item_dep_time_info_textView, "field 'depTimeTextView'", CytavexTextView.class);
    target.originTextView = Utils.findRequiredViewAsType(source, R.id.item_origin_textView, "field 'originTextView'", CytavexTextView.class);
    target.destinationTextView = Utils.findRequiredViewAsType(source, R.id.item_destination_textView, "field 'destinationTextView'", CytavexTextView.class);
    target.seatInfoTextView = Utils.findRequiredViewAsType(source, R.id.item_seat_type_textView, "field 'seatInfoTextView'", CytavexTextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.item_price_textView, "field 'priceTextView'", CytavexTextView.class);
    target.selectSeatExpandableLayout = Utils.findRequiredViewAsType(source, R.id.item_select_seat_expandableLayout, "field 'selectSeatExpandableLayout'", CytavexSeatSelectionLayout.class);
    target.destinationLayout = Utils.findRequiredViewAsType(source, R.id.item_destination_layout, "field 'destinationLayout'", LinearLayout.class);
    target.detailInfoTextView = Utils.findRequiredViewAsType(source, R.id.item_detail_info_textView, "field 'detailInfoTextView'", CytavexTextView.class);
    target.nextDayTextView = Utils.findRequiredViewAsType(source, R.id.item_next_day_textView, "field 'nextDayTextView'", CytavexTextView.class);
    target.swapRotationImage = Utils.findRequiredViewAsType(source, R.id.swap_rotation_imageview, "field 'swapRotationImage'", CytavexImageView.class);
    target.setAlarmLayout = Utils.findRequiredViewAsType(source, R.id.item_set_alarm_layout, "field 'setAlarmLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusJourneyListViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the item's views; afterwards, any use of
    // these fields from the holder throws NullPointerException.
    target.rootLayout = null;
    target.partnerImageView = null;
    target.depTimeTextView = null;
    target.originTextView = null;
    target.destinationTextView = null;
    target.seatInfoTextView = null;
    target.priceTextView = null;
    target.selectSeatExpandableLayout = null;
    target.destinationLayout = null;
    target.detailInfoTextView = null;
    target.nextDayTextView = null;
    target.swapRotationImage = null;
    target.setAlarmLayout = null;
  }
}
