/*
 * Robolectric tests and shared helpers cover the bus payment screen: passenger rows with
 * nationality, the contract links and their approval, purchase, reservation and the form's local
 * refusals. The helpers rebuild what earlier screens would leave behind. start() opens home and
 * can log a member in; leg() runs journeys.list and journeys.seats through the home view model and
 * writes the chosen journey and passengers into the session. payment() then builds
 * BusJourneyPaymentActivity without an Intent, so every leg() call must finish first. fill() and
 * submit() are the user's last steps, and PaymentResultTest reuses all of these helpers.
 */
package com.cytavex.android.obiletpartnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cytavex.android.obiletpartnerapp.data.common.CytavexSession;
import com.cytavex.android.obiletpartnerapp.data.model.BusJourneyDetailsLayout;
import com.cytavex.android.obiletpartnerapp.data.model.BusStation;
import com.cytavex.android.obiletpartnerapp.data.model.CytavexRequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.data.model.SeatModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.Departure;
import com.cytavex.android.obiletpartnerapp.data.model.request.JourneyListRequestParamsModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.JourneySeatsModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.MemberValidRequest;
import com.cytavex.android.obiletpartnerapp.data.model.response.JourneyListParamResponse;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyPaymentActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusPaymentResultActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.dialog.CytavexWebviewFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.dialog.SelectCitizenDailogFragment;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.util.DateUtils;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/* Passenger details, contracts, purchase and reservation on the payment screen, and the form's rules */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @BeforeClass
    public static void startServer() {
        // Started once before the class; every helper here talks to this server.
        StandInSupport.start();
    }

    /* Splash -> Home as the user starts; a member logs in through members.valid and is kept as LoginFragment keeps him */
    static HomeActivity start(boolean member) {
        HomeActivity home = StandInSupport.home();
        if (member) {
            MemberValidRequest login = new MemberValidRequest();
            login.email = "deniz.demir@example.com";
            login.password = "Deniz123";
            home.viewModel.memberValid(new CytavexRequestModel<>("members.valid", home.session.sessionID, login));
            // Waits for the login response, then stores the user and the login flag in the shared
            // session, so screens built later from it see a logged-in member.
            StandInSupport.waitUntil(() -> home.viewModel.getLoginData().getValue() != null);
            home.session.user = home.viewModel.getLoginData().getValue();
            home.session.isLogin = true;
        }
        return home;
    }

    /* The session as the search and the seat-selection confirm fill it: the day's first journey, its first free seats */
    static void leg(HomeActivity home, String from, String to, int days, int seats, boolean back) {
        CytavexSession s = home.session;
        // The search day is today plus days; the range runs from midnight that day to 03:00 the
        // next day, e.g. days 2 on the 10th asks from the 12th at 00:00 to the 13th at 03:00.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        JourneyListRequestParamsModel params = new JourneyListRequestParamsModel();
        params.origin = from;
        params.destination = to;
        params.departure = new Departure();
        params.departure.from = DateUtils.dateToString(day.getTime(), "yyyy-MM-dd'T'00:00:00");
        params.departure.to = DateUtils.dateToString(DateUtils.dateByAddingDays(day.getTime(), 1).getTime(), "yyyy-MM-dd'T'03:00:00");
        // Cleared first so the wait below sees this response and not the previous leg's list.
        home.viewModel.journeys().setValue(null);
        home.viewModel.getJourneys(new CytavexRequestModel<>("journeys.list", s.sessionID, params));
        StandInSupport.waitUntil(() -> home.viewModel.journeys().getValue() != null);
        // Takes the day's first journey; an empty list would fail here with an index error.
        JourneyListParamResponse journey = home.viewModel.journeys().getValue().get(0);
        JourneySeatsModel seatsModel = new JourneySeatsModel();
        seatsModel.journeyId = journey.id;
        // Also cleared, so a round trip's second leg does not reuse the first leg's seat layout.
        home.viewModel.getSeatsModel().setValue(null);
        home.viewModel.getSeats(new CytavexRequestModel<>("journeys.seats", s.sessionID, seatsModel));
        StandInSupport.waitUntil(() -> home.viewModel.getSeatsModel().getValue() != null);
        BusJourneyDetailsLayout layout = home.viewModel.getSeatsModel().getValue();
        List<Passenger> passengers = new ArrayList<>();
        // Scans only the first deck's seats in layout order and takes the first free ones up to
        // seats; each passenger's price is the adult fare of the pricing entry the seat names, and
        // a seat with no matching entry throws.
        for (SeatModel cell : layout.layout.get(0).seats) {
            if ("available".equals(cell.type) && passengers.size() < seats) {
                passengers.add(new Passenger(String.valueOf(cell.no), true, (int) layout.pricing.stream().filter(p -> p.id == cell.pricing).findFirst().get().adult, "adult"));
            }
        }
        // The return leg fills only the return fields and marks the trip two-way; it must follow
        // the outbound leg, which alone sets the stations and last-search names.
        if (back) {
            s.lastSearchedBusReturnJourneyDate = day;
            s.returnParamsModel = params;
            s.selectedReturnBusJourney = journey;
            s.busReturnPassengers = passengers;
            s.isTwoWay = true;
        } else {
            // Both ends are looked up among the departure stations, so the destination id must
            // also appear there.
            s.selectedFromWhereBusStation = station(s, from);
            s.selectedToWhereBusStation = station(s, to);
            s.lastSearchedOriginBusLocation = s.selectedFromWhereBusStation.name;
            s.lastSearchedDestinationBusLocation = s.selectedToWhereBusStation.name;
            s.lastSearchedBusJourneyDate = day;
            s.paramsModel = params;
            s.selectedBusJourney = journey;
            s.busPassengers = passengers;
        }
    }

    /**
     * Fails the test with the unknown id instead of returning null.
     */
    static BusStation station(CytavexSession s, String id) {
        for (BusStation b : s.departureBusStations) {
            if (b.id.equals(id)) return b;
        }
        throw new AssertionError(id);
    }

    /* İstanbul -> Ankara in `days` days, and Ankara -> İstanbul the day after when round trip */
    static BusJourneyPaymentActivity payment(boolean member, int days, boolean roundTrip) {
        // Two seats outbound and one back, e.g. days 3 gives departures on days 3 and 4.
        HomeActivity home = start(member);
        leg(home, "34", "06", days, 2, false);
        if (roundTrip) leg(home, "06", "34", days + 1, 1, true);
        BusJourneyPaymentActivity pay = Robolectric.buildActivity(BusJourneyPaymentActivity.class).setup().get();
        // Drains the main looper so the screen's queued work has run before tests look up its
        // rows.
        idle();
        return pay;
    }

    static void idle() {
        // Runs the tasks queued on the main looper so far, so effects that clicks post show up
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /* Types into a field and puts the focus in it; the next field typed takes the focus away */
    static CytavexInputLayout type(View root, int id, String text) {
        CytavexInputLayout field = root.findViewById(id);
        field.setText(text);
        // The tests type one more field after the last one they check, so that field loses focus
        // before the session's passenger is read.
        field.getInputEditText().requestFocus();
        return field;
    }

    static CytavexInputLayout type(Activity a, int id, String text) {
        return type(a.findViewById(android.R.id.content), id, text);
    }

    static void rows(Activity a, int listId) {
        // Fills only the rows laid out as children; a list with no children is skipped, which lets
        // fill() call it for both lists.
        RecyclerView list = a.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            type(list.getChildAt(i), R.id.item_ticket_contact_name, "Ayşe Yılmaz");
            type(list.getChildAt(i), R.id.item_ticket_contact_tckn, "11111111110");
        }
    }

    static <T extends Fragment> T dialog(FragmentActivity a, Class<T> type) {
        // Idles first so a dialog whose showing was just queued is attached before the search;
        // unlike the popup lookup, a missing dialog fails the test.
        idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /* Taps a contract link (0: form, 1: agreement), approves the contract shown and gives its title */
    static String contract(BusJourneyPaymentActivity a, int link) {
        // Contract links are clickable spans in the checkbox text, picked by their order; the
        // click opens CytavexWebviewFragment, whose approve button ticks the checkbox.
        TextView text = a.findViewById(R.id.payment_info_checkbox_text);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[link].onClick(text);
        View contract = dialog(a, CytavexWebviewFragment.class).getView();
        String title = ((TextView) contract.findViewById(R.id.contract_title_textView)).getText().toString();
        contract.findViewById(R.id.contract_approve_textView).performClick();
        // Lets the dismissal and the checkbox update run before the title is returned.
        idle();
        return title;
    }

    /* The whole form as a user fills it; card fields only when paying */
    static void fill(BusJourneyPaymentActivity a, boolean card) {
        // Phone and email are typed before contract(a, 0) because, as
        // contractOpensFromItsLinkAndTicksTheBox shows, a contract link without them raises the
        // contract error instead of opening.
        rows(a, R.id.item_passgenger_recyclerview);
        rows(a, R.id.item_return_passgenger_recyclerview);
        type(a, R.id.item_ticket_contact_phone, "5321112233");
        type(a, R.id.item_ticket_contact_email, "ayse@example.com");
        contract(a, 0);
        if (card) {
            type(a, R.id.item_ticket_payment_card_holder, "AYSE YILMAZ");
            type(a, R.id.item_ticket_payment_card_number, "4111111111111111");
            type(a, R.id.item_ticket_payment_card_exp_date, "12/35");
            type(a, R.id.item_ticket_payment_card_cvc, "123");
        }
    }

    /* Clicks and waits for the next screen; a server refusal fails with its alert's message */
    static Intent submit(Activity a, int buttonId) {
        // Waits for either outcome, a started activity or any alert; noAlert then fails with the
        // alert's message instead of a null Intent.
        a.findViewById(buttonId).performClick();
        StandInSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
        noAlert();
        // Consumes the started Intent, so a later read on the same activity sees the one after it.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BusPaymentResultActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    static void noAlert() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The message is the failure text, so a failing test reports what the alert said.
        assertNull(alert == null ? null : String.valueOf(shadowOf(alert).getMessage()), alert);
    }

    @Test
    public void passengerDetailsWithNationality() {
        BusJourneyPaymentActivity pay = payment(false, 2, false);
        View row = ((RecyclerView) pay.findViewById(R.id.item_passgenger_recyclerview)).getChildAt(0);
        // Clicking the citizen box makes the non-citizen fields, with the country picker, visible.
        row.findViewById(R.id.item_ticket_citizen_checkbox).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_ticket_non_citizen_container).getVisibility());
        row.findViewById(R.id.item_ticket_country_textview).performClick();
        SelectCitizenDailogFragment countries = dialog(pay, SelectCitizenDailogFragment.class);
        // Countries load asynchronously into the session; the adapter is refreshed by hand once
        // they arrive, so the list has rows to click.
        StandInSupport.waitUntil(() -> pay.session.countries != null);
        RecyclerView list = countries.getView().findViewById(R.id.find_station_recyclerView);
        list.getAdapter().notifyDataSetChanged();
        idle();
        // Row 2 is the country the assertions below expect, shown as Almanya with code DE.
        list.getChildAt(2).performClick();
        idle();
        row = ((RecyclerView) pay.findViewById(R.id.item_passgenger_recyclerview)).getChildAt(0);
        type(row, R.id.item_ticket_contact_name, "Hans Müller");
        type(row, R.id.item_ticket_contact_passport, "C01X00T47");
        type(pay, R.id.item_ticket_contact_phone, "5321112233");
        Passenger passenger = pay.session.busPassengers.get(0);
        assertEquals("Almanya", ((TextView) row.findViewById(R.id.item_ticket_country_textview)).getText().toString());
        assertEquals("DE", passenger.nationality);
        // Only the edited passenger changes; the second passenger keeps TR.
        assertEquals("TR", pay.session.busPassengers.get(1).nationality);
        assertEquals("Hans Müller", passenger.name);
        // The passport number lands in identityno, the same field that the identity-number checks
        // read.
        assertEquals("C01X00T47", passenger.identityno);
    }

    @Test
    public void contractOpensFromItsLinkAndTicksTheBox() {
        BusJourneyPaymentActivity pay = payment(false, 2, false);
        // Opening the agreement before phone and email are typed shows the contract error alert
        // and no contract.
        TextView text = pay.findViewById(R.id.payment_info_checkbox_text);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[1].onClick(text);
        idle();
        assertEquals(pay.getString(R.string.item_contract_error_text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        type(pay, R.id.item_ticket_contact_phone, "5321112233");
        type(pay, R.id.item_ticket_contact_email, "ayse@example.com");
        // Link 1 opens contract entry 5 of the session params, whose upper-case name is the dialog
        // title.
        assertEquals(pay.session.params.data.contract.get(5).nameUpper, contract(pay, 1));
        assertTrue(((CheckBox) pay.findViewById(R.id.payment_info_checkbox)).isChecked());
    }

    @Test
    public void guestBuysOneWay() {
        BusJourneyPaymentActivity pay = payment(false, 2, false);
        fill(pay, true);
        submit(pay, R.id.layout_passenger_purchase);
        // submit has already checked that the result screen started; the PNR is read from the
        // session the purchase filled.
        assertNotNull(pay.session.responseJourney.pnr);
        assertFalse(pay.session.isReservation);
    }

    @Test
    public void memberBuysRoundTrip() {
        BusJourneyPaymentActivity pay = payment(true, 3, true);
        fill(pay, true);
        // a phone a digit short passes the form and is refused by the server; the second tap buys each leg once
        type(pay, R.id.item_ticket_contact_phone, "532 111 223");
        pay.findViewById(R.id.layout_passenger_purchase).performClick();
        assertTrue(MembershipTest.alertShown().endsWith("Geçerli bir iletişim telefonu girin."));
        type(pay, R.id.item_ticket_contact_phone, "5321112233");
        submit(pay, R.id.layout_passenger_purchase);
        MembershipTest.nothingSent(pay);
        assertNotNull(pay.session.responseReturnJourney.pnr);
        // Each leg gets its own PNR.
        assertNotEquals(pay.session.responseJourney.pnr, pay.session.responseReturnJourney.pnr);
    }

    @Test
    public void memberReserves() {
        BusJourneyPaymentActivity pay = payment(true, 4, false);
        pay.findViewById(R.id.payment_option_reservation).performClick();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.layout_ticket_reservation).getVisibility());
        // Filled without card fields, since the reservation button is used instead of the purchase
        // one.
        fill(pay, false);
        submit(pay, R.id.layout_reservation_button);
        assertTrue(pay.session.isReservation);
    }

    @Test
    public void formRefusesBeforeAnyRequest() {
        BusJourneyPaymentActivity pay = payment(false, 2, false);
        // Tapping buy on an untouched form shows the contracts alert first.
        pay.findViewById(R.id.layout_passenger_purchase).performClick();
        idle();
        assertEquals("Lütfen Ön Bilgilendirme Formu ve Mesafeli Satış Sözleşmesini Onaylayın",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        View row = ((RecyclerView) pay.findViewById(R.id.item_passgenger_recyclerview)).getChildAt(0);
        // This identity number, followed by a focus move, leaves the passenger's identityno unset.
        type(row, R.id.item_ticket_contact_tckn, "11111111111");
        type(pay, R.id.item_ticket_contact_phone, "5321112233");
        assertNull(pay.session.busPassengers.get(0).identityno);
        fill(pay, true);
        // Each pair breaks one field, first the card number and then the expiry; the error is
        // expected on the field that pair breaks.
        for (String[] bad : new String[][]{{"4111111111111112", "12/35"}, {"4111111111111111", "01/20"}}) {
            CytavexInputLayout number = type(pay, R.id.item_ticket_payment_card_number, bad[0]);
            CytavexInputLayout expiry = type(pay, R.id.item_ticket_payment_card_exp_date, bad[1]);
            pay.findViewById(R.id.layout_passenger_purchase).performClick();
            idle();
            CytavexInputLayout refused = bad[1].equals("01/20") ? expiry : number;
            assertNotNull(((TextInputLayout) refused.findViewById(R.id.widget_input_textInputLayout)).getError());
        }
        // No screen started and the session's phone stays unset, so none of these taps got past
        // the form.
        assertNull(shadowOf(pay).peekNextStartedActivity());
        assertNull(pay.session.phone);
    }
}
