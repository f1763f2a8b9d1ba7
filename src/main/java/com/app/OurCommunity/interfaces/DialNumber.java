/*
 * One-method callback that passes a phone number string to its implementer.
 */
package com.app.OurCommunity.interfaces;

public interface DialNumber {
    void dialNumber(String number);
}
