/*
 * One extra contact of a facility, held in the additionalContacts list of the facility Datum, with
 * name, role, email, cell and a free-text description. It is Serializable with only String fields,
 * so it serializes together with the facility record that holds it.
 */
package com.app.OurCommunity.response.facility;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdditionalContact implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("cell")
    @Expose
    private String cell;
    @SerializedName("description")
    @Expose
    private String description;

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    public String getEmail() {
        return email;
    }

    public String getCell() {
        return cell;
    }

    public String getDescription() {
        return description;
    }
}
