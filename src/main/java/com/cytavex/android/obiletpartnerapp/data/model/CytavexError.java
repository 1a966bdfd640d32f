package com.cytavex.android.obiletpartnerapp.data.model;

/**
 * The error object of a response envelope; the envelope's error is null on success.
 */
public class CytavexError {
    public String message;
}
