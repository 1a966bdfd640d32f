/*
 * Small stand-in for com.smarteist.autoimageslider (the auto image slider), which no registry the
 * build uses serves. Only the values the app calls are here.
 */
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/**
 * How the page indicator moves between dots. WORM stretches the selected mark towards the next
 * dot while a page is dragged and pulls it in once the page settles.
 */
public enum IndicatorAnimationType {
    WORM
}
