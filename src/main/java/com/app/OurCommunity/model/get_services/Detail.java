/*
 * Service category entry with an id, a name and a logo, each a String, read-only once Gson fills
 * it.
 */
package com.app.OurCommunity.model.get_services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    /**
     * The category id stays text, so compare it with equals, not as a number.
     */
    @SerializedName("serviceCatid")
    @Expose
    private String serviceCatid;
    @SerializedName("serviceCatname")
    @Expose
    private String serviceCatname;
    @SerializedName("serviceLogo")
    @Expose
    private String serviceLogo;

    public String getServiceCatid() {
        return serviceCatid;
    }

    public String getServiceCatname() {
        return serviceCatname;
    }

    public String getServiceLogo() {
        return serviceLogo;
    }
}
