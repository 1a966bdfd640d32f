package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * The app's image button. Its drawable follows the selected state, which callers use to show whether the button can still act.
 */
public class CytavexImageButton extends AppCompatImageButton {

    public CytavexImageButton(Context context) {
        super(context);
    }

    public CytavexImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CytavexImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
