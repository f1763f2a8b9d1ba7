/*
 * Mutable per-item state for a shared image: its position, whether it is an image, whether loading
 * has finished, and the ImageView showing it. imageLoaded starts false, and position and the image
 * flag can be set but not read back here.
 */
package com.app.OurCommunity.model;

import android.widget.ImageView;

public class ShareImageModel {

    private int position;
    private boolean image;
    private boolean imageLoaded;
    private ImageView imageView;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    public boolean isImageLoaded() {
        return imageLoaded;
    }

    public void setImageLoaded(boolean imageLoaded) {
        this.imageLoaded = imageLoaded;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }
}
