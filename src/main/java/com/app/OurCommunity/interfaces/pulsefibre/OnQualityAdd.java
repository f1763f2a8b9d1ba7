/*
 * Two callbacks: a position with a product id, or a position, quantity and cart id.
 */
package com.app.OurCommunity.interfaces.pulsefibre;

public interface OnQualityAdd {
    void OnAddQualityClick(int position, String productId);

    void OnAddQualityPlusClick(int position, String quantity, String cartId);
}
