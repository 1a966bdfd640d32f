/*
 * Connects SeatUpstairsFrontViewHolder's ten view fields to the views inside its row, and
 * disconnects them again. The constructor looks up each id in source and assigns the typed view
 * straight into the holder's package-private fields. unbind drops both the holder reference and
 * those fields, and can succeed only once per instance.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class SeatUpstairsFrontViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; after that, null here marks the bindings as cleared.
     */
    private SeatUpstairsFrontViewHolder target;

    /**
     * A required id missing from source, or an id bound to a view not of the given class, makes
     * findRequiredViewAsType throw, so the row layout must contain all ten ids.
     */
    public SeatUpstairsFrontViewHolder_ViewBinding(SeatUpstairsFrontViewHolder target, View source) {
        this.target = target;

        // The quoted field name appears only in the error message when the lookup fails.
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
        SeatUpstairsFrontViewHolder target = this.target;
        // Calling unbind a second time fails loudly here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, the holder's fields are null, so calling bindData on the same holder would
        // hand null views to adjustViews.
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
