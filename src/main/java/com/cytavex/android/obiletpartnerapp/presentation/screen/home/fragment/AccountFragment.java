/*
 * Shows the member's account area as two swipeable pages, member details and password change, with
 * a tab strip kept in step with the pager, plus a logout action. onFragmentLoad builds the pager
 * adapter on the child fragment manager and fills the tab strip with one label per page in the
 * same order. It then attaches the adapter and the page listener before linking the tabs to the
 * pager. Logout writes to the shared session object and relaunches the host activity with its
 * current intent, so the new instance starts from that session state.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.adapter.CytavexFragmentPagerAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexTabHolder;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexViewPager;
import com.cytavex.android.obiletpartnerapp.presentation.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AccountFragment extends CytavexFragment {

    @BindView(R.id.item_logout)
    CytavexTextView itemLogout;

    @BindView(R.id.journey_type_tabLayout)
    SlidingTabLayout journeyTypeTabLayout;

    @BindView(R.id.container_layout)
    FrameLayout containerLayout;

    @BindView(R.id.journey_type_viewPager)
    CytavexViewPager journeyTypeViewPager;

    /**
     * Holds the pages in tab order: index 0 is member details and index 1 is password change,
     * matching tabItems.
     */
    CytavexFragmentPagerAdapter<CytavexFragment> pagerAdapter;

    /**
     * Tab labels, which must stay in the adapter's order so that tab i selects page i.
     */
    List<CytavexTabHolder> tabItems;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_account_detail;
    }

    @Override
    protected void onFragmentLoad() {
        // The child fragment manager nests the two pages inside this fragment instead of placing
        // them on the activity's manager.
        pagerAdapter = new CytavexFragmentPagerAdapter<>(getChildFragmentManager());

        List<CytavexFragment> items = Arrays.asList(new MemberDetailFragment(),
                new ChangePasswordFragment());
        pagerAdapter.setItems(items);

        tabItems = new ArrayList<>();
        // Labels are fixed Turkish strings rather than resources, so adding a page means adding a
        // label here at the same index.
        tabItems.add(new CytavexTabHolder("Kişisel Bilgiler"));
        tabItems.add(new CytavexTabHolder("Şifre Değiştirme"));

        journeyTypeTabLayout.setItems(tabItems);
        journeyTypeViewPager.setAdapter(pagerAdapter);
        journeyTypeViewPager.addOnPageChangeListener(getPageChangeListener());
        journeyTypeTabLayout.setupWithViewPager(journeyTypeViewPager);
    }

    /**
     * Only onPageSelected acts; it passes the newly selected page index, 0 or 1, on to
     * trackScreenName.
     */
    ViewPager.OnPageChangeListener getPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                trackScreenName(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    void trackScreenName(int position){

    }

    @OnClick(R.id.item_logout)
    void onClickLogout() {
        // The session is updated before the activity is finished and restarted, so the new
        // instance starts from the logged-out values.
        session.isLogin = false;
        session.user = null;
        session.needNavigate = true;
        // The intent is read before finish(), and the same intent with the same extras relaunches
        // the activity.
        Intent intent = getActivity().getIntent();
        getActivity().finish();
        startActivity(intent);
    }
}
