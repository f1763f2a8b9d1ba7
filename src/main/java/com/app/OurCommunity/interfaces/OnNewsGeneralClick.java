/*
 * Argument-free callback; nothing about the clicked item travels with it.
 */
package com.app.OurCommunity.interfaces;

public interface OnNewsGeneralClick {
    void onNewsClick();
}
