package com.cytavex.android.obiletpartnerapp.util;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * Helpers for custom widgets.
 */
public class WidgetUtils {

    public interface StyledAttributesReader {
        void read(TypedArray attributes);
    }

    /**
     * Hands the view's styled attributes to the reader and recycles them afterwards.
     */
    public static void readStyledAttributes(View view, AttributeSet attrs, int[] styleable, int defStyleAttr,
                                            int defStyleRes, StyledAttributesReader reader) {
        TypedArray attributes = view.getContext().obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes);
        try {
            reader.read(attributes);
        } finally {
            attributes.recycle();
        }
    }
}
