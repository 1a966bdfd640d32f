/*
 * Binds BusJourneyListActivity's date heading, the two day buttons and the journey list to their
 * views by id, and routes clicks on the day buttons to clickNextDay and clickPreviousDay. unbind
 * undoes these steps: it clears the fields, removes both listeners, then lets the base binding
 * unbind its own views.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class BusJourneyListActivity_ViewBinding extends CytavexActivity_ViewBinding {
  private BusJourneyListActivity target;

  /**
   * Kept so unbind can remove the next-day click listener.
   */
  private View view7f0a01af;

  /**
   * Kept so unbind can remove the previous-day click listener.
   */
  private View view7f0a01d9;

  public BusJourneyListActivity_ViewBinding(BusJourneyListActivity target) {
    // Views are looked up under the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BusJourneyListActivity_ViewBinding(final BusJourneyListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the id is missing or the view has
    // the wrong type.
    target.dateButton = Utils.findRequiredViewAsType(source, R.id.date_change_button, "field 'dateButton'", CytavexTextView.class);
    view = Utils.findRequiredView(source, R.id.next_day_button, "field 'nextDayButton' and method 'clickNextDay'");
    target.nextDayButton = Utils.castView(view, R.id.next_day_button, "field 'nextDayButton'", CytavexTextView.class);
    view7f0a01af = view;
    // The debouncing listener ignores a click that follows another too quickly, so one tap moves
    // the day once.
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
  }

  @Override
  public void unbind() {
    BusJourneyListActivity target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateButton = null;
    target.nextDayButton = null;
    target.previousDayButton = null;
    target.journeyListRecyclerView = null;

    view7f0a01af.setOnClickListener(null);
    view7f0a01af = null;
    view7f0a01d9.setOnClickListener(null);
    view7f0a01d9 = null;

    super.unbind();
  }
}
