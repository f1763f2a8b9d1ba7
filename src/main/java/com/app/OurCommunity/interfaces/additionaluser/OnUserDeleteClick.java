/*
 * Callback passing a row position and the matching id string.
 */
package com.app.OurCommunity.interfaces.additionaluser;

public interface OnUserDeleteClick {
    void userdelete(int postion, String id);
}
