/*
 * Argument-free callback fired through handlePageScroll; nothing is passed along.
 */
package com.app.OurCommunity.interfaces;

public interface PageScrolledListener {
    void handlePageScroll();
}
