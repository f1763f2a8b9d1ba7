/*
 * Callback with an int read flag, a position and a notification id.
 */
package com.app.OurCommunity.interfaces.voting;

public interface OnCloseNotificationClick {
    void onCloseNotificationClick(int isRead, int position, int notificationId);
}
