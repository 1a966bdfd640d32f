/*
 * Connects the layout to FindTicketDetailActivity. The constructor looks up each required view by
 * id, casts it to the declared type, stores it in the activity's field and wires three clickable
 * views to onClickFind, onClickCancel and onClickPurchase. unbind reverses this by clearing the
 * fields and listeners, and it can run only once.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class FindTicketDetailActivity_ViewBinding extends CytavexActivity_ViewBinding {
  /**
   * Held until unbind. A null value here means the bindings have already been cleared.
   */
  private FindTicketDetailActivity target;

  /**
   * The clickable views are kept separately so that unbind can remove their listeners after the
   * activity fields are nulled.
   */
  private View layoutFindTicketView;

  private View layoutCancelAllTicketsView;

  private View layoutBuyTicketFromReservationView;

  public FindTicketDetailActivity_ViewBinding(FindTicketDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FindTicketDetailActivity_ViewBinding(FindTicketDetailActivity target, View source) {
    // The base binding runs first and binds the fields declared in CytavexActivity.
    super(target, source);

    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is not found or the view has another type. The
    // quoted text names the field in that error.
    target.itemFindTicketPnr = Utils.findRequiredViewAsType(source, R.id.item_find_ticket_pnr, "field 'itemFindTicketPnr'", CytavexInputLayout.class);
    target.itemFindTicketPhone = Utils.findRequiredViewAsType(source, R.id.item_find_ticket_phone, "field 'itemFindTicketPhone'", CytavexInputLayout.class);
    // The description names both the field and the click method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.layout_find_ticket, "field 'layoutFindTicket' and method 'onClickFind'");
    target.layoutFindTicket = Utils.castView(view, R.id.layout_find_ticket, "field 'layoutFindTicket'", CytavexTextView.class);
    layoutFindTicketView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap sends one find request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFind();
      }
    });
    target.pnrLayerContainer = Utils.findRequiredViewAsType(source, R.id.pnr_layer_container, "field 'pnrLayerContainer'", LinearLayout.class);
    target.itemJourneyTicketOrigin = Utils.findRequiredViewAsType(source, R.id.item_journey_ticket_origin, "field 'itemJourneyTicketOrigin'", CytavexTextView.class);
    target.itemJourneyTicketDestination = Utils.findRequiredViewAsType(source, R.id.item_journey_ticket_destination, "field 'itemJourneyTicketDestination'", CytavexTextView.class);
    target.itemJourneyTicketPnrTextview = Utils.findRequiredViewAsType(source, R.id.item_journey_ticket_pnr_textview, "field 'itemJourneyTicketPnrTextview'", CytavexTextView.class);
    target.itemAmountTextview = Utils.findRequiredViewAsType(source, R.id.item_amount_textview, "field 'itemAmountTextview'", CytavexTextView.class);
    target.itemAmountDate = Utils.findRequiredViewAsType(source, R.id.item_amount_date, "field 'itemAmountDate'", CytavexTextView.class);
    target.itemAmountTime = Utils.findRequiredViewAsType(source, R.id.item_amount_time, "field 'itemAmountTime'", CytavexTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_cancel_all_tickets, "field 'layoutCancelAllTickets' and method 'onClickCancel'");
    target.layoutCancelAllTickets = Utils.castView(view, R.id.layout_cancel_all_tickets, "field 'layoutCancelAllTickets'", CytavexTextView.class);
    layoutCancelAllTicketsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    target.ticketDetailContainer = Utils.findRequiredViewAsType(source, R.id.ticket_detail_container, "field 'ticketDetailContainer'", LinearLayout.class);
    target.passengerInfoRecyclerview = Utils.findRequiredViewAsType(source, R.id.passenger_info_recyclerview, "field 'passengerInfoRecyclerview'", CytavexRecyclerView.class);
    target.recyclerContainer = Utils.findRequiredViewAsType(source, R.id.recycler_container, "field 'recyclerContainer'", LinearLayout.class);
    target.infoContainer = Utils.findRequiredViewAsType(source, R.id.infoContainer, "field 'infoContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_buy_ticket_from_reservation, "field 'layoutBuyTicketFromReservation' and method 'onClickPurchase'");
    target.layoutBuyTicketFromReservation = Utils.castView(view, R.id.layout_buy_ticket_from_reservation, "field 'layoutBuyTicketFromReservation'", CytavexTextView.class);
    layoutBuyTicketFromReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPurchase();
      }
    });
  }

  @Override
  public void unbind() {
    FindTicketDetailActivity target = this.target;
    // A second unbind fails at once instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFindTicketPnr = null;
    target.itemFindTicketPhone = null;
    target.layoutFindTicket = null;
    target.pnrLayerContainer = null;
    target.itemJourneyTicketOrigin = null;
    target.itemJourneyTicketDestination = null;
    target.itemJourneyTicketPnrTextview = null;
    target.itemAmountTextview = null;
    target.itemAmountDate = null;
    target.itemAmountTime = null;
    target.layoutCancelAllTickets = null;
    target.ticketDetailContainer = null;
    target.passengerInfoRecyclerview = null;
    target.recyclerContainer = null;
    target.infoContainer = null;
    target.layoutBuyTicketFromReservation = null;

    // Clearing the listeners drops the anonymous classes, which capture the activity, so the views
    // no longer reach it.
    layoutFindTicketView.setOnClickListener(null);
    layoutFindTicketView = null;
    layoutCancelAllTicketsView.setOnClickListener(null);
    layoutCancelAllTicketsView = null;
    layoutBuyTicketFromReservationView.setOnClickListener(null);
    layoutBuyTicketFromReservationView = null;

    // The base class clears its own bindings last, after this subclass.
    super.unbind();
  }
}
