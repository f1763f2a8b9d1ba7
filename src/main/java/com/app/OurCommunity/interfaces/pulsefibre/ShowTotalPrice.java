/*
 * Callback passing a position, then total price and currency, both as strings.
 */
package com.app.OurCommunity.interfaces.pulsefibre;

public interface ShowTotalPrice {
    void showprice(int position, String totalprice, String currency);
}
