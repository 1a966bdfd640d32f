package com.cytavex.android.obiletpartnerapp.util.validator;

/**
 * Length rules of the input fields.
 */
public class ValidationConstant {

    /**
     * A Turkish mobile number without the leading 0, e.g. 5321234567.
     */
    public static final int VALID_PHONE_MIN_LENGTH = 10;

    /**
     * A HES code is 10 characters, 12 when written with its two dashes (A1B2-3456-78).
     */
    public static final int VALID_HES_CODE_MIN_LENGTH = 10;
    public static final int VALID_HES_CODE_MAX_LENGTH = 12;

    public static final int VALID_PASSWORD_MIN_LENGTH = 6;

}
