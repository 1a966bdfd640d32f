package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.core.widget.TextViewCompat;

import com.cytavex.android.obiletpartnerapp.R;

import java.util.List;

/**
 * A fixed row of weekday names over the date picker's calendar, one equal-width column per name,
 * so the names line up with the calendar's day columns.
 */
public class CytavexCalendarWeekDayView extends LinearLayout {

    public CytavexCalendarWeekDayView(Context context) {
        this(context, null);
    }

    public CytavexCalendarWeekDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the row with one label per item, in order. The items must follow the calendar's
     * first day of the week, which is Monday.
     */
    public void setItems(List<String> items) {
        removeAllViews();

        for (String item : items) {
            CytavexTextView label = new CytavexTextView(getContext());
            TextViewCompat.setTextAppearance(label, R.style.CalendarViewTextAppearance);
            label.setGravity(Gravity.CENTER);
            label.setText(item);
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
