/*
 * Lists travel entries from the session's loaded params in a recycler view. Tapping an entry opens
 * it in WebViewActivity: its title and full address are written into the shared session before the
 * activity starts.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cytavex.android.obiletpartnerapp.CytavexApplication;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.TravelModel;
import com.cytavex.android.obiletpartnerapp.data.model.parameters.Travel;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.adapter.TravelAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.webview.WebViewActivity;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.util.ArrayUtils;

import java.util.List;

public class SupportLineFragment extends CytavexFragment {

    @BindView(R.id.params_recycler)
    CytavexRecyclerView paramsRecycler;

    /**
     * Created in onFragmentLoad, so it is null before the fragment has loaded.
     */
    TravelAdapter adapter;

    @Override
    protected int getLayoutResId() { return R.layout.fragment_support_line; }

    @Override
    protected void onFragmentLoad() {
        adapter = new TravelAdapter(getContext());
        paramsRecycler.setAdapter(adapter);
        paramsRecycler.setLayoutManager((new LinearLayoutManager(getContext())));

        // Each Travel in the session params is wrapped in a TravelModel through its constructor.
        // session.params.data must be non-null at load time, because the chain dereferences it.
        List<TravelModel> travelModels =  ArrayUtils.map(session.params.data.travel, TravelModel::new);
        adapter.setItems(travelModels);

        adapter.setOnClickListener(new TravelAdapter.OnClickListener() {
            @Override
            public void onClick(Travel travel) {
                openWebView(travel);
            }
        });
    }

    /**
     * The title, popup flag and URL are passed through the shared session, not Intent extras, so
     * all three are set before startActivity. The URL is baseUrl with travel.url appended
     * directly, with no separator added between them.
     */
    void openWebView(Travel travel) {
        session.webViewTitle = travel.name;
        session.comeFromPopup = false;
        session.webViewUrl = CytavexApplication.baseUrl + travel.url;
        startActivity(new Intent(getActivity(), WebViewActivity.class));
    }
}
