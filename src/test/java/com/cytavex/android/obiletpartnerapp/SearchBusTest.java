package com.cytavex.android.obiletpartnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.dialog.FindBusStationDialogFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.SearchBusFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyListActivity;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexDatePickerBottomSheet;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/* Search from the first tab (one way, round trip, routes.list, no destination) and the slider */
@RunWith(RobolectricTestRunner.class)
public class SearchBusTest {

    /**
     * Kept so a test can drive Home through pause, state saving, stop and resume itself.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    /**
     * Set in openHome; it stays null if Home holds no SearchBusFragment, and then every call to
     * last fails.
     */
    private SearchBusFragment form;

    @BeforeClass
    public static void startServer() {
        StandInSupport.start();
    }

    @Before
    public void openHome() {
        // Home is built from the intent Splash starts after loading params and stations, so its
        // session already holds the departure stations the dialogs list.
        controller = Robolectric.buildActivity(HomeActivity.class, StandInSupport.homeIntent()).setup();
        home = controller.get();
        // When several fragments match, the last one in the manager's list is kept.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchBusFragment) form = (SearchBusFragment) f;
        }
    }

    @Test
    public void searchesOneWayWithStationsAndDay() {
        pickStation(R.id.find_bus_journey_departure_from_layout, "İstanbul");
        // The session's arrival stations fill only after the looper runs on, so the arrival dialog
        // is opened only once that list is non-empty.
        StandInSupport.waitUntil(() -> !home.session.arrivalBusStations.isEmpty());
        pickStation(R.id.find_bus_journey_add_arrival_date_layout, "Ankara");
        Calendar day = pickDay(R.id.find_bus_journey_departure_date_layout, 2);
        click(R.id.find_bus_journey_departure_search);

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BusJourneyListActivity.class.getName(), next.getComponent().getClassName());
        // The view with this id is expected to show the departure station name that was picked.
        assertEquals("İstanbul", text(R.id.find_bus_journey_departure_date_month_textView));
        assertEquals("34", home.session.paramsModel.origin);
        assertEquals("06", home.session.paramsModel.destination);
        // For a picked day D the window runs from D at 00:00:00 to D plus one day at 03:00:00; ymd
        // adds the day through Calendar, so the month or year rolls over when D is the last day of
        // one.
        assertEquals(ymd(day, 0) + "T00:00:00", home.session.paramsModel.departure.from);
        assertEquals(ymd(day, 1) + "T03:00:00", home.session.paramsModel.departure.to);
    }

    @Test
    public void roundTripWritesReturnWindow() {
        click(R.id.find_bus_journey_return_text);
        // Clicking the return option must reveal the return date field before its sheet can be
        // opened below.
        assertEquals(View.VISIBLE, home.findViewById(R.id.find_bus_journey_return_date_layout).getVisibility());
        pickStation(R.id.find_bus_journey_departure_from_layout, "Ankara");
        StandInSupport.waitUntil(() -> !home.session.arrivalBusStations.isEmpty());
        pickStation(R.id.find_bus_journey_add_arrival_date_layout, "Konya");
        pickDay(R.id.find_bus_journey_departure_date_layout, 1);
        Calendar back = pickDay(R.id.find_bus_journey_return_date_layout, 4);
        click(R.id.find_bus_journey_departure_search);

        assertNotNull(shadowOf(home).getNextStartedActivity());
        assertEquals("42", home.session.returnParamsModel.origin);
        assertEquals("06", home.session.returnParamsModel.destination);
        // The return window follows the same midnight-to-03:00 rule, based on the return day
        // picked four days ahead.
        assertEquals(ymd(back, 0) + "T00:00:00", home.session.returnParamsModel.departure.from);
        assertEquals(ymd(back, 1) + "T03:00:00", home.session.returnParamsModel.departure.to);
    }

    @Test
    public void destinationsAreThoseRoutesReachAndTypingFilters() {
        pickStation(R.id.find_bus_journey_departure_from_layout, "İstanbul");
        StandInSupport.waitUntil(() -> !home.session.arrivalBusStations.isEmpty());
        click(R.id.find_bus_journey_add_arrival_date_layout);
        FindBusStationDialogFragment dialog = last(FindBusStationDialogFragment.class);
        RecyclerView list = dialog.getDialog().findViewById(R.id.find_station_recyclerView);
        // Only the stations that routes from İstanbul reach are offered, after a header row
        // holding R.string.find_stations_frequent_stations_label, in exactly this order.
        assertEquals(Arrays.asList(home.getString(R.string.find_stations_frequent_stations_label),
                "Ankara", "Bolu", "Bursa", "Eskişehir", "İzmir"), rows(list));

        ((TextView) dialog.getDialog().findViewById(R.id.find_station_search_editText)).setText("BU");
        // Typing "BU" leaves only Bursa: Bolu does not contain those letters, and the header row
        // goes too. The result is polled for because the filtered list appears only after the
        // looper runs.
        StandInSupport.waitUntil(() -> rows(list).equals(Arrays.asList("Bursa")));
    }

    @Test
    public void formWithoutDestinationStartsNothing() {
        // No arrival is picked, so pressing search must start no activity and leave paramsModel
        // null.
        pickStation(R.id.find_bus_journey_departure_from_layout, "Bursa");
        pickDay(R.id.find_bus_journey_departure_date_layout, 1);
        click(R.id.find_bus_journey_departure_search);

        assertNull(shadowOf(home).getNextStartedActivity());
        assertNull(home.session.paramsModel);
    }

    @Test
    public void dayPickedJustBeforeLeavingTheAppClosesTheSheet() {
        // Unlike pickDay, tapDay does not wait the 500 ms the sheet takes to close, so the app is
        // paused, its state saved and the activity stopped while that close is still pending.
        tapDay(R.id.find_bus_journey_departure_date_layout, 1);
        controller.pause().saveInstanceState(new Bundle()).stop();
        // The pending close is let run while Home is stopped; after resume no date sheet may
        // remain among the form's child fragments.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        controller.start().resume();
        assertNull(last(CytavexDatePickerBottomSheet.class));
    }

    @Test
    public void sliderShowsParamsImages() {
        // The slider's first child is taken as its page container, and the image view inside its
        // first page is watched.
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.imageSlider)).getChildAt(0);
        ImageView image = pager.getChildAt(0).findViewById(R.id.iv_auto_image_slider);
        StandInSupport.waitUntil(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 720);
    }

    private void click(int id) {
        home.findViewById(id).performClick();
        // Draining the main looper lets the click's posted work, such as showing a dialog or
        // sheet, finish before the next step looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Returns the last matching fragment in the form's child manager, which is the one most
     * recently added, or null when none matches; the date-sheet test relies on that null.
     */
    private <T extends Fragment> T last(Class<T> type) {
        T found = null;
        for (Fragment f : form.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) found = type.cast(f);
        }
        return found;
    }

    /* Opens the station dialog by the field's id and taps the row that shows the name */
    private void pickStation(int field, String name) {
        click(field);
        RecyclerView list = last(FindBusStationDialogFragment.class).getDialog().findViewById(R.id.find_station_recyclerView);
        // Called only for its layout pass, so that the list has child views to search.
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.find_station_name_textView);
            // Matching is on the exact name, and only rows laid out in the 1080 by 4000 pixel area
            // are searched; a missing name fails the test with an AssertionError.
            if (row != null && name.contentEquals(row.getText())) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /* Lays the list out as the screen would and reads the rows' texts */
    private static List<String> rows(RecyclerView list) {
        // A RecyclerView creates no child views until it is measured and laid out, so without this
        // pass getChildCount would be 0; the tall fixed height lets many rows be bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row is reduced to the text of its first TextView, so the header row and the
            // station rows read alike.
            texts.add(findText(list.getChildAt(i)));
        }
        return texts;
    }

    /**
     * Searches depth first and returns the first TextView's text, or null when the subtree has
     * none; any view that is not a TextView is cast to ViewGroup, so leaves of other types cannot
     * be passed in.
     */
    private static String findText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            String text = findText(group.getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    /* Opens the date sheet by the field's id, taps the day so many days from today and lets the sheet close */
    private Calendar pickDay(int field, int daysAhead) {
        Calendar day = tapDay(field, daysAhead);
        // 500 ms of looper time lets the sheet's delayed close run before the next field is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return day;
    }

    private Calendar tapDay(int field, int daysAhead) {
        click(field);
        View calendar = last(CytavexDatePickerBottomSheet.class).getDialog().findViewById(R.id.date_picker_calendarView);
        // The day is counted from the current system date, so the dates checked depend on the day
        // the test runs.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, daysAhead);
        // Cells are looked up by a Day tag built from this Calendar, so a match needs the
        // calendar's cells to carry an equal Day.
        View cell = calendar.findViewWithTag(new Day(day));
        // When no shown cell carries the day, the first view whose text is that single character
        // is clicked and the lookup is tried once more; if the cell is still absent, the click
        // below fails the test.
        if (cell == null) {
            ArrayList<View> next = new ArrayList<>();
            calendar.findViewsWithText(next, "\u203A", View.FIND_VIEWS_WITH_TEXT);
            next.get(0).performClick();
            cell = calendar.findViewWithTag(new Day(day));
        }
        cell.performClick();
        return day;
    }

    private static String ymd(Calendar day, int plusDays) {
        // Cloned so that the caller's Calendar, which the tests reuse for both ends of the window,
        // is not shifted.
        Calendar c = (Calendar) day.clone();
        c.add(Calendar.DAY_OF_YEAR, plusDays);
        // Formats in the default time zone, the same one Calendar.getInstance uses in tapDay.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
