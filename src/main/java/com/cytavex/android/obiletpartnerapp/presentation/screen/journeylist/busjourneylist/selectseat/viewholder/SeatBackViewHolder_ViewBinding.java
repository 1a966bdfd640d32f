/*
 * Wires SeatBackViewHolder's ten bound fields to views in a row layout and clears them again on
 * unbind. ButterKnife.bind finds this class from the target's class name plus the _ViewBinding
 * suffix, so renaming either class breaks the lookup. The constructor looks up every id in source,
 * and unbind nulls the same fields, which leaves the holder with no references to the row's views.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class SeatBackViewHolder_ViewBinding implements Unbinder {
    private SeatBackViewHolder target;

    public SeatBackViewHolder_ViewBinding(SeatBackViewHolder target, View source) {
        this.target = target;

        target.firstSeatTextView = Utils.findRequiredViewAsType(source, R.id.item_seat_first_column_textView, "field 'firstSeatTextView'", CytavexTextView.class);
        target.firstSelectedImageView = Utils.findRequiredViewAsType(source, R.id.item_seat_first_column_selected_imageView, "field 'firstSelectedImageView'", CytavexImageView.class);
        target.secondSeatTextView = Utils.findRequiredViewAsType(source, R.id.item_seat_second_column_textView, "field 'secondSeatTextView'", CytavexTextView.class);
        target.secondSelectedImageView = Utils.findRequiredViewAsType(source, R.id.item_seat_second_column_selected_imageView, "field 'secondSelectedImageView'", CytavexImageView.class);
        target.thirdSeatTextView = Utils.findRequiredViewAsType(source, R.id.item_seat_third_column_textView, "field 'thirdSeatTextView'", CytavexTextView.class);
        target.thirdSelectedImageView = Utils.findRequiredViewAsType(source, R.id.item_seat_third_column_selected_imageView, "field 'thirdSelectedImageView'", CytavexImageView.class);
        target.fourthSeatTextView = Utils.findRequiredViewAsType(source, R.id.item_seat_fourth_column_textView, "field 'fourthSeatTextView'", CytavexTextView.class);
        target.fourthSelectedImageView = Utils.findRequiredViewAsType(source, R.id.item_seat_fourth_column_selected_imageView, "field 'fourthSelectedImageView'", CytavexImageView.class);
        target.fifthSeatTextView = Utils.findRequiredViewAsType(source, R.id.item_seat_fifth_column_textView, "field 'fifthSeatTextView'", CytavexTextView.class);
        target.fifthSelectedImageView = Utils.findRequiredViewAsType(source, R.id.item_seat_fifth_column_selected_imageView, "field 'fifthSelectedImageView'", CytavexImageView.class);
    }

    /**
     * Runs once per binding: target is cleared before the fields, so a second call finds it null
     * and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        SeatBackViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the row's views be released while the holder object lives
        // on.
        target.firstSeatTextView = null;
        target.firstSelectedImageView = null;
        target.secondSeatTextView = null;
        target.secondSelectedImageView = null;
        target.thirdSeatTextView = null;
        target.thirdSelectedImageView = null;
        target.fourthSeatTextView = null;
        target.fourthSelectedImageView = null;
        target.fifthSeatTextView = null;
        target.fifthSelectedImageView = null;
    }
}
