/*
 * Callback with five values: read flag, position, notification id, user type and request id.
 */
package com.app.OurCommunity.interfaces;

public interface OnApprovalListClick {
    void onApprovalClick(String isread, int pos, String notifyid, String usertype, String requestid);
}
