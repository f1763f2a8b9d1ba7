/*
 * Callback with the image view, an uploaded flag and the row position.
 */
package com.app.OurCommunity.interfaces;

import android.widget.ImageView;

public interface InterfaceShareImage {
    void shareImage(ImageView imageView, boolean isImageUploaded, int position);
}
