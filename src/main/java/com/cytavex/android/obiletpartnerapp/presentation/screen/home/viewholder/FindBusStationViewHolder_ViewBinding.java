/*
 * Binds the station row holder's nameTextView to find_station_name_textView of the row view,
 * failing at construction if that view is missing or not an CytavexTextView, and undoes the
 * binding on unbind.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class FindBusStationViewHolder_ViewBinding implements Unbinder {
  private FindBusStationViewHolder target;

  public FindBusStationViewHolder_ViewBinding(FindBusStationViewHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.find_station_name_textView, "field 'nameTextView'", CytavexTextView.class);
  }

  @Override
  public void unbind() {
    FindBusStationViewHolder target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
  }
}
