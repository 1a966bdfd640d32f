/*
 * Builds one ValidatorErrorMessages per field kind from string resources, passing the empty,
 * too-short, too-long and invalid texts in that order. Each call reads the resources again from
 * the given context. A null slot falls back through ValidatorErrorMessages: too-short and too-long
 * fall back to invalid, and invalid falls back to empty. Which slots a field fills therefore
 * decides the text each failure shows.
 */
package com.cytavex.android.obiletpartnerapp.util.validator;

import android.content.Context;

import com.cytavex.android.obiletpartnerapp.R;

/**
 * The error texts of each kind of input field, read from strings_validator.xml.
 */
public class ValidatorErrorMessageFactory {

    /**
     * There is no invalid text here, so any failure other than length shows the empty-field
     * message.
     */
    public static ValidatorErrorMessages getPasswordErrorMessages(Context context) {
        return new ValidatorErrorMessages(
                context.getString(R.string.validator_password_empty),
                context.getString(R.string.validator_password_short),
                null,
                null);
    }

    /**
     * Only the empty text is set, so every rule a name breaks reports the empty-field message.
     */
    public static ValidatorErrorMessages getNameErrorMessages(Context context) {
        return new ValidatorErrorMessages(
                context.getString(R.string.validator_name_empty),
                null,
                null,
                null);
    }

    /**
     * A too-short or too-long report, if one arises, falls back to the invalid text.
     */
    public static ValidatorErrorMessages getTcErrorMessages(Context context) {
        return new ValidatorErrorMessages(
                context.getString(R.string.validator_tc_empty),
                null,
                null,
                context.getString(R.string.validator_tc_invalid));
    }

    public static ValidatorErrorMessages getEmailErrorMessages(Context context) {
        return new ValidatorErrorMessages(
                context.getString(R.string.validator_email_empty),
                null,
                null,
                context.getString(R.string.validator_email_invalid));
    }

    /**
     * Phone has its own short and long texts but no invalid one, so a format failure falls back to
     * the empty-field message.
     */
    public static ValidatorErrorMessages getPhoneErrorMessages(Context context) {
        return new ValidatorErrorMessages(
                context.getString(R.string.validator_phone_empty),
                context.getString(R.string.validator_phone_short),
                context.getString(R.string.validator_phone_long),
                null);
    }

    public static ValidatorErrorMessages getExpDateErrorMessages(Context context) {
        return new ValidatorErrorMessages(
                context.getString(R.string.validator_exp_date_empty),
                null,
                null,
                context.getString(R.string.validator_exp_date_invalid));
    }

    public static ValidatorErrorMessages getCreditCardNumberErrorMessages(Context context) {
        return new ValidatorErrorMessages(
                context.getString(R.string.validator_card_number_empty),
                null,
                null,
                context.getString(R.string.validator_card_number_invalid));
    }

    public static ValidatorErrorMessages getCvcNumberErrorMessages(Context context) {
        return new ValidatorErrorMessages(
                context.getString(R.string.validator_cvc_empty),
                null,
                null,
                context.getString(R.string.validator_cvc_invalid));
    }

    /**
     * Only empty and invalid texts are given, so a length report for a HES code shows the invalid
     * text.
     */
    public static ValidatorErrorMessages getHesCodeErrorMessages(Context context) {
        return new ValidatorErrorMessages(
                context.getString(R.string.validator_hes_code_empty),
                null,
                null,
                context.getString(R.string.validator_hes_code_invalid));
    }

    /**
     * Same layout as phone: short and long texts, with format failures falling back to the
     * empty-field message.
     */
    public static ValidatorErrorMessages getPassportNumberErrorMessages(Context context) {
        return new ValidatorErrorMessages(
                context.getString(R.string.validator_passport_empty),
                context.getString(R.string.validator_passport_short),
                context.getString(R.string.validator_passport_long),
                null);
    }
}
