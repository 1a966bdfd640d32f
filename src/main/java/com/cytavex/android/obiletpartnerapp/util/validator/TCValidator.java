package com.cytavex.android.obiletpartnerapp.util.validator;

import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;

/**
 * A Turkish identity number: 11 digits, not starting with 0, whose last two digits are the check
 * digits of the first nine and first ten.
 */
public class TCValidator extends CytavexInputValidator {

    public TCValidator(ValidatorErrorMessages errorMessages) {
        super(errorMessages);
    }

    @Override
    protected boolean isFormatValid(String value) {
        if (!value.matches("[0-9]{11}") || value.charAt(0) == '0') {
            return false;
        }
        int[] digits = new int[11];
        for (int i = 0; i < 11; i++) {
            digits[i] = value.charAt(i) - '0';
        }
        int odd = digits[0] + digits[2] + digits[4] + digits[6] + digits[8];
        int even = digits[1] + digits[3] + digits[5] + digits[7];
        int tenth = ((odd * 7 - even) % 10 + 10) % 10;
        int sumOfTen = 0;
        for (int i = 0; i < 10; i++) {
            sumOfTen += digits[i];
        }
        return digits[9] == tenth && digits[10] == sumOfTen % 10;
    }
}
