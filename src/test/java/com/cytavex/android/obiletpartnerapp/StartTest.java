package com.cytavex.android.obiletpartnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.CorporateFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.FindTicketsFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.LoginFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.SearchBusFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.SupportLineFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.splash.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        StandInSupport.start();
    }

    /* Splash loads params and stations from the stand-in, countries from the defaults, opens Home */
    @Test
    public void splashLoadsParamsAndStationsThenOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Home's intent and the countries are awaited together, so the country checks do not run
        // before the countries are set.
        StandInSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null
                && splash.session.countries != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Splash finishes itself once it starts Home.
        assertTrue(splash.isFinishing());
        assertEquals(8, splash.session.departureBusStations.size());
        assertEquals("Ankara", splash.session.departureBusStations.get(0).name);
        assertEquals(StandInSupport.server().getBaseUrl(), splash.session.params.data.sys.base);
        assertEquals(splash.session.params.data.sys.base, CytavexApplication.baseUrl);
        // The 7 countries come from the app's defaults, not the server, with Türkiye (TR) first.
        assertEquals(7, splash.session.countries.size());
        assertEquals("TR", splash.session.countries.get(0).code);
        assertEquals("Türkiye", splash.session.countries.get(0).name);
    }

    /* Server unreachable: the alert tells of the connection, Splash stays, nothing is started */
    @Test
    public void splashShowsAlertWhenServerIsUnreachable() throws IOException {
        int closedPort;
        // Binding port 0 gets a free port from the system; closing the socket at once leaves a
        // port where nothing listens, so connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String server = System.getProperty("cytavex.server");
        System.setProperty("cytavex.server", "http://127.0.0.1:" + closedPort + "/");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The alert shows only after the looper runs on, so it is polled for.
            StandInSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(alert.isShowing());
            assertEquals(splash.getString(R.string.error_message_network_connection),
                    shadowOf(alert).getMessage().toString());
            // On failure Splash neither finishes nor starts Home.
            assertFalse(splash.isFinishing());
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            System.setProperty("cytavex.server", server);
        }
    }

    /* Home opens with the params' popup; each bottom-navigation tab shows its page */
    @Test
    public void eachTabShowsItsPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandInSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // Home's fragments, the popup among them, are added after setup, so the list is awaited
        // non-empty first.
        StandInSupport.waitUntil(() -> !home.getSupportFragmentManager().getFragments().isEmpty());
        // A dialog fragment whose dialog is showing is taken to be the params popup.
        assertTrue(home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DialogFragment && ((DialogFragment) f).getDialog().isShowing()));
        BottomNavigationView nav = home.findViewById(R.id.home_navigationView);
        ViewPager pager = home.findViewById(R.id.home_viewPager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        Class<?>[] expected = {SearchBusFragment.class, LoginFragment.class, FindTicketsFragment.class,
                CorporateFragment.class, SupportLineFragment.class};
        // Tabs are clicked from last to first, so each click moves the pager away from the page it
        // shows; starting at 0 would first click the tab already selected.
        for (int i : new int[]{4, 3, 2, 1, 0}) {
            home.findViewById(nav.getMenu().getItem(i).getItemId()).performClick();
            // A condition that is true at once makes waitUntil run the main looper for one 20 ms
            // step, letting the tab change settle.
            StandInSupport.waitUntil(() -> true);
            assertEquals(i, pager.getCurrentItem());
            // getItem must give each position's fragment class in menu order, so tab i and page i
            // agree.
            assertEquals(expected[i], pages.getItem(i).getClass());
            // The page's left edge equals the pager's scroll offset only when that page is the one
            // in view.
            assertEquals(pager.getScrollX(), pages.getItem(i).getView().getLeft());
            // The clicked item must also be marked checked in the navigation menu.
            assertTrue(nav.getMenu().getItem(i).isChecked());
        }
    }
}
