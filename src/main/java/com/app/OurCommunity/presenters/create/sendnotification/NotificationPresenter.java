/*
 * Contract for creating a notification from a parameter map.
 */
package com.app.OurCommunity.presenters.create.sendnotification;


import java.util.Map;

public interface NotificationPresenter {

    void createnotification(Map<String, ?> params);
}
