/*
 * Shows the page at session.webViewUrl in an embedded WebView, under the title
 * session.webViewTitle. Settings are applied and a client is installed before the page is loaded,
 * so the client sees the first load. The client hides the page element with id home by running a
 * javascript: URL, which needs the JavaScript setting turned on in setWebSettings.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.webview;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class WebViewActivity extends CytavexActivity {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.webviewtitle)
    CytavexTextView webviewtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setWebSettings();
        Log.d("webViewUrl", session.webViewUrl);
        webviewtitle.setText(session.webViewTitle);
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Log.d("zzz", "setDownloadListener");
        });
        // The hiding script runs on every resource load as well as when the page finishes, so the
        // element is hidden again if it shows up after later loads.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {

                String javascript = "javascript:document.getElementById(\"home\")" +
                        ".setAttribute(\"style\",\"display:none;\");";
                view.loadUrl(javascript);

            }

            @Override
            public void onPageFinished(WebView view, String url) {

                String javascript = "javascript:document.getElementById(\"home\")" +
                        ".setAttribute(\"style\",\"display:none;\");";
                view.loadUrl(javascript);

            }

        });
        webView.loadUrl(session.webViewUrl);
    }

    private void setWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first, except when session.comeFromPopup is set; in that
        // case Back leaves the activity at once.
        if (webView.canGoBack() && !session.comeFromPopup) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webview;
    }
}
