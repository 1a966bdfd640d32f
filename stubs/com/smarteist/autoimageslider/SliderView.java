/*
 * Small stand-in for com.smarteist.autoimageslider (the auto image slider), which no registry the
 * build uses serves. Only the members the app calls are here; the paging, cycling and indicator
 * are this stand-in's own.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Shows the adapter's pages in a pager with a row of indicator dots at the bottom, and can move
 * to the next page on a timer.
 */
public class SliderView extends FrameLayout {

    /** Cycles towards the last page, then starts again from the first. */
    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    /** Cycles towards the first page, then starts again from the last. */
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
    /** Cycles towards one end, then turns back towards the other. */
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final ViewPager viewPager;
    private final IndicatorView indicatorView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private SliderViewAdapter<?> adapter;
    private int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
    private boolean movingForward = true;
    private long scrollTimeMillis = 2000;
    private boolean autoCycle;
    private boolean cycling;

    private final Runnable cycleRunnable = new Runnable() {
        @Override
        public void run() {
            showNextPage();
            handler.postDelayed(this, scrollTimeMillis);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorView = new IndicatorView(context);
        int indicatorHeight = dp(20);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, indicatorHeight,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        addView(indicatorView, indicatorParams);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicatorView.setPosition(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicatorView.setPosition(position, 0f);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A page moved by hand restarts the wait, so the next automatic move comes a full
                // period later.
                if (state == ViewPager.SCROLL_STATE_DRAGGING && cycling) {
                    handler.removeCallbacks(cycleRunnable);
                    handler.postDelayed(cycleRunnable, scrollTimeMillis);
                }
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        indicatorView.setCount(adapter.getCount());
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                indicatorView.setCount(SliderView.this.adapter.getCount());
                indicatorView.setPosition(viewPager.getCurrentItem(), 0f);
            }
        });
    }

    public void setIndicatorAnimation(IndicatorAnimationType animationType) {
        indicatorView.setAnimationType(animationType);
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        switch (animation) {
            case SIMPLETRANSFORMATION:
            default:
                viewPager.setPageTransformer(false, (page, position) -> {
                    page.setTranslationX(0f);
                    page.setScaleX(1f);
                    page.setScaleY(1f);
                    page.setAlpha(1f);
                });
                break;
        }
    }

    /**
     * One of AUTO_CYCLE_DIRECTION_RIGHT (0), AUTO_CYCLE_DIRECTION_LEFT (1) or
     * AUTO_CYCLE_DIRECTION_BACK_AND_FORTH (2).
     */
    public void setAutoCycleDirection(int direction) {
        this.autoCycleDirection = direction;
        this.movingForward = direction != AUTO_CYCLE_DIRECTION_LEFT;
    }

    public void setIndicatorSelectedColor(int color) {
        indicatorView.setSelectedColor(color);
    }

    public void setIndicatorUnselectedColor(int color) {
        indicatorView.setUnselectedColor(color);
    }

    public void setScrollTimeInSec(int seconds) {
        this.scrollTimeMillis = seconds * 1000L;
        if (cycling) {
            handler.removeCallbacks(cycleRunnable);
            handler.postDelayed(cycleRunnable, scrollTimeMillis);
        }
    }

    /**
     * Turns automatic cycling on or off; when on, startAutoCycle begins it.
     */
    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        if (!autoCycle) {
            stopCycling();
        }
    }

    public void startAutoCycle() {
        if (!autoCycle) return;

        cycling = true;
        handler.removeCallbacks(cycleRunnable);
        if (ViewCompat.isAttachedToWindow(this)) {
            handler.postDelayed(cycleRunnable, scrollTimeMillis);
        }
    }

    private void stopCycling() {
        cycling = false;
        handler.removeCallbacks(cycleRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) {
            handler.removeCallbacks(cycleRunnable);
            handler.postDelayed(cycleRunnable, scrollTimeMillis);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cycling pauses while detached and resumes on the next attach.
        handler.removeCallbacks(cycleRunnable);
        super.onDetachedFromWindow();
    }

    private void showNextPage() {
        if (adapter == null) return;

        int count = adapter.getCount();
        if (count < 2) return;

        int current = viewPager.getCurrentItem();
        int next;
        if (autoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
            if (movingForward && current == count - 1) movingForward = false;
            else if (!movingForward && current == 0) movingForward = true;
            next = movingForward ? current + 1 : current - 1;
        } else if (autoCycleDirection == AUTO_CYCLE_DIRECTION_LEFT) {
            next = current == 0 ? count - 1 : current - 1;
        } else {
            next = current == count - 1 ? 0 : current + 1;
        }
        viewPager.setCurrentItem(next, true);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * A row of dots, one per page, with the current page's dot drawn in the selected colour.
     */
    static class IndicatorView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private final float radius;
        private final float spacing;

        private IndicatorAnimationType animationType = IndicatorAnimationType.WORM;
        private int selectedColor = Color.WHITE;
        private int unselectedColor = Color.GRAY;
        private int count;
        private int position;
        private float offset;

        IndicatorView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            radius = 3 * density;
            spacing = 8 * density;
        }

        void setAnimationType(IndicatorAnimationType animationType) {
            this.animationType = animationType;
            invalidate();
        }

        void setSelectedColor(int color) {
            selectedColor = color;
            invalidate();
        }

        void setUnselectedColor(int color) {
            unselectedColor = color;
            invalidate();
        }

        void setCount(int count) {
            this.count = count;
            requestLayout();
            invalidate();
        }

        void setPosition(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = count == 0 ? 0 : Math.round(count * 2 * radius + (count - 1) * spacing);
            int height = Math.round(2 * radius);
            setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                    resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        }

        @Override
        protected void onDraw(@NonNull Canvas canvas) {
            if (count < 2) return;

            float step = 2 * radius + spacing;
            float startX = (getWidth() - (count * 2 * radius + (count - 1) * spacing)) / 2f + radius;
            float centerY = getHeight() / 2f;

            paint.setColor(unselectedColor);
            for (int i = 0; i < count; i++) {
                canvas.drawCircle(startX + i * step, centerY, radius, paint);
            }

            float from = startX + position * step;
            float left = from - radius;
            float right = from + radius;
            if (animationType == IndicatorAnimationType.WORM && position < count - 1) {
                // The front edge reaches the next dot in the first half of the drag, the back
                // edge follows in the second half.
                right += step * Math.min(1f, offset * 2f);
                left += step * Math.max(0f, offset * 2f - 1f);
            }
            rect.set(left, centerY - radius, right, centerY + radius);
            paint.setColor(selectedColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
