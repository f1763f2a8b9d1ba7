/*
 * Callback passing the position of the picture to remove.
 */
package com.app.OurCommunity.interfaces.create;

public interface OnRemovePictureClick {
    void onPictureRemoveClick(int position);
}
