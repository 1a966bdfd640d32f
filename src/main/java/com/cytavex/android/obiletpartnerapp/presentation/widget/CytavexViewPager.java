package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's pager. Swiping can be turned off, after which pages change only through
 * setCurrentItem; touches then reach the page content as usual.
 */
public class CytavexViewPager extends ViewPager {

    private boolean swipeable = true;

    public CytavexViewPager(Context context) {
        super(context);
    }

    public CytavexViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True by default.
     */
    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeable && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeable && super.onTouchEvent(event);
    }
}
