/*
 * Holds the img, link, des and des_notag strings and a show flag.
 */
package com.cytavex.android.obiletpartnerapp.data.model.parameters;

public class Popup {
    public String img;
    public String link;
    public String des;
    public String des_notag;
    public boolean show;
}
