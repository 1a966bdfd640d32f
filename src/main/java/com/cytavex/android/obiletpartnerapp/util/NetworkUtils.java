/*
 * Reports whether the device has a connected active network. It asks the ConnectivityManager
 * afresh on each call, through the application context injected at construction.
 */
package com.cytavex.android.obiletpartnerapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cytavex.android.obiletpartnerapp.CytavexApplication;

import javax.inject.Inject;

/**
 * Network state checks; needs the ACCESS_NETWORK_STATE permission.
 */
public class NetworkUtils {

    private final Context context;

    @Inject
    public NetworkUtils(CytavexApplication application) {
        // The application context is held, so keeping this instance does not pin any activity.
        this.context = application;
    }

    public boolean isThereInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as offline rather than throwing.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
