/*
 * Exercises membership flows in HomeActivity against the test server: log in, sign up, forgotten
 * password, member detail update, password change and log out. Each flow types into
 * CytavexInputLayout fields found under a fragment's view, taps through click, then reads the
 * outcome from the latest AlertDialog, a field's error, the next started activity or the session.
 * Successful log in and log out finish Home and start it again, so callers follow the started
 * intent with restart to get the new Home with its account tab tapped. Sign-ups build emails from
 * nanoTime so each one is a new member; alertShown resets the alert shadow, which nothingSent
 * depends on.
 */
package com.cytavex.android.obiletpartnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.ForgetPasswordActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.SignupActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.AccountFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.ChangePasswordFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.LoginFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.MemberDetailFragment;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexCheckBox;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/* Log in, sign up, forgotten password, member details, password change and log out from Home's second tab */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    /**
     * Tests expect this account to log in with "Deniz123", to have user id 1001 and 150 points,
     * and to have no TCKN stored.
     */
    static final String DENIZ = "deniz.demir@example.com";

    @BeforeClass
    public static void startServer() {
        StandInSupport.start();
    }

    /* Splash -> Home, then the second tab as the user taps it */
    static HomeActivity home() {
        return restart(StandInSupport.homeIntent());
    }

    static HomeActivity restart(Intent intent) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Taps the bottom navigation's account item as a user would, so the account tab's
        // fragments are added.
        home.findViewById(R.id.bottom_nav_account).performClick();
        // A condition that is already true makes waitUntil a single pass over pending work, so the
        // tab switch is applied before callers look up fragments.
        StandInSupport.waitUntil(() -> true);
        return home;
    }

    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        // Searches depth-first through each fragment's child manager too, returning the first
        // instance of the type or null.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = fragment(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    static View view(FragmentActivity a, Class<? extends Fragment> type) {
        // Throws a NullPointerException when no fragment of the type is attached.
        return fragment(a.getSupportFragmentManager(), type).getView();
    }

    static CytavexInputLayout input(View root, int id) {
        return root.findViewById(id);
    }

    static void type(View root, int id, String text) {
        input(root, id).setText(text);
    }

    static CharSequence fieldError(View root, int id) {
        // The error lives on the inner TextInputLayout; null means the field passed validation.
        return ((TextInputLayout) input(root, id).findViewById(R.id.widget_input_textInputLayout)).getError();
    }

    /* Idles after the click, as ButterKnife takes clicks again only once the main looper has run */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        StandInSupport.waitUntil(() -> true);
    }

    static String alertShown() {
        // Waits for any alert, then resets the shadow so a later getLatestAlertDialog returns null
        // until a new alert shows.
        StandInSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog.reset();
        assertTrue(alert.isShowing());
        // Returns "title: message", the form all assertions compare against.
        return shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage();
    }

    /* Closes the alerts open now and counts them */
    static int closeAlerts() {
        int open = 0;
        // Loops over a copy of the shown dialogs and counts only showing AlertDialogs; tests use
        // the count to prove a second tap gave exactly one alert.
        for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (d instanceof AlertDialog && d.isShowing()) {
                open++;
                d.dismiss();
            }
        }
        return open;
    }

    static Intent started(Activity a) {
        // Waits for an intent, then takes it, so the next check sees only later starts.
        StandInSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /* Logs in on the login page; returns Home as it restarts on the account page */
    static HomeActivity logIn(HomeActivity home, String email, String password) {
        // The old Home finishes on success and its started intent builds the new Home.
        View login = view(home, LoginFragment.class);
        type(login, R.id.item_login_email, email);
        type(login, R.id.item_login_password, password);
        click(login, R.id.layout_login_textview);
        return restart(started(home));
    }

    /* Signs up a new member from the login page */
    static SignupActivity openSignup(HomeActivity home) {
        // The signup screen is built from the intent the login page started.
        click(view(home, LoginFragment.class), R.id.item_login_signup_textview);
        return Robolectric.buildActivity(SignupActivity.class, started(home)).setup().get();
    }

    static void fillSignup(SignupActivity s, String email, String password, String repeat) {
        View v = s.getWindow().getDecorView();
        // Fixed identity and phone values; only email and passwords vary, which tests need for
        // unique accounts and mismatched repeats.
        type(v, R.id.item_signup_tckn, "23456789138");
        type(v, R.id.item_signup_name, "Ayşe");
        type(v, R.id.item_signup_surname, "Kaya");
        type(v, R.id.item_signup_email, email);
        type(v, R.id.item_signup_phone, "5331234567");
        type(v, R.id.item_signup_password, password);
        type(v, R.id.item_signup_password_repeat, repeat);
        // Female is chosen here, which newMemberSignsUpThenLogsIn reads back as "female".
        v.findViewById(R.id.gender_female_radio).performClick();
    }

    static String signUp(HomeActivity home, String password) {
        // nanoTime makes the address differ on every call, so the server never sees a repeated
        // sign-up.
        String email = "uye" + System.nanoTime() + "@example.com";
        SignupActivity s = openSignup(home);
        fillSignup(s, email, password, password);
        ((CytavexCheckBox) s.findViewById(R.id.signup_aggrement_checkbox)).setChecked(true);
        click(s.getWindow().getDecorView(), R.id.layout_passenger_purchase);
        assertEquals("Başarılı: Üyeliğiniz başarıyla oluşturuldu.", alertShown());
        // A successful sign-up finishes SignupActivity.
        assertTrue(s.isFinishing());
        return email;
    }

    @Test
    public void logInRestartsHomeOnTheAccountPage() {
        HomeActivity home = home();
        // Kept to check that log in restarts the same screen.
        Intent own = home.getIntent();
        View login = view(home, LoginFragment.class);
        type(login, R.id.item_login_email, DENIZ);
        type(login, R.id.item_login_password, "Deniz123");
        click(login, R.id.layout_login_textview);
        Intent next = started(home);
        assertTrue(home.isFinishing());
        assertEquals(own.getComponent(), next.getComponent());
        assertTrue(home.session.isLogin);
        // needNavigate is true right after log in and false on the restarted Home, which opens on
        // page 1.
        assertTrue(home.session.needNavigate);
        assertEquals(Long.valueOf(1001), home.session.user.id);

        HomeActivity again = restart(next);
        assertFalse(again.session.needNavigate);
        assertEquals(1, ((ViewPager) again.findViewById(R.id.home_viewPager)).getCurrentItem());
        View details = view(again, MemberDetailFragment.class);
        assertEquals("Deniz", input(details, R.id.item_signup_name).getInputString());
        assertEquals(DENIZ, input(details, R.id.item_signup_email).getInputString());
        // The account has no TCKN on file, so the field stays empty.
        assertEquals("", input(details, R.id.item_signup_tckn).getInputString());
        assertEquals("Puan bakiyeniz: 150", ((TextView) details.findViewById(R.id.member_detail_gold_point_text)).getText().toString());
        TabLayout tabs = view(again, AccountFragment.class).findViewById(R.id.journey_type_tabLayout);
        // The account page's second tab is the password change page.
        assertEquals("Şifre Değiştirme", String.valueOf(tabs.getTabAt(1).getText()));
    }

    @Test
    public void newMemberSignsUpThenLogsIn() {
        HomeActivity home = home();
        String email = signUp(home, "Yeni123");
        HomeActivity account = logIn(home, email, "Yeni123");
        View details = view(account, MemberDetailFragment.class);
        assertEquals("Ayşe", input(details, R.id.item_signup_name).getInputString());
        // The values typed at sign-up come back from the server after log in.
        assertEquals("23456789138", input(details, R.id.item_signup_tckn).getInputString());
        assertEquals("female", account.session.user.gender);
    }

    @Test
    public void forgottenPasswordSendsTheSms() {
        HomeActivity home = home();
        // Forgotten password opens ForgetPasswordActivity from the intent the login page starts.
        click(view(home, LoginFragment.class), R.id.layout_login_forget_password);
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, started(home)).setup().get();
        View v = forget.getWindow().getDecorView();
        type(v, R.id.item_ticket_contact_email, DENIZ);
        click(v, R.id.layout_passenger_purchase);
        assertEquals("Başarılı: Yeni şifreniz cep telefonunuza SMS ile gönderildi.", alertShown());
        // The first alert is closed so the count after the second tap covers only that tap.
        closeAlerts();
        // tapped again: one alert, not one per tap
        click(v, R.id.layout_passenger_purchase);
        assertEquals("Başarılı: Yeni şifreniz cep telefonunuza SMS ile gönderildi.", alertShown());
        assertEquals(1, closeAlerts());
    }

    @Test
    public void memberUpdatesDetails() {
        HomeActivity home = home();
        String email = signUp(home, "Yeni123");
        HomeActivity account = logIn(home, email, "Yeni123");
        View details = view(account, MemberDetailFragment.class);
        type(details, R.id.item_signup_name, "Fatma");
        // The update is sent, closed, then sent again to prove each tap shows a single alert.
        click(details, R.id.layout_passenger_purchase);
        assertEquals("Başarılı: Bilgileriniz güncellendi.", alertShown());
        closeAlerts();
        click(details, R.id.layout_passenger_purchase);
        assertEquals("Başarılı: Bilgileriniz güncellendi.", alertShown());
        assertEquals(1, closeAlerts());

        click(view(account, AccountFragment.class), R.id.item_logout);
        // Log out, then log in again so the name is read back from the server, not from the form.
        HomeActivity again = logIn(restart(started(account)), email, "Yeni123");
        assertEquals("Fatma", again.session.user.firstname);
    }

    @Test
    public void memberChangesPassword() {
        HomeActivity home = home();
        String email = signUp(home, "Eski123");
        HomeActivity account = logIn(home, email, "Eski123");
        View tabsPage = view(account, AccountFragment.class);
        ((TabLayout) tabsPage.findViewById(R.id.journey_type_tabLayout)).getTabAt(1).view.performClick();
        assertEquals(1, ((ViewPager) tabsPage.findViewById(R.id.journey_type_viewPager)).getCurrentItem());
        View page = view(account, ChangePasswordFragment.class);
        // A wrong old password with a mismatched repeat fails the local repeat check first, so
        // nothing reaches the server.
        type(page, R.id.item_old_password, "Yanlis123");
        type(page, R.id.item_new_password, "Yeni456");
        type(page, R.id.item_new_password_repeat, "Yeni457");
        click(page, R.id.layout_update_password);
        assertEquals("Lütfen bu alanı kontrol ediniz.", String.valueOf(fieldError(page, R.id.item_new_password_repeat)));
        nothingSent(account);
        type(page, R.id.item_new_password_repeat, "Yeni456");
        // With the repeat fixed the request is sent and the server rejects the old password.
        click(page, R.id.layout_update_password);
        assertTrue(alertShown().endsWith("Mevcut şifreniz hatalı."));
        closeAlerts();
        type(page, R.id.item_old_password, "Eski123");
        // The right old password succeeds and exactly one alert is open.
        click(page, R.id.layout_update_password);
        assertEquals("Başarılı: Şifreniz güncellendi.", alertShown());
        assertEquals(1, closeAlerts());

        click(view(account, AccountFragment.class), R.id.item_logout);
        // Logging in with the new password returns the same user, proving the change was stored.
        assertEquals(email, logIn(restart(started(account)), email, "Yeni456").session.user.email);
    }

    @Test
    public void logOutRestartsHomeOnTheLoginPage() {
        HomeActivity account = logIn(home(), DENIZ, "Deniz123");
        // Log out finishes the account Home, clears isLogin and the user, and restarts Home on the
        // login page.
        click(view(account, AccountFragment.class), R.id.item_logout);
        Intent next = started(account);
        assertTrue(account.isFinishing());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(account.session.isLogin);
        assertNull(account.session.user);
        assertTrue(account.session.needNavigate);
        assertNotNull(fragment(restart(next).getSupportFragmentManager(), LoginFragment.class));
    }

    /* Nothing is sent: no answer arrives, neither an alert nor a restart */
    static void nothingSent(Activity a) {
        // Gives any request half a second of wall time to answer; the condition turns true only
        // after that.
        long end = System.currentTimeMillis() + 500;
        StandInSupport.waitUntil(() -> System.currentTimeMillis() > end);
        // Null means no alert since the last alertShown reset or since the test began.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(a).peekNextStartedActivity());
    }

    @Test
    public void badEmailOrShortPasswordMarksTheFieldAndSendsNothing() {
        HomeActivity home = home();
        View login = view(home, LoginFragment.class);
        // An address with no domain fails email validation before anything is sent.
        type(login, R.id.item_login_email, "deniz.demir@");
        type(login, R.id.item_login_password, "Deniz123");
        click(login, R.id.layout_login_textview);
        assertNotNull(fieldError(login, R.id.item_login_email));
        type(login, R.id.item_login_email, DENIZ);
        // Three characters is too short for the password; the email error clears once the address
        // is valid.
        type(login, R.id.item_login_password, "Den");
        click(login, R.id.layout_login_textview);
        assertNull(fieldError(login, R.id.item_login_email));
        assertNotNull(fieldError(login, R.id.item_login_password));
        nothingSent(home);
    }

    @Test
    public void signupWithDifferentPasswordsMarksTheRepeat() {
        SignupActivity s = openSignup(home());
        // The repeat differs by one character, so only the repeat field is marked.
        fillSignup(s, "farkli" + System.nanoTime() + "@example.com", "Sifre123", "Sifre124");
        ((CytavexCheckBox) s.findViewById(R.id.signup_aggrement_checkbox)).setChecked(true);
        View v = s.getWindow().getDecorView();
        click(v, R.id.layout_passenger_purchase);
        assertEquals("Lütfen bu alanı kontrol ediniz.", String.valueOf(fieldError(v, R.id.item_signup_password_repeat)));
        nothingSent(s);
    }

    @Test
    public void signupWithoutTheAgreementShowsItsAlert() {
        SignupActivity s = openSignup(home());
        // The agreement box is left unchecked, which triggers its own alert and keeps the activity
        // open.
        fillSignup(s, "sozlesme" + System.nanoTime() + "@example.com", "Sifre123", "Sifre123");
        click(s.getWindow().getDecorView(), R.id.layout_passenger_purchase);
        assertEquals("Üyelik Sözleşmesi: Üye olmak için üyelik sözleşmesini onaylamalısınız.", alertShown());
        assertFalse(s.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        HomeActivity home = home();
        View login = view(home, LoginFragment.class);
        type(login, R.id.item_login_email, DENIZ);
        type(login, R.id.item_login_password, "Yanlis123");
        click(login, R.id.layout_login_textview);
        // The server's message ends the alert text; no restart and no login follow.
        assertTrue(alertShown().endsWith("E-posta adresi veya şifre hatalı."));
        assertFalse(home.session.isLogin);
        assertNull(shadowOf(home).peekNextStartedActivity());
        // the next, right try restarts Home once
        type(login, R.id.item_login_password, "Deniz123");
        click(login, R.id.layout_login_textview);
        // started consumes the one restart intent, and the null check proves no second restart was
        // queued.
        started(home);
        assertNull(shadowOf(home).peekNextStartedActivity());
    }
}
