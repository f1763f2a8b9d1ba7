/*
 * Callback passing the email address string itself, rather than a position.
 */
package com.app.OurCommunity.interfaces;

public interface OnEmailClickInterface {
    void onEmailClickInterface(String email_address);
}
