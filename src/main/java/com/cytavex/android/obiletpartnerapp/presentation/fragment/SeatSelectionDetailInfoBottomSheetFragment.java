/*
 * Shows the seat selection detail info as a bottom sheet with tabs, using the stop list passed in
 * by the caller. In onCreate it builds the tab pages: one SeatSelectionDetailInfoFragment that
 * receives the same bus-stops string under the same key, titled with the bus stops label. It then
 * wraps that page in a pager adapter backed by the child fragment manager. onDialogLoad attaches
 * that adapter to the view pager and links the tab layout, so onCreate must run first. The close
 * icon dismisses the sheet.
 */
package com.cytavex.android.obiletpartnerapp.presentation.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.adapter.CytavexFragmentPagerAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.dialog.CytavexBottomSheetDialogFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.constant.SeatSelectionConstant;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTabLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexViewPager;
import com.cytavex.android.obiletpartnerapp.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class SeatSelectionDetailInfoBottomSheetFragment extends CytavexBottomSheetDialogFragment {

    @BindView(R.id.detail_info_tabLayout)
    CytavexTabLayout tabLayout;
    @BindView(R.id.detail_info_viewPager)
    CytavexViewPager viewPager;

    CytavexFragmentPagerAdapter<CytavexRegularFragment> pagerAdapter;
    List<CytavexRegularFragment> pagerItems;
    List<String> pagerTitles;

    int selectedIndex = 0;

    @Override
    public int getContentId() {
        return R.layout.dialog_seat_selection_detail_info_bottom_sheet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must set arguments that contain this key; without arguments getArguments()
        // returns null and this line throws.
        String busStops = getArguments().getString(SeatSelectionConstant.BUNDLE_KEY_BUS_STOPS);

        pagerItems = new ArrayList<>();
        pagerTitles = new ArrayList<>();

        // The stops string is forwarded unchanged, so the page deserializes it itself rather than
        // sharing parsed objects with the sheet.
        SeatSelectionDetailInfoFragment busStopDetailFragment = new SeatSelectionDetailInfoFragment();
        Bundle stopBundle = new Bundle();
        stopBundle.putString(SeatSelectionConstant.BUNDLE_KEY_BUS_STOPS, busStops);
        busStopDetailFragment.setArguments(stopBundle);
        pagerItems.add(busStopDetailFragment);
        pagerTitles.add(getString(R.string.seat_selection_other_info_bus_stops_title_label));
        // Uses the child fragment manager so the pages are owned by this sheet and are removed
        // with it.
        pagerAdapter = new CytavexFragmentPagerAdapter<>(getChildFragmentManager());
        // Items and titles are matched by position, so each page added to pagerItems needs a title
        // at the same index in pagerTitles.
        pagerAdapter.setItems(pagerItems);
        pagerAdapter.setTitles(pagerTitles);
    }

    @Override
    protected void onDialogLoad(View rootView) {
        // Relies on viewPager and tabLayout having been bound before this runs, and on
        // pagerAdapter having been built in onCreate.
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page and reads the tab text from the
        // adapter titles, so here it shows a single tab.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public int getDefaultHeight() {
        // The height is 60% of the screen height, truncated to an int; for example, a 2000 px
        // screen gives (int) 1200.0f = 1200.
        return (int) (DisplayUtils.getScreenHeight(getActivity()) * 0.6f);
    }

    @OnClick(R.id.detail_info_close_imageView)
    void onClickClose() {
        dismiss();
    }
}
