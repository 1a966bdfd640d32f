/*
 * A RecyclerView that always ends up with a layout manager and can draw dividers between rows.
 * setDividerWithColor turns dimension and colour resources into pixel sizes and a colour int, then
 * adds a DividerDecoration. That decoration leaves a gap below each row in getItemOffsets and
 * paints a bar into the gap in onDraw. Both methods apply the same last-row test, so every gap
 * gets a line and no line is drawn without a gap.
 */
package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's recycler view. Without an app:layoutManager in XML it gets a vertical
 * LinearLayoutManager, since callers cast getLayoutManager() to LinearLayoutManager.
 */
public class CytavexRecyclerView extends RecyclerView {

    public CytavexRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public CytavexRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Zero means no default style attribute; both shorter constructors lead to the
        // three-argument one, so the layout manager check runs however the view is created.
        this(context, attrs, 0);
    }

    public CytavexRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The RecyclerView constructor has already applied any app:layoutManager from XML, so this
        // branch runs only when none was given.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /**
     * Draws a line of the given height and colour under every item but the last, inset by the
     * margin on both sides. Each argument is a resource id.
     */
    public void setDividerWithColor(@DimenRes int margin, @DimenRes int height, @ColorRes int color) {
        int marginPx = getResources().getDimensionPixelSize(margin);
        // At least one pixel, so a sub-pixel height such as 0.3pt still shows.
        int heightPx = Math.max(1, getResources().getDimensionPixelSize(height));
        // Each call adds another decoration, so calling it twice leaves two gaps and draws two
        // lines under each row.
        addItemDecoration(new DividerDecoration(marginPx, heightPx, ContextCompat.getColor(getContext(), color)));
    }

    private static class DividerDecoration extends ItemDecoration {
        private final int margin;
        private final int height;
        private final Paint paint = new Paint();

        DividerDecoration(int margin, int height, int color) {
            this.margin = margin;
            this.height = height;
            paint.setColor(color);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull State state) {
            int position = parent.getChildAdapterPosition(view);
            // Example: with 5 items, positions 0 to 3 get a gap of height pixels and position 4
            // gets none; a view with NO_POSITION, such as one being removed, gets none either.
            boolean last = position == NO_POSITION || position == state.getItemCount() - 1;
            outRect.set(0, 0, 0, last ? 0 : height);
        }

        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull State state) {
            // With width 1080, no padding and margin 48, the line runs from x 48 to x 1032.
            int left = parent.getPaddingLeft() + margin;
            int right = parent.getWidth() - parent.getPaddingRight() - margin;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position == NO_POSITION || position == state.getItemCount() - 1) continue;

                // The line starts below the child's bottom margin and includes translationY, so it
                // moves with the row while the row is animating.
                int top = child.getBottom() + ((LayoutParams) child.getLayoutParams()).bottomMargin
                        + Math.round(child.getTranslationY());
                canvas.drawRect(left, top, right, top + height, paint);
            }
        }
    }
}
