/*
 * Binds one back row of the seat grid, which has five seat slots, each made of a number label and
 * a selection icon. bindData walks every cell of the row, and adjustLayout sends each cell to its
 * slot in mirrored order, where SeatBaseViewHolder.adjustViews styles the pair from the cell's
 * state.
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

public class SeatBackViewHolder extends SeatBaseViewHolder {

    @BindView(R.id.item_seat_first_column_textView)
    CytavexTextView firstSeatTextView;
    @BindView(R.id.item_seat_first_column_selected_imageView)
    CytavexImageView firstSelectedImageView;
    @BindView(R.id.item_seat_second_column_textView)
    CytavexTextView secondSeatTextView;
    @BindView(R.id.item_seat_second_column_selected_imageView)
    CytavexImageView secondSelectedImageView;
    @BindView(R.id.item_seat_third_column_textView)
    CytavexTextView thirdSeatTextView;
    @BindView(R.id.item_seat_third_column_selected_imageView)
    CytavexImageView thirdSelectedImageView;
    @BindView(R.id.item_seat_fourth_column_textView)
    CytavexTextView fourthSeatTextView;
    @BindView(R.id.item_seat_fourth_column_selected_imageView)
    CytavexImageView fourthSelectedImageView;
    @BindView(R.id.item_seat_fifth_column_textView)
    CytavexTextView fifthSeatTextView;
    @BindView(R.id.item_seat_fifth_column_selected_imageView)
    CytavexImageView fifthSelectedImageView;

    public SeatBackViewHolder(View itemView) {
        super(itemView);
        // Fills the ten annotated fields from itemView; they stay null until this runs.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(SeatViewModel data) {
        // Only slots whose column appears among the cells are restyled; a slot with no matching
        // cell keeps whatever the view showed before this bind.
        for (SeatModel model : data.busJourneyDetailsCells) {
            adjustLayout(model);
        }
    }

    @Override
    protected void adjustLayout(SeatModel model) {
        // Column numbers are mirrored: col 1 lands in the fifth slot and col 5 in the first, so a
        // cell with col 2 styles the fourth pair. A col outside 1 to 5 is ignored.
        if (model.col == 1) {
            adjustViews(model, fifthSeatTextView, fifthSelectedImageView);
        } else if (model.col == 2) {
            adjustViews(model, fourthSeatTextView, fourthSelectedImageView);
        } else if (model.col == 3) {
            adjustViews(model, thirdSeatTextView, thirdSelectedImageView);
        } else if (model.col == 4) {
            adjustViews(model, secondSeatTextView, secondSelectedImageView);
        } else if (model.col == 5) {
            adjustViews(model, firstSeatTextView, firstSelectedImageView);
        }
    }
}
