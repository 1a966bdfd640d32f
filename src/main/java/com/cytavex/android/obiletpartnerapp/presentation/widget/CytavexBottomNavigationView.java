/*
 * A subclass of the Material BottomNavigationView that adds no behaviour of its own; each of its
 * three constructors only passes its arguments to the matching superclass constructor.
 */
package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The home screen's bottom navigation; its menu items map to the pager pages.
 */
public class CytavexBottomNavigationView extends BottomNavigationView {

    public CytavexBottomNavigationView(Context context) {
        super(context);
    }

    public CytavexBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The third argument names a theme attribute whose style is applied when the layout gives
     * none.
     */
    public CytavexBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
