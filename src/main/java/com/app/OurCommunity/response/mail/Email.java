/*
 * One message inside a GetEmailResponse, parsed by Gson, with its attachments nested as Attachment
 * objects. Every value except type is kept as text.
 */
package com.app.OurCommunity.response.mail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Email {

    @SerializedName("emId")
    @Expose
    private String emId;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("sender")
    @Expose
    private String sender;
    /**
     * read is a String, not a boolean: Gson stores a JSON true as "true" and a number 1 as "1", so
     * comparisons must match the exact text the server sends.
     */
    @SerializedName("read")
    @Expose
    private String read;
    /**
     * type is a primitive int, so an absent or null key leaves 0, and a non-numeric string makes
     * Gson throw during parsing.
     */
    @SerializedName("type")
    @Expose
    private int type;
    /**
     * Null, not empty, when the key is absent.
     */
    @SerializedName("attachments")
    @Expose
    private List<Attachment> attachments;

    public String getEmId() {
        return emId;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getSender() {
        return sender;
    }

    public String getRead() {
        return read;
    }

    public int getType() {
        return type;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }
}
