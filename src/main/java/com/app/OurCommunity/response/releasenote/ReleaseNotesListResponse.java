/*
 * Gson target holding an int success, a message and the ReleaseNote list under notes. The list is
 * null rather than empty when notes is missing, and success defaults to 0.
 */
package com.app.OurCommunity.response.releasenote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReleaseNotesListResponse {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("notes")
    @Expose
    private List<ReleaseNote> notes;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ReleaseNote> getNotes() {
        return notes;
    }
}
