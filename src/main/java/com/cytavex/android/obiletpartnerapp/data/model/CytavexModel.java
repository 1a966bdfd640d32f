package com.cytavex.android.obiletpartnerapp.data.model;

/**
 * Common base of the app's models. It declares no fields, so subclasses serialize only their own.
 */
public class CytavexModel {
}
