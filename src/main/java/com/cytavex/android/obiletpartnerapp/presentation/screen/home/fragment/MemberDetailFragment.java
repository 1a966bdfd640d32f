/*
 * Shows the logged-in member's profile in an editable form and sends edits back through the
 * hosting activity's view model. onFragmentLoad fills the fields from session.user, but only when
 * session.isLogin is set. onClickUpdate reads the fields back into a MemberNewRequest tagged
 * "members.update" with the session ID. It then watches the view model's getMemberNew() result and
 * shows a success alert. The view model is taken from HomeActivity, so the fragment must be hosted
 * there before it loads.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.CytavexRequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.MemberNewRequest;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class MemberDetailFragment extends CytavexFragment {

    /**
     * Shows the member's total point balance, inserted into the member_detail_gold_point_text
     * format string.
     */
    @BindView(R.id.member_detail_gold_point_text)
    CytavexTextView goldPointText;

    @BindView(R.id.item_signup_name)
    CytavexInputLayout itemSignupName;

    @BindView(R.id.item_signup_surname)
    CytavexInputLayout itemSignupSurname;

    @BindView(R.id.item_signup_tckn)
    CytavexInputLayout itemSignupTckn;

    @BindView(R.id.gender_female_radio)
    RadioButton genderFemaleRadio;

    @BindView(R.id.gender_male_radio)
    RadioButton genderMaleRadio;

    /**
     * Its checked button decides gender in both directions: it is set from session.user.gender on
     * load and read back when the update is sent.
     */
    @BindView(R.id.toggle)
    RadioGroup toggle;

    @BindView(R.id.item_signup_email)
    CytavexInputLayout itemSignupEmail;

    @BindView(R.id.item_signup_phone)
    CytavexInputLayout itemSignupPhone;

    /**
     * This text view acts as the update button; the binding routes its clicks to onClickUpdate.
     */
    @BindView(R.id.layout_passenger_purchase)
    CytavexTextView layoutPassengerPurchase;

    @BindView(R.id.layout_contact_container)
    RelativeLayout layoutContactContainer;

    /**
     * Stays null until onFragmentLoad assigns it, so onClickUpdate depends on load having run
     * first.
     */
    public HomeViewModel viewModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_member_detail;
    }

    @Override
    protected void onFragmentLoad() {
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than HomeActivity.
        viewModel = ((HomeActivity) getActivity()).viewModel;

        // When the user is not logged in, every field keeps its layout default.
        if(session.isLogin){
            itemSignupName.setText(session.user.firstname);
            itemSignupSurname.setText(session.user.lastname);

            // placeholder identity number is not shown to the user
            if(!session.user.identityno.equals("11111111110")) {
                itemSignupTckn.setText(session.user.identityno);
            }

            itemSignupEmail.setText(session.user.email);
            itemSignupPhone.setText(session.user.phone);

            goldPointText.setText(String.format(getString(R.string.member_detail_gold_point_text), session.user.totalpointbalance));

            // equals is case-sensitive, so any value other than exactly "male" (for example
            // "Male") checks the female button.
            toggle.check(session.user.gender.equals("male") ? R.id.gender_male_radio : R.id.gender_female_radio);
        }
    }

    @OnClick(R.id.layout_passenger_purchase)
    void onClickUpdate(){
        MemberNewRequest memberNewRequest = new MemberNewRequest();
        memberNewRequest.id = String.valueOf(session.user.id);
        memberNewRequest.email = itemSignupEmail.getInputString();
        memberNewRequest.firstname = itemSignupName.getInputString();
        memberNewRequest.lastname = itemSignupSurname.getInputString();
        // If neither button is checked, getCheckedRadioButtonId returns -1, which is not the
        // female id, so gender is sent as "male".
        memberNewRequest.gender = toggle.getCheckedRadioButtonId() == R.id.gender_female_radio ? "female" : "male";
        memberNewRequest.phone = itemSignupPhone.getInputString();
        // The field is sent as it stands, so when load skipped the placeholder number, the request
        // carries whatever the user typed instead.
        memberNewRequest.identityno = itemSignupTckn.getInputString();

        viewModel.memberNew(new CytavexRequestModel<>("members.update", session.sessionID, memberNewRequest));

        // An earlier tap's observer is removed first, so one response shows one alert.
        viewModel.getMemberNew().removeObservers(this);
        // The observer is bound to this fragment's lifecycle. The received model is not inspected,
        // so any value emitted shows the same success message.
        viewModel.getMemberNew().observe(this, memberNewDataModel -> {
            showAlertWithMessage(getString(R.string.item_member_detail_updated), MessageType.WARNING, AlertType.CLIENT, getString(R.string.item_success));
        });
    }

}
