package com.cytavex.android.obiletpartnerapp.presentation.presenter;

import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;

import io.reactivex.subjects.PublishSubject;

/**
 * Alerts and the busy indicator, as offered by activities and forwarded by fragments. Each alert
 * returns a subject that emits the pressed button (a DialogInterface.BUTTON_* value) and
 * completes when the alert closes.
 */
public interface PresenterHandler {

    PublishSubject<Integer> showAlertWithMessage(String message);

    PublishSubject<Integer> showAlertWithMessage(String message, MessageType messageType, AlertType alertType);

    PublishSubject<Integer> showAlertWithMessage(String message, MessageType messageType, AlertType alertType, String title);

    PublishSubject<Integer> showAlertWithMessage(String message, MessageType messageType, AlertType alertType, String title, String positiveText);

    PublishSubject<Integer> showAlertWithMessage(String message, MessageType messageType, AlertType alertType, String positiveText, String negativeText, String title);

    void showIndicator();

    void showIndicatorWithDelay(long millis);

    void hideIndicator();

    void hideIndicatorWithDelay(long millis);
}
