/*
 * Holds fifteen String settings from the managementPreferences object: six keys starting with
 * email, eight starting with alert, and liveChat. Each is stored as the text Gson reads, so a JSON
 * number or boolean keeps its string form and an absent key leaves null. Values are read-only once
 * parsed.
 */
package com.app.OurCommunity.response.notificationsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ManagementPreferences {

    @SerializedName("emailUserApproval")
    @Expose
    private String emailUserApproval;
    @SerializedName("emailPetApproval")
    @Expose
    private String emailPetApproval;
    @SerializedName("emailGeneralApproval")
    @Expose
    private String emailGeneralApproval;
    @SerializedName("emailReport")
    @Expose
    private String emailReport;
    @SerializedName("emailInsurance")
    @Expose
    private String emailInsurance;
    @SerializedName("emailTask")
    @Expose
    private String emailTask;
    @SerializedName("alertUserApproval")
    @Expose
    private String alertUserApproval;
    @SerializedName("alert_pet_approval")
    @Expose
    private String alert_pet_approval;
    @SerializedName("alertGeneralApproval")
    @Expose
    private String alertGeneralApproval;
    @SerializedName("alertReport")
    @Expose
    private String alertReport;
    @SerializedName("alertInsurance")
    @Expose
    private String alertInsurance;
    @SerializedName("alertTask")
    @Expose
    private String alertTask;
    @SerializedName("alertSecurityImmediateResponse")
    @Expose
    private String alertSecurityImmediateResponse;
    @SerializedName("alertAnonymousTipoff")
    @Expose
    private String alertAnonymousTipoff;
    /**
     * liveChat has no email or alert prefix. The same key name also appears in Estatefeature, but
     * each class maps it on its own.
     */
    @SerializedName("liveChat")
    @Expose
    private String liveChat;

    public String getEmailUserApproval() {
        return emailUserApproval;
    }

    public String getEmailPetApproval() {
        return emailPetApproval;
    }

    public String getEmailGeneralApproval() {
        return emailGeneralApproval;
    }

    public String getEmailReport() {
        return emailReport;
    }

    public String getEmailInsurance() {
        return emailInsurance;
    }

    public String getEmailTask() {
        return emailTask;
    }

    public String getAlertUserApproval() {
        return alertUserApproval;
    }

    /**
     * The getter name mirrors the snake_case field, so callers use getAlert_pet_approval rather
     * than a camelCase form.
     */
    public String getAlert_pet_approval() {
        return alert_pet_approval;
    }

    public String getAlertGeneralApproval() {
        return alertGeneralApproval;
    }

    public String getAlertReport() {
        return alertReport;
    }

    public String getAlertInsurance() {
        return alertInsurance;
    }

    public String getAlertTask() {
        return alertTask;
    }

    public String getAlertSecurityImmediateResponse() {
        return alertSecurityImmediateResponse;
    }

    public String getAlertAnonymousTipoff() {
        return alertAnonymousTipoff;
    }

    public String getLiveChat() {
        return liveChat;
    }
}
