/*
 * Binds FindTicketsFragment's lookup button to its field and sends debounced taps to onBtnClick.
 * It keeps its own reference to the view so unbind can remove the listener. unbind clears the
 * field and the listener, then calls the parent, and throws on a second call.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class FindTicketsFragment_ViewBinding extends CytavexFragment_ViewBinding {
  private FindTicketsFragment target;

  /**
   * Held here because unbind nulls the target's field before it removes the listener.
   */
  private View layoutFindTicketsWithPnrView;

  public FindTicketsFragment_ViewBinding(final FindTicketsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the message names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.layout_find_tickets_with_pnr, "field 'layoutFindTicketsWithPnr' and method 'onBtnClick'");
    target.layoutFindTicketsWithPnr = Utils.castView(view, R.id.layout_find_tickets_with_pnr, "field 'layoutFindTicketsWithPnr'", CytavexTextView.class);
    layoutFindTicketsWithPnrView = view;
    // Debounced, so a quick double tap opens the lookup screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    FindTicketsFragment target = this.target;
    // Makes unbind single-use, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFindTicketsWithPnr = null;

    // The listener is removed through the held view, since the target's field is already null.
    layoutFindTicketsWithPnrView.setOnClickListener(null);
    layoutFindTicketsWithPnrView = null;

    super.unbind();
  }
}
