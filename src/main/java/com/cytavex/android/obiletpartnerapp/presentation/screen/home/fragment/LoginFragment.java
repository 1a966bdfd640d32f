/*
 * Signs a member in with email and password, and offers links to the sign-up and password-recovery
 * screens. onFragmentLoad attaches the email and password validators and takes the shared
 * HomeViewModel from HomeActivity. A login tap checks the fields in order, stops at the first
 * invalid one, and sends a members.valid request with the session id. When a response arrives it
 * is stored as the session user, the session is marked logged in, and the host activity is
 * relaunched with its current intent. Validators and view model are set in onFragmentLoad, so taps
 * must come after load.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.CytavexRequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.MemberValidRequest;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.ForgetPasswordActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.SignupActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.validator.EmailValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.PasswordValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidatorErrorMessageFactory;

public class LoginFragment extends CytavexFragment {

    @BindView(R.id.item_login_email)
    CytavexInputLayout itemLoginEmail;

    @BindView(R.id.item_login_password)
    CytavexInputLayout itemLoginPassword;

    @BindView(R.id.layout_login_textview)
    CytavexTextView layoutLoginTextview;

    @BindView(R.id.layout_login_forget_password)
    CytavexTextView layoutLoginForgetPassword;

    @BindView(R.id.item_login_signup_textview)
    CytavexTextView itemLoginSignupTextview;

    /**
     * Shared with HomeActivity rather than created here; null until onFragmentLoad runs.
     */
    public HomeViewModel viewModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login;
    }


    @Override
    protected void onFragmentLoad() {
        initValidators();
        // Throws ClassCastException if the host activity is not a HomeActivity.
        viewModel = ((HomeActivity) getActivity()).viewModel;
    }

    void initValidators() {
        // Error texts for both validators are built from the fragment's context, so this needs an
        // attached fragment.
        itemLoginEmail.setValidator(new EmailValidator(ValidatorErrorMessageFactory.getEmailErrorMessages(getContext())));
        itemLoginPassword.setValidator(new PasswordValidator(ValidatorErrorMessageFactory.getPasswordErrorMessages(getContext())));
    }

    // Marks the first invalid input (status 9) and focuses it
    public boolean checkAllInputValid() {
        // Email is checked before password, so when both are invalid only the email field is
        // flagged and focused; the password error shows on a later tap.
        if (!itemLoginEmail.isValid()) {
            itemLoginEmail.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemLoginEmail.requestInputFocus();
            return false;
        }
        if (!itemLoginPassword.isValid()) {
            itemLoginPassword.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemLoginPassword.requestInputFocus();
            return false;
        }
        // True only when both validators accept their input.
        return true;
    }

    @OnClick(R.id.layout_login_textview)
    void onClickLogin() {
        // Invalid input sends no request and attaches no observer.
        if (checkAllInputValid()) {
            MemberValidRequest memberValidRequest = new MemberValidRequest();
            memberValidRequest.email = itemLoginEmail.getInputString();
            memberValidRequest.password = itemLoginPassword.getInputString();
            // The request goes out before the observer below is attached.
            viewModel.memberValid(new CytavexRequestModel<>("members.valid", session.sessionID, memberValidRequest));
            // An earlier tap's observer is removed first, so one response restarts Home once.
            viewModel.getLoginData().removeObservers(this);
            viewModel.getLoginData().observe(this,  response -> {
                // Whatever the view model emits is taken as the logged-in user, and the session is
                // filled before the restart so the new activity instance starts signed in.
                session.user = response;
                session.isLogin = true;
                session.needNavigate = true;
                // The intent is read before finish(), and the same intent relaunches the activity.
                Intent intent = getActivity().getIntent();
                getActivity().finish();
                startActivity(intent);
            });
        }
    }

    @OnClick(R.id.item_login_signup_textview)
    void onSignup() {
        // Starts sign-up with no extras; the current activity is not finished.
        Intent intent = new Intent(getActivity(), SignupActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.layout_login_forget_password)
    void onForgetPassword() {
        // Starts password recovery with no extras; the current activity is not finished.
        Intent intent = new Intent(getActivity(), ForgetPasswordActivity.class);
        startActivity(intent);
    }
}
