package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view; AppCompat gives it tinting and compat drawables on every API level.
 */
public class CytavexTextView extends AppCompatTextView {

    public CytavexTextView(Context context) {
        super(context);
    }

    public CytavexTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CytavexTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
