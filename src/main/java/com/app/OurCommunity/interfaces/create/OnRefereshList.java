/*
 * No-argument callback; any list data must be reached by the implementer itself.
 */
package com.app.OurCommunity.interfaces.create;

public interface OnRefereshList {
    void onRefereshList();
}
