/*
 * Contract for loading vehicles; takes userid and userId, which are sent under separate keys.
 */
package com.app.OurCommunity.presenters.drawermenu.getvehicle;

public interface GetVehiclePresenter {

    void getvehicle(String userid, String userId);
}
