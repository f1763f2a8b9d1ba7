/*
 * One-method callback that passes an int position to whoever implements it.
 */
package com.app.OurCommunity.interfaces;

public interface Fetchmore {
    void fetch(int position);
}
