/*
 * Shows a single button that opens the ticket-lookup screen; nothing is loaded when the fragment
 * starts.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.FindTicketDetailActivity;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class FindTicketsFragment extends CytavexFragment {

    @BindView(R.id.layout_find_tickets_with_pnr)
    CytavexTextView layoutFindTicketsWithPnr;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find_tickets;
    }

    @Override
    protected void onFragmentLoad() {

    }

    @OnClick(R.id.layout_find_tickets_with_pnr)
    void onBtnClick(){
        // Starts FindTicketDetailActivity with no extras, and this fragment stays in place.
        Intent intent= new Intent(getActivity(), FindTicketDetailActivity.class);
        startActivity(intent);
    }
}
