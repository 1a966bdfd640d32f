package com.cytavex.android.obiletpartnerapp.presentation.constant;

/**
 * Where an alert comes from: CLIENT for checks made on the device, SERVICE for errors answered by
 * the server.
 */
public enum AlertType {
    CLIENT,
    SERVICE
}
