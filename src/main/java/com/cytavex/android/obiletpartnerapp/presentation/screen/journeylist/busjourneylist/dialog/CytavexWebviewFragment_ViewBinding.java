/*
 * Links CytavexWebviewFragment's two view fields to its layout and turns clicks on the approve
 * text and the close icon into calls on the fragment. Both clicks are method-only bindings: the
 * fragment has no field for either view. approveView and closeImageView here are therefore the
 * only handles unbind has for removing their listeners.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.dialog;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

/**
 * Binds the title and the web view, and routes the approve view to onClickApprove and the close
 * icon to closeDialog. unbind undoes both.
 */
public class CytavexWebviewFragment_ViewBinding implements Unbinder {
  private CytavexWebviewFragment target;

  private View approveView;

  private View closeImageView;

  public CytavexWebviewFragment_ViewBinding(final CytavexWebviewFragment target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.contract_title_textView, "field 'titleTextView'", CytavexTextView.class);
    target.contractWebView = Utils.findRequiredViewAsType(source, R.id.contract_webView, "field 'contractWebView'", WebView.class);
    View view;
    // The description appears in the error if contract_approve_textView is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.contract_approve_textView, "method 'onClickApprove'");
    approveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Runs only while the binding is live, since unbind removes this listener.
        target.onClickApprove();
      }
    });
    view = Utils.findRequiredView(source, R.id.contract_close_imageView, "method 'closeDialog'");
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
    CytavexWebviewFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, which marks this binding as used.
    this.target = null;

    target.titleTextView = null;
    target.contractWebView = null;

    // Removing the listener stops the view from keeping the fragment reachable through the
    // captured target.
    approveView.setOnClickListener(null);
    approveView = null;
    closeImageView.setOnClickListener(null);
    closeImageView = null;
  }
}
