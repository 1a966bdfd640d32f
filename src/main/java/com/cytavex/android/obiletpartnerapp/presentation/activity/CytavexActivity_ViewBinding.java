package com.cytavex.android.obiletpartnerapp.presentation.activity;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

/**
 * CytavexActivity binds no views itself. Activity bindings extend this one, and an activity
 * without a binding of its own (SplashActivity) falls back to it.
 */
public class CytavexActivity_ViewBinding implements Unbinder {
  private CytavexActivity target;

  public CytavexActivity_ViewBinding(CytavexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CytavexActivity_ViewBinding(CytavexActivity target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
