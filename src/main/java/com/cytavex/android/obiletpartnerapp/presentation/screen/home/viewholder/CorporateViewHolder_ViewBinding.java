/*
 * Fills a corporate row holder's container and title fields from the row view, and sets them to
 * null again on unbind. The holder can only use these fields after this constructor has run.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class CorporateViewHolder_ViewBinding implements Unbinder {
    private CorporateViewHolder target;

    public CorporateViewHolder_ViewBinding(CorporateViewHolder target, View source) {
        this.target = target;

        // A required lookup: it fails if the row layout has no view with this id, or if that view
        // is not of the requested type.
        target.container = Utils.findRequiredViewAsType(source, R.id.item_journey_total, "field 'container'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CytavexTextView.class);
    }

    @Override
    public void unbind() {
        CorporateViewHolder target = this.target;
        // The first unbind clears target, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.title = null;
    }
}
