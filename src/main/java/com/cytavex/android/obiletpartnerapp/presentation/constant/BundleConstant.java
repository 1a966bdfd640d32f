package com.cytavex.android.obiletpartnerapp.presentation.constant;

/**
 * Request codes and keys shared between screens.
 */
public class BundleConstant {

    public static final int BUS_JOURNEY_LIST_REQ_CODE = 1001;
}
