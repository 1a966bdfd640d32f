/*
 * Connects PopupDialog's annotated fields to views of an inflated layout and routes button clicks
 * to its handler methods. The constructor looks up each view, casts it to the field type and
 * attaches click listeners. unbind reverses all of that once and throws if called a second time.
 * The two button views are kept in their own fields so their listeners can be removed later.
 */
package com.cytavex.android.obiletpartnerapp.presentation.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexButton;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class PopupDialog_ViewBinding implements Unbinder {
  private PopupDialog target;

  private View view7f0a01d8;

  private View view7f0a01d3;

  public PopupDialog_ViewBinding(PopupDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw IllegalStateException when the layout lacks the id or the
    // view has another type, so each of these ids must exist in the dialog's layout.
    target.popupImg = Utils.findRequiredViewAsType(source, R.id.popup_img, "field 'popupImg'", CytavexImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.popup_des_container, "field 'container'", LinearLayout.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.popup_des, "field 'desc'", CytavexTextView.class);
    target.desNotag = Utils.findRequiredViewAsType(source, R.id.popup_des_notag, "field 'desNotag'", CytavexTextView.class);
    view = Utils.findRequiredView(source, R.id.popup_ok, "field 'popupOk' and method 'onClickOk'");
    target.popupOk = Utils.castView(view, R.id.popup_ok, "field 'popupOk'", CytavexButton.class);
    view7f0a01d8 = view;
    // DebouncingOnClickListener drops a second click that arrives while the first is still being
    // handled, so a quick double tap calls onClickOk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_close, "field 'popupClose' and method 'onClickClose'");
    target.popupClose = Utils.castView(view, R.id.popup_close, "field 'popupClose'", CytavexButton.class);
    view7f0a01d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    PopupDialog target = this.target;
    // The target is nulled first, so a second unbind fails fast instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupImg = null;
    target.container = null;
    target.desc = null;
    target.desNotag = null;
    target.popupOk = null;
    target.popupClose = null;

    view7f0a01d8.setOnClickListener(null);
    view7f0a01d8 = null;
    view7f0a01d3.setOnClickListener(null);
    view7f0a01d3 = null;
  }
}
