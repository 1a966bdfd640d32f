package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The app's image view; AppCompat gives it setSupportImageTintList on every API level.
 */
public class CytavexImageView extends AppCompatImageView {

    public CytavexImageView(Context context) {
        super(context);
    }

    public CytavexImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CytavexImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
