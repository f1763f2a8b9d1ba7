/*
 * Chat-list reply with success, message and chat-preference strings and the list of Conversation
 * rows.
 */
package com.app.OurCommunity.model.user_chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserChatListResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The key is spelled chat_prefrences; the annotation must keep that exact spelling for the
     * value to be read.
     */
    @SerializedName("chat_prefrences")
    @Expose
    private String chat_prefrences;
    @SerializedName("conversations")
    @Expose
    private List<Conversation> conversations;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getChat_prefrences() {
        return chat_prefrences;
    }

    public List<Conversation> getConversations() {
        return conversations;
    }

    /**
     * Swaps in a whole new list reference; the old list is neither copied nor cleared.
     */
    public void setConversations(List<Conversation> conversations) {
        this.conversations = conversations;
    }
}
