/*
 * Base for plain Dialog subclasses: on creation it sets the content view from the subclass's
 * layout resource and binds annotated views with ButterKnife, so bound fields are usable only
 * after onCreate.
 */
package com.cytavex.android.obiletpartnerapp.presentation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

public abstract class CytavexDialog extends Dialog {

	private boolean isFullScreen;

	public CytavexDialog(Context context) {

		super(context);
	}

	public CytavexDialog(Context context, int themeResId) {

		super(context, themeResId);
	}

	protected CytavexDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {

		super(context, cancelable, cancelListener);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getLayoutResId is called here, so a subclass must return a valid layout before the
		// dialog is first shown. Binding after setContentView lets ButterKnife find the inflated
		// views.
		setContentView(getLayoutResId());
		ButterKnife.bind(this);
	}

	@Override
	public void onStart() {

		super.onStart();
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	@Override
	public void dismiss() {

		super.dismiss();
	}

	protected abstract int getLayoutResId();

	protected void prepareView(View view) {

	}

	public void setFullScreen(boolean fullScreen) {

		isFullScreen = fullScreen;
	}
}
