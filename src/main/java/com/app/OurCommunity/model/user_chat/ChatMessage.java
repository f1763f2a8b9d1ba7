/*
 * Read-only message filled by Gson; every field, ids and createdAt included, is a String and is
 * not parsed here.
 */
package com.app.OurCommunity.model.user_chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One message of a conversation (or of the estate team chat).
 */
public class ChatMessage {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * A String, while Conversation.senderId is an int, so matching the two needs a conversion.
     */
    @SerializedName("senderId")
    @Expose
    private String senderId;
    @SerializedName("senderName")
    @Expose
    private String senderName;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The timestamp is kept as raw text; this class does no date parsing.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    public String getId() {
        return id;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getMessage() {
        return message;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
