/*
 * Callback with just the tapped forum row's position.
 */
package com.app.OurCommunity.interfaces.forum;

public interface OnForumListClick {
    void OnForumlistClick(int position);
}
