/*
 * Robolectric tests check that the home screen's popup and the rows of the corporate and
 * support-line tabs each start WebViewActivity on a page served by the StandInSupport server, and
 * how back behaves there. Each test builds a HomeActivity through StandInSupport.home() and clicks
 * real views. web() then turns the Intent the home activity started into a running
 * WebViewActivity, and shows() compares the loaded URL and title and fetches that URL for a 200.
 * The popup test also builds a second HomeActivity afterwards and expects no popup, so the popup's
 * once-only rule must carry over from one activity to the next.
 */
package com.cytavex.android.obiletpartnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytavex.android.obiletpartnerapp.presentation.dialog.PopupDialog;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.CorporateFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.SupportLineFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.webview.WebViewActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/* The params' popup, corporate and support-line pages, opened in the web view */
@RunWith(RobolectricTestRunner.class)
public class ParamsPagesTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before any test in the class, since every test loads pages from this server
        // and fetches URLs from it.
        StandInSupport.start();
    }

    @Test
    public void popupShownOnceWithImageAndTextsAndOpensCampaignPage() throws Exception {
        HomeActivity home = StandInSupport.home();
        PopupDialog popup = find(home, PopupDialog.class);
        assertTrue(popup.getDialog().isShowing());
        View view = popup.getView();
        ImageView img = view.findViewById(R.id.popup_img);
        // The image arrives asynchronously, so the test polls until a drawable is set before it
        // checks visibility.
        StandInSupport.waitUntil(() -> img.getDrawable() != null);
        assertEquals(View.VISIBLE, img.getVisibility());
        assertTrue(text(view, R.id.popup_des_notag).startsWith("İnternete özel indirim!"));
        assertTrue(text(view, R.id.popup_des).contains("İnternete özel indirim!"));

        // Tapping OK starts the campaign page; web() reads that started Intent, so it must come
        // after the click.
        view.findViewById(R.id.popup_ok).performClick();
        shows(web(home), "pages/kampanya.html", "Kampanya Detayı");
        // The dialog leaves the fragment manager later than the click, so the test waits for that
        // before it builds a fresh HomeActivity, which must not show the popup again.
        StandInSupport.waitUntil(() -> find(home, PopupDialog.class) == null);
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNull(find(again, PopupDialog.class));
    }

    @Test
    public void corporateRowOpensItsPage() throws Exception {
        // row() switches the tab first, so the fragment and its list exist before position 1 is
        // tapped.
        shows(row(StandInSupport.home(), R.id.bottom_nav_corporate, CorporateFragment.class, 1), "pages/iletisim.html", "İletişim");
    }

    @Test
    public void supportLineRowOpensItsPage() throws Exception {
        shows(row(StandInSupport.home(), R.id.bottom_nav_support_line, SupportLineFragment.class, 2),
                "pages/sikca-sorulan-sorular.html", "Sıkça Sorulan Sorular");
    }

    @Test
    public void backGoesThroughHistoryButClosesThePopupPage() {
        HomeActivity home = StandInSupport.home();
        find(home, PopupDialog.class).getView().findViewById(R.id.popup_ok).performClick();
        WebViewActivity campaign = web(home);
        ShadowWebView shadow = shadowOf((WebView) campaign.findViewById(R.id.webView));
        // ShadowWebView reports history on request; even with history, the page opened from the
        // popup finishes on back without calling goBack.
        shadow.setCanGoBack(true);
        campaign.onBackPressed();
        assertTrue(campaign.isFinishing());
        assertEquals(0, shadow.getGoBackInvocations());

        // The same home activity is reused; web() already consumed the campaign Intent, so the
        // next started Intent is the corporate row's page.
        WebViewActivity page = row(home, R.id.bottom_nav_corporate, CorporateFragment.class, 0);
        shadow = shadowOf((WebView) page.findViewById(R.id.webView));
        shadow.setCanGoBack(true);
        page.onBackPressed();
        // With history, back steps the web view back once and keeps the activity open; once
        // history is gone, the next back finishes it.
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadow.setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /**
     * Returns the first attached fragment of the type, or null when none is attached, which the
     * popup checks use to tell shown from dismissed.
     */
    private static <T extends Fragment> T find(HomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /* Taps the tab, then the row at position; the web view it starts */
    private static WebViewActivity row(HomeActivity home, int tab, Class<? extends Fragment> page, int position) {
        ((BottomNavigationView) home.findViewById(R.id.home_navigationView)).setSelectedItemId(tab);
        // Assumes the tab switch has attached the fragment; its rows bind later, so the wait polls
        // for a view holder at the position before clicking it.
        RecyclerView list = find(home, page).getView().findViewById(R.id.params_recycler);
        StandInSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return web(home);
    }

    private static WebViewActivity web(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails unless the next started activity is WebViewActivity; the same Intent then builds
        // it, so the page sees whatever extras the caller set.
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
    }

    /* The web view was asked for the stand-in's page under the title, and the stand-in serves it */
    private static void shows(WebViewActivity web, String path, String title) throws Exception {
        String url = StandInSupport.server().getBaseUrl() + path;
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(title, text(web.getWindow().getDecorView(), R.id.webviewtitle));
        // The shadow web view does not fetch the URL itself, so a real HTTP request confirms that
        // the server serves that path.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }
}
