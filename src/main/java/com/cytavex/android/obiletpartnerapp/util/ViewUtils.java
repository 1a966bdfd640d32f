package com.cytavex.android.obiletpartnerapp.util;

import android.view.View;

/**
 * View position helpers.
 */
public class ViewUtils {

    /**
     * How far the view sticks out of the screen horizontally: negative past the left edge,
     * positive past the right edge, -1 when it is fully visible.
     */
    public static int getInvisibleX(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int right = left + view.getWidth();
        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        if (left < 0) {
            return left;
        }
        if (right > screenWidth) {
            return right - screenWidth;
        }
        return -1;
    }
}
