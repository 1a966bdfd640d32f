/*
 * Small stand-in for com.smarteist.autoimageslider (the auto image slider), which no registry the
 * build uses serves. Only the values the app calls are here.
 */
package com.smarteist.autoimageslider;

/**
 * Page transitions of SliderView. SIMPLETRANSFORMATION is the plain slide: pages move side by
 * side, unscaled and opaque.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
