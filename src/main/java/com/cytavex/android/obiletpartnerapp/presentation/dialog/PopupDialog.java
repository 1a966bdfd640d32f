/*
 * Shows a popup described by session.params.data.popup. prepareView reveals the image and text
 * views only for the fields that are non-empty. The OK button opens the popup's link in
 * WebViewActivity before closing, while the close button only closes. The link target and screen
 * title travel through the shared session object, not through the Intent.
 */
package com.cytavex.android.obiletpartnerapp.presentation.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.CytavexApplication;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.parameters.Popup;
import com.cytavex.android.obiletpartnerapp.presentation.screen.webview.WebViewActivity;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexButton;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.ImageUtils;
import com.cytavex.android.obiletpartnerapp.util.StringUtils;

public class PopupDialog extends CytavexDialogFragment {

    @BindView(R.id.popup_img)
    CytavexImageView popupImg;

    @BindView(R.id.popup_des_container)
    LinearLayout container;

    @BindView(R.id.popup_des)
    CytavexTextView desc;

    @BindView(R.id.popup_des_notag)
    CytavexTextView desNotag;

    @BindView(R.id.popup_ok)
    CytavexButton popupOk;

    @BindView(R.id.popup_close)
    CytavexButton popupClose;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment takes its style before its dialog is built, so the style is set here in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.CytavexPopupTheme);
    }

    @Override
    protected void onDialogCreated() {
        super.onDialogCreated();
    }

    @Override
    protected void prepareView(View view) {
        super.prepareView(view);

        // popup must be non-null here, or the field reads below throw NullPointerException.
        final Popup popup = session.params.data.popup;

        // Views are only made visible here, never hidden; their starting visibility comes from the
        // layout. The image URL is baseUrl and img joined with no separator added, so any slash
        // must already be in one of them.
        if (!StringUtils.nullOrEmpty(popup.img)) {
            this.popupImg.setVisibility(View.VISIBLE);
            ImageUtils.urlToImageViewPic(this.popupImg,
                    CytavexApplication.baseUrl + popup.img);
        }
        if (!StringUtils.nullOrEmpty(popup.des)) {
            this.container.setVisibility(View.VISIBLE);
            this.desc.setText(popup.des);
        }

        // Either description makes the shared container visible, so one text can show while the
        // other view stays empty.
        if (!StringUtils.nullOrEmpty(popup.des_notag)) {
            this.container.setVisibility(View.VISIBLE);
            this.desNotag.setText(popup.des_notag);
        }

    }

    @Override
    public void onDialogLoad() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.base_pop_up_dialog;
    }

    @OnClick(R.id.popup_ok)
    void onClickOk() {
        // The link is read from the session again at click time, not taken from the value seen in
        // prepareView.
        // A popup without a link only closes.
        if (!StringUtils.nullOrEmpty(session.params.data.popup.link)) {
            openWebView(session.params.data.popup.link);
        }
        this.dismiss();
    }

    @OnClick(R.id.popup_close)
    void onClickClose() {
        this.dismiss();
    }

    /**
     * The Intent carries no extras. The title, the popup flag and the full URL (baseUrl plus the
     * relative link) are left on the shared session and must be set before startActivity.
     */
    void openWebView(String url) {
        session.webViewTitle = "Kampanya Detayı";
        session.comeFromPopup = true;
        session.webViewUrl = CytavexApplication.baseUrl + url;
        startActivity(new Intent(getActivity(), WebViewActivity.class));
    }
}
