/*
 * Same shape as the delete callback: a row position and an id string.
 */
package com.app.OurCommunity.interfaces.additionaluser;

public interface OnUserEditClick {
    void useredit(int postion, String id);
}
