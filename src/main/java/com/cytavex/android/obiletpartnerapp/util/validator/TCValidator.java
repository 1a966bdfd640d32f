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
        int[] d = new int[11];
        for (int i = 0; i < 11; i++) {
            d[i] = value.charAt(i) - '0';
        }
        int odd = d[0] + d[2] + d[4] + d[6] + d[8];
        int even = d[1] + d[3] + d[5] + d[7];
        int tenth = ((odd * 7 - even) % 10 + 10) % 10;
        int sumOfTen = 0;
        for (int i = 0; i < 10; i++) {
            sumOfTen += d[i];
        }
        return d[9] == tenth && d[10] == sumOfTen % 10;
    }
}
