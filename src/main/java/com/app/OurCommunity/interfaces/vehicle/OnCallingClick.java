/*
 * Callback passing the phone number string itself, not a position.
 */
package com.app.OurCommunity.interfaces.vehicle;

public interface OnCallingClick {
    void CallingClick(String phoneNumber);
}
