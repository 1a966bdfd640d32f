package com.cytavex.android.obiletpartnerapp.presentation.constant;

/**
 * Severity of an alert. It picks the default title when the caller gives none.
 */
public enum MessageType {
    ERROR,
    WARNING
}
