/*
 * Screen for requesting a password reset by email. A tap validates the email field and asks the
 * view model to look up the member by that address. When the lookup result arrives, it sends a
 * reset request with the member's id, and it shows a success alert when the reset result arrives.
 * Both requests carry the session id from the base activity, and the results come back through the
 * view model's LiveData, observed with this activity as the lifecycle owner.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.CytavexRequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.FindMemberByMailRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.SendForgetPasswordRequest;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModelFactory;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.validator.EmailValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidatorErrorMessageFactory;

import javax.inject.Inject;

public class ForgetPasswordActivity extends CytavexActivity {

    /**
     * Acts as the submit button; its click runs onClickForget.
     */
    @BindView(R.id.layout_passenger_purchase)
    CytavexTextView layoutPassengerPurchase;
    @BindView(R.id.item_ticket_contact_email)
    CytavexInputLayout itemTicketContactEmail;

    @Inject
    HomeViewModelFactory viewModelFactory;

    public HomeViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected factory builds the view model on first request; later calls for this
        // activity, including after a rotation, return the same instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        attachViewModel(viewModel);
        // The field's rules come from EmailValidator, with messages read from resources through
        // this context; checkAllInputValid depends on this validator being set.
        itemTicketContactEmail.setValidator(new EmailValidator(ValidatorErrorMessageFactory.getEmailErrorMessages(this)));
    }

    @OnClick(R.id.layout_passenger_purchase)
    void onClickForget() {
        // Nothing is sent when the email is invalid; the field is marked as an error instead.
        if (checkAllInputValid()) {
            FindMemberByMailRequest request = new FindMemberByMailRequest();
            request.email = itemTicketContactEmail.getInputString();
            // The request names the remote operation as a string and carries the session id; its
            // result is published through getFindByMail.
            viewModel.findByMail(new CytavexRequestModel<>("members.byemail",
                    session.sessionID, request));

            // The reset request can only be built after the lookup returns, because it needs the
            // member id. An earlier tap's observer is removed first, so each lookup is handled once.
            viewModel.getFindByMail().removeObservers(this);
            viewModel.getFindByMail().observe(this, memberDataModel -> {
                SendForgetPasswordRequest sendForgetRequest = new SendForgetPasswordRequest();
                // The numeric member id is sent as text, so id 42 becomes "42".
                sendForgetRequest.id = String.valueOf(memberDataModel.id);

                viewModel.sendForgetPass(new CytavexRequestModel<>("members.sendpasswordsms",
                        session.sessionID, sendForgetRequest));

                // The success alert is shown only after the reset call reports data, once.
                viewModel.getForgetPassData().removeObservers(this);
                viewModel.getForgetPassData().observe(this, forgetPassDataModel ->
                        showAlertWithMessage(getString(R.string.send_forget_password_success),
                                MessageType.WARNING,
                                AlertType.CLIENT, getString(R.string.item_success)));
            });
        }
    }



    /**
     * Checks only the email field. On failure it shows the error state and moves focus to that
     * field, so the user sees what to fix, and then it returns false.
     */
    public boolean checkAllInputValid() {
        if (!itemTicketContactEmail.isValid()) {
            itemTicketContactEmail.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemTicketContactEmail.requestInputFocus();
            return false;
        }
        return true;

    }

    @Override
    protected int getLayoutResId() {
        // Layout for this screen; it must contain both view ids bound above, or binding fails.
        return R.layout.activity_forget_password;
    }
}
