/*
 * Fills one row of up to five seats. bindData walks the row's SeatModel list, and for each seat
 * adjustLayout picks the text view and image view of the matching column and passes them to the
 * inherited adjustViews. The ten view fields are set once by ButterKnife in the constructor and
 * are reused on every later bindData call.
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

public class SeatUpstairsFrontViewHolder extends SeatBaseViewHolder {

    /**
     * There are five column pairs, each a CytavexTextView and a CytavexImageView looked up by id
     * in itemView; adjustLayout always passes both members of one pair together.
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

    public SeatUpstairsFrontViewHolder(View itemView) {
        super(itemView);
        // Fills all ten fields from itemView, so it must complete before bindData, because
        // adjustLayout reads the fields without a null check.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(SeatViewModel data) {

        // A null busJourneyDetailsCells throws from the for-each. An empty list touches no view,
        // so the row keeps whatever it showed before. Two models with the same col reach the same
        // pair, and the later one is applied last.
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
