/*
 * Same three ints as the close callback: read flag, position, notification id.
 */
package com.app.OurCommunity.interfaces.voting;

public interface OnCurrentClick {
    void onNotificationClick(int isRead, int position, int notificationId);
}
