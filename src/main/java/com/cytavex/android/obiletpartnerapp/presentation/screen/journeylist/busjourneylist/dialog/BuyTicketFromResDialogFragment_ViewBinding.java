/*
 * Connects a BuyTicketFromResDialogFragment to its inflated layout. The constructor writes each
 * view into one of the fragment's fields and attaches a debounced listener to the two clickable
 * views. unbind nulls those same fields and detaches the listeners. The constructor needs the
 * complete dialog layout before the fragment reads any field. After unbind, the fragment's view
 * fields are null again.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

/**
 * Binds the card fields and the ticket summary of the dialog, and routes the close icon to
 * closeDialog and the purchase view to onClickPurchase. unbind undoes both.
 */
public class BuyTicketFromResDialogFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private BuyTicketFromResDialogFragment target;

  /**
   * Views with click listeners are kept so unbind can detach those listeners.
   */
  private View layoutPassengerPurchaseView;

  /**
   * The view found under date_picker_close_imageView. It is kept only until unbind removes its
   * listener.
   */
  private View closeImageView;

  /**
   * target is final so the anonymous listeners below can capture it. source is the root of the
   * dialog's inflated layout, and every id is looked up beneath it.
   */
  public BuyTicketFromResDialogFragment_ViewBinding(final BuyTicketFromResDialogFragment target,
      View source) {
    this.target = target;

    // Reused for the two clickable views. Each is fetched untyped first, so the same view can get
    // a listener and also be cast into its field.
    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.itemTicketPaymentCardHolder = Utils.findRequiredViewAsType(source, R.id.item_ticket_payment_card_holder, "field 'itemTicketPaymentCardHolder'", CytavexInputLayout.class);
    // If any lookup throws, the constructor stops there, the fields after it stay unset, and no
    // binding object is returned.
    target.itemTicketPaymentCardNumber = Utils.findRequiredViewAsType(source, R.id.item_ticket_payment_card_number, "field 'itemTicketPaymentCardNumber'", CytavexInputLayout.class);
    target.itemTicketPaymentCardCvc = Utils.findRequiredViewAsType(source, R.id.item_ticket_payment_card_cvc, "field 'itemTicketPaymentCardCvc'", CytavexInputLayout.class);
    target.itemTicketPaymentCardExpDate = Utils.findRequiredViewAsType(source, R.id.item_ticket_payment_card_exp_date, "field 'itemTicketPaymentCardExpDate'", CytavexInputLayout.class);
    target.layoutTicketInfoContainer = Utils.findRequiredViewAsType(source, R.id.layout_ticket_info_container, "field 'layoutTicketInfoContainer'", LinearLayout.class);
    target.layoutCreditCardContainer = Utils.findRequiredViewAsType(source, R.id.layout_credit_card_container, "field 'layoutCreditCardContainer'", LinearLayout.class);
    target.layoutPaymentInfoContainer = Utils.findRequiredViewAsType(source, R.id.layout_payment_info_container, "field 'layoutPaymentInfoContainer'", RelativeLayout.class);
    target.itemJourneyTotal = Utils.findRequiredViewAsType(source, R.id.item_journey_total, "field 'itemJourneyTotal'", CytavexTextView.class);
    target.itemJourneyTicketAmount = Utils.findRequiredViewAsType(source, R.id.item_journey_ticket_amount, "field 'itemJourneyTicketAmount'", CytavexTextView.class);
    target.itemJourneyTime = Utils.findRequiredViewAsType(source, R.id.item_journey_time, "field 'itemJourneyTime'", CytavexTextView.class);
    target.itemDestinationTextView = Utils.findRequiredViewAsType(source, R.id.item_destination_textView, "field 'itemDestinationTextView'", CytavexTextView.class);
    target.itemDestinationSeatNumber = Utils.findRequiredViewAsType(source, R.id.item_destination_seat_number, "field 'itemDestinationSeatNumber'", CytavexTextView.class);
    target.itemReturnJourneyTime = Utils.findRequiredViewAsType(source, R.id.item_return_journey_time, "field 'itemReturnJourneyTime'", CytavexTextView.class);
    target.itemReturnSeatNumber = Utils.findRequiredViewAsType(source, R.id.item_return_seat_number, "field 'itemReturnSeatNumber'", CytavexTextView.class);
    target.itemReturnTextView = Utils.findRequiredViewAsType(source, R.id.item_return_textView, "field 'itemReturnTextView'", CytavexTextView.class);
    target.itemReturnJourneyTotal = Utils.findRequiredViewAsType(source, R.id.item_return_journey_total, "field 'itemReturnJourneyTotal'", CytavexTextView.class);
    target.itemReturnJourneyTicketAmount = Utils.findRequiredViewAsType(source, R.id.item_return_journey_ticket_amount, "field 'itemReturnJourneyTicketAmount'", CytavexTextView.class);
    target.itemJourneyTotalAmount = Utils.findRequiredViewAsType(source, R.id.item_journey_total_amount, "field 'itemJourneyTotalAmount'", CytavexTextView.class);
    target.itemReturnJourneyTotalAmount = Utils.findRequiredViewAsType(source, R.id.item_return_journey_total_amount, "field 'itemReturnJourneyTotalAmount'", CytavexTextView.class);
    // The description names both the field and the click method, so the error for a missing id
    // points to both bindings.
    view = Utils.findRequiredView(source, R.id.layout_passenger_purchase, "field 'layoutPassengerPurchase' and method 'onClickPurchase'");
    // castView checks that the found view is a CytavexTextView. Any other type throws with the
    // field name.
    target.layoutPassengerPurchase = Utils.castView(view, R.id.layout_passenger_purchase, "field 'layoutPassengerPurchase'", CytavexTextView.class);
    // Saved so unbind can take the listener off this exact view.
    layoutPassengerPurchaseView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // handling the previous one, so a fast double tap calls onClickPurchase once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured target. Once unbind has removed the listener, this no longer
        // runs.
        target.onClickPurchase();
      }
    });
    // Plain field binding placed between the two clickable views. The lookup order only decides
    // which missing id is reported first.
    target.datePickerCalendarDepartureDateTextView = Utils.findRequiredViewAsType(source, R.id.date_picker_calendar_departure_date_textView, "field 'datePickerCalendarDepartureDateTextView'", CytavexTextView.class);
    // Same pattern as the purchase view: an untyped lookup, then a cast, then a listener.
    view = Utils.findRequiredView(source, R.id.date_picker_close_imageView, "field 'datePickerCloseImageView' and method 'closeDialog'");
    target.datePickerCloseImageView = Utils.castView(view, R.id.date_picker_close_imageView, "field 'datePickerCloseImageView'", CytavexImageView.class);
    closeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Runs the fragment's own close handler.
        target.closeDialog();
      }
    });
    // The header layout and the return-trip container are bound like the other fields. Their
    // visibility is left to the fragment.
    target.datePickerHeaderConstraintLayout = Utils.findRequiredViewAsType(source, R.id.date_picker_header_ConstraintLayout, "field 'datePickerHeaderConstraintLayout'", ConstraintLayout.class);
    target.layoutReturnTicketInfoContainer = Utils.findRequiredViewAsType(source, R.id.layout_return_ticket_info_container, "field 'layoutReturnTicketInfoContainer'", LinearLayout.class);
    target.paymentOptionTitle = Utils.findRequiredViewAsType(source, R.id.payment_option_title, "field 'paymentOptionTitle'", CytavexTextView.class);
    target.paymentOptionContainer = Utils.findRequiredViewAsType(source, R.id.payment_option_container, "field 'paymentOptionContainer'", RelativeLayout.class);
  }

  /**
   * Must be called at most once, after the constructor has completed.
   */
  @Override
  public void unbind() {
    BuyTicketFromResDialogFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding counts as used even before the fields are reset.
    this.target = null;

    // Every field the constructor set is nulled here, so the fragment keeps no references to this
    // layout's views.
    target.itemTicketPaymentCardHolder = null;
    target.itemTicketPaymentCardNumber = null;
    target.itemTicketPaymentCardCvc = null;
    target.itemTicketPaymentCardExpDate = null;
    target.layoutTicketInfoContainer = null;
    target.layoutCreditCardContainer = null;
    target.layoutPaymentInfoContainer = null;
    target.itemJourneyTotal = null;
    target.itemJourneyTicketAmount = null;
    target.itemJourneyTime = null;
    target.itemDestinationTextView = null;
    target.itemDestinationSeatNumber = null;
    target.itemReturnJourneyTime = null;
    target.itemReturnSeatNumber = null;
    target.itemReturnTextView = null;
    target.itemReturnJourneyTotal = null;
    target.itemReturnJourneyTicketAmount = null;
    target.itemJourneyTotalAmount = null;
    target.itemReturnJourneyTotalAmount = null;
    target.layoutPassengerPurchase = null;
    target.datePickerCalendarDepartureDateTextView = null;
    target.datePickerCloseImageView = null;
    target.datePickerHeaderConstraintLayout = null;
    target.layoutReturnTicketInfoContainer = null;
    target.paymentOptionTitle = null;
    target.paymentOptionContainer = null;

    // Removing the listeners stops the views from keeping a reference to the dialog.
    layoutPassengerPurchaseView.setOnClickListener(null);
    // Drops this binding's own handle on the view. A second unbind never gets this far, because
    // the target check throws first.
    layoutPassengerPurchaseView = null;
    // The close icon is detached the same way as the purchase view.
    closeImageView.setOnClickListener(null);
    closeImageView = null;
  }
}
