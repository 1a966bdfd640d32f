/*
 * Fills one seat row the same way as the upstairs-front holder. Each SeatModel in the view model
 * goes through adjustLayout, whose col value selects one of five text and image view pairs for the
 * inherited adjustViews. The views are bound once in the constructor and reused each time bindData
 * runs.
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

public class SeatViewHolder extends SeatBaseViewHolder {

    /**
     * Each column has a CytavexTextView and a CytavexImageView found by id; these are always used
     * in pairs by adjustLayout.
     */
    @BindView(R.id.item_seat_fifth_column_textView)
    CytavexTextView fifthSeatTextView;

    @BindView(R.id.item_seat_fifth_column_selected_imageView)
    CytavexImageView fifthSelectedImageView;

    @BindView(R.id.item_seat_first_column_textView)
    CytavexTextView firstSeatTextView;

    @BindView(R.id.item_seat_first_column_selected_imageView)
    CytavexImageView firstSelectedImageView;

    @BindView(R.id.item_seat_fourth_column_textView)
    CytavexTextView fourthSeatTextView;

    @BindView(R.id.item_seat_fourth_column_selected_imageView)
    CytavexImageView fourthSelectedImageView;

    @BindView(R.id.item_seat_second_column_textView)
    CytavexTextView secondSeatTextView;

    @BindView(R.id.item_seat_second_column_selected_imageView)
    CytavexImageView secondSelectedImageView;

    @BindView(R.id.item_seat_third_column_textView)
    CytavexTextView thirdSeatTextView;

    @BindView(R.id.item_seat_third_column_selected_imageView)
    CytavexImageView thirdSelectedImageView;


    public SeatViewHolder(View itemView) {
        super(itemView);
        // Binds the ten fields from itemView. Until this returns they are null, and adjustLayout
        // would pass null views on.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(SeatViewModel data) {

        // If the list is null, the loop throws. If it is empty, nothing is updated and the
        // previous contents of the row remain. A col repeated in the list updates the same pair
        // twice, and the later model is applied last.
        for (SeatModel model : data.busJourneyDetailsCells) {
            adjustLayout(model);
        }
    }

    @Override
    protected void adjustLayout(SeatModel model) {
        //if col is 1 the seat's column is fifth (col count is starting from right to left)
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
