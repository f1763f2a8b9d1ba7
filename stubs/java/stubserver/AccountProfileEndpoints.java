// The server stand-in's endpoints for the drawer's account screens: profile, vehicles, additional users, pets,
// notification preferences and a resident's complete details (records described in AccountRecords; also
// vehicles: id, userId (person), make, model, makeYear, regNumber; pets: id, userid, userId, petName, breedName,
// image, gender, sterilized, status 0 pending / 1 approved / 2 declined; preferences: userid, personalPreferences,
// managementPreferences).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import static stubserver.AccountEndpoints.SESSION_ENDED;
import static stubserver.AccountRecords.answer;
import static stubserver.AccountRecords.fullName;
import static stubserver.AccountRecords.member;
import static stubserver.AccountRecords.now;
import static stubserver.AccountRecords.number;
import static stubserver.AccountRecords.param;
import static stubserver.AccountRecords.pick;
import static stubserver.AccountRecords.property;
import static stubserver.AccountRecords.setOnPerson;
import static stubserver.AccountRecords.text;

final class AccountProfileEndpoints {

    /** The form keys of /notification and the preference each one sets (personal first, then management). */
    private static final String[][] PREFERENCE_KEYS = {
            {"appNotification", "personalPreferences", "appNotification"},
            {"emailNotification", "personalPreferences", "emailNotification"},
            {"email_user_approval", "managementPreferences", "emailUserApproval"},
            {"email_pet_approval", "managementPreferences", "emailPetApproval"},
            {"email_general_approval", "managementPreferences", "emailGeneralApproval"},
            {"email_report", "managementPreferences", "emailReport"},
            {"email_insurance", "managementPreferences", "emailInsurance"},
            {"email_task", "managementPreferences", "emailTask"},
            {"alert_user_approval", "managementPreferences", "alertUserApproval"},
            {"alert_pet_approval", "managementPreferences", "alert_pet_approval"},
            {"alert_general_approval", "managementPreferences", "alertGeneralApproval"},
            {"alert_report", "managementPreferences", "alertReport"},
            {"alert_insurance", "managementPreferences", "alertInsurance"},
            {"alert_task", "managementPreferences", "alertTask"},
            {"alert_security_immediate_response", "managementPreferences", "alertSecurityImmediateResponse"},
            {"alert_anonymous_tipoff", "managementPreferences", "alertAnonymousTipoff"},
            {"live_chat", "managementPreferences", "liveChat"}};

    private AccountProfileEndpoints() {
    }

    static void register(StubServer server) {
        server.add("updateprofile", AccountProfileEndpoints::updateprofile);
        server.add("editProfileImage", AccountProfileEndpoints::editProfileImage);
        server.add("updatedEmailStatus", AccountProfileEndpoints::updatedEmailStatus);
        server.add("resentEmailchangeRequest", AccountProfileEndpoints::resentEmailchangeRequest);
        server.add("getvehicle", AccountProfileEndpoints::getvehicle);
        server.add("addVehicle", (params, store) -> saveVehicle(params, store, false));
        server.add("editVehicle", (params, store) -> saveVehicle(params, store, true));
        server.add("deleteVehicle", AccountProfileEndpoints::deleteVehicle);
        server.add("getAdditionaluser", AccountProfileEndpoints::getAdditionaluser);
        server.add("adduser", AccountProfileEndpoints::adduser);
        server.add("edituser", AccountProfileEndpoints::edituser);
        server.add("deleteuser", AccountProfileEndpoints::deleteuser);
        server.add("sendotp_pinuser", AccountProfileEndpoints::sendotpPinuser);
        server.add("getnotification", AccountProfileEndpoints::getnotification);
        server.add("notification", AccountProfileEndpoints::notification);
        server.add("addPet", AccountProfileEndpoints::addPet);
        server.add("userCompleteDetailsNew", AccountProfileEndpoints::userCompleteDetailsNew);
    }

    /**
     * The profile form (JSON body, model.UpdateProfileJson): needs the current password; a new email waits for
     * verification (pendingEmail) before it replaces the old one.
     */
    static Object updateprofile(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", SESSION_ENDED);
        }
        String oldPassword = params.get("oldPassword") == null ? "" : params.get("oldPassword");
        String current = text(member, "password").isEmpty() ? text(member, "pin") : text(member, "password");
        if (current.isEmpty() || !oldPassword.equals(current)) {
            return answer("0", "Your current password is incorrect.");
        }
        String name = param(params, "name");
        String surName = param(params, "sur_name");
        String email = param(params, "new_email");
        if (name.isEmpty() || surName.isEmpty() || email.isEmpty()) {
            return answer("0", "Please fill in your name, surname and email address.");
        }
        boolean emailChange = !email.equalsIgnoreCase(text(member, "email"));
        if (emailChange) {
            JsonObject other = AccountRecords.byEmail(store, email);
            if (other != null && !text(other, "userId").equals(text(member, "userId"))) {
                return answer("0", "This email address is already in use.");
            }
        }
        setOnPerson(store, member, "name", name);
        setOnPerson(store, member, "surName", surName);
        String phone = param(params, "phone").isEmpty() ? param(params, "phoneNo") : param(params, "phone");
        setOnPerson(store, member, "cell", phone);
        setOnPerson(store, member, "icCode", param(params, "countrycode"));
        setOnPerson(store, member, "isoCode", param(params, "ic_code"));
        if (param(params, "isimageupload").equals("1")) {
            setOnPerson(store, member, "image", param(params, "image"));
        }
        String newPassword = params.get("newpassword") == null ? "" : params.get("newpassword");
        if (!newPassword.isEmpty()) {
            setOnPerson(store, member, "password", newPassword);
        }
        JsonObject o;
        if (emailChange) {
            setOnPerson(store, member, "pendingEmail", email);
            AccountRecords.send(store, "email", email, "Please confirm your new email address for your community account.");
            o = answer("1", "Your profile has been updated. Please confirm your new email address from the link sent to " + email + ".");
            o.addProperty("isEmailChange", 1);
        } else {
            o = answer("1", "Your profile has been updated.");
            o.addProperty("isEmailChange", text(member, "pendingEmail").isEmpty() ? 0 : 1);
        }
        return o;
    }

    static Object editProfileImage(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", SESSION_ENDED);
        }
        setOnPerson(store, member, "image", param(params, "image"));
        return answer("1", "Your profile picture has been updated.");
    }

    /** isEmailChange 1 while a new email address waits for verification; emails = [that address]. */
    static Object updatedEmailStatus(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", SESSION_ENDED);
        }
        String pending = text(member, "pendingEmail");
        JsonObject o = answer("1", "");
        o.addProperty("isEmailChange", pending.isEmpty() ? 0 : 1);
        JsonArray emails = new JsonArray();
        if (!pending.isEmpty()) {
            emails.add(pending);
        }
        o.add("emails", emails);
        return o;
    }

    static Object resentEmailchangeRequest(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", SESSION_ENDED);
        }
        String pending = text(member, "pendingEmail");
        if (pending.isEmpty()) {
            return answer("0", "There is no email change waiting for confirmation.");
        }
        AccountRecords.send(store, "email", pending, "Please confirm your new email address for your community account.");
        return answer("1", "The confirmation link has been sent again to " + pending + ".");
    }

    /** The person's vehicles (VehicleListResponse). */
    static Object getvehicle(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", SESSION_ENDED);
        }
        JsonArray list = new JsonArray();
        for (JsonObject v : store.where("vehicles", v -> text(v, "userId").equals(text(member, "userId")))) {
            list.add(pick(v, "id", "make", "model", "makeYear", "regNumber"));
        }
        JsonObject o = answer("1", "");
        o.add("vehicleList", list);
        return o;
    }

    /** addVehicle / editVehicle (vehicleid): make, model, year, registrationNumber. */
    static Object saveVehicle(Map<String, String> params, Store store, boolean edit) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", SESSION_ENDED);
        }
        String make = param(params, "make");
        String registration = param(params, "registrationNumber");
        if (make.isEmpty() || registration.isEmpty()) {
            return answer("0", "Please enter the vehicle's make and registration number.");
        }
        JsonObject vehicle = edit ? ownVehicle(store, member, param(params, "vehicleid")) : new JsonObject();
        if (vehicle == null) {
            return answer("0", "This vehicle was not found.");
        }
        vehicle.addProperty("userId", text(member, "userId"));
        vehicle.addProperty("make", make);
        vehicle.addProperty("model", param(params, "model"));
        vehicle.addProperty("makeYear", param(params, "year"));
        vehicle.addProperty("regNumber", registration);
        if (!edit) {
            store.insert("vehicles", "id", vehicle);
        }
        return answer("1", edit ? "Vehicle updated successfully." : "Vehicle added successfully.");
    }

    static Object deleteVehicle(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", SESSION_ENDED);
        }
        JsonObject vehicle = ownVehicle(store, member, param(params, "vehicleid"));
        if (vehicle == null) {
            return answer("0", "This vehicle was not found.");
        }
        store.list("vehicles").remove(vehicle);
        return answer("1", "Vehicle deleted successfully.");
    }

    private static JsonObject ownVehicle(Store store, JsonObject member, String id) {
        JsonObject vehicle = store.find("vehicles", "id", id);
        return vehicle != null && text(vehicle, "userId").equals(text(member, "userId")) ? vehicle : null;
    }

    /** The additional users the member has added to the property. */
    static Object getAdditionaluser(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, SESSION_ENDED);
        }
        JsonObject o = answer(1, "");
        o.add("additionaluserList", additionalUsers(store, text(member, "id")));
        return o;
    }

    static JsonArray additionalUsers(Store store, String parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject u : store.where("users", u -> text(u, "parentId").equals(parentId))) {
            JsonObject item = pick(u, "name", "surName", "email", "cell", "icCode", "image");
            item.addProperty("id", text(u, "id"));
            list.add(item);
        }
        return list;
    }

    /** A new additional user (JSON body, model.AddUserJson) on the member's property; they sign in with the PIN sent to their phone. */
    static Object adduser(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, SESSION_ENDED);
        }
        if (!AccountRecords.feature(store, member, "additionalUser") || text(member, "residenceType").equals("add_user")) {
            return answer(0, "Additional users are not available for your property.");
        }
        String email = param(params, "email");
        if (param(params, "name").isEmpty() || email.isEmpty()) {
            return answer(0, "Please enter the user's name and email address.");
        }
        if (AccountRecords.byEmail(store, email) != null) {
            return answer(0, "This email address is already registered.");
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", AccountRecords.nextPerson(store));
        user.addProperty("userRole", 2);
        user.addProperty("estateId", text(member, "estateId"));
        user.addProperty("propertyId", text(member, "propertyId"));
        user.addProperty("residenceType", "add_user");
        user.addProperty("parentId", text(member, "id"));
        user.addProperty("password", "");
        user.addProperty("app_tour", 0);
        user.addProperty("approved", 1);
        user.addProperty("registered", 0);
        user.addProperty("current", 1);
        user.addProperty("telephone", "");
        user.addProperty("alias", "");
        user.addProperty("detailPrivacy", "0");
        user.addProperty("created", now());
        copyUserFields(params, user);
        store.insert("users", "id", user);
        return answer(1, "The user has been added. " + sendPin(store, member, user, "+" + text(user, "icCode") + " " + text(user, "cell")));
    }

    /** Changes an additional user of the member (JSON body, model.UpdateUserJson: additionalUserid). */
    static Object edituser(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, SESSION_ENDED);
        }
        JsonObject user = ownUser(store, member, param(params, "additionalUserid"));
        if (user == null) {
            return answer(0, "This user was not found.");
        }
        String email = param(params, "email");
        if (param(params, "name").isEmpty() || email.isEmpty()) {
            return answer(0, "Please enter the user's name and email address.");
        }
        JsonObject other = AccountRecords.byEmail(store, email);
        if (other != null && other != user) {
            return answer(0, "This email address is already registered.");
        }
        copyUserFields(params, user);
        return answer(1, "The user has been updated.");
    }

    private static void copyUserFields(Map<String, String> params, JsonObject user) {
        user.addProperty("name", param(params, "name"));
        user.addProperty("surName", param(params, "sur_name"));
        user.addProperty("email", param(params, "email"));
        user.addProperty("cell", param(params, "phone").isEmpty() ? param(params, "phoneNo") : param(params, "phone"));
        user.addProperty("icCode", param(params, "countrycode"));
        user.addProperty("isoCode", param(params, "ic_code"));
        if (!param(params, "image").isEmpty() || !user.has("image")) {
            user.addProperty("image", param(params, "image"));
        }
    }

    static Object deleteuser(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", SESSION_ENDED);
        }
        JsonObject user = ownUser(store, member, param(params, "additional_userid"));
        if (user == null) {
            return answer("0", "This user was not found.");
        }
        store.list("users").remove(user);
        for (JsonObject d : store.where("devices", d -> text(d, "userid").equals(text(user, "id")))) {
            store.list("devices").remove(d);
        }
        return answer("1", "The user has been removed.");
    }

    /** Sends an additional user a new PIN (to phoneNo with countrycode, or to the number on record). */
    static Object sendotpPinuser(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", SESSION_ENDED);
        }
        JsonObject user = ownUser(store, member, param(params, "additionalUserid"));
        if (user == null) {
            return answer("0", "This user was not found.");
        }
        String phone = param(params, "phoneNo").isEmpty()
                ? "+" + text(user, "icCode") + " " + text(user, "cell")
                : "+" + param(params, "countrycode") + " " + param(params, "phoneNo");
        return answer("1", sendPin(store, member, user, phone));
    }

    private static String sendPin(Store store, JsonObject member, JsonObject user, String phone) {
        String pin = String.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000));
        user.addProperty("pin", pin);
        JsonObject estate = AccountRecords.estate(store, text(member, "estateId"));
        AccountRecords.send(store, "sms", phone, fullName(member) + " added you to " + text(estate, "name")
                + ". Sign in with your email address and PIN " + pin + ".");
        return "A PIN has been sent to " + phone + ".";
    }

    private static JsonObject ownUser(Store store, JsonObject member, String id) {
        JsonObject user = id.isEmpty() ? null : store.find("users", "id", id);
        return user != null && text(user, "parentId").equals(text(member, "id")) ? user : null;
    }

    /** The member's notification preferences: what they saved over the defaults (everything on). */
    static JsonObject preferences(Store store, String userid) {
        JsonObject saved = store.find("preferences", "userid", userid);
        JsonObject o = new JsonObject();
        o.add("personalPreferences", new JsonObject());
        o.add("managementPreferences", new JsonObject());
        for (String[] key : PREFERENCE_KEYS) {
            JsonObject stored = saved != null && saved.has(key[1]) ? saved.getAsJsonObject(key[1]) : null;
            String value = text(stored, key[2]);
            o.getAsJsonObject(key[1]).addProperty(key[2], value.isEmpty() ? "1" : value);
        }
        return o;
    }

    static Object getnotification(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, SESSION_ENDED);
        }
        JsonObject o = preferences(store, text(member, "id"));
        o.addProperty("success", 1);
        return o;
    }

    /** Saves the preferences sent (a key not sent keeps its value). */
    static Object notification(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", SESSION_ENDED);
        }
        JsonObject saved = store.find("preferences", "userid", text(member, "id"));
        if (saved == null) {
            saved = preferences(store, text(member, "id"));
            saved.addProperty("userid", text(member, "id"));
            store.list("preferences").add(saved);
        }
        for (String[] key : PREFERENCE_KEYS) {
            String value = param(params, key[0]);
            if (value.equals("0") || value.equals("1")) {
                if (!saved.has(key[1])) {
                    saved.add(key[1], new JsonObject());
                }
                saved.getAsJsonObject(key[1]).addProperty(key[2], value);
            }
        }
        return answer("1", "Your notification preferences have been saved.");
    }

    /** A pet of the member's property, pending until a manager approves it (the managers are notified). */
    static Object addPet(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", SESSION_ENDED);
        }
        String name = param(params, "pet_name");
        if (name.isEmpty() || param(params, "breed_name").isEmpty()) {
            return answer("0", "Please enter your pet's name and breed.");
        }
        JsonObject pet = new JsonObject();
        pet.addProperty("userid", text(member, "id"));
        pet.addProperty("userId", text(member, "userId"));
        pet.addProperty("estateId", text(member, "estateId"));
        pet.addProperty("petName", name);
        pet.addProperty("breedName", param(params, "breed_name"));
        pet.addProperty("image", param(params, "image"));
        pet.addProperty("gender", param(params, "gender").equals("2") ? 2 : 1);
        pet.addProperty("sterilized", param(params, "sterilized").equals("1") ? 1 : 0);
        pet.addProperty("status", 0);
        pet.addProperty("created", now());
        int id = store.insert("pets", "id", pet);
        AccountRecords.notifyManagers(store, text(member, "estateId"), String.valueOf(id), 6,
                "Pet request: " + name + " (" + fullName(member) + ", unit " + text(property(store, text(member, "propertyId")), "propertyNumber") + ")");
        return answer("1", "Pet added, waiting for approval.");
    }

    /**
     * A resident's profile as another member of the same estate (or the resident) sees it: vehicles, pets and
     * additional users; email and cell hidden when the resident keeps details private, except from managers.
     */
    static Object userCompleteDetailsNew(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, SESSION_ENDED);
        }
        JsonObject other = store.find("users", "id", param(params, "otheruserid"));
        if (other == null || !text(other, "estateId").equals(text(member, "estateId"))) {
            return answer(0, "This resident was not found.");
        }
        boolean hidden = text(other, "detailPrivacy").equals("1") && other != member
                && number(member, "userRole") != AccountRecords.ROLE_MANAGER;
        JsonObject detail = pick(other, "name", "surName");
        detail.addProperty("email", hidden ? "" : text(other, "email"));
        detail.addProperty("cell", hidden ? "" : text(other, "cell"));
        detail.addProperty("icCode", text(other, "icCode"));
        detail.addProperty("propertyNumber", text(property(store, text(other, "propertyId")), "propertyNumber"));
        detail.addProperty("role", number(other, "userRole"));
        JsonArray vehicles = new JsonArray();
        for (JsonObject v : store.where("vehicles", v -> text(v, "userId").equals(text(other, "userId")))) {
            vehicles.add(pick(v, "make", "makeYear", "model", "regNumber"));
        }
        detail.add("vehicles", vehicles);
        JsonArray pets = new JsonArray();
        List<JsonObject> ownPets = store.where("pets", p -> text(p, "userid").equals(text(other, "id")));
        for (JsonObject p : ownPets) {
            pets.add(pick(p, "petName", "breedName", "image", "gender", "sterilized", "status"));
        }
        detail.add("petDetails", pets);
        detail.add("additionalUsers", additionalUsers(store, text(other, "id")));
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonObject o = answer(1, "");
        o.add("userDetails", details);
        return o;
    }
}
