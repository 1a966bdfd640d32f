/*
 * Binds CytavexFragment's toolbar field to the R.id.toolbar view if the layout has one and leaves
 * it null otherwise; unbind clears it again.
 */
package com.cytavex.android.obiletpartnerapp.presentation.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexToolbar;

public class CytavexFragment_ViewBinding implements Unbinder {
  private CytavexFragment target;

  public CytavexFragment_ViewBinding(CytavexFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", CytavexToolbar.class);
  }

  @Override
  public void unbind() {
    CytavexFragment target = this.target;
    // A second unbind throws, since the target reference is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
