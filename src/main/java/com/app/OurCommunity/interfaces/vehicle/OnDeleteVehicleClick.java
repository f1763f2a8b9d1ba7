/*
 * Callback with a row position and the vehicle's int id.
 */
package com.app.OurCommunity.interfaces.vehicle;

public interface OnDeleteVehicleClick {
    void deletevehicle(int position, int vehicleId);
}
