package com.app.OurCommunity.response.pulsefibre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartnerDetail {

    @SerializedName("support")
    @Expose
    private String support;

    /** The partner's legal documents (terms, privacy policy), PDF files in the market files folder. */
    @SerializedName("documents")
    @Expose
    private List<Data.Document> documents;

    public String getSupport() {
        return support;
    }

    public List<Data.Document> getDocuments() {
        return documents;
    }
}
