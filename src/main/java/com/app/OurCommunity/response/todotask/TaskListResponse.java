/*
 * Returns completed and pending tasks as two separate lists under completeTask and pendingTask;
 * either is null, not empty, when its key is absent.
 */
package com.app.OurCommunity.response.todotask;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskListResponse {

    @SerializedName("completeTask")
    @Expose
    private List<CompleteTask> completeTask;
    @SerializedName("pendingTask")
    @Expose
    private List<PendingTask> pendingTask;

    public List<CompleteTask> getCompleteTask() {
        return completeTask;
    }

    public List<PendingTask> getPendingTask() {
        return pendingTask;
    }
}
