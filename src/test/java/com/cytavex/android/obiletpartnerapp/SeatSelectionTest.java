/*
 * Checks the seat map's refusals on one bus from the journey list: at most four seats, no taken
 * seat, and no seat beside a taken one for the other gender unless the user confirms. The
 * journey-list helpers from JourneyListTest open the list, open a row, tap seats and answer
 * prompts. Refusals are read from the latest alert dialog and the chosen count from the row's seat
 * info list.
 */
package com.cytavex.android.obiletpartnerapp;

import static com.cytavex.android.obiletpartnerapp.JourneyListTest.answer;
import static com.cytavex.android.obiletpartnerapp.JourneyListTest.chooseSeat;
import static com.cytavex.android.obiletpartnerapp.JourneyListTest.openList;
import static com.cytavex.android.obiletpartnerapp.JourneyListTest.openRow;
import static com.cytavex.android.obiletpartnerapp.JourneyListTest.row;
import static com.cytavex.android.obiletpartnerapp.JourneyListTest.tapSeat;
import static com.cytavex.android.obiletpartnerapp.JourneyListTest.tooltip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/* The seat map's rules, on the stand-in's 08:00 İstanbul-Ankara bus two days ahead: seats 9 and 5 taken by a man and a woman, 7 by a woman, 8 beside 9 */
@RunWith(RobolectricTestRunner.class)
public class SeatSelectionTest {

    @BeforeClass
    public static void startServer() {
        StandInSupport.start();
    }

    @Test
    public void fifthSeatIsRefused() {
        Activity a = openBus();
        // Four seats are picked first, so the fifth one reaches the limit.
        for (String no : new String[]{"1", "2", "3", "4"}) {
            chooseSeat(a, 0, no, true);
        }
        chooseSeat(a, 0, "10", false);
        // Seat 10 is refused with the max-count message, and the count stays at four.
        assertEquals(a.getString(R.string.seat_selection_max_seat_count_warning_message), alert());
        assertEquals(4, chosen(a));
    }

    @Test
    public void takenSeatIsRefused() {
        Activity a = openBus();
        tapSeat(a, 0, "7");
        assertEquals(a.getString(R.string.journey_list_seat_already_taken_error_message), alert());
        // A refused taken seat must not open the seat tooltip.
        assertNotEquals(View.VISIBLE, tooltip(a, 0).getVisibility());
    }

    @Test
    public void seatBesideATakenOneIsRefusedToTheOtherGender() {
        Activity a = openBus();
        chooseSeat(a, 0, "8", false);
        // The wrong-gender message is formatted with the male label, and no seat is added.
        assertEquals(a.getString(R.string.journey_list_seat_wrong_gender_error_message, a.getString(R.string.gender_male)), alert());
        assertEquals(0, chosen(a));
        tapSeat(a, 0, "8");
        // Tapping seat 8 again and answering the prompt with true adds the seat, so the user can
        // override the rule.
        answer(a, 0, true);
        assertEquals(1, chosen(a));
    }

    private static Activity openBus() {
        // These arguments reach the bus named in the class comment; the same Activity is returned
        // for all later taps.
        Activity a = openList(2, 0);
        openRow(a, 0);
        return a;
    }

    private static String alert() {
        // Reads the message of whichever alert dialog was shown last.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static int chosen(Activity a) {
        // The number of entries in row 0's seat info list is read as the number of chosen seats.
        return ((RecyclerView) row(a, 0).findViewById(R.id.select_seat_selection_info_recyclerView)).getAdapter().getItemCount();
    }
}
