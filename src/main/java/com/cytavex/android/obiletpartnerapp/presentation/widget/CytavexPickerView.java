package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.cytavex.android.obiletpartnerapp.R;

/**
 * Shows a picked value, such as a date or a station name, with a drop-down mark. The caller
 * opens the picker itself and writes the choice back with setPickerText.
 */
public class CytavexPickerView extends LinearLayout {

    private final CytavexTextView pickerTextView;

    public CytavexPickerView(Context context) {
        this(context, null);
    }

    public CytavexPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        inflate(context, R.layout.widget_picker_view, this);
        pickerTextView = findViewById(R.id.widget_picker_textView);
    }

    public void setPickerText(String text) {
        pickerTextView.setText(text);
    }

    /**
     * The shown value; empty, never null, before any is set.
     */
    public String getPickerText() {
        return pickerTextView.getText().toString();
    }
}
