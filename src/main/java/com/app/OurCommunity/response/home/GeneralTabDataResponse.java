/*
 * Gson fills a numeric success flag, a message, and three lists: management contacts as
 * ManagementDetail, documents as Document and contracted providers as ContractedProvider, each
 * built element by element from its JSON array.
 */
package com.app.OurCommunity.response.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of WebApi.generalTabData: what the Home INFO and SERVICES tabs show for the user's estate.
 */
public class GeneralTabDataResponse {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Each list is null if its key is missing and empty if the reply sends an empty array, so
     * callers must handle both.
     */
    @SerializedName("managementDetails")
    @Expose
    private List<ManagementDetail> managementDetails;
    @SerializedName("documents")
    @Expose
    private List<Document> documents;
    @SerializedName("contractedProviders")
    @Expose
    private List<ContractedProvider> contractedProviders;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ManagementDetail> getManagementDetails() {
        return managementDetails;
    }

    public List<Document> getDocuments() {
        return documents;
    }

    public List<ContractedProvider> getContractedProviders() {
        return contractedProviders;
    }
}
