/*
 * Fills the widget fields of CreateBusAlertDialog by finding each id in a source view and casting
 * it to the field's widget type, and clears them again on unbind. The one-argument constructor
 * uses the dialog window's decor view as the source, so the dialog's layout must already be
 * inflated when it runs. unbind may be called once per instance; a second call throws.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexButton;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexCheckBox;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageButton;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class CreateBusAlertDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog until unbind; null afterwards marks the bindings as cleared.
     */
    private CreateBusAlertDialog target;

    @UiThread
    public CreateBusAlertDialog_ViewBinding(CreateBusAlertDialog target) {
        // The decor view is the window's root, so every id in the dialog's layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateBusAlertDialog_ViewBinding(CreateBusAlertDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type, and the quoted
        // text names the field in that error.
        target.closeImageView = Utils.findRequiredViewAsType(source, R.id.dialog_close_imageView, "field 'closeImageView'", CytavexImageView.class);
        target.mailInputLayout = Utils.findRequiredViewAsType(source, R.id.dialog_mail_inputLayout, "field 'mailInputLayout'", CytavexInputLayout.class);
        target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.dialog_phone_inputLayout, "field 'phoneInputLayout'", CytavexInputLayout.class);
        target.passengerTypeMinusImageButton = Utils.findRequiredViewAsType(source, R.id.dialog_passenger_type_minus_imageButton, "field 'passengerTypeMinusImageButton'", CytavexImageButton.class);
        target.passengerCountTextView = Utils.findRequiredViewAsType(source, R.id.dialog_passenger_type_count_textView, "field 'passengerCountTextView'", CytavexTextView.class);
        target.passengerTypePlusImageButton = Utils.findRequiredViewAsType(source, R.id.dialog_passenger_type_plus_imageButton, "field 'passengerTypePlusImageButton'", CytavexImageButton.class);
        target.maleCheckBox = Utils.findRequiredViewAsType(source, R.id.dialog_passenger_gender_male_checkBox, "field 'maleCheckBox'", CytavexCheckBox.class);
        target.femaleCheckBox = Utils.findRequiredViewAsType(source, R.id.dialog_passenger_gender_female_checkBox, "field 'femaleCheckBox'", CytavexCheckBox.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.dialog_cancel_button, "field 'cancelButton'", CytavexButton.class);
        target.setAlarmButton = Utils.findRequiredViewAsType(source, R.id.dialog_set_alarm_button, "field 'setAlarmButton'", CytavexButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateBusAlertDialog target = this.target;
        // Guards against a second unbind, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be freed while the dialog object lives on;
        // any later use of these fields in the dialog meets null.
        target.closeImageView = null;
        target.mailInputLayout = null;
        target.phoneInputLayout = null;
        target.passengerTypeMinusImageButton = null;
        target.passengerCountTextView = null;
        target.passengerTypePlusImageButton = null;
        target.maleCheckBox = null;
        target.femaleCheckBox = null;
        target.cancelButton = null;
        target.setAlarmButton = null;
    }
}
