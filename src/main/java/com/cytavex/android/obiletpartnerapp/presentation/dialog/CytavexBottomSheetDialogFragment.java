package com.cytavex.android.obiletpartnerapp.presentation.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base bottom sheet. It inflates getContentId(), binds it, and calls onDialogLoad with the bound
 * view. A positive getDefaultHeight() fixes the sheet's height and opens it at that height.
 */
public abstract class CytavexBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private OnDismissListener dismissListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(getContentId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onDialogLoad(view);
    }

    /**
     * The sheet container exists only once the dialog holds the content, so the height is applied
     * here.
     */
    @Override
    public void onStart() {
        super.onStart();
        int height = getDefaultHeight();
        Dialog dialog = getDialog();

        if (height <= 0 || dialog == null) {
            return;
        }

        View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

        if (sheet == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = sheet.getLayoutParams();
        layoutParams.height = height;
        sheet.setLayoutParams(layoutParams);

        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        behavior.setPeekHeight(height);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Sheet height in pixels. The default, WRAP_CONTENT, leaves the height to the content.
     */
    public int getDefaultHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public abstract int getContentId();

    protected abstract void onDialogLoad(View rootView);

    public interface OnDismissListener {
        void onDismiss();
    }
}
