/*
 * Removes spaces and dashes, requires 13 to 19 digits, then runs the Luhn sum, which must end in
 * 0.
 */
package com.cytavex.android.obiletpartnerapp.util.validator;

import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;

/**
 * A card number of 13 to 19 digits, spaces and dashes ignored, that passes the Luhn check.
 */
public class CreditCardValidator extends CytavexInputValidator {

    public CreditCardValidator(ValidatorErrorMessages errorMessages) {
        super(errorMessages);
    }

    @Override
    protected boolean isFormatValid(String value) {
        String digits = value.replaceAll("[\\s-]", "");
        if (!digits.matches("[0-9]{13,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        // Walks leftwards from the check digit, doubling every second digit; a doubled value over
        // 9 loses 9, so 8 becomes 16, then 7.
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
