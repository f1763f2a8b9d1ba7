/*
 * Screen callbacks: progress on and off, then a vehicle list response or an error message.
 */
package com.app.OurCommunity.presenters.drawermenu.getvehicle;

import com.app.OurCommunity.response.vehicle.VehicleListResponse;

public interface GetVehicleView {

    void showProgress();

    void hideProgress();

    void onSuccess(VehicleListResponse vehicleListResponse);

    void onError(String error);
}
