package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The app's check box. Callers mark an unchecked required box with setSelected(true), so its button drawable may carry a selected state.
 */
public class CytavexCheckBox extends AppCompatCheckBox {

    public CytavexCheckBox(Context context) {
        super(context);
    }

    public CytavexCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CytavexCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
