/*
 * The outer class has no members; its nested Review is filled by Gson from the authorName, text
 * and rating keys and exposes them through getters.
 */
package com.app.OurCommunity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceDetailModel {

    public static class Review {

        @SerializedName("authorName")
        @Expose
        private String authorName;
        @SerializedName("text")
        @Expose
        private String text;
        /**
         * Boxed Double: a missing or null rating stays null, so unboxing it without a check throws
         * NullPointerException.
         */
        @SerializedName("rating")
        @Expose
        private Double rating;

        public String getAuthorName() {
            return authorName;
        }

        public String getText() {
            return text;
        }

        public Double getRating() {
            return rating;
        }
    }
}
