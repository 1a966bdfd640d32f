/*
 * Lists the corporate entries from the session's loaded parameters and opens each one's page in a
 * web screen when it is tapped. onFragmentLoad wires the adapter with a vertical linear layout,
 * maps each Corporate into a CorporateModel for the adapter, and sets a click listener that passes
 * the tapped Corporate to openWebView. The web screen gets its title and URL through the shared
 * session, not through intent extras.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cytavex.android.obiletpartnerapp.CytavexApplication;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.CorporateModel;
import com.cytavex.android.obiletpartnerapp.data.model.parameters.Corporate;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.adapter.CorporateAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.webview.WebViewActivity;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.util.ArrayUtils;

import java.util.List;

public class CorporateFragment extends CytavexFragment {

    @BindView(R.id.params_recycler)
    CytavexRecyclerView paramsRecycler;

    CorporateAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_corporate;
    }

    @Override
    protected void onFragmentLoad() {
        adapter = new CorporateAdapter(getContext());
        paramsRecycler.setAdapter(adapter);
        paramsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // Needs session.params to be loaded before this fragment loads; each Corporate becomes a
        // CorporateModel through its constructor.
        List<CorporateModel> items = ArrayUtils.map(session.params.data.corporate , CorporateModel::new );
        adapter.setItems(items);

        adapter.setOnClickListener(new CorporateAdapter.OnClickListener() {
            @Override
            public void onClick(Corporate item) {
                openWebView(item);
            }
        });
    }

    /**
     * Sets the session's title, URL and popup flag, then starts WebViewActivity with an intent
     * that carries no extras.
     */
    void openWebView(Corporate item) {
        session.webViewTitle = item.name;
        session.comeFromPopup = false;
        // Plain string concatenation: no separator is added between baseUrl and item.url.
        session.webViewUrl = CytavexApplication.baseUrl + item.url;
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        startActivity(intent);
    }
}
