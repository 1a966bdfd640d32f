/*
 * Home screen that hosts five fragment pages in a non-swipeable pager driven by a bottom
 * navigation bar. On creation it builds the page list, choosing the account or login page from the
 * session's login state, and may show a one-time popup. Selecting a navigation item switches the
 * pager to the matching index. navigateToPage keeps the bar and the pager in step, and onResume
 * uses it when the session asks for a jump to slot 1. The session object from the base activity is
 * shared state that this screen both reads and writes.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.adapter.CytavexFragmentPagerAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.dialog.PopupDialog;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.AccountFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.CorporateFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.FindTicketsFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.LoginFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.SearchBusFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.SupportLineFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModelFactory;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexBottomNavigationView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends CytavexActivity {

    @BindView(R.id.home_viewPager)
    CytavexViewPager viewPager;
    @BindView(R.id.home_navigationView)
    CytavexBottomNavigationView navigationView;

    @Inject
    HomeViewModelFactory viewModelFactory;

    /**
     * The order fixes the page indices used by the navigation switch: 0 search, 1 account or
     * login, 2 tickets, 3 corporate, 4 support.
     */
    List<CytavexFragment> pageList = new ArrayList<>();

    CytavexFragmentPagerAdapter<CytavexFragment> pagerAdapter;

    public HomeViewModel viewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        attachViewModel(viewModel);

        // Shown at most once per session: the flag is set right after, so recreating the activity,
        // for example on rotation, does not show the popup again while the session lives.
        if (session.params.data.popup.show && !session.isPopupShowed) {
            openPopup();
            session.isPopupShowed = true;
        }

        pageList.add(new SearchBusFragment());
        // Slot 1 is decided once here; a login change after creation does not swap the page in
        // this activity instance.
        pageList.add(session.isLogin ? new AccountFragment() : new LoginFragment());
        pageList.add(new FindTicketsFragment());
        pageList.add(new CorporateFragment());
        pageList.add(new SupportLineFragment());

        pagerAdapter = new CytavexFragmentPagerAdapter<>(getSupportFragmentManager());
        pagerAdapter.setItems(pageList);
        // Swiping is turned off so pages change only through the navigation bar or navigateToPage,
        // which keeps the selected item and the visible page in step.
        viewPager.setSwipeable(false);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (5), so every page stays alive off screen instead of
        // being rebuilt when the user returns to it.
        viewPager.setOffscreenPageLimit(pageList.size());

        // Must run after the views are bound, since it walks navigationView's children.
        fixBottomNavigationText(navigationView);

        navigationView.setOnNavigationItemSelectedListener(item -> {
            // Example: tapping bottom_nav_tickets selects index 2, the FindTicketsFragment;
            // passing false turns off the page-change animation.
            switch (item.getItemId()) {
                case R.id.bottom_nav_search:
                    viewPager.setCurrentItem(0, false);
                    break;
                case R.id.bottom_nav_account:
                    viewPager.setCurrentItem(1, false);
                    break;
                case R.id.bottom_nav_tickets:
                    viewPager.setCurrentItem(2, false);
                    break;
                case R.id.bottom_nav_corporate:
                    viewPager.setCurrentItem(3, false);
                    break;
                case R.id.bottom_nav_support_line:
                    viewPager.setCurrentItem(4, false);
                    break;
                default:
                    break;
            }
            // Returning true lets the bar mark the tapped item as selected, even for an id the
            // switch does not handle.
            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on resume, so a request made while another screen was on top takes effect when
        // home returns; navigateToPage clears the flag so the jump happens once.
        if (session.needNavigate) {
            navigateToPage(1);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home;
    }


    /**
     * index must be a valid position in both the menu and the pager (0 to 4 here), or getItem
     * fails. The menu item is checked here directly because changing the page alone would not
     * update the bar.
     */
    public void navigateToPage(int index) {
        navigationView.getMenu().getItem(index).setChecked(true);
        viewPager.setCurrentItem(index, false);
        session.needNavigate = false;
    }

    // Lets the bottom navigation labels wrap onto two centered lines.
    private void fixBottomNavigationText(BottomNavigationView bottomNavigationView) {
        // Searches the bar's children for the menu view instead of assuming its position; any
        // other child view is skipped.
        for (int i = 0; i < bottomNavigationView.getChildCount(); i++) {
            View v = bottomNavigationView.getChildAt(i);
            if (v instanceof BottomNavigationMenuView) {
                BottomNavigationMenuView menuView = ((BottomNavigationMenuView) v);

                for (int j = 0; j < menuView.getChildCount(); j++) {
                    View itemView = menuView.getChildAt(j);
                    // smallLabel and largeLabel are the item's two label views from the Material
                    // library; the instanceof checks skip items where a lookup finds nothing or a
                    // view of another type.
                    View smallLabelView = itemView.findViewById(R.id.smallLabel);
                    if (smallLabelView instanceof TextView) {
                        TextView smallLabel = ((TextView) smallLabelView);
                        smallLabel.setLines(2);
                        smallLabel.setGravity(Gravity.CENTER);
                    }

                    View largeLabelView = itemView.findViewById(R.id.largeLabel);
                    if (largeLabelView instanceof TextView) {
                        TextView largeLabel = ((TextView) largeLabelView);
                        largeLabel.setLines(2);
                        largeLabel.setGravity(Gravity.CENTER);
                    }
                }
            }
        }
    }

    /**
     * Shows the popup as a non-full-screen dialog; getTag on a dialog that has not been added yet
     * returns null, so it is shown without a tag.
     */
    void openPopup() {
        PopupDialog popupDialog = new PopupDialog();
        popupDialog.setFullScreen(false);
        popupDialog.show(getSupportFragmentManager(), popupDialog.getTag());
    }

}
