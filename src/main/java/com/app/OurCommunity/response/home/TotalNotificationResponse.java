/*
 * Reply with a numeric success flag and separate int counts for personal, management, mail, chat,
 * forum and task notifications. Nothing here adds them up, so any grand total is computed outside
 * this class.
 */
package com.app.OurCommunity.response.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalNotificationResponse {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("personalNotificationCount")
    @Expose
    private int personalNotificationCount;
    @SerializedName("manageNotificationCount")
    @Expose
    private int manageNotificationCount;
    /**
     * Key names mix styles (mail_count, forumcount, chatNotification), so each field keeps its own
     * SerializedName; a field can be renamed while the annotation string stays, but changing that
     * string stops the key from being read.
     */
    @SerializedName("mail_count")
    @Expose
    private int mail_count;
    @SerializedName("chatNotification")
    @Expose
    private int chatNotification;
    @SerializedName("forumcount")
    @Expose
    private int forumcount;
    @SerializedName("taskNotification")
    @Expose
    private int taskNotification;

    public int getSuccess() {
        return success;
    }

    public int getPersonalNotificationCount() {
        return personalNotificationCount;
    }

    public int getManageNotificationCount() {
        return manageNotificationCount;
    }

    public int getMail_count() {
        return mail_count;
    }

    public int getChatNotification() {
        return chatNotification;
    }

    public int getForumcount() {
        return forumcount;
    }

    public int getTaskNotification() {
        return taskNotification;
    }
}
