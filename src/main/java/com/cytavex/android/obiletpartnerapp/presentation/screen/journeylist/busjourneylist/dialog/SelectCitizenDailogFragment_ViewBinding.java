/*
 * Fills the three view fields of SelectCitizenDailogFragment using the station finder's view ids,
 * since both share one layout. It also makes the close icon call closeDialog. The close icon has
 * no field in the fragment, so closeImageView here is the only handle unbind has for detaching its
 * listener. unbind must come after the constructor and may run only once.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexSearchEditText;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

/**
 * Binds the dialog's views by id and wires the close button to closeDialog. unbind undoes both.
 */
public class SelectCitizenDailogFragment_ViewBinding implements Unbinder {
  private SelectCitizenDailogFragment target;

  private View closeImageView;

  public SelectCitizenDailogFragment_ViewBinding(final SelectCitizenDailogFragment target,
      View source) {
    this.target = target;

    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.find_station_search_editText, "field 'searchEditText'", CytavexSearchEditText.class);
    target.countriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_station_recyclerView, "field 'countriesRecyclerView'", CytavexRecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.find_station_from_where_label, "field 'titleTextView'", CytavexTextView.class);
    View view;
    // The description appears in the error if find_station_close_imageView is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.find_station_close_imageView, "method 'closeDialog'");
    closeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCitizenDailogFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are reset, which marks this binding as used.
    this.target = null;

    target.searchEditText = null;
    target.countriesRecyclerView = null;
    target.titleTextView = null;

    // Removing the listener stops the icon from keeping the dialog reachable through the captured
    // target.
    closeImageView.setOnClickListener(null);
    closeImageView = null;
  }
}
