/*
 * Callback passing the edited row's position and nothing else.
 */
package com.app.OurCommunity.interfaces.signup;

public interface OnEditVehicleClick {
    void onEditClick(int position);
}
