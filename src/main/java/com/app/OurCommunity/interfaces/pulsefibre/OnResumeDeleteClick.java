/*
 * Callback with a position plus order id and type strings.
 */
package com.app.OurCommunity.interfaces.pulsefibre;

public interface OnResumeDeleteClick {
    void OnResumeDeleteClick(int position, String orderId, String type);
}
