/*
 * Holds only a nested holder, ImgArr, whose single mutable field is an image path string.
 */
package com.app.OurCommunity.model;

public class ActionRequiredNotificationsPojo {

    public static class ImgArr {

        private String imagePath;

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }
}
