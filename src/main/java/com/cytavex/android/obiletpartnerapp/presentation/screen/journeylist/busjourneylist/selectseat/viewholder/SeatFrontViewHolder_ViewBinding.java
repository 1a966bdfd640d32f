/*
 * Connects SeatFrontViewHolder's four bound fields to its row's views and clears them on unbind.
 * It follows the same look-up-then-null pattern as the back-row binding, with only the first two
 * columns.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class SeatFrontViewHolder_ViewBinding implements Unbinder {
    private SeatFrontViewHolder target;

    /**
     * A missing id or a wrong view type throws during lookup and names the quoted field, so the
     * layout must contain both the first-column and second-column ids.
     */
    public SeatFrontViewHolder_ViewBinding(SeatFrontViewHolder target, View source) {
        this.target = target;

        target.firstSeatTextView = Utils.findRequiredViewAsType(source, R.id.item_seat_first_column_textView, "field 'firstSeatTextView'", CytavexTextView.class);
        target.firstSelectedImageView = Utils.findRequiredViewAsType(source, R.id.item_seat_first_column_selected_imageView, "field 'firstSelectedImageView'", CytavexImageView.class);
        target.secondSeatTextView = Utils.findRequiredViewAsType(source, R.id.item_seat_second_column_textView, "field 'secondSeatTextView'", CytavexTextView.class);
        target.secondSelectedImageView = Utils.findRequiredViewAsType(source, R.id.item_seat_second_column_selected_imageView, "field 'secondSelectedImageView'", CytavexImageView.class);
    }

    /**
     * Throws IllegalStateException on a second call, because target is nulled before the fields.
     */
    @Override
    public void unbind() {
        SeatFrontViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder's view fields are null again, as they were before binding.
        target.firstSeatTextView = null;
        target.firstSelectedImageView = null;
        target.secondSeatTextView = null;
        target.secondSelectedImageView = null;
    }
}
