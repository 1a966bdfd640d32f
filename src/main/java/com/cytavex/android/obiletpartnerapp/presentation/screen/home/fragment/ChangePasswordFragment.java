/*
 * Lets a logged-in member change the password. An update tap checks that the new password and its
 * repeat match. It then builds a request from the session user id and the entered old and new
 * passwords and sends it through the activity's shared HomeViewModel, showing a success alert when
 * the view model's change-password data emits. The view model is taken from HomeActivity in
 * onFragmentLoad, so the fragment must be hosted by that activity and loaded before a tap.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.CytavexRequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.ChangePasswordRequest;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class ChangePasswordFragment extends CytavexFragment {

    @BindView(R.id.item_old_password)
    CytavexInputLayout itemOldPassword;

    @BindView(R.id.item_new_password)
    CytavexInputLayout itemNewPassword;

    @BindView(R.id.item_new_password_repeat)
    CytavexInputLayout itemNewPasswordRepeat;

    @BindView(R.id.layout_contact_container)
    RelativeLayout layoutContactContainer;

    @BindView(R.id.layout_update_password)
    CytavexTextView layoutUpdatePassword;

    /**
     * Shared with HomeActivity rather than created here; null until onFragmentLoad runs.
     */
    public HomeViewModel viewModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_change_password;
    }

    @Override
    protected void onFragmentLoad() {
        // Throws ClassCastException if the host activity is not a HomeActivity.
        viewModel = ((HomeActivity) getActivity()).viewModel;
    }

    @OnClick(R.id.layout_update_password)
    void onClickUpdate() {
        // A repeat that differs from the new password is reported on the repeat field, and
        // nothing is sent.
        if (!itemNewPassword.getInputString().equals(itemNewPasswordRepeat.getInputString())) {
            // The old password is not checked on the device; only the mismatch between the new
            // password and its repeat stops the request.
            itemNewPasswordRepeat.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemNewPasswordRepeat.requestInputFocus();
            return;
        }
        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
        // The numeric user id is sent as its decimal string, for example 42 becomes "42".
        changePasswordRequest.id = String.valueOf(session.user.id);
        changePasswordRequest.oldpassword = itemOldPassword.getInputString();
        changePasswordRequest.newpassword = itemNewPassword.getInputString();
        // The request is sent before the observer below is attached; the wrapper carries the
        // method name and the session id.
        viewModel.changePass(new CytavexRequestModel<>("members.setpassword", session.sessionID, changePasswordRequest));
        // Any emitted response counts as success; its content is not read before the alert is
        // shown. An earlier tap's observer is removed first, so one response shows one alert.
        viewModel.getChangePass().removeObservers(this);
        // The fragment is the lifecycle owner, so the observer is tied to this fragment's
        // lifecycle.
        viewModel.getChangePass().observe(this,response -> {
            showAlertWithMessage(getString(R.string.item_password_updated), MessageType.WARNING, AlertType.CLIENT,getString(R.string.item_success));
        });
    }
}
