/*
 * Mutable holder for one slider page's text and image path, filled through setters and read by
 * getters; nothing is checked, so either field may be null.
 */
package com.cytavex.android.obiletpartnerapp.data.model;

/**
 * One home slider page; imageUrl is relative to CytavexApplication.baseUrl.
 */
public class SliderItem {
    private String description;
    private String imageUrl;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
