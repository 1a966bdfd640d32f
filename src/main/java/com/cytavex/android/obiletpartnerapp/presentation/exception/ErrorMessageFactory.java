package com.cytavex.android.obiletpartnerapp.presentation.exception;

import android.content.Context;
import android.text.TextUtils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.exception.ApiException;
import com.cytavex.android.obiletpartnerapp.data.exception.NetworkConnectionException;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Turns an error from a view model into the text of its alert. A server error keeps the server's
 * message; a missing connection and anything unexpected get fixed texts.
 */
public class ErrorMessageFactory {

    @Inject
    public ErrorMessageFactory() {
    }

    /**
     * Returns null only for a null error, and a null message shows no alert.
     */
    public String create(Context context, Throwable error) {
        if (error == null) {
            return null;
        }

        // An IOException is a request that could not reach the server, which the user sees as the
        // same connection problem.
        if (error instanceof NetworkConnectionException || error instanceof IOException) {
            return context.getString(R.string.error_message_network_connection);
        }

        // An ApiException made without a server message (e.g. missing data) falls back to the
        // generic text.
        if (error instanceof ApiException && !TextUtils.isEmpty(error.getMessage())) {
            return error.getMessage();
        }

        return context.getString(R.string.error_message_generic);
    }
}
