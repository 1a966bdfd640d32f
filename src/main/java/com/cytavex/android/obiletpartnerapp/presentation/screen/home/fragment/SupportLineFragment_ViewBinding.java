/*
 * Binds SupportLineFragment's recycler field to params_recycler in the source layout at
 * construction and clears it on unbind, before the parent binding is released.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;

public class SupportLineFragment_ViewBinding extends CytavexFragment_ViewBinding {
  private SupportLineFragment target;

  public SupportLineFragment_ViewBinding(SupportLineFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if the layout lacks params_recycler or that view is not a
    // CytavexRecyclerView.
    target.paramsRecycler = Utils.findRequiredViewAsType(source, R.id.params_recycler, "field 'paramsRecycler'", CytavexRecyclerView.class);
  }

  @Override
  public void unbind() {
    SupportLineFragment target = this.target;
    // A second unbind throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paramsRecycler = null;

    super.unbind();
  }
}
