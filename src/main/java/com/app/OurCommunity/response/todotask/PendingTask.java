/*
 * Describes one open task with the same id, label, description, name, update time and isRead
 * fields as CompleteTask, plus isReminder.
 */
package com.app.OurCommunity.response.todotask;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingTask {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("isRead")
    @Expose
    private int isRead;
    /**
     * isReminder is a primitive int, so a task sent without the key reads as 0, the same value as
     * one sent with an explicit 0.
     */
    @SerializedName("isReminder")
    @Expose
    private int isReminder;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getIsReminder() {
        return isReminder;
    }
}
