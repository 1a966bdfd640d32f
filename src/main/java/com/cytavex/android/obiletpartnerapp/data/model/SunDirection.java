package com.cytavex.android.obiletpartnerapp.data.model;

/**
 * Sun side of a journey; no list of these is filled yet.
 */
public class SunDirection {
}
