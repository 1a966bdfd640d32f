/*
 * Holds one Corporate entry as given, by reference, with no copy or check; a null entry is kept as
 * null.
 */
package com.cytavex.android.obiletpartnerapp.data.model;

import com.cytavex.android.obiletpartnerapp.data.model.parameters.Corporate;

/**
 * List row of one corporate page.
 */
public class CorporateModel {
    public Corporate corporate;

    public CorporateModel(Corporate corporate) {
        this.corporate = corporate;
    }
}
