/*
 * Callback with a position plus the id and type strings of the cart entry.
 */
package com.app.OurCommunity.interfaces.pulsefibre;

public interface OnCartDeleteClick {
    void CartDelete(int position, String id, String type);
}
