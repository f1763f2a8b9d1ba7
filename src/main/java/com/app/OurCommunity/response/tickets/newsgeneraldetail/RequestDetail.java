/*
 * Holds the full detail of one request as the server returns it, a wide record carrying fields for
 * several kinds of request at once: notices with audience and dates, votes with options and the
 * chosen option, ar, insure and r groups with their own message and urgency, fields such as label,
 * assignees, due date and reminder, and the sender's contact and address. Gson fills only the keys
 * present in the reply, so for any one request most String and List fields stay null and the int
 * fields stay 0. It is Serializable and is shared by the detail and voting responses.
 */
package com.app.OurCommunity.response.tickets.newsgeneraldetail;

import com.app.OurCommunity.response.tickets.voting.Option;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestDetail implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("audience")
    @Expose
    private String audience;
    @SerializedName("selectedAudience")
    @Expose
    private String selectedAudience;
    /**
     * A list of SelectedUsers, while selectedAudience is a plain String; the list's element type
     * must stay Serializable or serializing this object throws NotSerializableException.
     */
    @SerializedName("selectedUsers")
    @Expose
    private List<SelectedUsers> selectedUsers;
    /**
     * startDate, deliveryTime, updatedAt and createdAt are kept as the raw Strings sent by the
     * server; no parsing happens here, so any date handling is the caller's.
     */
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("deliveryTime")
    @Expose
    private String deliveryTime;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    /**
     * status is a primitive int, so a reply without it reads as 0, the same as an explicit 0.
     */
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * voted defaults to false when the key is missing, so an absent flag looks like a vote not yet
     * cast.
     */
    @SerializedName("voted")
    @Expose
    private boolean voted;
    /**
     * optedOption and vId are Strings, and Option carries vId and votingOptionsId of the same
     * type, so comparisons between them use equals.
     */
    @SerializedName("optedOption")
    @Expose
    private String optedOption;
    @SerializedName("vId")
    @Expose
    private String vId;
    /**
     * Option and Comment both implement Serializable, which keeps these two lists serializable
     * along with this class; any new list field must follow the same rule.
     */
    @SerializedName("options")
    @Expose
    private List<Option> options;
    @SerializedName("comments")
    @Expose
    private List<Comment> comments;
    @SerializedName("actionMadeByUsername")
    @Expose
    private String actionMadeByUsername;
    /**
     * approved and assigneeRole are the only int fields besides status; apart from the boolean
     * voted, every other scalar, ids included, is a String.
     */
    @SerializedName("approved")
    @Expose
    private int approved;
    /**
     * Fields prefixed ar, insure and r form separate groups, each with an id, a message and an
     * urgency, plus a type for ar and r; each group has its own getters, for example getArMessage
     * and getrMessage.
     */
    @SerializedName("arId")
    @Expose
    private String arId;
    @SerializedName("arMessage")
    @Expose
    private String arMessage;
    @SerializedName("arType")
    @Expose
    private String arType;
    @SerializedName("arUrgency")
    @Expose
    private String arUrgency;
    @SerializedName("assigneeRole")
    @Expose
    private int assigneeRole;
    @SerializedName("attachment")
    @Expose
    private String attachment;
    @SerializedName("cell")
    @Expose
    private String cell;
    /**
     * community_alert_id keeps the snake_case key of the JSON, as do silent_alertid and tip_off_id
     * below, and their getters keep the underscores too.
     */
    @SerializedName("community_alert_id")
    @Expose
    private String community_alert_id;
    @SerializedName("dueDate")
    @Expose
    private String dueDate;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("estateName")
    @Expose
    private String estateName;
    /**
     * fId has two getters, getFId and getfId, that return the same field, so either spelling reads
     * the same value.
     */
    @SerializedName("fId")
    @Expose
    private String fId;
    @SerializedName("insureId")
    @Expose
    private String insureId;
    @SerializedName("insureMessage")
    @Expose
    private String insureMessage;
    @SerializedName("insureUrgency")
    @Expose
    private String insureUrgency;
    @SerializedName("label")
    @Expose
    private String label;
    /**
     * latitude and longitude are Strings; Double.parseDouble throws on null, so a missing
     * coordinate must be checked before conversion.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("otp")
    @Expose
    private String otp;
    /**
     * property_number and propertyNumber map two distinct JSON keys and are stored apart; neither
     * getter falls back to the other, so a reader gets null from whichever key the reply left out.
     */
    @SerializedName("property_number")
    @Expose
    private String property_number;
    @SerializedName("propertyNumber")
    @Expose
    private String propertyNumber;
    @SerializedName("reminder")
    @Expose
    private String reminder;
    @SerializedName("residenceType")
    @Expose
    private String residenceType;
    @SerializedName("rId")
    @Expose
    private String rId;
    @SerializedName("rMessage")
    @Expose
    private String rMessage;
    @SerializedName("rType")
    @Expose
    private String rType;
    @SerializedName("rUrgency")
    @Expose
    private String rUrgency;
    /**
     * selectedAssignees is one String, unlike selectedUsers, which is a parsed list; any splitting
     * of it is left to the caller.
     */
    @SerializedName("selectedAssignees")
    @Expose
    private String selectedAssignees;
    @SerializedName("silent_alertid")
    @Expose
    private String silent_alertid;
    @SerializedName("statusChangedByUsername")
    @Expose
    private String statusChangedByUsername;
    @SerializedName("streetNumber")
    @Expose
    private String streetNumber;
    @SerializedName("sub_category")
    @Expose
    private String sub_category;
    @SerializedName("surName")
    @Expose
    private String surName;
    @SerializedName("tip_off_id")
    @Expose
    private String tip_off_id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("userCategory")
    @Expose
    private String userCategory;
    @SerializedName("userDetailsId")
    @Expose
    private String userDetailsId;
    @SerializedName("userId")
    @Expose
    private String userId;
    /**
     * petName and breedName match the keys of the same name in the newgenerallist DetailListing
     * row.
     */
    @SerializedName("petName")
    @Expose
    private String petName;
    @SerializedName("breedName")
    @Expose
    private String breedName;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getAudience() {
        return audience;
    }

    public String getSelectedAudience() {
        return selectedAudience;
    }

    public List<SelectedUsers> getSelectedUsers() {
        return selectedUsers;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getStatus() {
        return status;
    }

    public boolean isVoted() {
        return voted;
    }

    public String getOptedOption() {
        return optedOption;
    }

    public String getvId() {
        return vId;
    }

    public List<Option> getOptions() {
        return options;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public String getActionMadeByUsername() {
        return actionMadeByUsername;
    }

    public int getApproved() {
        return approved;
    }

    public String getArId() {
        return arId;
    }

    public String getArMessage() {
        return arMessage;
    }

    public String getArType() {
        return arType;
    }

    public String getArUrgency() {
        return arUrgency;
    }

    public int getAssigneeRole() {
        return assigneeRole;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getCell() {
        return cell;
    }

    public String getCommunity_alert_id() {
        return community_alert_id;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getEmail() {
        return email;
    }

    public String getEstateName() {
        return estateName;
    }

    public String getFId() {
        return fId;
    }

    public String getfId() {
        return fId;
    }

    public String getInsureId() {
        return insureId;
    }

    public String getInsureMessage() {
        return insureMessage;
    }

    public String getInsureUrgency() {
        return insureUrgency;
    }

    public String getLabel() {
        return label;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getOtp() {
        return otp;
    }

    public String getProperty_number() {
        return property_number;
    }

    public String getPropertyNumber() {
        return propertyNumber;
    }

    public String getReminder() {
        return reminder;
    }

    public String getResidenceType() {
        return residenceType;
    }

    public String getrId() {
        return rId;
    }

    public String getrMessage() {
        return rMessage;
    }

    public String getrType() {
        return rType;
    }

    public String getrUrgency() {
        return rUrgency;
    }

    public String getSelectedAssignees() {
        return selectedAssignees;
    }

    public String getSilent_alertid() {
        return silent_alertid;
    }

    public String getStatusChangedByUsername() {
        return statusChangedByUsername;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getSub_category() {
        return sub_category;
    }

    public String getSurName() {
        return surName;
    }

    public String getTip_off_id() {
        return tip_off_id;
    }

    public String getType() {
        return type;
    }

    public String getUserCategory() {
        return userCategory;
    }

    public String getUserDetailsId() {
        return userDetailsId;
    }

    public String getUserId() {
        return userId;
    }

    public String getPetName() {
        return petName;
    }

    public String getBreedName() {
        return breedName;
    }
}
