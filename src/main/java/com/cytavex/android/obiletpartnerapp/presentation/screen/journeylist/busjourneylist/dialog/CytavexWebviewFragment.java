package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.CytavexApplication;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.User;
import com.cytavex.android.obiletpartnerapp.presentation.dialog.CytavexDialogFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.constant.HomeConstant;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.MoneyUtils;

/**
 * Shows one contract from the params, titled CONTRACT_TITLE, with the buyer's contact details and
 * the total price from the session above the CONTRACT_TEXT HTML. Approving returns the title under
 * CONTRACT_TITLE; closing returns nothing.
 */
public class CytavexWebviewFragment extends CytavexDialogFragment {

    @BindView(R.id.contract_title_textView)
    CytavexTextView titleTextView;
    @BindView(R.id.contract_webView)
    WebView contractWebView;

    String contractTitle;
    String contractText;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_cytavex_webview;
    }

    @Override
    protected void onDialogCreated() {
        super.onDialogCreated();
        Bundle arguments = getArguments();
        if (arguments != null) {
            contractTitle = arguments.getString(HomeConstant.CONTRACT_TITLE);
            contractText = arguments.getString(HomeConstant.CONTRACT_TEXT);
        }
    }

    @Override
    protected void prepareView(View view) {
        super.prepareView(view);
        titleTextView.setText(contractTitle);
        // Relative links in the contract resolve against the same base as the other server pages.
        contractWebView.loadDataWithBaseURL(CytavexApplication.baseUrl, getContractHtml(),
                "text/html", "UTF-8", null);
    }

    /**
     * The user values are escaped, since they are typed by the user and placed into HTML.
     */
    String getContractHtml() {
        StringBuilder html = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>");
        User user = session.userForContract;
        if (user != null) {
            String totalPrice = session.totalPrice == null
                    ? "" : MoneyUtils.moneyStringIncludingTurkishCurrencySymbol(session.totalPrice);
            html.append(getString(R.string.contract_buyer_info,
                    htmlEncode(user.fullName), htmlEncode(user.phone), htmlEncode(user.email),
                    htmlEncode(totalPrice)));
        }
        if (contractText != null) {
            html.append(contractText);
        }
        return html.append("</body></html>").toString();
    }

    private String htmlEncode(String value) {
        return value == null ? "" : TextUtils.htmlEncode(value);
    }

    @OnClick(R.id.contract_approve_textView)
    void onClickApprove() {
        // Stored before dismiss(), so the listener receives it when the dialog closes.
        addResultData(HomeConstant.CONTRACT_TITLE, contractTitle);
        dismiss();
    }

    @OnClick(R.id.contract_close_imageView)
    void closeDialog() {
        dismiss();
    }

    @Override
    public void onDialogLoad() {

    }
}
