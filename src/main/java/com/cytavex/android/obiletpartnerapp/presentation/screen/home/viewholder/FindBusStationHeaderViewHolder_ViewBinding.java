/*
 * Connects the header row holder's nameTextView to its view in the row layout when the binding is
 * built, and sets that field back to null on unbind.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

/**
 * The header row's layout must contain find_station_header_textView as an CytavexTextView, or
 * construction throws.
 */
public class FindBusStationHeaderViewHolder_ViewBinding implements Unbinder {
  private FindBusStationHeaderViewHolder target;

  public FindBusStationHeaderViewHolder_ViewBinding(FindBusStationHeaderViewHolder target,
      View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.find_station_header_textView, "field 'nameTextView'", CytavexTextView.class);
  }

  @Override
  public void unbind() {
    FindBusStationHeaderViewHolder target = this.target;
    // The first unbind sets target to null, so a second call on the same binding throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer points at the row's text view.
    target.nameTextView = null;
  }
}
