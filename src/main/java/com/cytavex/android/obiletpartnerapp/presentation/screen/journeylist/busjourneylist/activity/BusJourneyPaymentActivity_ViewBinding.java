/*
 * Looks up the views of the bus journey payment screen under a root view, stores each in a field
 * of the target activity, and routes taps on four of them to that activity's handler methods. The
 * superclass binds its own views first, then this constructor fills the outbound journey, contact,
 * passenger, card, return journey and reservation fields. The four clickable views are also kept
 * in private fields of this object so that unbind() can remove their listeners. unbind() must run
 * at most once: it nulls the activity's fields, detaches the listeners and then hands off to the
 * superclass's unbind().
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexCheckBox;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class BusJourneyPaymentActivity_ViewBinding extends CytavexActivity_ViewBinding {
  /**
   * Non-null from construction until the first unbind(); unbind() uses a null value here to detect
   * that the bindings have already been cleared.
   */
  private BusJourneyPaymentActivity target;

  /**
   * Kept only so unbind() can detach the listener from the exact view it was set on; the other
   * three fields below serve the same purpose.
   */
  private View layoutPassengerPurchaseView;
  private View paymentOptionCreditCardView;
  private View paymentOptionReservationView;
  private View layoutReservationButtonView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * otherwise each required lookup fails.
   */
  public BusJourneyPaymentActivity_ViewBinding(BusJourneyPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The superclass is bound first with the same source view, so fields it declares are set before
   * the subclass fields below.
   */
  public BusJourneyPaymentActivity_ViewBinding(final BusJourneyPaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each of the four clickable views, which need both a field binding and a listener.
    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.itemDestinationTextView = Utils.findRequiredViewAsType(source, R.id.item_destination_textView, "field 'itemDestinationTextView'", CytavexTextView.class);
    target.itemJourneyTime = Utils.findRequiredViewAsType(source, R.id.item_journey_time, "field 'itemJourneyTime'", CytavexTextView.class);
    target.itemJourneyTicketAmount = Utils.findRequiredViewAsType(source, R.id.item_journey_ticket_amount, "field 'itemJourneyTicketAmount'", CytavexTextView.class);
    target.itemDestinationSeatNumber = Utils.findRequiredViewAsType(source, R.id.item_destination_seat_number, "field 'itemDestinationSeatNumber'", CytavexTextView.class);
    target.itemJourneyTotal = Utils.findRequiredViewAsType(source, R.id.item_journey_total, "field 'itemJourneyTotal'", CytavexTextView.class);
    target.itemJourneyTotalAmount = Utils.findRequiredViewAsType(source, R.id.item_journey_total_amount, "field 'itemJourneyTotalAmount'", CytavexTextView.class);
    target.layoutTicketInfoContainer = Utils.findRequiredViewAsType(source, R.id.layout_ticket_info_container, "field 'layoutTicketInfoContainer'", LinearLayout.class);
    target.itemTicketContactPhone = Utils.findRequiredViewAsType(source, R.id.item_ticket_contact_phone, "field 'itemTicketContactPhone'", CytavexInputLayout.class);
    target.itemTicketContactEmail = Utils.findRequiredViewAsType(source, R.id.item_ticket_contact_email, "field 'itemTicketContactEmail'", CytavexInputLayout.class);
    target.layoutContactContainer = Utils.findRequiredViewAsType(source, R.id.layout_contact_container, "field 'layoutContactContainer'", RelativeLayout.class);
    target.itemPassgengerRecyclerview = Utils.findRequiredViewAsType(source, R.id.item_passgenger_recyclerview, "field 'itemPassgengerRecyclerview'", CytavexRecyclerView.class);
    target.layoutPassengerInfoContainer = Utils.findRequiredViewAsType(source, R.id.layout_passenger_info_container, "field 'layoutPassengerInfoContainer'", RelativeLayout.class);
    target.itemTicketPaymentCardNumber = Utils.findRequiredViewAsType(source, R.id.item_ticket_payment_card_number, "field 'itemTicketPaymentCardNumber'", CytavexInputLayout.class);
    target.itemTicketPaymentCardExpDate = Utils.findRequiredViewAsType(source, R.id.item_ticket_payment_card_exp_date, "field 'itemTicketPaymentCardExpDate'", CytavexInputLayout.class);
    target.itemTicketPaymentCardCvc = Utils.findRequiredViewAsType(source, R.id.item_ticket_payment_card_cvc, "field 'itemTicketPaymentCardCvc'", CytavexInputLayout.class);
    target.layoutPaymentInfoContainer = Utils.findRequiredViewAsType(source, R.id.layout_payment_info_container, "field 'layoutPaymentInfoContainer'", RelativeLayout.class);
    // Found as a plain View, then cast on the next line, so the same instance can be stored in the
    // activity field and in layoutPassengerPurchaseView.
    view = Utils.findRequiredView(source, R.id.layout_passenger_purchase, "field 'layoutPassengerPurchase' and method 'onClickPurchase'");
    target.layoutPassengerPurchase = Utils.castView(view, R.id.layout_passenger_purchase, "field 'layoutPassengerPurchase'", CytavexTextView.class);
    layoutPassengerPurchaseView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one's reset is
    // posted back, so a fast double tap starts onClickPurchase() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPurchase();
      }
    });
    // The card holder field is bound after the purchase button, but binding order among
    // non-clickable fields has no effect, because every lookup reads the same source tree.
    target.itemTicketPaymentCardHolder = Utils.findRequiredViewAsType(source, R.id.item_ticket_payment_card_holder, "field 'itemTicketPaymentCardHolder'", CytavexInputLayout.class);
    target.itemReturnTextView = Utils.findRequiredViewAsType(source, R.id.item_return_textView, "field 'itemReturnTextView'", CytavexTextView.class);
    target.itemReturnJourneyTime = Utils.findRequiredViewAsType(source, R.id.item_return_journey_time, "field 'itemReturnJourneyTime'", CytavexTextView.class);
    target.itemReturnJourneyTicketAmount = Utils.findRequiredViewAsType(source, R.id.item_return_journey_ticket_amount, "field 'itemReturnJourneyTicketAmount'", CytavexTextView.class);
    target.itemReturnSeatNumber = Utils.findRequiredViewAsType(source, R.id.item_return_seat_number, "field 'itemReturnSeatNumber'", CytavexTextView.class);
    target.itemReturnJourneyTotal = Utils.findRequiredViewAsType(source, R.id.item_return_journey_total, "field 'itemReturnJourneyTotal'", CytavexTextView.class);
    target.itemReturnJourneyTotalAmount = Utils.findRequiredViewAsType(source, R.id.item_return_journey_total_amount, "field 'itemReturnJourneyTotalAmount'", CytavexTextView.class);
    target.layoutReturnTicketInfoContainer = Utils.findRequiredViewAsType(source, R.id.layout_return_ticket_info_container, "field 'layoutReturnTicketInfoContainer'", LinearLayout.class);
    // The credit card option is bound to a field and to onClickCreditCard(); the reservation
    // option below follows the same pattern with its own handler.
    view = Utils.findRequiredView(source, R.id.payment_option_credit_card, "field 'paymentOptionCreditCard' and method 'onClickCreditCard'");
    target.paymentOptionCreditCard = Utils.castView(view, R.id.payment_option_credit_card, "field 'paymentOptionCreditCard'", CytavexTextView.class);
    paymentOptionCreditCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCreditCard();
      }
    });
    // The reservation payment option and the reservation button are separate views calling
    // separate methods, onClickReservation() and onClickReserve(). Renaming either method
    // means updating the call here as well.
    view = Utils.findRequiredView(source, R.id.payment_option_reservation, "field 'paymentOptionReservation' and method 'onClickReservation'");
    target.paymentOptionReservation = Utils.castView(view, R.id.payment_option_reservation, "field 'paymentOptionReservation'", CytavexTextView.class);
    paymentOptionReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickReservation();
      }
    });
    // Bound only as a field; no listener is attached to the reservation description.
    target.itemReservationDescription = Utils.findRequiredViewAsType(source, R.id.item_reservation_description, "field 'itemReservationDescription'", CytavexTextView.class);
    // The reserve button gets its own listener slot, layoutReservationButtonView, which unbind()
    // clears separately from the reservation option.
    view = Utils.findRequiredView(source, R.id.layout_reservation_button, "field 'layoutReservationButton' and method 'onClickReserve'");
    target.layoutReservationButton = Utils.castView(view, R.id.layout_reservation_button, "field 'layoutReservationButton'", CytavexTextView.class);
    layoutReservationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickReserve();
      }
    });
    // The containers from here on are only looked up, so the activity can show, hide or fill them;
    // none of them gets a listener.
    target.layoutTicketReservation = Utils.findRequiredViewAsType(source, R.id.layout_ticket_reservation, "field 'layoutTicketReservation'", LinearLayout.class);
    target.layoutCreditCardContainer = Utils.findRequiredViewAsType(source, R.id.layout_credit_card_container, "field 'layoutCreditCardContainer'", LinearLayout.class);
    target.paymentOptionTitle = Utils.findRequiredViewAsType(source, R.id.payment_option_title, "field 'paymentOptionTitle'", CytavexTextView.class);
    target.itemReturnPassgengerRecyclerview = Utils.findRequiredViewAsType(source, R.id.item_return_passgenger_recyclerview, "field 'itemReturnPassgengerRecyclerview'", CytavexRecyclerView.class);
    target.layoutReturnPassengerInfoContainer = Utils.findRequiredViewAsType(source, R.id.layout_return_passenger_info_container, "field 'layoutReturnPassengerInfoContainer'", RelativeLayout.class);
    target.paymentOptionContainer = Utils.findRequiredViewAsType(source, R.id.payment_option_container, "field 'paymentOptionContainer'", RelativeLayout.class);
    // The checkbox and its text are bound as separate fields, so this binding does not tie a tap
    // on the text to the checkbox state.
    target.paymentInfoCheckbox = Utils.findRequiredViewAsType(source, R.id.payment_info_checkbox, "field 'paymentInfoCheckbox'", CytavexCheckBox.class);
    target.paymentInfoCBText = Utils.findRequiredViewAsType(source, R.id.payment_info_checkbox_text, "field 'paymentInfoCBText'", CytavexTextView.class);
    // Bound as a plain View with no cast, so any view type with this id satisfies the lookup.
    target.spacer = Utils.findRequiredView(source, R.id.spacer, "field 'spacer'");
  }

  /**
   * Order matters here: the target is cleared first, then the activity's fields, then the
   * listeners, and the superclass runs last so it can release its own bindings.
   */
  @Override
  public void unbind() {
    BusJourneyPaymentActivity target = this.target;
    // A second call finds target already null and throws instead of dereferencing listener views
    // that were nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any unbind() call after this point fails the guard
    // above.
    this.target = null;

    // Nulling each field keeps the activity from holding references to views after unbinding; a
    // field added to the constructor needs a matching reset here.
    target.itemDestinationTextView = null;
    target.itemJourneyTime = null;
    target.itemJourneyTicketAmount = null;
    target.itemDestinationSeatNumber = null;
    target.itemJourneyTotal = null;
    target.itemJourneyTotalAmount = null;
    target.layoutTicketInfoContainer = null;
    target.itemTicketContactPhone = null;
    target.itemTicketContactEmail = null;
    target.layoutContactContainer = null;
    target.itemPassgengerRecyclerview = null;
    target.layoutPassengerInfoContainer = null;
    target.itemTicketPaymentCardNumber = null;
    target.itemTicketPaymentCardExpDate = null;
    target.itemTicketPaymentCardCvc = null;
    target.layoutPaymentInfoContainer = null;
    target.layoutPassengerPurchase = null;
    target.itemTicketPaymentCardHolder = null;
    target.itemReturnTextView = null;
    target.itemReturnJourneyTime = null;
    target.itemReturnJourneyTicketAmount = null;
    target.itemReturnSeatNumber = null;
    target.itemReturnJourneyTotal = null;
    target.itemReturnJourneyTotalAmount = null;
    target.layoutReturnTicketInfoContainer = null;
    target.paymentOptionCreditCard = null;
    target.paymentOptionReservation = null;
    target.itemReservationDescription = null;
    target.layoutReservationButton = null;
    target.layoutTicketReservation = null;
    target.layoutCreditCardContainer = null;
    target.paymentOptionTitle = null;
    target.itemReturnPassgengerRecyclerview = null;
    target.layoutReturnPassengerInfoContainer = null;
    target.paymentOptionContainer = null;
    target.paymentInfoCheckbox = null;
    target.paymentInfoCBText = null;
    target.spacer = null;

    // Each anonymous listener captures the activity through target, so removing it drops that
    // reference from the view; the saved view is then nulled as well.
    layoutPassengerPurchaseView.setOnClickListener(null);
    layoutPassengerPurchaseView = null;
    paymentOptionCreditCardView.setOnClickListener(null);
    paymentOptionCreditCardView = null;
    paymentOptionReservationView.setOnClickListener(null);
    paymentOptionReservationView = null;
    layoutReservationButtonView.setOnClickListener(null);
    layoutReservationButtonView = null;

    // Called after the subclass cleanup, so the superclass clears only the bindings it created.
    super.unbind();
  }
}
