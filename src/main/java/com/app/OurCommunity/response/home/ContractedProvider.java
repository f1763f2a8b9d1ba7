/*
 * One contracted provider listed in GeneralTabDataResponse: its name, logo and providerCategories,
 * each a ProviderCategory that carries only an image value.
 */
package com.app.OurCommunity.response.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContractedProvider {

    @SerializedName("providerName")
    @Expose
    private String providerName;
    @SerializedName("providerLogo")
    @Expose
    private String providerLogo;
    /**
     * Null when the key is missing.
     */
    @SerializedName("providerCategories")
    @Expose
    private List<ProviderCategory> providerCategories;

    public String getProviderName() {
        return providerName;
    }

    public String getProviderLogo() {
        return providerLogo;
    }

    public List<ProviderCategory> getProviderCategories() {
        return providerCategories;
    }
}
