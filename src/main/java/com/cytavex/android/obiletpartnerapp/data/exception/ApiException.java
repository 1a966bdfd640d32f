package com.cytavex.android.obiletpartnerapp.data.exception;

/**
 * An error answer from the server; the message is the server's text, or empty when none came.
 */
public class ApiException extends Exception {

    public ApiException() {
        super();
    }

    public ApiException(String message) {
        super(message);
    }
}
