/*
 * Two-string pair of a document type and a document file, mapped by Gson to documentType and
 * documentFile. It implements Serializable so that a PlaceOrder carrying a list of these can
 * itself be serialized.
 */
package com.app.OurCommunity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileDocument implements Serializable {

    @SerializedName("documentType")
    @Expose
    private String documentType;
    @SerializedName("documentFile")
    @Expose
    private String documentFile;

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getDocumentFile() {
        return documentFile;
    }

    public void setDocumentFile(String documentFile) {
        this.documentFile = documentFile;
    }
}
