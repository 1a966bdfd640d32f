/*
 * Collects membership sign-up details from a form, checks them, and sends a "members.new" request
 * through the activity's HomeViewModel. onCreate gets the view model from the injected factory,
 * attaches it and then gives each bound input its own validator; checkAllInputValid relies on
 * those validators through isValid. A tap on the sign-up text view runs onClickSignup, which
 * builds a MemberNewRequest only when every check passes, sends it, and observes the view model's
 * member-new result to show a success alert and close the screen. initValidators uses the bound
 * views, so the views must be bound before it runs.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.CytavexRequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.MemberNewRequest;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModelFactory;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexCheckBox;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.validator.EmailValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.PasswordValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.TCValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidationConstant;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidatorErrorMessageFactory;

import javax.inject.Inject;

public class SignupActivity extends CytavexActivity {

    /**
     * Filled by injection and passed to ViewModelProviders in onCreate, so injection has to happen
     * before that call.
     */
    @Inject
    HomeViewModelFactory viewModelFactory;
    /**
     * Public so other code can reach the same view model; its onClickSignup calls use it both to
     * send the request and to watch for the result.
     */
    public HomeViewModel viewModel;

    @BindView(R.id.item_signup_tckn)
    CytavexInputLayout itemSignupTckn;
    @BindView(R.id.item_signup_name)
    CytavexInputLayout itemSignupName;
    @BindView(R.id.item_signup_surname)
    CytavexInputLayout itemSignupSurname;
    @BindView(R.id.gender_female_radio)
    RadioButton genderFemaleRadio;
    @BindView(R.id.gender_male_radio)
    RadioButton genderMaleRadio;
    @BindView(R.id.toggle)
    RadioGroup toggle;
    @BindView(R.id.item_signup_email)
    CytavexInputLayout itemSignupEmail;
    @BindView(R.id.item_signup_phone)
    CytavexInputLayout itemSignupPhone;
    @BindView(R.id.item_signup_password)
    CytavexInputLayout itemSignupPassword;
    @BindView(R.id.item_signup_password_repeat)
    CytavexInputLayout itemSignupPasswordRepeat;
    @BindView(R.id.layout_passenger_purchase)
    CytavexTextView layoutPassengerPurchase;
    @BindView(R.id.layout_signup_user_aggrement)
    CytavexTextView layoutSignupUserAggrement;
    @BindView(R.id.signup_aggrement_checkbox)
    CytavexCheckBox signupAggrementCheckbox;
    @BindView(R.id.layout_contact_container)
    RelativeLayout layoutContactContainer;

    /**
     * Hands the sign-up layout's resource id to the base activity.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_signup;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProviders returns the HomeViewModel scoped to this activity, so a configuration
        // change gets the same instance back and the factory is only used when none exists yet.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        attachViewModel(viewModel);

        // Runs after the view model is attached; each field then carries its own validator for the
        // later isValid checks.
        initValidators();
    }

    /**
     * Each field gets a separate validator instance. Both password fields use the same password
     * messages, name and surname share the name messages, and the phone check uses the
     * minimum-length constant with null as its second argument.
     */
    void initValidators() {
        itemSignupPassword.setValidator(new PasswordValidator(ValidatorErrorMessageFactory.getPasswordErrorMessages(this)));
        itemSignupPasswordRepeat.setValidator(new PasswordValidator(ValidatorErrorMessageFactory.getPasswordErrorMessages(this)));
        itemSignupName.setValidator(new CytavexInputValidator(ValidatorErrorMessageFactory.getNameErrorMessages(this)));
        itemSignupSurname.setValidator(new CytavexInputValidator(ValidatorErrorMessageFactory.getNameErrorMessages(this)));
        itemSignupTckn.setValidator(new TCValidator(ValidatorErrorMessageFactory.getTcErrorMessages(this)));
        itemSignupEmail.setValidator(new EmailValidator(ValidatorErrorMessageFactory.getEmailErrorMessages(this)));
        itemSignupPhone.setValidator(new CytavexInputValidator(ValidationConstant.VALID_PHONE_MIN_LENGTH, null, ValidatorErrorMessageFactory.getPhoneErrorMessages(this)));
    }

    /**
     * Checks run in a fixed order and stop at the first failure: that field is set to the error
     * status and focused, so the user sees one problem at a time. It returns true only when every
     * input passes and the agreement box is ticked; for example, a valid email with a blank
     * password fails at the password step.
     */
    public boolean checkAllInputValid() {
        if (!itemSignupEmail.isValid()) {
            itemSignupEmail.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemSignupEmail.requestInputFocus();
            return false;
        }

        if (!itemSignupPassword.isValid()) {
            itemSignupPassword.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemSignupPassword.requestInputFocus();
            return false;
        }

        if (!itemSignupPasswordRepeat.isValid()) {
            itemSignupPasswordRepeat.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemSignupPasswordRepeat.requestInputFocus();
            return false;
        }

        // Both passwords have already passed their own validator, so this step only catches a
        // mismatch; it flags the repeat field, not the first one.
        if (!itemSignupPassword.getInputString().equals(itemSignupPasswordRepeat.getInputString())) {
            itemSignupPasswordRepeat.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemSignupPasswordRepeat.requestInputFocus();
            return false;
        }

        if (!itemSignupPhone.isValid()) {

            itemSignupPhone.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemSignupPhone.requestInputFocus();
            return false;
        }

        if (!itemSignupEmail.isValid()) {
            itemSignupEmail.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemSignupEmail.requestInputFocus();
            return false;
        }

        if (!itemSignupTckn.isValid()) {
            itemSignupTckn.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemSignupTckn.requestInputFocus();
            return false;
        }

        if (!itemSignupName.isValid()) {
            itemSignupName.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemSignupName.requestInputFocus();
            return false;
        }

        if (!itemSignupSurname.isValid()) {
            itemSignupSurname.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemSignupSurname.requestInputFocus();
            return false;
        }

        if (!itemSignupPhone.isValid()) {
            itemSignupPhone.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemSignupPhone.requestInputFocus();
            return false;
        }

        // The checkbox is not an input layout and has no error status, so a failure here is shown
        // by selecting the box and raising a warning alert instead.
        if (!signupAggrementCheckbox.isChecked()) {
            signupAggrementCheckbox.setSelected(true);
            signupAggrementCheckbox.requestFocus();
            showAlertWithMessage(getString(R.string.membership_terms_and_conditions_error_message), MessageType.WARNING, AlertType.CLIENT,
                    getString(R.string.membership_terms_and_conditions_error_title));
            return false;
        }
        return true;
    }

    /**
     * Wired to the sign-up text view by the binding class; nothing is sent unless
     * checkAllInputValid returns true.
     */
    @OnClick(R.id.layout_passenger_purchase)
    void onClickSignup() {
        if (checkAllInputValid()) {
            MemberNewRequest memberNewRequest = new MemberNewRequest();

            memberNewRequest.email = itemSignupEmail.getInputString();
            memberNewRequest.firstname = itemSignupName.getInputString();
            memberNewRequest.lastname = itemSignupSurname.getInputString();
            // getCheckedRadioButtonId returns -1 when no button is checked, so any state other
            // than the female button sends "male".
            if (toggle.getCheckedRadioButtonId() == R.id.gender_female_radio) {
                memberNewRequest.gender = "female";
            } else {
                memberNewRequest.gender = "male";
            }
            memberNewRequest.password = itemSignupPassword.getInputString();
            memberNewRequest.phone = itemSignupPhone.getInputString();
            memberNewRequest.identityno = itemSignupTckn.getInputString();

            // The observer below is registered on each successful click, after the request has
            // been sent, in place of an earlier click's.
            viewModel.memberNew(new CytavexRequestModel<>("members.new", session.sessionID, memberNewRequest));

            viewModel.getMemberNew().removeObservers(this);
            // Any value this source delivers, whatever its content, shows the success alert and
            // then calls finish, which closes the sign-up screen.
            viewModel.getMemberNew().observe(this, memberNewResponse -> {
                showAlertWithMessage(getString(R.string.item_signup_success_layer), MessageType.WARNING, AlertType.CLIENT, getString(R.string.item_success));
                finish();
            });

        }
    }
}
