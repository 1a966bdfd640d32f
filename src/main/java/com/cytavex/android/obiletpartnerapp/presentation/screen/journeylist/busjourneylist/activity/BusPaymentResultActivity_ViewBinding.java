/*
 * Binds BusPaymentResultActivity's views to its @BindView fields and forwards clicks on the
 * return-ticket and purchase views to onReturnClick and onClickPurchase; unbind undoes both.
 * Sixteen views are found directly by type. The two clickable views are each found once and then
 * cast, so each serves as both a field and a click target. The two list containers are bound last.
 * The base binding is set up first and cleared last.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class BusPaymentResultActivity_ViewBinding extends CytavexActivity_ViewBinding {
    /**
     * Nulled in unbind, so a second unbind is detected and rejected.
     */
    private BusPaymentResultActivity target;

    /**
     * Holds the layout_passenger_purchase view, so unbind can detach its listener.
     */
    private View view7f0a0170;

    /**
     * Holds the layout_passenger_return_ticket view, so unbind can detach its listener.
     */
    private View view7f0a0171;

    public BusPaymentResultActivity_ViewBinding(BusPaymentResultActivity target) {
        // Uses the window's decor view, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public BusPaymentResultActivity_ViewBinding(final BusPaymentResultActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
        // field name appears in the error message.
        target.itemJourneyTicketOrigin = Utils.findRequiredViewAsType(source, R.id.item_journey_ticket_origin, "field 'itemJourneyTicketOrigin'", CytavexTextView.class);
        target.itemJourneyTicketDestination = Utils.findRequiredViewAsType(source, R.id.item_journey_ticket_destination, "field 'itemJourneyTicketDestination'", CytavexTextView.class);
        target.itemJourneyTicketPnrTextview = Utils.findRequiredViewAsType(source, R.id.item_journey_ticket_pnr_textview, "field 'itemJourneyTicketPnrTextview'", CytavexTextView.class);
        target.itemAmountTextview = Utils.findRequiredViewAsType(source, R.id.item_amount_textview, "field 'itemAmountTextview'", CytavexTextView.class);
        target.itemAmountDate = Utils.findRequiredViewAsType(source, R.id.item_amount_date, "field 'itemAmountDate'", CytavexTextView.class);
        target.itemAmountTime = Utils.findRequiredViewAsType(source, R.id.item_amount_time, "field 'itemAmountTime'", CytavexTextView.class);
        target.ticketDetailContainer = Utils.findRequiredViewAsType(source, R.id.ticket_detail_container, "field 'ticketDetailContainer'", LinearLayout.class);
        target.passengerInfoRecyclerview = Utils.findRequiredViewAsType(source, R.id.passenger_info_recyclerview, "field 'passengerInfoRecyclerview'", CytavexRecyclerView.class);
        target.itemReturnJourneyTicketOrigin = Utils.findRequiredViewAsType(source, R.id.item_return_journey_ticket_origin, "field 'itemReturnJourneyTicketOrigin'", CytavexTextView.class);
        target.itemReturnJourneyTicketDestination = Utils.findRequiredViewAsType(source, R.id.item_return_journey_ticket_destination, "field 'itemReturnJourneyTicketDestination'", CytavexTextView.class);
        target.itemReturnJourneyTicketPnrTextview = Utils.findRequiredViewAsType(source, R.id.item_return_journey_ticket_pnr_textview, "field 'itemReturnJourneyTicketPnrTextview'", CytavexTextView.class);
        target.itemReturnAmountTextview = Utils.findRequiredViewAsType(source, R.id.item_return_amount_textview, "field 'itemReturnAmountTextview'", CytavexTextView.class);
        target.itemReturnAmountDate = Utils.findRequiredViewAsType(source, R.id.item_return_amount_date, "field 'itemReturnAmountDate'", CytavexTextView.class);
        target.itemReturnAmountTime = Utils.findRequiredViewAsType(source, R.id.item_return_amount_time, "field 'itemReturnAmountTime'", CytavexTextView.class);
        target.ticketReturnDetailContainer = Utils.findRequiredViewAsType(source, R.id.ticket_return_detail_container, "field 'ticketReturnDetailContainer'", LinearLayout.class);
        target.passengerReturnInfoRecyclerview = Utils.findRequiredViewAsType(source, R.id.passenger_return_info_recyclerview, "field 'passengerReturnInfoRecyclerview'", CytavexRecyclerView.class);
        // Found once without a type and then cast, because this view is both a field and the
        // onReturnClick target. The description names both.
        view = Utils.findRequiredView(source, R.id.layout_passenger_return_ticket, "field 'layoutPassengerReturnTicket' and method 'onReturnClick'");
        target.layoutPassengerReturnTicket = Utils.castView(view, R.id.layout_passenger_return_ticket, "field 'layoutPassengerReturnTicket'", CytavexTextView.class);
        view7f0a0171 = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one is
        // handled, so a fast double tap starts HomeActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReturnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_passenger_purchase, "field 'layoutPassengerPurchase' and method 'onClickPurchase'");
        target.layoutPassengerPurchase = Utils.castView(view, R.id.layout_passenger_purchase, "field 'layoutPassengerPurchase'", CytavexTextView.class);
        view7f0a0170 = view;
        // Debounced the same way, so a double tap opens the card dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPurchase();
            }
        });
        // The containers are looked up independently of the clickable views, so this ordering has
        // no effect on the result.
        target.recyclerContainer = Utils.findRequiredViewAsType(source, R.id.recycler_container, "field 'recyclerContainer'", LinearLayout.class);
        target.recyclerReturnContainer = Utils.findRequiredViewAsType(source, R.id.recycler_return_container, "field 'recyclerReturnContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BusPaymentResultActivity target = this.target;
        // The target is taken and cleared first, so calling unbind twice throws instead of
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty view fields on the activity are nulled, so it no longer holds references to
        // views from this layout.
        target.itemJourneyTicketOrigin = null;
        target.itemJourneyTicketDestination = null;
        target.itemJourneyTicketPnrTextview = null;
        target.itemAmountTextview = null;
        target.itemAmountDate = null;
        target.itemAmountTime = null;
        target.ticketDetailContainer = null;
        target.passengerInfoRecyclerview = null;
        target.itemReturnJourneyTicketOrigin = null;
        target.itemReturnJourneyTicketDestination = null;
        target.itemReturnJourneyTicketPnrTextview = null;
        target.itemReturnAmountTextview = null;
        target.itemReturnAmountDate = null;
        target.itemReturnAmountTime = null;
        target.ticketReturnDetailContainer = null;
        target.passengerReturnInfoRecyclerview = null;
        target.layoutPassengerReturnTicket = null;
        target.layoutPassengerPurchase = null;
        target.recyclerContainer = null;
        target.recyclerReturnContainer = null;

        // The listeners are detached so the two views no longer reference the activity through
        // their anonymous classes.
        view7f0a0171.setOnClickListener(null);
        view7f0a0171 = null;
        view7f0a0170.setOnClickListener(null);
        view7f0a0170 = null;

        // The base class is cleared after this class's own fields and listeners.
        super.unbind();
    }
}
