/*
 * Callback with a position plus the property number and property id strings.
 */
package com.app.OurCommunity.interfaces.signup;

public interface OnPropertyNumberClick {
    void onItemClick(int position, String propertyNumber, String propertyId);
}
