/*
 * Carries the profileDocuments list of an order as ProfileDocument objects. It implements
 * Serializable, so Java serialization of an instance also writes that list and each of its
 * elements.
 */
package com.app.OurCommunity.response.pulsefibre;

import com.app.OurCommunity.model.ProfileDocument;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable {

    @SerializedName("profileDocuments")
    @Expose
    private List<ProfileDocument> profileDocuments;

    public List<ProfileDocument> getProfileDocuments() {
        return profileDocuments;
    }
}
