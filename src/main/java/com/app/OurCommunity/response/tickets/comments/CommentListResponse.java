/*
 * Holds a status code, a message and the list of Comment objects for a ticket thread, with a
 * setter so callers can swap the list.
 */
package com.app.OurCommunity.response.tickets.comments;

import com.app.OurCommunity.response.tickets.newsgeneraldetail.Comment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommentListResponse {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Starts as an empty list, so a reply without a comments key still gives something to iterate;
     * the getter hands out this same list, so edits to it change the response.
     */
    @SerializedName("comments")
    @Expose
    private List<Comment> comments = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }
}
