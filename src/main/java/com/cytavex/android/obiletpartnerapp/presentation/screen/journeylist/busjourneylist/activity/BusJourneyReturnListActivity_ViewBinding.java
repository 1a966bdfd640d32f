/*
 * Connects the views in BusJourneyReturnListActivity's layout to that activity's fields and routes
 * clicks on three views to its handler methods, and unbind later reverses both steps. Every lookup
 * is required, so ButterKnife throws at construction if an id is missing from source, which means
 * the content view must already be set. Each clickable view is also kept in a field of this class
 * so that unbind can detach its listener. The base-class binding is built first and cleared last.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class BusJourneyReturnListActivity_ViewBinding extends CytavexActivity_ViewBinding {
    /**
     * Held so unbind can null the activity's view fields; setting it to null also marks this
     * binding as cleared.
     */
    private BusJourneyReturnListActivity target;

    /**
     * Holds the next_day_button view after binding, so unbind can remove its click listener.
     */
    private View view7f0a01af;

    private View view7f0a01d9;

    /**
     * Holds the close view, which has no field on the activity, so this reference is the only way
     * unbind can reach it.
     */
    private View view7f0a006a;

    public BusJourneyReturnListActivity_ViewBinding(BusJourneyReturnListActivity target) {
        // Binds against the window's decor view, so lookups search the whole window hierarchy
        // rather than one subtree.
        this(target, target.getWindow().getDecorView());
    }

    public BusJourneyReturnListActivity_ViewBinding(final BusJourneyReturnListActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.itemJourneyTotalAmount = Utils.findRequiredViewAsType(source, R.id.item_journey_total_amount, "field 'itemJourneyTotalAmount'", CytavexTextView.class);
        target.itemJourneyTicketAmount = Utils.findRequiredViewAsType(source, R.id.item_journey_ticket_amount, "field 'itemJourneyTicketAmount'", CytavexTextView.class);
        target.itemDestinationTextView = Utils.findRequiredViewAsType(source, R.id.item_destination_textView, "field 'itemDestinationTextView'", CytavexTextView.class);
        target.itemJourneyTime = Utils.findRequiredViewAsType(source, R.id.item_journey_time, "field 'itemJourneyTime'", CytavexTextView.class);
        target.itemDestinationSeatNumber = Utils.findRequiredViewAsType(source, R.id.item_destination_seat_number, "field 'itemDestinationSeatNumber'", CytavexTextView.class);
        target.dateButton = Utils.findRequiredViewAsType(source, R.id.date_change_button, "field 'dateButton'", CytavexTextView.class);
        // A view that is both a field and a click target is found once without a type and then
        // cast. The description names both the field and the method, so a lookup failure reports
        // both.
        view = Utils.findRequiredView(source, R.id.next_day_button, "field 'nextDayButton' and method 'clickNextDay'");
        target.nextDayButton = Utils.castView(view, R.id.next_day_button, "field 'nextDayButton'", CytavexTextView.class);
        view7f0a01af = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so a quick double tap calls clickNextDay only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNextDay();
            }
        });
        view = Utils.findRequiredView(source, R.id.previous_day_button, "field 'previousDayButton' and method 'clickPreviousDay'");
        target.previousDayButton = Utils.castView(view, R.id.previous_day_button, "field 'previousDayButton'", CytavexTextView.class);
        view7f0a01d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPreviousDay();
            }
        });
        target.journeyListRecyclerView = Utils.findRequiredViewAsType(source, R.id.bus_journey_list_recyclerView, "field 'journeyListRecyclerView'", CytavexRecyclerView.class);
        // The close view is bound only for its click, so no cast or field assignment follows.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClickClose'");
        view7f0a006a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read and nulled before any views are touched, so a second unbind throws
        // instead of clearing twice.
        BusJourneyReturnListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemJourneyTotalAmount = null;
        target.itemJourneyTicketAmount = null;
        target.itemDestinationTextView = null;
        target.itemJourneyTime = null;
        target.itemDestinationSeatNumber = null;
        target.dateButton = null;
        target.nextDayButton = null;
        target.previousDayButton = null;
        target.journeyListRecyclerView = null;

        // The listeners are removed so the views no longer hold the activity through the anonymous
        // listener classes.
        view7f0a01af.setOnClickListener(null);
        view7f0a01af = null;
        view7f0a01d9.setOnClickListener(null);
        view7f0a01d9 = null;
        view7f0a006a.setOnClickListener(null);
        view7f0a006a = null;

        // The base class is unbound last, after this class has cleared its own fields.
        super.unbind();
    }
}
