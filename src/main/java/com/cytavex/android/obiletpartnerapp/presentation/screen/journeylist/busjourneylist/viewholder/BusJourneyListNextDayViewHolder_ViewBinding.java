/*
 * Injects the single text view of a BusJourneyListNextDayViewHolder from its row view in the
 * constructor and clears it again on unbind.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class BusJourneyListNextDayViewHolder_ViewBinding implements Unbinder {
    private BusJourneyListNextDayViewHolder target;

    public BusJourneyListNextDayViewHolder_ViewBinding(BusJourneyListNextDayViewHolder target, View source) {
        this.target = target;

        // Throws if item_next_day_textView is absent from source or is not an CytavexTextView.
        target.nextDayTextView = Utils.findRequiredViewAsType(source, R.id.item_next_day_textView, "field 'nextDayTextView'", CytavexTextView.class);
    }

    @Override
    public void unbind() {
        BusJourneyListNextDayViewHolder target = this.target;
        // unbind is single-use because target is set to null before the field is cleared. A second
        // call therefore finds null here and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nextDayTextView = null;
    }
}
