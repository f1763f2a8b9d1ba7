/*
 * Callback passing a row position when the cart action is taken.
 */
package com.app.OurCommunity.interfaces.pulsefibre;

public interface OnAddCartClick {
    void OnCartClick(int position);
}
