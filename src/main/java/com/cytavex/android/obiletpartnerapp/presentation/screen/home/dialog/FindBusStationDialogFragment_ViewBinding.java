/*
 * Binds the dialog's three views and its close-button click when constructed with the dialog and
 * its root view, and undoes all of it in unbind. Every lookup is required, so a layout missing any
 * of these ids fails at bind time. unbind works once; a second call throws IllegalStateException.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexSearchEditText;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class FindBusStationDialogFragment_ViewBinding implements Unbinder {
  private FindBusStationDialogFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View closeImageView;

  public FindBusStationDialogFragment_ViewBinding(final FindBusStationDialogFragment target,
      View source) {
    this.target = target;

    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.find_station_search_editText, "field 'searchEditText'", CytavexSearchEditText.class);
    target.locationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_station_recyclerView, "field 'locationsRecyclerView'", CytavexRecyclerView.class);
    target.fromWhereTextView = Utils.findRequiredViewAsType(source, R.id.find_station_from_where_label, "field 'fromWhereTextView'", CytavexTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.find_station_close_imageView, "method 'closeDialog'");
    closeImageView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap calls
    // closeDialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    FindBusStationDialogFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are released, so any later unbind call reaches the exception
    // above.
    this.target = null;

    target.searchEditText = null;
    target.locationsRecyclerView = null;
    target.fromWhereTextView = null;

    closeImageView.setOnClickListener(null);
    closeImageView = null;
  }
}
