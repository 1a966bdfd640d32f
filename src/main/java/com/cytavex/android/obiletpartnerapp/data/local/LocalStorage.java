package com.cytavex.android.obiletpartnerapp.data.local;

import com.cytavex.android.obiletpartnerapp.di.ApplicationScope;

import javax.inject.Inject;

/**
 * Injected into every screen; it holds nothing yet, since all state lives in CytavexSession.
 */
@ApplicationScope
public class LocalStorage {

    @Inject
    public LocalStorage() {
    }
}
