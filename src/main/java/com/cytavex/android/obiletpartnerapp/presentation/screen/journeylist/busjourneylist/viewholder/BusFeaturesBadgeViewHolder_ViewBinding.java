/*
 * Fills the three @BindView fields of a BusFeaturesBadgeViewHolder from its item view, then clears
 * them again on unbind. All lookups happen eagerly in the constructor. unbind is single-use: it
 * drops the target reference first, so a second call fails the null check and throws.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class BusFeaturesBadgeViewHolder_ViewBinding implements Unbinder {
    private BusFeaturesBadgeViewHolder target;

    public BusFeaturesBadgeViewHolder_ViewBinding(BusFeaturesBadgeViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type. The quoted text names the field in that error.
        target.badgeLayout = Utils.findRequiredViewAsType(source, R.id.item_badge_layout, "field 'badgeLayout'", LinearLayout.class);
        target.badgeTitleTextView = Utils.findRequiredViewAsType(source, R.id.item_badge_title_textView, "field 'badgeTitleTextView'", CytavexTextView.class);
        target.badgeImageView = Utils.findRequiredViewAsType(source, R.id.item_badge_imageView, "field 'badgeImageView'", CytavexImageView.class);
    }

    @Override
    public void unbind() {
        BusFeaturesBadgeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the holder from keeping references to the views after
        // unbinding.
        target.badgeLayout = null;
        target.badgeTitleTextView = null;
        target.badgeImageView = null;
    }
}
