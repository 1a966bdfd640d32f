/*
 * Binds the WebView and its title view into WebViewActivity's fields after the base class binds
 * its own views, and clears them again in unbind.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class WebViewActivity_ViewBinding extends CytavexActivity_ViewBinding {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Without an explicit source view, the window's decor view is used as the root to search for
    // the views.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.webviewtitle = Utils.findRequiredViewAsType(source, R.id.webviewtitle, "field 'webviewtitle'", CytavexTextView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second call to unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.webviewtitle = null;

    super.unbind();
  }
}
