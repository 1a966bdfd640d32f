/*
 * Drives the bus journey list screens under Robolectric. openList runs SplashActivity so its
 * session holds the loaded stations, fills that session the way a search would, then builds
 * BusJourneyListActivity and waits for rows. Each test then taps rows, seats and buttons and
 * checks row texts, the next started activity and the session fields. Every tap goes through click
 * or is followed by settle, which runs the main looper for a second, so posted work is done before
 * the next step looks at the views. The static helpers work on the activity's journey
 * RecyclerView; MembershipTest supplies login for the alert test.
 */
package com.cytavex.android.obiletpartnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytavex.android.obiletpartnerapp.data.common.CytavexSession;
import com.cytavex.android.obiletpartnerapp.data.model.BusStation;
import com.cytavex.android.obiletpartnerapp.data.model.request.Departure;
import com.cytavex.android.obiletpartnerapp.data.model.request.JourneyListRequestParamsModel;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.adapter.CytavexRecyclerViewAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.SeatSelectionDetailInfoBottomSheetFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyListActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyPaymentActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyReturnListActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.common.CreateBusAlertDialog;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.BusJourneyListViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.splash.activity.SplashActivity;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexSeatSelectionTooltip;
import com.cytavex.android.obiletpartnerapp.util.DateUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

/* List and day change, confirm to payment, round trip through the return list, stops sheet, bus alert */
@RunWith(RobolectricTestRunner.class)
public class JourneyListTest {

    /**
     * Runs once before any test in the class; every test waits on answers from the server started
     * here.
     */
    @BeforeClass
    public static void startServer() {
        StandInSupport.start();
    }

    @Test
    public void listsJourneysAndChangesDay() {
        // One day ahead, one way: returnDays 0 leaves isTwoWay false.
        BusJourneyListActivity a = openList(1, 0);
        View row = row(a, 0);
        assertEquals("08:00", text(row, R.id.item_dep_time_info_textView));
        assertEquals("(2+1)", text(row, R.id.item_seat_type_textView));
        assertEquals("360,00 ₺", text(row, R.id.item_price_textView));
        // Tomorrow's search is expected to return exactly three journeys.
        assertEquals(3, list(a).getAdapter().getItemCount());
        // Tomorrow is shown, so the previous-day button is visible because today can still be
        // chosen.
        assertEquals(View.VISIBLE, a.findViewById(R.id.previous_day_button).getVisibility());

        // Holds the adapter's current list object; the wait below compares by reference and ends
        // once the adapter holds a new list for the next day.
        Object shown = items(a);
        click(a.findViewById(R.id.next_day_button));
        StandInSupport.waitUntil(() -> items(a) != shown);
        // The date button text uses the "dd MMMM EEEE" pattern, so it must equal day(2) formatted
        // the same way.
        assertEquals(DateUtils.dateToString(day(2).getTime(), "dd MMMM EEEE"), text(a.getWindow().getDecorView(), R.id.date_change_button));
        // Journey ids carry their date as yyyyMMdd, so the first item proves the list really holds
        // day 2.
        assertTrue(items(a).get(0).busJourney.id.contains(DateUtils.dateToString(day(2).getTime(), "yyyyMMdd")));
        // Two taps move from day 2 back to day 0, today; each click settles the looper before the
        // next tap.
        click(a.findViewById(R.id.previous_day_button));
        click(a.findViewById(R.id.previous_day_button));
        // back on today: the previous day is hidden
        assertEquals(View.INVISIBLE, a.findViewById(R.id.previous_day_button).getVisibility());
        assertEquals(DateUtils.dateToString(day(0).getTime(), "dd MMMM EEEE"), text(a.getWindow().getDecorView(), R.id.date_change_button));
    }

    @Test
    public void seatsConfirmedGoToPayment() {
        // Two days ahead, one way.
        BusJourneyListActivity a = openList(2, 0);
        openRow(a, 0);
        // Seat 1 is taken as male; the row's total must then read 380,00 ₺.
        chooseSeat(a, 0, "1", true);
        assertEquals("380,00 ₺", text(row(a, 0), R.id.select_seat_selection_info_total_price_textView));
        click(row(a, 0).findViewById(R.id.select_seat_confirm_button));
        // A one-way confirm goes straight to payment.
        assertEquals(BusJourneyPaymentActivity.class.getName(), next(a).getComponent().getClassName());
        // The confirm writes one passenger into the session with the seat number, "male" as gender
        // and 380 as price.
        assertEquals("1", a.session.busPassengers.get(0).seat);
        assertEquals("male", a.session.busPassengers.get(0).gender);
        assertEquals(380, (int) a.session.busPassengers.get(0).price);
        // Row 0 is the 08:00 bus, whose id carries "_0800_".
        assertTrue(a.session.selectedBusJourney.id.contains("_0800_"));
    }

    @Test
    public void roundTripGoesThroughTheReturnList() {
        // Outbound in two days and return in three, so isTwoWay is true and returnParamsModel is
        // filled.
        BusJourneyListActivity a = openList(2, 3);
        // the outbound day may not pass the return day
        Object first = items(a);
        click(a.findViewById(R.id.next_day_button));
        StandInSupport.waitUntil(() -> items(a) != first);
        // Moving the outbound date from day 2 to day 3 reaches the return day, so next-day becomes
        // INVISIBLE.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.next_day_button).getVisibility());
        Object shown = items(a);
        // Back to day 2 before choosing, waiting for the list object to change again.
        click(a.findViewById(R.id.previous_day_button));
        StandInSupport.waitUntil(() -> items(a) != shown);
        // The second row, seat 5, answered as female.
        openRow(a, 1);
        chooseSeat(a, 1, "5", false);
        click(row(a, 1).findViewById(R.id.select_seat_confirm_button));
        Intent next = next(a);
        // On a round trip, confirm opens the return list instead of payment.
        assertEquals(BusJourneyReturnListActivity.class.getName(), next.getComponent().getClassName());

        // The return list is built from the intent the outbound list started, so it receives that
        // intent as the user's path would give it.
        BusJourneyReturnListActivity r = Robolectric.buildActivity(BusJourneyReturnListActivity.class, next).setup().get();
        StandInSupport.waitUntil(() -> list(r).getAdapter().getItemCount() > 0);
        View root = r.getWindow().getDecorView();
        // The header sums up the outbound choice: one passenger on seat 5.
        assertEquals("1 Yolcu (Koltuk No:5)", text(root, R.id.item_destination_seat_number));
        assertTrue(text(root, R.id.item_journey_time).endsWith("| 13:30"));
        // Return rows run the reversed route, so the origin is Ankara.
        assertEquals("Ankara - ", text(row(r, 0), R.id.item_origin_textView));
        assertEquals("09:00", text(row(r, 0), R.id.item_dep_time_info_textView));
        // The 09:00 return bus arrives the same day, so the next-day marker is GONE.
        assertEquals(View.GONE, row(r, 0).findViewById(R.id.item_next_day_textView).getVisibility());
        openRow(r, 0);
        chooseSeat(r, 0, "2", true);
        click(row(r, 0).findViewById(R.id.select_seat_confirm_button));
        assertEquals(BusJourneyPaymentActivity.class.getName(), next(r).getComponent().getClassName());
        // After the return confirm, the session holds both choices: seat 2 back, seat 5 out.
        assertEquals("2", r.session.busReturnPassengers.get(0).seat);
        assertEquals("5", r.session.busPassengers.get(0).seat);
        // Return ids carry the reversed station ids, 06 then 34, as "_06_34".
        assertTrue(r.session.selectedReturnBusJourney.id.contains("_06_34"));
    }

    @Test
    public void stopsSheetListsEachStop() {
        BusJourneyListActivity a = openList(2, 0);
        openRow(a, 0);
        // The detail text of the open row opens the stops bottom sheet.
        click(row(a, 0).findViewById(R.id.item_detail_info_textView));
        // Index 0 assumes the sheet is the only fragment in the activity's manager.
        Fragment sheet = a.getSupportFragmentManager().getFragments().get(0);
        assertTrue(sheet instanceof SeatSelectionDetailInfoBottomSheetFragment);
        RecyclerView stops = ((DialogFragment) sheet).getDialog().findViewById(R.id.detail_info_recyclerView);
        // Waits for both the adapter and all three stops to exist.
        StandInSupport.waitUntil(() -> stops.getAdapter() != null && stops.getAdapter().getItemCount() == 3);
        // Lets the sheet's rows be laid out, so getChildAt returns views.
        settle();
        // the page loads once: one divider
        assertEquals(1, stops.getItemDecorationCount());
        // Child 1 is the middle of the three stops.
        assertEquals("Bolu", text(stops.getChildAt(1), R.id.detail_info_textView));
        assertEquals("11:00", text(stops.getChildAt(1), R.id.detail_info_stop_time_textView));
    }

    /* Bursa-Eskişehir's 06:00 bus two days ahead and 07:00 return bus three days ahead are seeded full */
    @Test
    public void soldOutBusConfirmOpensTheBusAlert() {
        // Logs in first so the alert's mail field is filled with the account's email, checked
        // below.
        MembershipTest.logIn(MembershipTest.home(), MembershipTest.DENIZ, "Deniz123");
        // Station ids 16 and 26 with outbound day 2 and return day 3, the seeded full buses.
        BusJourneyListActivity a = openList("16", "26", 2, 3);
        CreateBusAlertDialog alert = busAlert(a, 0);
        CytavexInputLayout mail = alert.findViewById(R.id.dialog_mail_inputLayout);
        assertEquals(MembershipTest.DENIZ, mail.getInputString());
        // With both contact fields empty, set alarm must show the empty-email validator error on
        // the mail field.
        mail.setText("");
        ((CytavexInputLayout) alert.findViewById(R.id.dialog_phone_inputLayout)).setText("");
        click(alert.findViewById(R.id.dialog_set_alarm_button));
        assertEquals(a.getString(R.string.validator_email_empty), MembershipTest.fieldError(alert.getWindow().getDecorView(), R.id.dialog_mail_inputLayout));
        alert.dismiss();

        click(row(a, 0));
        openRow(a, 1);
        chooseSeat(a, 1, "1", true);
        click(row(a, 1).findViewById(R.id.select_seat_confirm_button));
        // Seat 1 on the second outbound bus leads to the return list, built from the intent
        // started by confirm.
        BusJourneyReturnListActivity r = Robolectric.buildActivity(BusJourneyReturnListActivity.class, next(a)).setup().get();
        StandInSupport.waitUntil(() -> list(r).getAdapter().getItemCount() > 0);
        // Return row 0 is the full 07:00 bus, so its confirm must show the alert too.
        busAlert(r, 0);
    }

    /* Opens the full bus's row and taps its confirm button; the alert dialog is what shows */
    private static CreateBusAlertDialog busAlert(Activity a, int pos) {
        openRow(a, pos);
        click(row(a, pos).findViewById(R.id.select_seat_confirm_button));
        // getLatestDialog gives the most recently shown dialog, so the assertion fails if confirm
        // showed nothing new or opened another dialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof CreateBusAlertDialog && shown.isShowing());
        return (CreateBusAlertDialog) shown;
    }

    // ---- helpers, also used by SeatSelectionTest

    /* Splash loads stations; then the session is filled as SearchBusFragment.clickSearchButton fills it (İstanbul -> Ankara) */
    static BusJourneyListActivity openList(int days, int returnDays) {
        // Defaults to station ids "34" and "06"; the route's text assertions rely on this pair.
        return openList("34", "06", days, returnDays);
    }

    static BusJourneyListActivity openList(String fromId, String toId, int days, int returnDays) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Peeking leaves the started intent in place; by the time splash asks to start the next
        // screen, its session holds the stations used below.
        StandInSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        CytavexSession s = splash.session;
        BusStation from = station(s, fromId);
        BusStation to = station(s, toId);
        // Only a positive returnDays makes a round trip; 0 or a negative value searches one way.
        s.isTwoWay = returnDays > 0;
        s.lastSearchedDestinationBusLocation = to.name;
        s.lastSearchedOriginBusLocation = from.name;
        s.lastSearchedBusJourneyDate = day(days);
        s.selectedFromWhereBusStation = from;
        s.selectedToWhereBusStation = to;
        // The return request swaps origin and destination.
        s.paramsModel = params(from, to, s.lastSearchedBusJourneyDate);
        if (s.isTwoWay) {
            s.lastSearchedBusReturnJourneyDate = day(returnDays);
            s.returnParamsModel = params(to, from, s.lastSearchedBusReturnJourneyDate);
        }
        // The list activity is built only after the session is filled.
        BusJourneyListActivity a = Robolectric.buildActivity(BusJourneyListActivity.class).setup().get();
        StandInSupport.waitUntil(() -> list(a).getAdapter().getItemCount() > 0);
        // Lays out the rows so row() can find them by position.
        settle();
        return a;
    }

    private static JourneyListRequestParamsModel params(BusStation from, BusStation to, Calendar day) {
        JourneyListRequestParamsModel p = new JourneyListRequestParamsModel();
        p.origin = from.id;
        p.destination = to.id;
        p.departure = new Departure();
        // The window runs from 00:00:00 on the chosen day to 03:00:00 the day after; for day D
        // that is D 00:00:00 to D+1 03:00:00.
        p.departure.from = DateUtils.dateToString(day.getTime(), "yyyy-MM-dd'T'00:00:00");
        p.departure.to = DateUtils.dateToString(DateUtils.dateByAddingDays(day.getTime(), 1).getTime(), "yyyy-MM-dd'T'03:00:00");
        return p;
    }

    private static BusStation station(CytavexSession s, String id) {
        // Both ends are looked up among departure stations only; an unknown id fails the test with
        // an AssertionError.
        for (BusStation b : s.departureBusStations) {
            if (b.id.equals(id)) {
                return b;
            }
        }
        throw new AssertionError("no station " + id);
    }

    static Calendar day(int days) {
        // Local midnight today moved by days; day(0) is today at 00:00:00.000, day(2) two days on,
        // and Calendar.add rolls over month and year ends.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, days);
        return c;
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.bus_journey_list_recyclerView);
    }

    static View row(Activity a, int pos) {
        // findViewByPosition returns null for rows not laid out, so callers may only use positions
        // on screen.
        return list(a).getLayoutManager().findViewByPosition(pos);
    }

    /* Taps a journey row and waits until its seat plan is drawn */
    static void openRow(Activity a, int pos) {
        row(a, pos).performClick();
        // The row is looked up again on every check; the wait ends only when the seat adapter has
        // items and at least one seat view is laid out.
        StandInSupport.waitUntil(() -> {
            RecyclerView seats = row(a, pos).findViewById(R.id.select_seat_recyclerView);
            return seats.getAdapter().getItemCount() > 0 && seats.getChildCount() > 0;
        });
        settle();
    }

    /* Taps seat `no` on the open row */
    static void tapSeat(Activity a, int pos, String no) {
        // find looks only at visible TextViews; if no seat shows that text it returns null and the
        // click fails with a NullPointerException.
        click(find(row(a, pos).findViewById(R.id.select_seat_recyclerView), no));
    }

    /* Answers the gender question of the tooltip shown over the tapped seat */
    static void answer(Activity a, int pos, boolean male) {
        // The tooltip must already show before a gender can be picked.
        assertEquals(View.VISIBLE, tooltip(a, pos).getVisibility());
        tooltip(a, pos).findViewById(male ? R.id.widget_seat_tooltip_male_textView : R.id.widget_seat_tooltip_female_textView).performClick();
        settle();
    }

    static void chooseSeat(Activity a, int pos, String no, boolean male) {
        tapSeat(a, pos, no);
        answer(a, pos, male);
    }

    static View tooltip(Activity a, int pos) {
        ViewGroup row = (ViewGroup) row(a, pos);
        // Only the row's direct children are checked, so the tooltip has to sit directly in the
        // row layout.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof CytavexSeatSelectionTooltip) {
                return row.getChildAt(i);
            }
        }
        throw new AssertionError("no tooltip");
    }

    @SuppressWarnings("unchecked")
    static List<BusJourneyListViewModel> items(Activity a) {
        // The unchecked cast assumes the list adapter is a CytavexRecyclerViewAdapter of
        // BusJourneyListViewModel; the day-change waits compare the list it returns by reference.
        return ((CytavexRecyclerViewAdapter<BusJourneyListViewModel, ?>) list(a).getAdapter()).getItems();
    }

    private static View find(View v, String text) {
        // Depth-first, first match wins; contentEquals compares the characters of the
        // CharSequence, so a styled text still matches.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Intent next(CytavexActivity a) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // one or null.
        return shadowOf(a).getNextStartedActivity();
    }

    /* Clicks and lets the main looper run; the bindings' debouncing listeners take one click a looper turn */
    static void click(View v) {
        v.performClick();
        settle();
    }

    static void settle() {
        // idleFor moves the main looper's clock a second ahead and runs every task due by then,
        // including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
