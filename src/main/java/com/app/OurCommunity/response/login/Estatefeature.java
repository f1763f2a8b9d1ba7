/*
 * Holds sixteen String values that Gson reads from the JSON object, one per key named in each
 * @SerializedName. There are no setters, so values come only from parsing. Gson's String adapter
 * keeps a JSON number or boolean as its text, so a value sent as 1 arrives as "1" and callers must
 * compare strings. A key absent from the JSON leaves its field null, so callers should null-check
 * before calling equals on a getter. @Expose matters only when Gson is built with
 * excludeFieldsWithoutExposeAnnotation, and every field carries it, so none is dropped either way.
 */
package com.app.OurCommunity.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Estatefeature {

    @SerializedName("additionalUser")
    @Expose
    private String additionalUser;
    @SerializedName("anonymousTipOff")
    @Expose
    private String anonymousTipOff;
    @SerializedName("communityAlert")
    @Expose
    private String communityAlert;
    @SerializedName("groupChat")
    @Expose
    private String groupChat;
    @SerializedName("insuranceClaim")
    @Expose
    private String insuranceClaim;
    @SerializedName("liveChat")
    @Expose
    private String liveChat;
    @SerializedName("notification")
    @Expose
    private String notification;
    @SerializedName("panicButton")
    @Expose
    private String panicButton;
    @SerializedName("petApprovals")
    @Expose
    private String petApprovals;
    @SerializedName("votingItems")
    @Expose
    private String votingItems;
    @SerializedName("myMail")
    @Expose
    private String myMail;
    @SerializedName("discussionForum")
    @Expose
    private String discussionForum;
    @SerializedName("taskManager")
    @Expose
    private String taskManager;
    @SerializedName("bookingFacilities")
    @Expose
    private String bookingFacilities;
    @SerializedName("accessControl")
    @Expose
    private String accessControl;
    @SerializedName("marketPartners")
    @Expose
    private String marketPartners;

    /**
     * Each getter returns the parsed value as it is, with no default or trimming, so null flows
     * through to the caller when the key was missing.
     */
    public String getAdditionalUser() {
        return additionalUser;
    }

    public String getAnonymousTipOff() {
        return anonymousTipOff;
    }

    public String getCommunityAlert() {
        return communityAlert;
    }

    public String getGroupChat() {
        return groupChat;
    }

    public String getInsuranceClaim() {
        return insuranceClaim;
    }

    public String getLiveChat() {
        return liveChat;
    }

    public String getNotification() {
        return notification;
    }

    public String getPanicButton() {
        return panicButton;
    }

    public String getPetApprovals() {
        return petApprovals;
    }

    public String getVotingItems() {
        return votingItems;
    }

    public String getMyMail() {
        return myMail;
    }

    public String getDiscussionForum() {
        return discussionForum;
    }

    public String getTaskManager() {
        return taskManager;
    }

    public String getBookingFacilities() {
        return bookingFacilities;
    }

    public String getAccessControl() {
        return accessControl;
    }

    public String getMarketPartners() {
        return marketPartners;
    }
}
