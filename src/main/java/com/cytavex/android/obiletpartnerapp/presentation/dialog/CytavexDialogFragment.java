package com.cytavex.android.obiletpartnerapp.presentation.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.data.common.CytavexSession;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.common.DialogFragmentResultDataListener;
import com.cytavex.android.obiletpartnerapp.util.DisplayUtils;

import dagger.android.support.DaggerAppCompatDialogFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base dialog fragment. The session is not injected but taken from the host activity in
 * onAttach. What the dialog stores with addResultData reaches the result listener once, when the
 * dialog is dismissed; a dialog closed without a result does not call the listener.
 */
public abstract class CytavexDialogFragment extends DaggerAppCompatDialogFragment {

    private static final String KEY_FULL_SCREEN = "cytavex_dialog_full_screen";

    public CytavexSession session;

    private boolean isFullScreen;

    private DialogFragmentResultDataListener resultDataListener;

    private DialogFragmentResultDataListener.ResultData resultData = new DialogFragmentResultDataListener.ResultData();

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an CytavexActivity, or this cast throws ClassCastException.
        session = ((CytavexActivity) context).session;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            isFullScreen = savedInstanceState.getBoolean(KEY_FULL_SCREEN);
        }
        onDialogCreated();
    }

    protected void onDialogCreated() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding comes before prepareView, so subclasses see their bound fields there.
        ButterKnife.bind(this, view);
        prepareView(view);
        return view;
    }

    protected void prepareView(View view) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onDialogLoad();
    }

    /**
     * A full-screen dialog fills the window with a plain background, without the dialog frame.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (isFullScreen && dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(getWindowBackgroundColor(dialog.getContext())));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_FULL_SCREEN, isFullScreen);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The result is handed over once; a later dismiss has nothing to deliver.
        if (resultDataListener != null && !resultData.isEmpty()) {
            DialogFragmentResultDataListener.ResultData delivered = resultData;
            resultData = new DialogFragmentResultDataListener.ResultData();
            resultDataListener.onResult(delivered);
        }
    }

    protected abstract int getLayoutResId();

    protected abstract void onDialogLoad();

    /**
     * Must be called before the dialog is shown to take effect.
     */
    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public void setResultDataListener(DialogFragmentResultDataListener resultDataListener) {
        this.resultDataListener = resultDataListener;
    }

    /**
     * A later value under the same key replaces the earlier one.
     */
    protected void addResultData(String key, Object value) {
        resultData.put(key, value);
    }

    public void registerDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Hides the keyboard of the window that view belongs to; view must be non-null.
     */
    protected void hideKeyboard(View view) {
        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager == null) {
            return;
        }

        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Toggles rather than shows, so calling this while the keyboard is open closes it.
     */
    protected void showKeyboard() {
        Activity activity = getActivity();

        if (activity != null) {
            DisplayUtils.toggleKeyboard(activity);
        }
    }

    /**
     * The theme's background colour, or white when the theme gives none.
     */
    private int getWindowBackgroundColor(Context context) {
        TypedValue typedValue = new TypedValue();

        if (context.getTheme().resolveAttribute(android.R.attr.colorBackground, typedValue, true)
                && typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return typedValue.data;
        }
        return Color.WHITE;
    }
}
