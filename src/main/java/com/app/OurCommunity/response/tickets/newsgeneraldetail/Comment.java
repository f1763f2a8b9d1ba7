/*
 * Models one comment on a ticket, with its id, text, optional image, creation time and author
 * fields. It implements Serializable, so it can be written out with Java serialization as an
 * element of the comment list held by RequestDetail.
 */
package com.app.OurCommunity.response.tickets.newsgeneraldetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Comment implements Serializable {

    /**
     * id is the only field without a setter, so once parsed it changes only through a fresh
     * deserialization.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("commentImage")
    @Expose
    private String commentImage;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("commentedBy")
    @Expose
    private String commentedBy;
    @SerializedName("name")
    @Expose
    private String name;

    public int getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    /**
     * The setters let a caller edit a parsed comment in place; because lists hand out the same
     * objects, such edits show wherever that comment is referenced.
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentImage() {
        return commentImage;
    }

    public void setCommentImage(String commentImage) {
        this.commentImage = commentImage;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCommentedBy() {
        return commentedBy;
    }

    public void setCommentedBy(String commentedBy) {
        this.commentedBy = commentedBy;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
