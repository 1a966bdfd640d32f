/*
 * Shows a dialog where the user enters an email, a phone number and a passenger count from 1 to 4
 * for a bus journey, with email and phone prefilled from setter values. The setters have to run
 * before the dialog is created, because onCreate copies userMail and userPhone into the inputs
 * once, through prepareViewWidgets. The plus and minus handlers move passengerCount inside its
 * range and then refresh the buttons' selected state through adjustCounterButtons.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.common;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;
import com.cytavex.android.obiletpartnerapp.presentation.dialog.CytavexDialog;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexButton;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexCheckBox;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageButton;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.validator.EmailValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidationConstant;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidatorErrorMessageFactory;

public class CreateBusAlertDialog extends CytavexDialog {

    @BindView(R.id.dialog_close_imageView)
    CytavexImageView closeImageView;
    @BindView(R.id.dialog_mail_inputLayout)
    CytavexInputLayout mailInputLayout;
    @BindView(R.id.dialog_phone_inputLayout)
    CytavexInputLayout phoneInputLayout;
    @BindView(R.id.dialog_passenger_type_minus_imageButton)
    CytavexImageButton passengerTypeMinusImageButton;
    @BindView(R.id.dialog_passenger_type_count_textView)
    CytavexTextView passengerCountTextView;
    @BindView(R.id.dialog_passenger_type_plus_imageButton)
    CytavexImageButton passengerTypePlusImageButton;
    @BindView(R.id.dialog_passenger_gender_male_checkBox)
    CytavexCheckBox maleCheckBox;
    @BindView(R.id.dialog_passenger_gender_female_checkBox)
    CytavexCheckBox femaleCheckBox;
    @BindView(R.id.dialog_cancel_button)
    CytavexButton cancelButton;
    @BindView(R.id.dialog_set_alarm_button)
    CytavexButton setAlarmButton;

    /**
     * Starts at 1, the floor the minus handler keeps, and the plus handler caps it at 4, so
     * through the buttons it stays within 1 to 4.
     */
    int passengerCount = 1;
    long journeyId;
    /**
     * Read only in prepareViewWidgets, so values set after onCreate are not copied into the input
     * fields by this class.
     */
    String userMail, userPhone;

    public CreateBusAlertDialog(@NonNull Context context) {
        super(context, R.style.CytavexDialogTheme);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_create_bus_alert_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the dialog window to the full width while its height follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Uses the widget fields directly, so they must already be bound when this runs.
        prepareViewWidgets();
    }

    public void setJourneyId(long id) {
        this.journeyId = id;
    }

    public void setUserMail(String userMail) {
        this.userMail = userMail;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    private void prepareViewWidgets() {
        mailInputLayout.setText(userMail);
        phoneInputLayout.setText(userPhone);
        // Mail is checked as an email address, while phone gets VALID_PHONE_MIN_LENGTH with null
        // as the second bound.
        mailInputLayout.setValidator(new EmailValidator(ValidatorErrorMessageFactory.getEmailErrorMessages(getContext()), true));
        phoneInputLayout.setValidator(new CytavexInputValidator(ValidationConstant.VALID_PHONE_MIN_LENGTH, null, ValidatorErrorMessageFactory.getPhoneErrorMessages(getContext()), true));

        passengerCountTextView.setText(String.valueOf(passengerCount));
        // Sets the starting selected state for count 1: plus selected, minus not.
        adjustCounterButtons();

        passengerTypePlusImageButton.setOnClickListener(view -> {
            // At 4 the tap is ignored; e.g. from 3 a tap gives 4, and adjustCounterButtons then
            // unselects plus.
            if (passengerCount < 4) {
                passengerCount++;
                adjustCounterButtons();
                passengerCountTextView.setText(String.valueOf(passengerCount));
            }
        });

        passengerTypeMinusImageButton.setOnClickListener(view -> {
            // At 1 the tap is ignored; e.g. from 2 a tap gives 1, and minus becomes unselected.
            if (passengerCount > 1) {
                passengerCount--;
                adjustCounterButtons();
                passengerCountTextView.setText(String.valueOf(passengerCount));
            }
        });

        closeImageView.setOnClickListener(view -> dismiss());
        // cancel() runs any cancel listener before dismissing, unlike the plain dismiss() of the
        // close icon.
        cancelButton.setOnClickListener(view -> cancel());
        setAlarmButton.setOnClickListener(view -> {
            // Only when both inputs are empty does the mail field show the mail validator's error
            // message; if either has text, the tap does nothing further here.
            if (phoneInputLayout.getInputString().isEmpty() && mailInputLayout.getInputString().isEmpty()) {
                mailInputLayout.setErrorStatus(mailInputLayout.getValidator().getProperErrorMessage());
            }
        });
    }

    /**
     * Maps the count to the buttons' selected flags: 1 selects only plus, 4 selects only minus,
     * and 2 or 3 selects both.
     */
    void adjustCounterButtons() {
        switch (passengerCount) {
            case 1: {
                passengerTypePlusImageButton.setSelected(true);
                passengerTypeMinusImageButton.setSelected(false);
                break;
            }

            case 4: {
                passengerTypePlusImageButton.setSelected(false);
                passengerTypeMinusImageButton.setSelected(true);
                break;
            }

            default: {
                passengerTypePlusImageButton.setSelected(true);
                passengerTypeMinusImageButton.setSelected(true);
                break;
            }
        }
    }
}
