package com.cytavex.android.obiletpartnerapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.splash.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/*
 * The start command (README "Start"): starts the stand-in server, runs the launcher SplashActivity until
 * Home shows, and writes a PNG of each screen shown (Splash, the popup, each Home tab) under target/screens/.
 * Not matched by surefire's *Test pattern: run it with -Dtest=StartScreens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreens {

    /**
     * Resolved against the working directory the test runs in.
     */
    private static final File DIR = new File("target/screens");

    @Test
    public void start() throws IOException {
        System.out.println("stand-in server at " + StandInSupport.server().getBaseUrl());
        DIR.mkdirs();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Splash is captured right after setup, before its loads finish.
        save(splash.getWindow().getDecorView(), "1-splash");
        StandInSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // The popup fragment can exist before its dialog does, so both are awaited before it is
        // drawn.
        StandInSupport.waitUntil(() -> popup(home) != null && popup(home).getDialog() != null);
        settle();
        // The dialog has its own window, so its decor view is drawn rather than Home's.
        save(popup(home).getDialog().getWindow().getDecorView(), "2-home-popup");
        popup(home).dismiss();
        // Names follow the menu's item order, and the file numbers start at 3, giving
        // 3-home-search up to 7-home-support-line.
        String[] tabs = {"search", "account", "tickets", "corporate", "support-line"};
        BottomNavigationView nav = home.findViewById(R.id.home_navigationView);
        for (int i = 0; i < tabs.length; i++) {
            // The view carrying the menu item's id is clicked, as a tap on the navigation bar
            // would be.
            View item = home.findViewById(nav.getMenu().getItem(i).getItemId());
            item.performClick();
            settle();
            save(home.getWindow().getDecorView(), (i + 3) + "-home-" + tabs[i]);
        }
        System.out.println("screens written to " + DIR.getAbsolutePath());
    }

    /**
     * Returns the first DialogFragment in Home's fragment manager, or null if none has been added
     * yet.
     */
    private static DialogFragment popup(Activity home) {
        for (Fragment f : ((HomeActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /* Lets images from the stand-in arrive (best effort) and the views lay out */
    private static void settle() {
        // Waits a fixed 1.5 s of real time while waitUntil keeps the main looper moving in 20 ms
        // steps; it does not fail, since the condition turns true well inside waitUntil's
        // ten-second limit.
        long end = System.currentTimeMillis() + 1500;
        StandInSupport.waitUntil(() -> System.currentTimeMillis() > end);
    }

    private static void save(View view, String name) throws IOException {
        // The bitmap takes the view's laid-out size: with w360dp-h640dp at xhdpi, a factor of 2, a
        // full screen is 720 by 1280 pixels, and a view not yet laid out has width 0, which
        // createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(DIR, name + ".png");
        // PNG is lossless, so the quality value of 100 does not change the output.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }
}
