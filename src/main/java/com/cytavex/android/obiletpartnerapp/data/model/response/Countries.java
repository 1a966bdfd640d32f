package com.cytavex.android.obiletpartnerapp.data.model.response;

/**
 * Name and code pair; CytavexSession holds the list and the selected entry.
 */
public class Countries {
    public String name;
    public String code;
}
