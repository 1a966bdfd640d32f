/*
 * Serves as the base for the seat-row holders and turns one SeatModel into the look and click
 * behaviour of a number label and its icon. A subclass's adjustLayout picks the widget pair for a
 * cell and calls adjustViews. That method hides a cell numbered 0; for a numbered seat it fills
 * the pair and then applies one of the taken, prepared, available or empty styles. The click
 * listener, set by SeatListViewAdapter, and the context taken from the item view are shared by
 * every style method.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.SeatModel;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.adapter.SeatListViewAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.constant.SeatSelectionConstant;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewmodel.SeatViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.StringUtils;

public abstract class SeatBaseViewHolder extends CytavexViewHolder<SeatViewModel> {

    /**
     * Stays null until the adapter assigns it; every click handler checks it before calling.
     */
    public SeatListViewAdapter.SeatClickListener seatClickListener;

    /**
     * Taken once from the item view and used to resolve colors.
     */
    Context context;

    public SeatBaseViewHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();
    }

    /**
     * Implementations map a cell to its widget pair and pass both to adjustViews.
     */
    protected abstract void adjustLayout(SeatModel model);

    //Set up seat widgets according to the seat state.
    protected void adjustViews(SeatModel model, CytavexTextView seatTextView, CytavexImageView seatImageView) {
        // A cell numbered 0 is hidden whatever its type or selection says.
        if (model.no == 0) {
            setViewsAsEmpty(seatTextView, seatImageView);
        } else {
            setViewsAsFill(model.no, seatTextView, seatImageView);

            // Taken states are tested before selectionType, so a taken seat never shows as
            // prepared. type is dereferenced here, so a numbered cell with a null type throws
            // NullPointerException, while selectionType is first checked for null or empty.
            if (model.type.equals(SeatSelectionConstant.SEAT_TYPE_TAKEN_F)) {
                setViewsAsTaken(model, seatTextView, true);
            } else if (model.type.equals(SeatSelectionConstant.SEAT_TYPE_TAKEN_M) || model.type.equals(SeatSelectionConstant.SEAT_TYPE_TAKEN)) {
                setViewsAsTaken(model, seatTextView, false);
            } else {
                if (!StringUtils.nullOrEmpty(model.selectionType) && model.selectionType.equals(SeatSelectionConstant.SEAT_TYPE_PREPARED_F)) {
                    setViewsAsPrepared(model, seatTextView, seatImageView, true);
                } else if (!StringUtils.nullOrEmpty(model.selectionType) && model.selectionType.equals(SeatSelectionConstant.SEAT_TYPE_PREPARED_M)) {
                    setViewsAsPrepared(model, seatTextView, seatImageView, false);
                } else {
                    // Example: seat 12 with type "Available-F" and no selectionType lowercases to
                    // "available-f", matches, and gets the default style. A numbered cell of
                    // another kind, such as "Door", is filled first and then emptied again.
                    if (isSeatAvailable(model.type)) {
                        setViewsAsDefault(model, seatTextView);
                    } else {
                        setViewsAsEmpty(seatTextView, seatImageView);
                    }
                }
            }
        }
    }

    /**
     * Also removes the click listener, so a hidden slot cannot report a click.
     */
    protected void setViewsAsEmpty(CytavexTextView seatTextView, CytavexImageView seatImageView) {
        seatTextView.setText("");
        seatTextView.setVisibility(View.INVISIBLE);
        seatTextView.setOnClickListener(null);
        seatImageView.setVisibility(View.INVISIBLE);
    }

    /**
     * Resets the listener and hides the icon before each styled state, so a recycled holder does
     * not keep a previous seat's click handler or cancel icon; the white text stays for the
     * default and taken styles.
     */
    protected void setViewsAsFill(int seatNumber, CytavexTextView seatTextView, CytavexImageView seatImageView) {
        seatTextView.setText(String.valueOf(seatNumber));
        seatTextView.setVisibility(View.VISIBLE);
        seatTextView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        seatTextView.setOnClickListener(null);
        seatImageView.setVisibility(View.INVISIBLE);
    }

    protected void setViewsAsDefault(SeatModel model, CytavexTextView seatTextView) {
        // Clearing the tint removes the pink, blue or green left on this view by an earlier taken
        // or prepared bind.
        seatTextView.setBackgroundResource(R.drawable.background_dark_gray_for_selection);
        ViewCompat.setBackgroundTintList(seatTextView, null);

        // Clicking an available seat reports isSelectable true.
        seatTextView.setOnClickListener(view -> {
            if (seatClickListener != null) {
                // getAdapterPosition is read when the click happens, not at bind time, so it
                // follows later moves of the row.
                seatClickListener.onClicked(model, true, seatTextView, getAdapterPosition());
            }
        });
    }

    /**
     * Taken seats stay clickable and report isSelectable true. The tint is pink for female and mid dark
     * blue otherwise.
     */
    protected void setViewsAsTaken(SeatModel model, CytavexTextView seatTextView, boolean isFemale) {
        int iconColorId = isFemale ? R.color.colorPink : R.color.colorMidDarkBlue;
        seatTextView.setBackgroundResource(R.drawable.background_dark_gray_for_selection);
        ViewCompat.setBackgroundTintList(seatTextView, ColorStateList.valueOf(ContextCompat.getColor(context, iconColorId)));

        seatTextView.setOnClickListener(view -> {
            if (seatClickListener != null) {
                seatClickListener.onClicked(model, true, seatTextView, getAdapterPosition());
            }
        });
    }

    /**
     * Clicking a prepared seat reports isSelectable false, and the image view shows the cancel icon for
     * the chosen gender.
     */
    protected void setViewsAsPrepared(SeatModel model, CytavexTextView seatTextView, CytavexImageView seatImageView, boolean isFemale) {
        int iconId = isFemale ? R.drawable.ic_seat_selection_cancel_female : R.drawable.ic_seat_selection_cancel_male;
        seatTextView.setTextColor(ContextCompat.getColor(context, R.color.text_color_white));
        seatTextView.setBackgroundResource(R.drawable.background_dark_gray_for_selection);
        ViewCompat.setBackgroundTintList(seatTextView, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_color_green)));

        seatTextView.setOnClickListener(view -> {
            if (seatClickListener != null) {
                seatClickListener.onClicked(model, false, seatTextView, getAdapterPosition());
            }
        });

        // Only the prepared style shows the icon; every other path leaves it invisible.
        seatImageView.setVisibility(View.VISIBLE);
        seatImageView.setImageResource(iconId);
    }

    /**
     * Lowercases both sides, so "AVAILABLE-M" or "Available" match; a null seatType throws
     * NullPointerException.
     */
    protected boolean isSeatAvailable(String seatType) {
        return seatType.toLowerCase().equals(SeatSelectionConstant.SEAT_TYPE_AVAILABLE.toLowerCase()) ||
                seatType.toLowerCase().equals(SeatSelectionConstant.SEAT_TYPE_AVAILABLE_F.toLowerCase()) ||
                seatType.toLowerCase().equals(SeatSelectionConstant.SEAT_TYPE_AVAILABLE_M.toLowerCase());
    }
}
