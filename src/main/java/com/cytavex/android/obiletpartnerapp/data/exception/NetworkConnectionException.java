package com.cytavex.android.obiletpartnerapp.data.exception;

/**
 * Raised before a request is made when the device has no network connection.
 */
public class NetworkConnectionException extends Exception {

    public NetworkConnectionException() {
        super();
    }
}
