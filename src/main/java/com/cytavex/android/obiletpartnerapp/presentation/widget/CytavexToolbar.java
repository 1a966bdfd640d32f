package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * The app's toolbar, handed to setSupportActionBar by fragments whose layout carries one.
 */
public class CytavexToolbar extends Toolbar {

    public CytavexToolbar(Context context) {
        super(context);
    }

    public CytavexToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CytavexToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
