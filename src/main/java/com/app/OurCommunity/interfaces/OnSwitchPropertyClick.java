/*
 * Callback with a row position and an int id, both primitive.
 */
package com.app.OurCommunity.interfaces;

public interface OnSwitchPropertyClick {
    void OnPropertyClick(int position, int id);
}
