/*
 * Argument-free callback; the implementer finds any state it needs elsewhere.
 */
package com.app.OurCommunity.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
