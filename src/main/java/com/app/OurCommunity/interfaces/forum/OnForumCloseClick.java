/*
 * Callback carrying one int position to the implementer.
 */
package com.app.OurCommunity.interfaces.forum;

public interface OnForumCloseClick {
    void OnForumCloseClick(int position);
}
