/*
 * Binds CorporateFragment's recycler field to the params_recycler view in the given root, and
 * clears it again on unbind, which may run only once.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;

public class CorporateFragment_ViewBinding extends CytavexFragment_ViewBinding {
  private CorporateFragment target;

  public CorporateFragment_ViewBinding(CorporateFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this id or the view is not a CytavexRecyclerView.
    target.paramsRecycler = Utils.findRequiredViewAsType(source, R.id.params_recycler, "field 'paramsRecycler'", CytavexRecyclerView.class);
  }

  @Override
  public void unbind() {
    CorporateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paramsRecycler = null;

    // The parent's bindings are released after this class's own field.
    super.unbind();
  }
}
