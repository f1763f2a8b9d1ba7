/*
 * Gson reply for one conversation: a success value and a message as strings, plus the ChatMessage
 * list.
 */
package com.app.OurCommunity.model.user_chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The messages of one conversation, oldest first.
 */
public class ChatMessageListResponse {

    /**
     * success is a String here, unlike the int success of ComplexSearchResponse, so checks compare
     * text.
     */
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("messages")
    @Expose
    private List<ChatMessage> messages;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }
}
