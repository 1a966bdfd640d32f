/*
 * Passes six as the first length limit and null as the second to the base validator, and adds no
 * format check of its own.
 */
package com.cytavex.android.obiletpartnerapp.util.validator;

import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;

/**
 * A password of at least VALID_PASSWORD_MIN_LENGTH characters.
 */
public class PasswordValidator extends CytavexInputValidator {

    public PasswordValidator(ValidatorErrorMessages errorMessages) {
        super(ValidationConstant.VALID_PASSWORD_MIN_LENGTH, null, errorMessages);
    }
}
