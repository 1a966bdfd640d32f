/*
 * Robolectric tests drive a purchase or reservation through the payment screen and then check
 * BusPaymentResultActivity: the PNRs and passengers it shows, the return-ticket shortcut back to
 * search, and paying a round-trip reservation. result() builds on PaymentTest's helpers to fill
 * the session, submit the form and build the result screen. It builds that screen without the
 * submit's Intent, so the screen relies on the session the payment screen filled. status() asks
 * the server for a ticket's status through the activity's own view model, so server-side checks go
 * through the app's tickets.find call.
 */
package com.cytavex.android.obiletpartnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytavex.android.obiletpartnerapp.data.model.CytavexRequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.TicketFindRequest;
import com.cytavex.android.obiletpartnerapp.data.model.response.ResponseJourney;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyPaymentActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusPaymentResultActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.dialog.BuyTicketFromResDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/* The result screen after a purchase or reservation, the return ticket and paying the reservation */
@RunWith(RobolectricTestRunner.class)
public class PaymentResultTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class; every test here submits bookings to this server.
        StandInSupport.start();
    }

    /* Pays or reserves through the payment screen, then opens the result screen it starts */
    static BusPaymentResultActivity result(boolean member, int days, boolean roundTrip, boolean reserve) {
        BusJourneyPaymentActivity pay = PaymentTest.payment(member, days, roundTrip);
        // Reservation mode is switched on before filling, because fill skips the card fields and
        // submit taps the reservation button when reserving.
        if (reserve) pay.findViewById(R.id.payment_option_reservation).performClick();
        PaymentTest.fill(pay, !reserve);
        PaymentTest.submit(pay, reserve ? R.id.layout_reservation_button : R.id.layout_passenger_purchase);
        // Built without the Intent that submit returns, so what it shows comes from the session
        // state the payment left behind.
        BusPaymentResultActivity result = Robolectric.buildActivity(BusPaymentResultActivity.class).setup().get();
        // PNRs are filled in asynchronously; the return PNR is required only for round trips, so
        // one-way results need only the outbound PNR.
        StandInSupport.waitUntil(() -> text(result, R.id.item_journey_ticket_pnr_textview).length() > 0
                && (!roundTrip || text(result, R.id.item_return_journey_ticket_pnr_textview).length() > 0));
        return result;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(BusPaymentResultActivity a, int id) {
        // Looks views up under the content view so that the View overload can be reused.
        return text(a.findViewById(android.R.id.content), id);
    }

    /* The stand-in's status of the first passenger under this PNR, through the app's tickets.find */
    static String status(BusPaymentResultActivity a, ResponseJourney journey) {
        TicketFindRequest find = new TicketFindRequest();
        find.pnr = String.valueOf(journey.pnr);
        find.fullnameORphone = a.session.phone;
        // The earlier value is kept so the wait can spot a new response by reference, even if it
        // equals the old one.
        Object before = a.viewModel.getTickets().getValue();
        a.viewModel.ticketFind(new CytavexRequestModel<>("tickets.find", a.session.sessionID, find));
        StandInSupport.waitUntil(() -> a.viewModel.getTickets().getValue() != before);
        // Only the first passenger of the first transaction is read, so a ticket is judged by that
        // passenger's status alone.
        return a.viewModel.getTickets().getValue().transactions.get(0).passengers.get(0).status;
    }

    @Test
    public void guestRoundTripShowsBothPnrsAndPassengers() {
        BusPaymentResultActivity result = result(false, 5, true, false);
        assertEquals(String.valueOf(result.session.responseJourney.pnr), text(result, R.id.item_journey_ticket_pnr_textview));
        assertEquals(String.valueOf(result.session.responseReturnJourney.pnr), text(result, R.id.item_return_journey_ticket_pnr_textview));
        assertEquals("İstanbul", text(result, R.id.item_journey_ticket_origin));
        assertEquals("Ankara", text(result, R.id.item_return_journey_ticket_origin));
        RecyclerView passengers = result.findViewById(R.id.passenger_info_recyclerview);
        // payment() books two outbound seats; PaymentTest.rows typed the same name into every
        // passenger row, so the second row shows it too.
        assertEquals(2, passengers.getChildCount());
        assertEquals("Ayşe Yılmaz", text(passengers.getChildAt(1), R.id.passenger_name_textview));
        // After a guest purchase, both the pay button and the return-ticket button are hidden.
        assertEquals(View.GONE, result.findViewById(R.id.layout_passenger_purchase).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.layout_passenger_return_ticket).getVisibility());
    }

    @Test
    public void returnTicketGoesBackToSearchWithStationsSwapped() {
        BusPaymentResultActivity result = result(true, 5, false, false);
        // After a member's one-way purchase, the return-ticket button starts HomeActivity; the
        // test checks that this search field now shows Ankara, the outbound destination.
        result.findViewById(R.id.layout_passenger_return_ticket).performClick();
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals("Ankara", text(home.findViewById(android.R.id.content), R.id.find_bus_journey_departure_date_month_textView));
    }

    @Test
    public void memberPaysJustMadeRoundTripReservation() {
        BusPaymentResultActivity result = result(true, 6, true, true);
        result.findViewById(R.id.layout_passenger_purchase).performClick();
        View dialog = PaymentTest.dialog(result, BuyTicketFromResDialogFragment.class).getView();
        PaymentTest.type(dialog, R.id.item_ticket_payment_card_holder, "AYSE YILMAZ");
        PaymentTest.type(dialog, R.id.item_ticket_payment_card_number, "4111111111111111");
        PaymentTest.type(dialog, R.id.item_ticket_payment_card_cvc, "123");
        PaymentTest.type(dialog, R.id.item_ticket_payment_card_exp_date, "12/35");
        // Both legs are read from the session before the tap, so status() queries the PNRs of the
        // legs that were reserved.
        ResponseJourney outbound = result.session.responseJourney;
        ResponseJourney back = result.session.responseReturnJourney;
        dialog.findViewById(R.id.layout_passenger_purchase).performClick();
        // Polls until the return leg reads SAT or an alert appears, whichever comes first; noAlert
        // below turns the alert case into a failure.
        StandInSupport.waitUntil(() -> "SAT".equals(status(result, back)) || ShadowAlertDialog.getLatestAlertDialog() != null);
        // A further 1.5 seconds lets any later response or alert arrive before noAlert checks, so
        // an error after the first success still fails the test.
        long settle = System.currentTimeMillis() + 1500;
        StandInSupport.waitUntil(() -> System.currentTimeMillis() > settle);
        PaymentTest.noAlert();
        // Both legs must be sold, not only the return leg that the wait watched.
        assertEquals("SAT", status(result, outbound));
        assertEquals("SAT", status(result, back));
    }
}
