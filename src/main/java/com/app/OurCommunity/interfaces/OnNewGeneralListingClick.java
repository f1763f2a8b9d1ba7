/*
 * Callback with read flag, position, notification id, request type and request id.
 */
package com.app.OurCommunity.interfaces;

public interface OnNewGeneralListingClick {
    void onNewGeneralClick(String isread, int position, String notificationid, String requesttype, String requestid);
}
