/*
 * Renders one bus feature as a coloured badge. The feature's name goes into the title text, its
 * fore colour tints both the text and the icon, and its back colour tints the badge background.
 * ButterKnife binds the three views in the constructor, so bindData can rely on them being
 * present.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.BusFeature;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class BusFeaturesBadgeViewHolder extends CytavexViewHolder<BusFeature> {
    @BindView(R.id.item_badge_title_textView)
    CytavexTextView badgeTitleTextView;
    @BindView(R.id.item_badge_imageView)
    CytavexImageView badgeImageView;
    @BindView(R.id.item_badge_layout)
    LinearLayout badgeLayout;
    String iconUrl;

    public BusFeaturesBadgeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(BusFeature data) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse; parsing
        // both colours before touching any view means a bad value leaves the badge unchanged
        // rather than half-styled.
        int foreColor = Color.parseColor(data.foreColor);
        int backColor = Color.parseColor(data.backColor);
        badgeTitleTextView.setText(data.name);
        badgeTitleTextView.setTextColor(foreColor);
        // A tint list recolours the layout's existing background drawable instead of replacing it,
        // so its shape stays as the layout defines it.
        ViewCompat.setBackgroundTintList(badgeLayout, ColorStateList.valueOf(backColor));
        badgeImageView.setSupportImageTintList(ColorStateList.valueOf(foreColor));
    }
}
