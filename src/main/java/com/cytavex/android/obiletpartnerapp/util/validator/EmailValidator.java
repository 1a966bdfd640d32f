/*
 * Accepts text that Android's Patterns.EMAIL_ADDRESS matches in full.
 */
package com.cytavex.android.obiletpartnerapp.util.validator;

import android.util.Patterns;

import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;

/**
 * An e-mail address such as ad@alan.com.
 */
public class EmailValidator extends CytavexInputValidator {

    public EmailValidator(ValidatorErrorMessages errorMessages) {
        super(errorMessages);
    }

    /**
     * Passes null for both length limits and forwards emptyAllowed to the base validator.
     */
    public EmailValidator(ValidatorErrorMessages errorMessages, boolean emptyAllowed) {
        super(null, null, errorMessages, emptyAllowed);
    }

    @Override
    protected boolean isFormatValid(String value) {
        // matches() needs the whole text to be an address, so surrounding spaces fail.
        return Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }
}
