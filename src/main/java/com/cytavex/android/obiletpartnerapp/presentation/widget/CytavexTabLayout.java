package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The app's tab strip; linked to a pager with setupWithViewPager, it takes the tab titles from the pager adapter.
 */
public class CytavexTabLayout extends TabLayout {

    public CytavexTabLayout(Context context) {
        super(context);
    }

    public CytavexTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CytavexTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
