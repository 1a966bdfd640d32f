package com.cytavex.android.obiletpartnerapp.presentation.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows modal alerts for one activity. Each alert's subject emits the pressed button
 * (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE) and completes when the alert closes, by a
 * button or by back.
 */
public class AlertPresenter {

    private final Activity activity;

    private final List<AlertDialog> openAlerts = new ArrayList<>();

    private AlertDialog serviceAlert;
    private String serviceMessage;
    private PublishSubject<Integer> serviceSubject;

    public AlertPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * title, positiveText and negativeText may be null: the title then follows messageType, the
     * positive button reads "Tamam", and there is no negative button.
     */
    public PublishSubject<Integer> show(String message, MessageType messageType, AlertType alertType, String title,
                                        String positiveText, String negativeText) {
        final PublishSubject<Integer> subject = PublishSubject.create();

        // A closing activity has no window to show the alert in.
        if (activity.isFinishing() || activity.isDestroyed()) {
            subject.onComplete();
            return subject;
        }

        // The same server error reported again while its alert is still open is not stacked.
        if (alertType == AlertType.SERVICE && serviceAlert != null && serviceAlert.isShowing()
                && message != null && message.equals(serviceMessage)) {
            return serviceSubject;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title != null ? title : defaultTitle(messageType))
                .setMessage(message)
                .setPositiveButton(positiveText != null ? positiveText : activity.getString(R.string.alert_positive_button),
                        (dialog, which) -> subject.onNext(which));

        if (negativeText != null) {
            builder.setNegativeButton(negativeText, (dialog, which) -> subject.onNext(which));
        }

        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnDismissListener(dialog -> {
            openAlerts.remove(alertDialog);
            if (alertDialog == serviceAlert) {
                serviceAlert = null;
                serviceMessage = null;
                serviceSubject = null;
            }
            subject.onComplete();
        });

        if (alertType == AlertType.SERVICE) {
            serviceAlert = alertDialog;
            serviceMessage = message;
            serviceSubject = subject;
        }

        openAlerts.add(alertDialog);
        alertDialog.show();
        return subject;
    }

    /**
     * Closes every open alert; called when the activity is destroyed so no window leaks.
     */
    public void dismissAll() {
        for (AlertDialog alertDialog : new ArrayList<>(openAlerts)) {
            alertDialog.dismiss();
        }
        openAlerts.clear();
    }

    private String defaultTitle(MessageType messageType) {
        if (messageType == MessageType.ERROR) {
            return activity.getString(R.string.alert_message_type_1);
        }
        return activity.getString(R.string.alert_message_type_2);
    }
}
