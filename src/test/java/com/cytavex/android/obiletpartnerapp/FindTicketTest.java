/*
 * Robolectric tests drive FindTicketDetailActivity against whatever StandInSupport starts. Each
 * test looks a ticket up by PNR and a name or phone, then checks which cancel and buy controls the
 * screen and each passenger row show. Tests that change a ticket first create their own through
 * the activity's view model with buy, so they don't spend the fixed PNRs, which are seeded data.
 * After each tap a test polls with StandInSupport.waitUntil until the expected state appears,
 * because results are not there right after the tap.
 */
package com.cytavex.android.obiletpartnerapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytavex.android.obiletpartnerapp.data.model.BankCard;
import com.cytavex.android.obiletpartnerapp.data.model.CytavexRequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.data.model.request.MemberValidRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.TicketPurchaseRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.TicketsModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.FindTicketDetailActivity;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/* Find a ticket by PNR, cancel it whole or per passenger, cancel or buy a member's reservation */
@RunWith(RobolectricTestRunner.class)
public class FindTicketTest {

    /**
     * This is the contact phone written on every passenger that buy creates, so find can look
     * those tickets up by phone.
     */
    static final String PHONE = "5550001122";

    /**
     * Runs once before any test in the class, not before each test.
     */
    @BeforeClass
    public static void startServer() {
        StandInSupport.start();
    }

    @Test
    public void findsSeededTicketFromHomeTab() {
        HomeActivity home = StandInSupport.home();
        // Reaches the lookup screen through the home tab, then checks the intent that was started
        // instead of launching the activity directly.
        home.findViewById(R.id.bottom_nav_tickets).performClick();
        home.findViewById(R.id.layout_find_tickets_with_pnr).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FindTicketDetailActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric only records the started intent, so a new activity is built from it here.
        FindTicketDetailActivity a = Robolectric.buildActivity(FindTicketDetailActivity.class, next).setup().get();
        find(a, 52719384, "Elif Demir");
        assertEquals("İstanbul", text(a, R.id.item_journey_ticket_origin));
        assertEquals("Ankara", text(a, R.id.item_journey_ticket_destination));
        assertEquals("52719384", text(a, R.id.item_journey_ticket_pnr_textview));
        // Rows are read as laid-out children, which find waits for, so index 0 and 1 are the first
        // two passengers of the seeded PNR.
        assertEquals("Deniz Demir", ((TextView) row(a, 0, R.id.passenger_name_textview)).getText().toString());
        assertEquals("7", ((TextView) row(a, 1, R.id.passenger_seat_number_textview)).getText().toString());
        assertEquals(View.VISIBLE, row(a, 1, R.id.layout_cancel_one_ticket).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_cancel_all_tickets).getVisibility());
        // A bought ticket shows its cancel controls but not the control for buying from a
        // reservation.
        assertEquals(View.GONE, a.findViewById(R.id.layout_buy_ticket_from_reservation).getVisibility());
    }

    @Test
    public void cancelAllRefundsTicketThenItShowsNoCancelControl() {
        FindTicketDetailActivity a = open();
        // Seats 1 and 2 give two rows; the first passenger is named "Yolcu Bir", and both carry
        // PHONE.
        int pnr = buy(a, "tickets.new", 1, 2);
        find(a, pnr, PHONE);
        a.findViewById(R.id.layout_cancel_all_tickets).performClick();
        // Waits until both per-row cancel controls are gone before checking the cancel-all
        // control.
        StandInSupport.waitUntil(() -> row(a, 0, R.id.layout_cancel_one_ticket).getVisibility() == View.GONE
                && row(a, 1, R.id.layout_cancel_one_ticket).getVisibility() == View.GONE);
        assertEquals(View.GONE, a.findViewById(R.id.layout_cancel_all_tickets).getVisibility());

        // A new activity repeats the lookup by name, so the hidden controls come from a fresh
        // lookup rather than this screen's state.
        FindTicketDetailActivity again = open();
        find(again, pnr, "Yolcu Bir");
        for (int i = 0; i < 2; i++) {
            assertEquals(View.GONE, row(again, i, R.id.layout_cancel_one_ticket).getVisibility());
            assertEquals(View.VISIBLE, row(again, i, R.id.layout_cancelled_info_label).getVisibility());
        }
        assertEquals(View.GONE, again.findViewById(R.id.layout_cancel_all_tickets).getVisibility());
    }

    @Test
    public void cancelOneRefundsOnlyThatPassenger() {
        FindTicketDetailActivity a = open();
        // Every buy targets the same journey, so each test uses seats no other test takes; here
        // that is 5 and 6.
        int pnr = buy(a, "tickets.new", 5, 6);
        find(a, pnr, PHONE);
        row(a, 0, R.id.layout_cancel_one_ticket).performClick();
        // Polls the first passenger's showCancelBtn in the session; the view checks follow once it
        // turns false.
        StandInSupport.waitUntil(() -> a.session.busPassengers.get(0).showCancelBtn == false);
        assertEquals(View.GONE, row(a, 0, R.id.layout_cancel_one_ticket).getVisibility());
        assertEquals(View.VISIBLE, row(a, 1, R.id.layout_cancel_one_ticket).getVisibility());

        // The repeated lookup shows that only row 0 became cancelled, while row 1 can still be
        // cancelled.
        FindTicketDetailActivity again = open();
        find(again, pnr, PHONE);
        assertEquals(View.VISIBLE, row(again, 0, R.id.layout_cancelled_info_label).getVisibility());
        assertEquals(View.VISIBLE, row(again, 1, R.id.layout_cancel_one_ticket).getVisibility());
    }

    @Test
    public void memberCancelsSeededReservation() {
        FindTicketDetailActivity a = open();
        // The lookup runs as a logged-in member; the next line checks that the reservation buy
        // control is then visible.
        login(a);
        find(a, 61938472, "Deniz Demir");
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_buy_ticket_from_reservation).getVisibility());
        a.findViewById(R.id.layout_cancel_all_tickets).performClick();
        // Cancelling as a member ends in an alert, whose message is compared with the app's string
        // resource.
        StandInSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(a.getString(R.string.item_reservation_cancel_success), alertMessage());
        assertEquals(View.GONE, a.findViewById(R.id.layout_buy_ticket_from_reservation).getVisibility());
        assertEquals(View.GONE, row(a, 0, R.id.layout_cancel_one_ticket).getVisibility());
    }

    @Test
    public void memberBuysReservationWithCard() {
        FindTicketDetailActivity a = open();
        login(a);
        // With a members. method, buy sends member id 1001 and creates a reservation for one seat,
        // 13.
        int pnr = buy(a, "members.reservation.new", 13);
        find(a, pnr, "Yolcu Bir");
        a.findViewById(R.id.layout_buy_ticket_from_reservation).performClick();
        // Once the payment dialog appears, it is the first fragment in the activity's fragment
        // manager.
        StandInSupport.waitUntil(() -> !a.getSupportFragmentManager().getFragments().isEmpty());
        View dialog = a.getSupportFragmentManager().getFragments().get(0).getView();
        ((CytavexInputLayout) dialog.findViewById(R.id.item_ticket_payment_card_holder)).setText("Deniz Demir");
        ((CytavexInputLayout) dialog.findViewById(R.id.item_ticket_payment_card_number)).setText("4111111111111111");
        ((CytavexInputLayout) dialog.findViewById(R.id.item_ticket_payment_card_cvc)).setText("123");
        ((CytavexInputLayout) dialog.findViewById(R.id.item_ticket_payment_card_exp_date)).setText("12/39");
        dialog.findViewById(R.id.layout_passenger_purchase).performClick();
        // Stops on either a journey response or an alert, so a failed purchase also ends the wait;
        // the next line then fails and shows the alert's text.
        StandInSupport.waitUntil(() -> a.session.responseJourney != null || ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(null, alertMessage());
        // The purchase keeps the reservation's PNR.
        assertEquals(pnr, (int) a.session.responseJourney.pnr);

        FindTicketDetailActivity again = open();
        find(again, pnr, PHONE);
        // After the purchase, the looked-up PNR no longer offers the buy-from-reservation control.
        assertEquals(View.GONE, again.findViewById(R.id.layout_buy_ticket_from_reservation).getVisibility());
    }

    @Test
    public void unknownPnrShowsServerMessage() {
        FindTicketDetailActivity a = open();
        ((CytavexInputLayout) a.findViewById(R.id.item_find_ticket_pnr)).setText("11112222");
        ((CytavexInputLayout) a.findViewById(R.id.item_find_ticket_phone)).setText("Deniz Demir");
        a.findViewById(R.id.layout_find_ticket).performClick();
        StandInSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The alert shows, word for word, the message the lookup returned for the unknown PNR.
        assertEquals("Lütfen bilgilerinizi kontrol edip tekrar deneyin", alertMessage());
        // infoContainer stays hidden, so no ticket details appear.
        assertEquals(View.GONE, a.findViewById(R.id.infoContainer).getVisibility());
    }

    @Test
    public void ticketOfAnotherOfficeShowsNoCancelControl() {
        FindTicketDetailActivity a = open();
        // For this seeded PNR the test expects neither cancel control nor the cancelled label.
        find(a, 48213765, "5301234567");
        assertEquals(View.GONE, a.findViewById(R.id.layout_cancel_all_tickets).getVisibility());
        assertEquals(View.GONE, row(a, 0, R.id.layout_cancel_one_ticket).getVisibility());
        assertEquals(View.GONE, row(a, 0, R.id.layout_cancelled_info_label).getVisibility());
    }

    static FindTicketDetailActivity open() {
        // A fresh lookup screen built without an intent, for tests that skip the home screen.
        return Robolectric.buildActivity(FindTicketDetailActivity.class).setup().get();
    }

    /* Types PNR and name-or-phone, taps find and waits until the passenger rows are laid out */
    static void find(FindTicketDetailActivity a, int pnr, String nameOrPhone) {
        ((CytavexInputLayout) a.findViewById(R.id.item_find_ticket_pnr)).setText(String.valueOf(pnr));
        ((CytavexInputLayout) a.findViewById(R.id.item_find_ticket_phone)).setText(nameOrPhone);
        a.findViewById(R.id.layout_find_ticket).performClick();
        // Ready only when the adapter has items and each item has a child view; RecyclerView
        // creates children only for rows it lays out, and row(i) relies on both counts being
        // equal.
        StandInSupport.waitUntil(() -> rows(a).getAdapter() != null && rows(a).getAdapter().getItemCount() > 0
                && rows(a).getChildCount() == rows(a).getAdapter().getItemCount());
    }

    static RecyclerView rows(FindTicketDetailActivity a) {
        return a.findViewById(R.id.passenger_info_recyclerview);
    }

    static View row(FindTicketDetailActivity a, int i, int id) {
        // getChildAt indexes laid-out children, not adapter positions; the two agree while every
        // row is laid out, which find's wait ensures.
        return rows(a).getChildAt(i).findViewById(id);
    }

    static String text(FindTicketDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String alertMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Gives null when no alert has been shown, which memberBuysReservationWithCard asserts on.
        return d == null ? null : shadowOf(d).getMessage().toString();
    }

    /* Signs member 1001 in as the login tab does */
    static void login(FindTicketDetailActivity a) {
        MemberValidRequest r = new MemberValidRequest();
        r.email = "deniz.demir@example.com";
        r.password = "Deniz123";
        // Stores the returned member in the session and sets isLogin, which the wait below polls.
        a.viewModel.getLoginData().observe(a, m -> {
            a.session.user = m;
            a.session.isLogin = true;
        });
        // Sends the activity's own session ID, so the login applies to the session this activity
        // uses for later calls.
        a.viewModel.memberValid(new CytavexRequestModel<>("members.valid", a.session.sessionID, r));
        StandInSupport.waitUntil(() -> a.session.isLogin);
    }

    /* Buys (or reserves) the given seats on İstanbul-Eskişehir 07:30 five days ahead through the app's own call; returns the PNR */
    static int buy(FindTicketDetailActivity a, String method, int... seats) {
        TicketsModel journey = new TicketsModel();
        // The id embeds the date five days ahead as yyyyMMdd, so a run on any day targets a future
        // departure.
        journey.id = "L7_" + LocalDate.now().plusDays(5).format(DateTimeFormatter.BASIC_ISO_DATE) + "_0730_34_26";
        journey.passengers = new ArrayList<>();
        for (int seat : seats) {
            Passenger p = new Passenger();
            p.seat = String.valueOf(seat);
            p.gender = "male";
            p.price = 280;
            // Only the first passenger is named "Yolcu Bir", and tests look their PNR up by that
            // name or by PHONE.
            p.name = journey.passengers.isEmpty() ? "Yolcu Bir" : "Yolcu İki";
            p.phone = PHONE;
            journey.passengers.add(p);
        }
        TicketPurchaseRequest r = new TicketPurchaseRequest();
        r.type = "purchase-cc";
        // The total is 280 per seat, so two seats give "560".
        r.totalPrice = String.valueOf(280 * seats.length);
        r.journeys = Collections.singletonList(journey);
        // Member methods send member id 1001, the member that login signs in; plain ticket
        // purchases send null.
        r.memberid = method.startsWith("members.") ? "1001" : null;
        r.bankCard = new BankCard();
        r.bankCard.cardholder = "Yolcu Bir";
        r.bankCard.number = "4111111111111111";
        r.bankCard.expiry = "12/39";
        r.bankCard.securityCode = "123";
        List<Integer> pnr = new ArrayList<>();
        // A lambda cannot reassign a captured local, so the PNR is collected into a list; the
        // observer takes the first journey's PNR.
        a.viewModel.getTicketModel().observe(a, t -> pnr.add(t.journeys.get(0).pnr));
        a.viewModel.ticketPurchase(new CytavexRequestModel<>(method, a.session.sessionID, r));
        StandInSupport.waitUntil(() -> !pnr.isEmpty());
        // Returns the first PNR delivered; any later delivery is ignored.
        return pnr.get(0);
    }
}
