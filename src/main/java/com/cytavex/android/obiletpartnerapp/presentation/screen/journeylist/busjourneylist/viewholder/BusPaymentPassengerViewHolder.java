/*
 * Fills one passenger's entry row on the bus ticket payment form and writes what the user enters
 * back into that row's Passenger object. bindData sets the header text and the field validators,
 * and a checkbox switches between the citizen-number field and the non-citizen block. It also
 * attaches focus-loss listeners that copy each valid field into the Passenger. Choosing a country
 * is handed off: tapping the country text calls the externally set listener, and the chosen
 * country is read back from the activity session on a later bind.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter.BusJourneyPassengerAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.PassengerModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexCheckBox;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexPickerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.validator.TCValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidationConstant;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidatorErrorMessageFactory;

public class BusPaymentPassengerViewHolder extends CytavexViewHolder<PassengerModel> {

    @BindView(R.id.item_passenger_number)
    CytavexTextView itemPassengerNumber;

    @BindView(R.id.item_ticket_non_citizen_container)
    LinearLayout itemTicketNonCitizenContainer;

    @BindView(R.id.item_ticket_citizen_checkbox)
    CytavexCheckBox itemTicketCitizenCheckbox;

    @BindView(R.id.item_ticket_contact_name)
    CytavexInputLayout itemTicketContactName;

    @BindView(R.id.item_ticket_contact_passport)
    CytavexInputLayout itemTicketContactPassport;

    @BindView(R.id.item_ticket_contact_tckn)
    CytavexInputLayout itemTicketContactTckn;

    @BindView(R.id.item_ticket_contact_hes)
    CytavexInputLayout itemTicketContactHes;

    @BindView(R.id.item_ticket_country_pickerview)
    CytavexPickerView itemTicketCountryPickerview;

    @BindView(R.id.item_ticket_country_textview)
    CytavexTextView itemTicketCountryTextview;

    @BindView(R.id.item_ticket_country_label)
    CytavexTextView itemTicketCountryLabel;

    /**
     * Set from outside this holder. A tap on the country text calls its onClick, and while it is
     * null the tap does nothing.
     */
    public BusJourneyPassengerAdapter.CitizenSelectionListener listener;

    CytavexActivity activity;

    public BusPaymentPassengerViewHolder(final View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        // The item view's context must be an CytavexActivity, or this cast throws
        // ClassCastException. Binding reads the session from it.
        activity = (CytavexActivity) itemView.getContext();
    }

    @Override
    public void bindData(PassengerModel model) {
        // Every lambda below captures this reference, so edits in the row change the object held
        // by model.passenger itself.
        Passenger passenger = model.passenger;
        boolean isLogin = activity.session.isLogin;

        String genderString = "";

        // The match is exact and case-sensitive, so any value other than "female" shows "Erkek". A
        // null gender throws NullPointerException here.
        if (passenger.gender.equals("female")) {
            genderString = "Kadın";
        } else {
            genderString = "Erkek";
        }

        // For example, seat 12 with gender "female" gives the header "(12 - Kadın) YOLCU".
        itemPassengerNumber.setText("(" + passenger.seat + " - " + genderString + ") YOLCU");
        // Validators are rebuilt on every bind, with their messages taken from the activity. The
        // passport validator puts 3 and 20 in the same min/max positions where the HES validator
        // puts its length constants.
        itemTicketContactHes.setValidator(new CytavexInputValidator(ValidationConstant.VALID_HES_CODE_MIN_LENGTH, ValidationConstant.VALID_HES_CODE_MAX_LENGTH, ValidatorErrorMessageFactory.getHesCodeErrorMessages(activity)));
        itemTicketContactName.setValidator(new CytavexInputValidator(ValidatorErrorMessageFactory.getNameErrorMessages(activity)));
        itemTicketContactPassport.setValidator(new CytavexInputValidator(3, 20, ValidatorErrorMessageFactory.getPassportNumberErrorMessages(activity)));
        itemTicketContactTckn.setValidator(new TCValidator(ValidatorErrorMessageFactory.getTcErrorMessages(activity)));

        // Checked means non-citizen: the non-citizen block shows and the citizen-number field
        // hides. Unchecking reverses that and forces nationality to "TR", while checking sets no
        // nationality itself. Setting this listener replaces the one from any earlier bind, and it
        // does not fire for the box's current state.
        itemTicketCitizenCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                itemTicketNonCitizenContainer.setVisibility(View.VISIBLE);
                itemTicketContactTckn.setVisibility(View.GONE);
            } else {
                itemTicketNonCitizenContainer.setVisibility(View.GONE);
                itemTicketContactTckn.setVisibility(View.VISIBLE);
                passenger.nationality = "TR";
            }
        });

        // A country already chosen in the session sets nationality on every bind of a row whose
        // non-citizen box is checked; an unchecked row keeps its citizen's "TR".
        if (activity.session.selectedCountry != null && itemTicketCitizenCheckbox.isChecked()) {
            itemTicketCountryTextview.setText(activity.session.selectedCountry.name);
            passenger.nationality = activity.session.selectedCountry.code;
        }

        itemTicketCountryTextview.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });

        // Each field copies its text into the Passenger only when focus leaves it and it passes
        // its validator. Invalid text leaves the earlier value in place, so the model can still
        // hold an older valid entry.
        itemTicketContactPassport.setInputFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                if (itemTicketContactPassport.isValid()) {
                    passenger.identityno = itemTicketContactPassport.getInputString();
                }
            }
        });

        itemTicketContactName.setInputFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                if (itemTicketContactName.isValid()) {
                    passenger.name = itemTicketContactName.getInputString();
                }
            }
        });

        // This field and the passport field both write identityno, so whichever one last lost
        // focus while valid decides the value.
        itemTicketContactTckn.setInputFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                if (itemTicketContactTckn.isValid()) {
                    passenger.identityno = itemTicketContactTckn.getInputString();
                }
            }
        });

        itemTicketContactHes.setInputFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                if (itemTicketContactHes.isValid()) {
                    // Unlike the other three fields, HES reads the edit text through
                    // getText(false) instead of getInputString.
                    passenger.HESkodu = itemTicketContactHes.getInputEditText().getText(false).toString();
                }
            }
        });
    }
}
