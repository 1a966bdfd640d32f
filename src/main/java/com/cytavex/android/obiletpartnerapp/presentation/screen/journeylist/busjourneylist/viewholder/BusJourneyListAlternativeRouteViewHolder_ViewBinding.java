/*
 * Injects the origin and destination text views of a BusJourneyListAlternativeRouteViewHolder from
 * its row view and nulls them on unbind. Binding happens entirely in the constructor.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class BusJourneyListAlternativeRouteViewHolder_ViewBinding implements Unbinder {
    private BusJourneyListAlternativeRouteViewHolder target;

    public BusJourneyListAlternativeRouteViewHolder_ViewBinding(BusJourneyListAlternativeRouteViewHolder target, View source) {
        this.target = target;

        // Throws if either id is missing from source or resolves to a view that is not an
        // CytavexTextView.
        target.originTextView = Utils.findRequiredViewAsType(source, R.id.item_origin_textView, "field 'originTextView'", CytavexTextView.class);
        target.destinationTextView = Utils.findRequiredViewAsType(source, R.id.item_destination_textView, "field 'destinationTextView'", CytavexTextView.class);
    }

    @Override
    public void unbind() {
        BusJourneyListAlternativeRouteViewHolder target = this.target;
        // Copying this.target into a local first lets the fields still be cleared after the
        // instance reference is set to null. Because of that null, a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.originTextView = null;
        target.destinationTextView = null;
    }
}
