/*
 * Country entry read from JSON. It has no setters or constructor, so Gson fills the fields by
 * reflection, and a getter returns null for any key missing from the input.
 */
package com.app.OurCommunity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryList {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("codeTelePhone")
    @Expose
    private String codeTelePhone;
    @SerializedName("ic_code")
    @Expose
    private String ic_code;

    public String getName() {
        return name;
    }

    public String getCodeTelePhone() {
        return codeTelePhone;
    }

    public String getIc_code() {
        return ic_code;
    }
}
