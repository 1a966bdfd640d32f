/*
 * String keys for bundle and result data used by the home screen, plus a format string for web
 * view query strings.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.constant;

public class HomeConstant {

    public static String CONTRACT_TITLE = "title";
    public static String CONTRACT_TEXT = "contractText";
    public static String BANK_INFO_FOR_RES_TICKETS = "bankInfos";
    /**
     * Takes five %s values in order: from, to, date, then two further strings appended straight
     * onto the query.
     */
    public static String WEB_VIEW_URL_FORMAT = "?iframemode=1&from=%s&to=%s&date=%s%s%s";

    public static String IS_FROM_WHERE_LOCATION = "isFromWhereLocation";
    public static String SELECTED_BUS_LOCATION = "selectedBusLocation";
    public static String SELECTED_CITIZEN = "selectedCitizen";
}
