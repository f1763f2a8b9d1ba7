/*
 * Callback reporting only a row position; OnEmailClickInterface passes the address instead.
 */
package com.app.OurCommunity.interfaces;

public interface OnEmailClick {
    void onEmailClickInterface(int position);
}
