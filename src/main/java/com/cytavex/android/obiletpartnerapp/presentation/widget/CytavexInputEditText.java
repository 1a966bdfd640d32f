package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The edit text inside CytavexInputLayout. Besides the plain getText it can hand out the text with
 * surrounding whitespace removed.
 */
public class CytavexInputEditText extends TextInputEditText {

    public CytavexInputEditText(Context context) {
        super(context);
    }

    public CytavexInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CytavexInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The text as typed when trimmed is false, or without leading and trailing whitespace when it
     * is true; never null.
     */
    public CharSequence getText(boolean trimmed) {
        Editable text = getText();
        if (text == null) return "";

        return trimmed ? text.toString().trim() : text;
    }
}
