package com.cytavex.android.obiletpartnerapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.splash.activity.SplashActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/*
 * Starts the stand-in server for a test class and points the app at it through its own setting
 * (the "cytavex.server" system property) before any application is created.
 */
public final class StandInSupport {

    private static StandInServer server;

    private StandInSupport() {
    }

    /* A fresh server, seeded anew, so that no test class sees another's sales */
    public static synchronized StandInServer start() {
        if (server != null) {
            server.stop();
            server = null;
        }
        return server();
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("cytavex.server", server.getBaseUrl());
        }
        return server;
    }

    /* The intent Splash starts once it has loaded the params and stations from the stand-in */
    public static Intent homeIntent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    /* Home opened from Splash, as the user starts the app */
    public static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class, homeIntent()).setup().get();
    }

    /*
     * Runs the main looper until the condition holds, for at most ten seconds; its clock moves on
     * with the real time waited, so that delayed posts (such as Picasso's batched results) arrive.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
