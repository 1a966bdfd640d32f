/*
 * Binds SeatViewHolder's ten view fields to views inside its row and releases them later. Each
 * field is found by id in source and checked against its expected class before assignment. unbind
 * clears the stored holder first and then nulls every field; after that, the instance cannot be
 * unbound again.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class SeatViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and used by unbind to tell whether the bindings
     * were already cleared.
     */
    private SeatViewHolder target;

    /**
     * Every one of the ten lookups is required, so a row layout lacking any of these ids, or using
     * another view class for one, throws during construction.
     */
    public SeatViewHolder_ViewBinding(SeatViewHolder target, View source) {
        this.target = target;

        // The field label in quotes only serves to name the field in the exception when the view
        // is missing or of the wrong type.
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

    @Override
    public void unbind() {
        SeatViewHolder target = this.target;
        // A repeated unbind is treated as an error and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind call reaches the throw above.
        this.target = null;

        // Once nulled, these fields are not filled again by this object, so the holder should not
        // be bound to data after unbind.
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
