/*
 * Assigns SelectCitizenViewHolder's single name text view by id for ButterKnife, and nulls it in
 * unbind.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class SelectCitizenViewHolder_ViewBinding implements Unbinder {
  private SelectCitizenViewHolder target;

  public SelectCitizenViewHolder_ViewBinding(SelectCitizenViewHolder target, View source) {
    this.target = target;

    // Throws if find_station_name_textView is missing from the row or is not a CytavexTextView.
    // This id differs from the one the header row binds.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.find_station_name_textView, "field 'nameTextView'", CytavexTextView.class);
  }

  @Override
  public void unbind() {
    SelectCitizenViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
  }
}
