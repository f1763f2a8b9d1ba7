/*
 * Contract for sending device tokens, user id, device type, status and device id.
 */
package com.app.OurCommunity.presenters.updatetoken;

public interface UpdateTokenPresenter {

    void setupdatetoken(String deviceToken, String userid, String deviceType, String voipToken, String status, String deviceId);
}
