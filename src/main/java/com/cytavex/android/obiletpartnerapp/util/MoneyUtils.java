/*
 * Formats an amount with Turkish grouping and decimal marks plus a trailing lira sign.
 */
package com.cytavex.android.obiletpartnerapp.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Money in Turkish format: 1234.5 gives "1.234,50 ₺".
 */
public class MoneyUtils {

    public static String moneyStringIncludingTurkishCurrencySymbol(double amount) {
        // DecimalFormat rounds half-even by default, so 0.125 gives "0,12".
        DecimalFormat format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(LocaleUtils.locale));
        return format.format(amount) + " \u20BA";
    }
}
