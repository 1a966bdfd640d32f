/*
 * Holds a front row with two seat slots, each a number label and a selection icon bound by
 * ButterKnife. bindData hands every cell of the row to adjustLayout, but this adjustLayout has an
 * empty body. Binding therefore leaves both slots as the inflated layout shows them and sets no
 * click handlers.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewholder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.SeatModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewmodel.SeatViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class SeatFrontViewHolder extends SeatBaseViewHolder {

    @BindView(R.id.item_seat_first_column_textView)
    CytavexTextView firstSeatTextView;
    @BindView(R.id.item_seat_first_column_selected_imageView)
    CytavexImageView firstSelectedImageView;
    @BindView(R.id.item_seat_second_column_textView)
    CytavexTextView secondSeatTextView;
    @BindView(R.id.item_seat_second_column_selected_imageView)
    CytavexImageView secondSelectedImageView;

    public SeatFrontViewHolder(View itemView) {
        super(itemView);
        // Fills the four annotated fields from itemView.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(SeatViewModel data) {
        // A null busJourneyDetailsCells list throws here.
        for (SeatModel model : data.busJourneyDetailsCells) {
            adjustLayout(model);
        }
    }

    @Override
    protected void adjustLayout(SeatModel model) {
    }
}
