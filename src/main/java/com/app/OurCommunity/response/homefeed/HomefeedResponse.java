/*
 * One home feed item: a link, a modified time string, and three nested objects whose text sits
 * under a rendered or source_url key. Fields are public with no getters, so callers read them
 * directly, as in item.title.rendered.
 */
package com.app.OurCommunity.response.homefeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomefeedResponse {

    @SerializedName("link")
    @Expose
    public String link;
    @SerializedName("modified")
    @Expose
    public String modified;
    @SerializedName("title")
    @Expose
    public title title;
    @SerializedName("excerpt")
    @Expose
    public excerpt excerpt;
    @SerializedName("better_featured_image")
    @Expose
    public better_featured_image better_featured_image;

    /**
     * The nested classes are static so Gson can create them on their own; a missing object leaves
     * the outer field null, so title must be checked before reading title.rendered.
     */
    public static class title {

        @SerializedName("rendered")
        @Expose
        public String rendered;
    }

    public static class excerpt {

        @SerializedName("rendered")
        @Expose
        public String rendered;
    }

    public static class better_featured_image {

        @SerializedName("source_url")
        @Expose
        public String source_url;
    }
}
