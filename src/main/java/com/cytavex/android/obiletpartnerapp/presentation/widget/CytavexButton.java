/*
 * Material button that can also take start, end, top and bottom drawables through its own XML
 * attributes. The shorter constructors pass down to the three-argument one with a null attribute
 * set and a default style of zero. That constructor reads the attributes once the base button is
 * built. The drawables are then set as compound drawables, relative to layout direction where the
 * platform supports it.
 */
package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.button.MaterialButton;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.util.WidgetUtils;

public class CytavexButton extends MaterialButton {

    public CytavexButton(Context context) {
        this(context, null);
    }

    public CytavexButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CytavexButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        extractValuesFromAttributes(context, attrs, defStyle);
    }

    private void extractValuesFromAttributes(final Context context,
                                             final AttributeSet attrs,
                                             int defStyleAttr) {

        // A button built in code with no attributes keeps whatever drawables the base class set.
        if (attrs == null) return;

        WidgetUtils.readStyledAttributes(this, attrs, R.styleable.CytavexButton, defStyleAttr, 0, attributes -> {
            Drawable drawableLeft = null;
            Drawable drawableRight = null;
            Drawable drawableTop = null;
            Drawable drawableBottom = null;

            // From Lollipop on, the typed array loads the drawables directly. Before that, only
            // resource IDs are read, with -1 meaning not set, and AppCompatResources loads them so
            // vector drawables also work on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawableLeft = attributes.getDrawable(R.styleable.CytavexButton_cbDrawableStart);
                drawableRight = attributes.getDrawable(R.styleable.CytavexButton_cbDrawableEnd);
                drawableTop = attributes.getDrawable(R.styleable.CytavexButton_cbDrawableTop);
                drawableBottom = attributes.getDrawable(R.styleable.CytavexButton_cbDrawableBottom);
            } else {
                int drawableLeftId = attributes.getResourceId(R.styleable.CytavexButton_cbDrawableStart, -1);
                int drawableRightId = attributes.getResourceId(R.styleable.CytavexButton_cbDrawableEnd, -1);
                int drawableTopId = attributes.getResourceId(R.styleable.CytavexButton_cbDrawableTop, -1);
                int drawableBottomId = attributes.getResourceId(R.styleable.CytavexButton_cbDrawableBottom, -1);

                if (drawableLeftId != -1) drawableLeft = AppCompatResources.getDrawable(context, drawableLeftId);
                if (drawableRightId != -1) drawableRight = AppCompatResources.getDrawable(context, drawableRightId);
                if (drawableTopId != -1) drawableTop = AppCompatResources.getDrawable(context, drawableTopId);
                if (drawableBottomId != -1) drawableBottom = AppCompatResources.getDrawable(context, drawableBottomId);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // The arguments go start, top, end, bottom; before JELLY_BEAN_MR1 the start
                // drawable is placed on the left and the end one on the right, whatever the layout
                // direction.
                setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
            }
        });

    }
}
