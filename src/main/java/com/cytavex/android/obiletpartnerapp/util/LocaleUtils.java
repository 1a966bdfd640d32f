package com.cytavex.android.obiletpartnerapp.util;

import java.util.Locale;

/**
 * The app's display locale, Turkish (Turkey).
 */
public class LocaleUtils {

    public static Locale locale = new Locale("tr", "TR");

}
