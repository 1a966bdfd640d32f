/*
 * Checks a card expiry against a two-digit month and a two- or four-digit year, then compares
 * month counts so that the current month still passes.
 */
package com.cytavex.android.obiletpartnerapp.util.validator;

import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A card expiry as MM/yy or MM/yyyy (the slash may be left out) whose month has not yet passed.
 */
public class CreditCardExpDateValidator extends CytavexInputValidator {

    /**
     * Spaces and the slash are optional, and matches() requires the whole text to fit, so trailing
     * characters fail.
     */
    private static final Pattern EXPIRY = Pattern.compile("(\\d{2})\\s*/?\\s*(\\d{4}|\\d{2})");

    public CreditCardExpDateValidator(ValidatorErrorMessages errorMessages) {
        super(errorMessages);
    }

    @Override
    protected boolean isFormatValid(String value) {
        Matcher matcher = EXPIRY.matcher(value);
        if (!matcher.matches()) {
            return false;
        }
        int month = Integer.parseInt(matcher.group(1));
        int year = Integer.parseInt(matcher.group(2));
        if (month < 1 || month > 12) {
            return false;
        }
        // Two-digit years are read as 20yy, so "39" becomes 2039.
        if (matcher.group(2).length() == 2) {
            year += 2000;
        }
        Calendar now = Calendar.getInstance();
        // Counting year*12+month lets one comparison cross year ends; Calendar months start at 0,
        // hence the +1, and an equal count means the card expires this month and is still
        // accepted.
        int currentMonths = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
        return year * 12 + month >= currentMonths;
    }
}
