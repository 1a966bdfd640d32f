package com.cytavex.android.obiletpartnerapp.presentation.common;

import com.cytavex.android.obiletpartnerapp.util.LocaleUtils;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidatorErrorMessages;

/**
 * Checks one input: it must not be blank unless empty is allowed, and its trimmed length must lie
 * within the optional bounds; subclasses add a format rule in isFormatValid.
 */
public class CytavexInputValidator {

    private final Integer minLength;
    private final Integer maxLength;
    private final ValidatorErrorMessages errorMessages;
    private final boolean emptyAllowed;
    private String errorMessage;

    public CytavexInputValidator(ValidatorErrorMessages errorMessages) {
        this(null, null, errorMessages, false);
    }

    /**
     * A null bound is not checked.
     */
    public CytavexInputValidator(Integer minLength, Integer maxLength, ValidatorErrorMessages errorMessages) {
        this(minLength, maxLength, errorMessages, false);
    }

    public CytavexInputValidator(Integer minLength, Integer maxLength, ValidatorErrorMessages errorMessages,
                                 boolean emptyAllowed) {
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.errorMessages = errorMessages;
        this.emptyAllowed = emptyAllowed;
    }

    /**
     * Checks the input and keeps the message of the rule it broke for getProperErrorMessage.
     */
    public boolean isValid(String input) {
        String value = input == null ? "" : input.trim();
        errorMessage = null;
        if (value.isEmpty()) {
            if (emptyAllowed) {
                return true;
            }
            errorMessage = errorMessages.getEmpty();
            return false;
        }
        if (minLength != null && value.length() < minLength) {
            errorMessage = withBounds(errorMessages.getTooShort());
            return false;
        }
        if (maxLength != null && value.length() > maxLength) {
            errorMessage = withBounds(errorMessages.getTooLong());
            return false;
        }
        if (!isFormatValid(value)) {
            errorMessage = withBounds(errorMessages.getInvalid());
            return false;
        }
        return true;
    }

    /**
     * The message of the last failed check; before any failure, the message for an empty input.
     */
    public String getProperErrorMessage() {
        return errorMessage != null ? errorMessage : errorMessages.getEmpty();
    }

    /**
     * Format rule on the trimmed, non-empty input; the base accepts any text.
     */
    protected boolean isFormatValid(String value) {
        return true;
    }

    /**
     * Messages may name the bounds as %1$d (minimum) and %2$d (maximum).
     */
    private String withBounds(String message) {
        if (message == null) {
            return null;
        }
        return String.format(LocaleUtils.locale, message, minLength, maxLength);
    }
}
