/*
 * Drives one lazily built dialog that covers the activity and cannot be cancelled. show makes the
 * dialog visible but transparent and undimmed. After the delay, revealRunnable turns on the
 * spinner and the dim. All calls share one main-looper handler and first remove their own pending
 * posts, so a direct show or hide replaces a delayed show. A show also replaces a delayed hide.
 */
package com.cytavex.android.obiletpartnerapp.presentation.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.cytavex.android.obiletpartnerapp.BuildConfig;

/**
 * Blocking busy overlay for one activity. It is idempotent, not counted: any number of shows is
 * undone by one hide. The overlay blocks touches at once, and its spinner appears only after
 * BuildConfig.INDICATOR_PRESENTER_DELAY ms, so quick answers do not flash it.
 */
public class IndicatorPresenter {

    /**
     * Dim applied together with the spinner; on the 0 to 1 scale, 0.3 darkens the activity behind
     * by 30%.
     */
    private static final float DIM_AMOUNT = 0.3f;

    private final Activity activity;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Dialog dialog;
    private ProgressBar progressBar;

    private final Runnable showRunnable = this::show;
    private final Runnable hideRunnable = this::hide;
    /**
     * The isShowing check keeps this from touching a dialog that is gone or was never built, when
     * progressBar is still null.
     */
    private final Runnable revealRunnable = () -> {
        if (isShowing()) {
            progressBar.setVisibility(View.VISIBLE);
            dialog.getWindow().setDimAmount(DIM_AMOUNT);
        }
    };

    public IndicatorPresenter(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        handler.removeCallbacks(showRunnable);
        handler.removeCallbacks(hideRunnable);

        // While the dialog is up, a repeat show does nothing and the pending reveal keeps its
        // first timing. A closing activity cannot host a new window.
        if (isShowing() || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // The dialog is built once and reused; createDialog also sets progressBar, which this
        // method and the reveal depend on.
        if (dialog == null) {
            dialog = createDialog();
        }

        // Every show starts out blocking touches but invisible, and the reveal undoes both.
        progressBar.setVisibility(View.INVISIBLE);
        dialog.getWindow().setDimAmount(0f);
        dialog.show();
        handler.postDelayed(revealRunnable, BuildConfig.INDICATOR_PRESENTER_DELAY);
    }

    /**
     * A hide before the delay ends cancels this show.
     */
    public void showWithDelay(long millis) {
        handler.removeCallbacks(showRunnable);
        handler.removeCallbacks(hideRunnable);
        // Posting showRunnable rather than a new lambda lets hide and later calls remove it.
        handler.postDelayed(showRunnable, millis);
    }

    public void hide() {
        handler.removeCallbacks(showRunnable);
        handler.removeCallbacks(hideRunnable);
        // Without this, a reveal left over from the last show could fire early during the next
        // show's quiet period.
        handler.removeCallbacks(revealRunnable);

        if (isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * A show before the delay ends cancels this hide.
     */
    public void hideWithDelay(long millis) {
        // Only a pending hide is replaced; a pending delayed show stays and can still fire after
        // this.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, millis);
    }

    private boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private Dialog createDialog() {
        Dialog indicatorDialog = new Dialog(activity);
        indicatorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        FrameLayout container = new FrameLayout(activity);
        progressBar = new ProgressBar(activity);
        container.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        indicatorDialog.setContentView(container);

        // Neither back nor an outside touch closes the overlay, so only hide can.
        indicatorDialog.setCancelable(false);
        indicatorDialog.setCanceledOnTouchOutside(false);

        Window window = indicatorDialog.getWindow();
        // A transparent window leaves only the centred spinner and the dim visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return indicatorDialog;
    }
}
