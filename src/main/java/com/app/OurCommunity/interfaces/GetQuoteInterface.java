/*
 * Callback carrying a single int position to its implementer.
 */
package com.app.OurCommunity.interfaces;

public interface GetQuoteInterface {
    void getQuoteInterface(int position);
}
