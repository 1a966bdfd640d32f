/*
 * Binds the stops recycler view on top of the bindings of the base fragment. The super constructor
 * runs first. unbind clears this class's field and then calls super.unbind().
 */
package com.cytavex.android.obiletpartnerapp.presentation.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;

public class SeatSelectionDetailInfoFragment_ViewBinding extends CytavexFragment_ViewBinding {
  private SeatSelectionDetailInfoFragment target;

  public SeatSelectionDetailInfoFragment_ViewBinding(SeatSelectionDetailInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this id or the view is not a CytavexRecyclerView.
    target.stopsRecyclerView = Utils.findRequiredViewAsType(source, R.id.detail_info_recyclerView, "field 'stopsRecyclerView'", CytavexRecyclerView.class);
  }

  @Override
  public void unbind() {
    SeatSelectionDetailInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stopsRecyclerView = null;

    // The subclass field is cleared before the base bindings, which is the reverse of the binding
    // order.
    super.unbind();
  }
}
