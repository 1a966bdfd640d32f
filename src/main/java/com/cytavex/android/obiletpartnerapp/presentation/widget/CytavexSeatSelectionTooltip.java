package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.SeatModel;
import com.cytavex.android.obiletpartnerapp.util.DisplayUtils;

/**
 * Bubble shown over a tapped seat: it names the seat and asks whether the passenger is male or
 * female. The answer goes to the gender selection listener; whether the seat allows that gender
 * is left to the listener.
 */
public class CytavexSeatSelectionTooltip extends LinearLayout {

    public interface GenderSelectionListener {
        void onSelected(boolean male);
    }

    private final CytavexTextView titleTextView;
    private GenderSelectionListener genderSelectionListener;
    private SeatModel clickedCell;

    public CytavexSeatSelectionTooltip(Context context) {
        this(context, null);
    }

    public CytavexSeatSelectionTooltip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        int padding = DisplayUtils.dipToPx(context, 10);
        setPadding(padding, padding, padding, padding);

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DisplayUtils.dipToPx(context, 8));
        background.setStroke(Math.max(1, DisplayUtils.dipToPx(context, 1)), ContextCompat.getColor(context, R.color.colorGray));
        setBackground(background);
        // Drawn over the neighbouring seats, which lie under it in the row.
        ViewCompat.setElevation(this, DisplayUtils.dipToPx(context, 6));

        inflate(context, R.layout.widget_seat_selection_tooltip, this);
        titleTextView = findViewById(R.id.widget_seat_tooltip_title_textView);

        findViewById(R.id.widget_seat_tooltip_male_textView).setOnClickListener(v -> notifySelection(true));
        findViewById(R.id.widget_seat_tooltip_female_textView).setOnClickListener(v -> notifySelection(false));
    }

    public void setGenderSelectionListener(GenderSelectionListener listener) {
        this.genderSelectionListener = listener;
    }

    /**
     * The seat the tooltip is about; its number becomes the title.
     */
    public void setClickedCell(SeatModel clickedCell) {
        this.clickedCell = clickedCell;
        titleTextView.setText(getContext().getString(R.string.widget_seat_tooltip_title, clickedCell.no));
    }

    private void notifySelection(boolean male) {
        // A tap before any seat was set has nothing to apply to.
        if (clickedCell != null && genderSelectionListener != null) {
            genderSelectionListener.onSelected(male);
        }
    }
}
