package com.cytavex.android.obiletpartnerapp.presentation.holder;

/**
 * One tab of SlidingTabLayout; tab i labels pager page i.
 */
public class CytavexTabHolder {

    public String title;

    public CytavexTabHolder(String title) {
        this.title = title;
    }
}
