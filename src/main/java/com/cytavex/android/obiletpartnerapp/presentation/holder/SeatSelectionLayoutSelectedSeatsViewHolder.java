/*
 * Shows one selected seat as a chip: the seat number, with a background tint chosen by the seat's
 * selection type. Every bind resets the background and tint, so a recycled chip never keeps the
 * previous seat's color.
 */
package com.cytavex.android.obiletpartnerapp.presentation.holder;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.SeatModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.constant.SeatSelectionConstant;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class SeatSelectionLayoutSelectedSeatsViewHolder extends CytavexViewHolder<SeatModel> {

    @BindView(R.id.item_selected_seat_textView)
    CytavexTextView seatTextView;

    public SeatSelectionLayoutSelectedSeatsViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(SeatModel seatModel) {
        // String.valueOf turns the number into text; for example, 12 shows "12".
        seatTextView.setText(String.valueOf(seatModel.no));

        // Seats with selection type SEAT_TYPE_PREPARED_F are pink and all other types are mid dark
        // blue. selectionType must be non-null, since equals is called on it.
        int colorResId = seatModel.selectionType.equals(SeatSelectionConstant.SEAT_TYPE_PREPARED_F) ? R.color.colorPink : R.color.colorMidDarkBlue;

        // The background drawable is set before the tint, so the tint applies to this drawable and
        // its own fill color is replaced.
        seatTextView.setBackgroundResource(R.drawable.background_mid_dark_gray_fill_button);
        ViewCompat.setBackgroundTintList(seatTextView, ColorStateList.valueOf(ContextCompat.getColor(itemView.getContext(), colorResId)));
    }
}
