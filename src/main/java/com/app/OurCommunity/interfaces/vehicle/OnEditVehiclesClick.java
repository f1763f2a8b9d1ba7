/*
 * Same shape as the delete callback: a position and an int vehicle id.
 */
package com.app.OurCommunity.interfaces.vehicle;

public interface OnEditVehiclesClick {
    void editvehicle(int position, int vehicleId);
}
