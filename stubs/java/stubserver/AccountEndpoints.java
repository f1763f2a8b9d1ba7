// The server stand-in's endpoints for one area of the app (see StubServer): start, login, sign-up, tour, home,
// notifications, news feed, market partners, the file uploads and the support requests. The drawer's profile
// endpoints are in AccountProfileEndpoints; the records they share are described in AccountRecords.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.AccountRecords.answer;
import static stubserver.AccountRecords.datum;
import static stubserver.AccountRecords.estate;
import static stubserver.AccountRecords.feature;
import static stubserver.AccountRecords.fullName;
import static stubserver.AccountRecords.member;
import static stubserver.AccountRecords.memberships;
import static stubserver.AccountRecords.now;
import static stubserver.AccountRecords.number;
import static stubserver.AccountRecords.param;
import static stubserver.AccountRecords.pick;
import static stubserver.AccountRecords.property;
import static stubserver.AccountRecords.text;
import static stubserver.AccountRecords.unread;

/**
 * Each handler takes the request's parameters and the shared Store, finds the caller's membership
 * with member where a session is needed, and returns a JsonObject, or a JsonArray for homefeed and
 * nearbyPlaces. register binds each endpoint name to its handler, then lets
 * AccountProfileEndpoints add its own.
 */
final class AccountEndpoints {

    static final String SESSION_ENDED = "Your session has ended. Please log in again.";

    private AccountEndpoints() {
    }

    static void register(StubServer server) {
        server.add("login", AccountEndpoints::login);
        server.add("tooltip", AccountEndpoints::tooltip);
        server.add("estatePropertyList", AccountEndpoints::estatePropertyList);
        server.add("registration", AccountEndpoints::registration);
        server.add("userdetail", AccountEndpoints::userdetail);
        server.add("property", AccountEndpoints::switchProperty);
        server.add("logout", AccountEndpoints::logout);
        server.add("updatetoken", AccountEndpoints::updatetoken);
        server.add("updateAppTour", AccountEndpoints::updateAppTour);
        server.add("uservote", AccountEndpoints::uservote);
        server.add("totalcount", AccountEndpoints::totalcount);
        server.add("getcount", AccountEndpoints::getcount);
        server.add("restorenotification", AccountEndpoints::restorenotification);
        server.add("getrestore", AccountEndpoints::getrestore);
        server.add("sendNotificationLogs", AccountEndpoints::sendNotificationLogs);
        server.add("getAppReviewData", AccountEndpoints::getAppReviewData);
        server.add("saveAppReview", AccountEndpoints::saveAppReview);
        server.add("generalTabData", AccountEndpoints::generalTabData);
        server.add("homefeed", AccountEndpoints::homefeed);
        server.add("marketpartnerlist", AccountEndpoints::marketpartnerlist);
        server.add("number", AccountEndpoints::emergencyNumber);
        server.add("addSilentAlert", AccountEndpoints::addSilentAlert);
        server.add("upComingFeatureList", AccountEndpoints::upComingFeatureList);
        server.add("note", AccountEndpoints::note);
        server.add("supportRequest", AccountEndpoints::supportRequest);
        server.add("nearbyPlaces", AccountEndpoints::nearbyPlaces);
        // The three upload endpoints share one handler and differ only in which part holds the
        // saved file name and the key it is echoed under; uploadsign answers under uploadedimage,
        // as uploadPhoto does.
        server.add("uploadPhoto", (params, store) -> upload(params, store, "image", "uploadedimage"));
        server.add("addPdf", (params, store) -> upload(params, store, "pdf_file", "uploadedpdf"));
        server.add("uploadsign", (params, store) -> upload(params, store, "docs", "uploadedimage"));
        AccountProfileEndpoints.register(server);
    }

    /** email + password (an additional user without a password signs in with the PIN sent to them). */
    static Object login(Map<String, String> params, Store store) {
        String email = param(params, "email");
        // A missing password becomes the empty string. It never matches, because an empty expected
        // value is refused below.
        String password = params.get("password") == null ? "" : params.get("password");
        List<JsonObject> found = store.where("users", u -> !email.isEmpty() && text(u, "email").equalsIgnoreCase(email));
        JsonObject person = found.isEmpty() ? null : found.get(0);
        // A stored password wins, and only a person without one is checked against the PIN. A
        // person with neither can never sign in.
        String expected = person == null ? "" : text(person, "password").isEmpty() ? text(person, "pin") : text(person, "password");
        if (person == null || expected.isEmpty() || !expected.equals(password)) {
            return answer("0", "Invalid email or password");
        }
        List<JsonObject> approved = new ArrayList<>();
        for (JsonObject m : memberships(store, person)) {
            if (number(m, "approved") == 1) {
                approved.add(m);
            }
        }
        if (approved.isEmpty()) {
            // Without an approved membership, a pending one (approved 0) gives the waiting
            // message. Any other state reads as rejected.
            boolean waiting = memberships(store, person).stream().anyMatch(m -> number(m, "approved") == 0);
            return answer("0", waiting ? "Your registration is waiting for approval by your estate."
                    : "Your registration was rejected by your estate.");
        }
        // Current memberships come first, because the negated flag puts 1 before 0, then lower
        // ids. For example, id 7 with current 0 and id 4 with current 1 order as 4, 7. The first
        // membership is the one the device token is saved for.
        approved.sort(Comparator.comparingInt((JsonObject m) -> -number(m, "current")).thenComparingInt(m -> number(m, "id")));
        String token = param(params, "deviceToken");
        if (!token.isEmpty()) {
            saveDevice(store, text(approved.get(0), "id"), token, param(params, "deviceType"), "", "1", "");
        }
        return AccountRecords.loginAnswer(store, "Login successful", approved);
    }

    /** The feature help documents for the user's role: {data: [{feature, fileName}]}. */
    static Object tooltip(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, SESSION_ENDED);
        }
        boolean manager = number(member, "userRole") == AccountRecords.ROLE_MANAGER;
        JsonArray data = new JsonArray();
        for (JsonObject t : store.where("tooltips", t -> manager || number(t, "managerOnly") == 0)) {
            data.add(pick(t, "feature", "fileName"));
        }
        JsonObject o = answer(1, "");
        o.add("data", data);
        return o;
    }

    /** The properties and rules files of the estate whose code the user typed. */
    static Object estatePropertyList(Map<String, String> params, Store store) {
        String code = param(params, "estate_code");
        List<JsonObject> estates = store.where("estates", e -> !code.isEmpty() && text(e, "code").equalsIgnoreCase(code));
        if (estates.isEmpty()) {
            return answer("0", "No estate found for this code.");
        }
        JsonObject estate = estates.get(0);
        if (!text(estate, "status").equals("1")) {
            return answer("0", "This estate is not accepting registrations.");
        }
        List<JsonObject> properties = new ArrayList<>(store.where("properties", p -> text(p, "estateId").equals(text(estate, "id"))));
        // Properties are ordered by propertyNumber as text, so "10" comes before "9".
        properties.sort(Comparator.comparing((JsonObject p) -> text(p, "propertyNumber")));
        JsonArray propertys = new JsonArray();
        for (JsonObject p : properties) {
            JsonObject item = new JsonObject();
            item.addProperty("propertyId", text(p, "propertyId"));
            item.addProperty("propertyNumber", text(p, "propertyNumber"));
            item.addProperty("estateId", text(p, "estateId"));
            propertys.add(item);
        }
        JsonArray files = new JsonArray();
        if (estate.has("rulesFiles")) {
            for (JsonElement f : estate.getAsJsonArray("rulesFiles")) {
                JsonObject item = new JsonObject();
                item.addProperty("rrFiles", f.getAsString());
                files.add(item);
            }
        }
        JsonObject o = answer("1", "");
        o.add("propertys", propertys);
        o.add("files", files);
        return o;
    }

    /** A new resident waiting for the estate's approval, with the vehicles entered at sign-up. */
    static Object registration(Map<String, String> params, Store store) {
        String name = param(params, "name");
        String surName = param(params, "sur_name");
        String email = param(params, "email");
        String password = params.get("password") == null ? "" : params.get("password");
        String estateId = param(params, "estate_id");
        String propertyId = param(params, "property_id");
        if (name.isEmpty() || surName.isEmpty() || email.isEmpty() || password.isEmpty() || estateId.isEmpty() || propertyId.isEmpty()) {
            return answer("0", "Please fill in all required fields.");
        }
        JsonObject estate = estate(store, estateId);
        JsonObject property = property(store, propertyId);
        if (estate == null || property == null || !text(property, "estateId").equals(estateId)) {
            return answer("0", "Please select your property from your estate's list.");
        }
        if (!text(estate, "status").equals("1")) {
            return answer("0", "This estate is not accepting registrations.");
        }
        if (AccountRecords.byEmail(store, email) != null) {
            return answer("0", "This email address is already registered.");
        }
        JsonObject user = new JsonObject();
        // userId holds the person key from nextPerson. The row id that insert returns is a
        // different number, and notifyManagers gets that one.
        String person = AccountRecords.nextPerson(store);
        user.addProperty("userId", person);
        user.addProperty("userRole", 2);
        user.addProperty("estateId", estateId);
        user.addProperty("propertyId", propertyId);
        user.addProperty("name", name);
        user.addProperty("surName", surName);
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("cell", param(params, "phone"));
        user.addProperty("icCode", param(params, "countrycode"));
        user.addProperty("isoCode", param(params, "ic_code"));
        user.addProperty("image", "");
        user.addProperty("telephone", "");
        user.addProperty("residenceType", param(params, "residence_type"));
        user.addProperty("rentalType", param(params, "rental_type"));
        user.addProperty("agencyName", param(params, "agency_name"));
        user.addProperty("app_tour", 0);
        user.addProperty("approved", 0);
        user.addProperty("registered", 1);
        user.addProperty("current", 1);
        user.addProperty("alias", "");
        user.addProperty("detailPrivacy", "0");
        user.addProperty("created", now());
        int id = store.insert("users", "id", user);
        // Vehicle fields arrive as parallel comma-separated lists. A split limit of -1 keeps
        // trailing empty entries, so positions stay aligned; for example, "VW,," gives three
        // entries.
        String[] makes = param(params, "make").split(",", -1);
        String[] models = param(params, "model").split(",", -1);
        String[] years = param(params, "year").split(",", -1);
        String[] numbers = param(params, "registration_number").split(",", -1);
        // At most total_vehicle rows are read, and never more than there are makes; a count that
        // is not a number adds none. A row whose make and registration number are both blank is
        // skipped. A shorter model, year or number list gives blanks.
        int total = param(params, "total_vehicle").matches("\\d+") ? Integer.parseInt(param(params, "total_vehicle")) : 0;
        for (int i = 0; i < total && i < makes.length; i++) {
            if (makes[i].trim().isEmpty() && (i >= numbers.length || numbers[i].trim().isEmpty())) {
                continue;
            }
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("userId", person);
            vehicle.addProperty("make", makes[i].trim());
            vehicle.addProperty("model", i < models.length ? models[i].trim() : "");
            vehicle.addProperty("makeYear", i < years.length ? years[i].trim() : "");
            vehicle.addProperty("regNumber", i < numbers.length ? numbers[i].trim() : "");
            store.insert("vehicles", "id", vehicle);
        }
        AccountRecords.notifyManagers(store, estateId, String.valueOf(id), 10,
                "New registration: " + name + " " + surName + ", unit " + text(property, "propertyNumber"));
        return answer("1", "Thank you, your registration is waiting for approval by your estate.");
    }

    /** The session's current Datum, fresh from the store; "2" when the estate's subscription has ended. */
    static Object userdetail(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null || number(member, "approved") != 1) {
            return answer("10", SESSION_ENDED);
        }
        if (!AccountRecords.estateActive(store, member)) {
            return answer("2", "Your community is no longer available on the platform.");
        }
        List<JsonObject> current = new ArrayList<>();
        current.add(member);
        return AccountRecords.loginAnswer(store, "", current);
    }

    /** Switch property: "userid" is the chosen membership, which becomes the person's current one. */
    static Object switchProperty(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("0", "This property is no longer linked to your account.");
        }
        if (number(member, "approved") != 1) {
            return answer("0", "This property is still waiting for approval by its estate.");
        }
        if (!AccountRecords.estateActive(store, member)) {
            return answer("2", "This community is no longer available on the platform.");
        }
        // m == member compares references. The chosen membership becomes current only if
        // memberships yields the same object that member found; otherwise every membership gets 0.
        for (JsonObject m : memberships(store, member)) {
            m.addProperty("current", m == member ? 1 : 0);
        }
        return answer("1", "Property switched.");
    }

    static Object logout(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", SESSION_ENDED);
        }
        String token = param(params, "deviceToken");
        for (JsonObject d : store.where("devices", d -> text(d, "userid").equals(text(member, "id"))
                && text(d, "deviceToken").equals(token))) {
            store.list("devices").remove(d);
        }
        return answer("1", "You have been logged out.");
    }

    /** Registers the device for push messages and hands out the security token the app sends as "accesstoken". */
    static Object updatetoken(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null || number(member, "approved") != 1) {
            return answer("10", SESSION_ENDED);
        }
        JsonObject device = saveDevice(store, text(member, "id"), param(params, "deviceToken"), param(params, "deviceType"),
                param(params, "voipToken"), param(params, "status"), param(params, "deviceId"));
        JsonObject o = answer("1", "Token updated.");
        o.addProperty("securitytoken", text(device, "securitytoken"));
        return o;
    }

    /** The device record of this member with this device id (or, without one, this token), created or updated. */
    static JsonObject saveDevice(Store store, String userid, String token, String type, String voipToken, String status, String deviceId) {
        // The device is matched within this member by deviceId when one is given, else by token,
        // so a new token with the same deviceId updates the old row. Only a new row gets a random
        // securitytoken; an existing row keeps its own while its other fields are overwritten.
        List<JsonObject> found = store.where("devices", d -> text(d, "userid").equals(userid)
                && (deviceId.isEmpty() ? text(d, "deviceToken").equals(token) : text(d, "deviceId").equals(deviceId)));
        JsonObject device = found.isEmpty() ? new JsonObject() : found.get(0);
        device.addProperty("userid", userid);
        device.addProperty("deviceToken", token);
        device.addProperty("deviceType", type);
        device.addProperty("voipToken", voipToken);
        device.addProperty("status", status);
        device.addProperty("deviceId", deviceId);
        device.addProperty("updated", now());
        if (found.isEmpty()) {
            device.addProperty("securitytoken", UUID.randomUUID().toString());
            store.insert("devices", "id", device);
        }
        return device;
    }

    /** The tour was seen: the person goes straight to Home from now on, on every property. */
    static Object updateAppTour(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", SESSION_ENDED);
        }
        AccountRecords.setOnPerson(store, member, "app_tour", "1");
        return answer("1", "App tour completed.");
    }

    /** A vote to bring the app back to the user's (ended) community; one vote per member and estate. */
    static Object uservote(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", SESSION_ENDED);
        }
        String estateId = param(params, "estateid").isEmpty() ? text(member, "estateId") : param(params, "estateid");
        if (!store.where("votes", v -> text(v, "userid").equals(text(member, "id")) && text(v, "estateid").equals(estateId)).isEmpty()) {
            return answer("2", "You have already voted for your community.");
        }
        JsonObject vote = new JsonObject();
        vote.addProperty("userid", text(member, "id"));
        vote.addProperty("estateid", estateId);
        vote.addProperty("created", now());
        store.insert("votes", "id", vote);
        return answer("1", "Thank you for your vote.");
    }

    /** Home's badges: the member's unread notifications by list, with the member's Datum. */
    static Object totalcount(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null || number(member, "approved") != 1) {
            return answer(10, SESSION_ENDED);
        }
        String id = text(member, "id");
        JsonObject o = answer(1, "");
        o.addProperty("personalNotificationCount", unread(store, id, "personal"));
        o.addProperty("manageNotificationCount", unread(store, id, "manage"));
        o.addProperty("mail_count", unread(store, id, "mail"));
        o.addProperty("chatNotification", unread(store, id, "chat"));
        o.addProperty("forumcount", unread(store, id, "forum"));
        o.addProperty("taskNotification", unread(store, id, "task"));
        JsonArray data = new JsonArray();
        data.add(datum(store, member));
        o.add("data", data);
        return o;
    }

    /** The launcher badge: all the member's unread notifications. */
    static Object getcount(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, SESSION_ENDED);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", 1);
        o.addProperty("badge", unread(store, text(member, "id"), null));
        return o;
    }

    /** Which lists still hold older (archived) items a manager can restore: 1 = some, 0 = none. */
    static Object restorenotification(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, SESSION_ENDED);
        }
        JsonObject restore = store.find("restores", "userid", text(member, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("success", 1);
        for (String list : new String[]{"notification", "approval", "forum", "security", "voting"}) {
            o.addProperty(list, number(restore, list));
        }
        return o;
    }

    /** Restores the older items of one list (type 1 news/general, 3 approvals, 4 voting, 6 security, 7 forum). */
    static Object getrestore(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", SESSION_ENDED);
        }
        String type = param(params, "type");
        String list = type.equals("1") ? "notification" : type.equals("3") ? "approval" : type.equals("4") ? "voting"
                : type.equals("6") ? "security" : type.equals("7") ? "forum" : null;
        if (list == null) {
            return answer("0", "Unknown list type " + type + ".");
        }
        JsonObject restore = store.find("restores", "userid", text(member, "id"));
        // The flag is 1 while something remains, and restoring clears it, so a second request for
        // the same list gets the nothing-more answer.
        if (number(restore, list) != 1) {
            return answer("0", "There is nothing more to restore.");
        }
        restore.addProperty(list, 0);
        return answer("1", "Older items have been restored.");
    }

    /** A report of a wrong notification, kept for support; userid is the person (Datum.getUserId), not the membership. */
    static Object sendNotificationLogs(Map<String, String> params, Store store) {
        // The lookup uses the person key userId rather than the membership id that member uses, so
        // the first of the person's memberships found is taken.
        List<JsonObject> memberships = store.where("users", u -> text(u, "userId").equals(param(params, "userid")));
        JsonObject member = memberships.isEmpty() ? null : memberships.get(0);
        if (member == null) {
            return answer("10", SESSION_ENDED);
        }
        JsonObject log = new JsonObject();
        log.addProperty("userid", text(member, "userId"));
        log.addProperty("request_log", param(params, "request_log"));
        log.addProperty("created", now());
        store.insert("notificationlogs", "id", log);
        return answer("1", "Thank you, the notification has been reported.");
    }

    /**
     * Whether to ask for an app review: 3 = never asked, 2 = nothing due; 1 with data {isactive, ratingstatus}
     * when a prompt is due (isactive 1 first prompt, 2 a follow-up; ratingstatus 0 none, 1 rated, -1 declined).
     */
    static Object getAppReviewData(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, SESSION_ENDED);
        }
        JsonObject review = store.find("appreviews", "userid", text(member, "id"));
        if (review == null) {
            return answer(3, "No review requested.");
        }
        // saveAppReview leaves isactive at 0, so after an answer this branch reports that nothing
        // is due.
        if (number(review, "isactive") == 0) {
            return answer(2, "No review due.");
        }
        JsonObject o = answer(1, "");
        o.add("data", pick(review, "isactive", "ratingstatus"));
        return o;
    }

    /** The answer to the review prompt; no prompt is due after it. */
    static Object saveAppReview(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", SESSION_ENDED);
        }
        JsonObject review = store.find("appreviews", "userid", text(member, "id"));
        if (review == null) {
            review = new JsonObject();
            review.addProperty("userid", text(member, "id"));
            store.list("appreviews").add(review);
        }
        String status = param(params, "ratingstatus");
        // A rating or ratingstatus that is not a whole number is stored as 0. The reply reads the
        // raw text, so only exactly "1" gets the thanks.
        review.addProperty("rating", param(params, "rating").matches("-?\\d+") ? Integer.parseInt(param(params, "rating")) : 0);
        review.addProperty("review", param(params, "review"));
        review.addProperty("ratingstatus", status.matches("-?\\d+") ? Integer.parseInt(status) : 0);
        review.addProperty("isactive", 0);
        review.addProperty("updated", now());
        return answer("1", status.equals("1") ? "Thank you for your feedback." : "We will not ask you again for now.");
    }

    /** The Info and Services tabs: the estate's managers, its documents and its contracted providers. */
    static Object generalTabData(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, SESSION_ENDED);
        }
        JsonObject estate = estate(store, text(member, "estateId"));
        JsonArray managers = new JsonArray();
        for (JsonObject m : AccountRecords.managers(store, text(member, "estateId"))) {
            JsonObject prefs = AccountProfileEndpoints.preferences(store, text(m, "id"));
            JsonObject d = new JsonObject();
            d.addProperty("id", number(m, "id"));
            d.addProperty("name", text(m, "name"));
            d.addProperty("surName", text(m, "surName"));
            d.addProperty("alias", text(m, "alias"));
            d.addProperty("propertyNumber", text(property(store, text(m, "propertyId")), "propertyNumber"));
            d.addProperty("cell", text(m, "cell"));
            d.addProperty("icCode", text(m, "icCode"));
            d.addProperty("detailPrivacy", text(m, "detailPrivacy").isEmpty() ? "0" : text(m, "detailPrivacy"));
            d.addProperty("live_chat", text(prefs.getAsJsonObject("managementPreferences"), "liveChat"));
            d.addProperty("other_user_status", text(m, "approved"));
            d.addProperty("approved", number(m, "approved"));
            d.addProperty("registered", number(m, "registered"));
            d.addProperty("roleId", number(m, "userRole"));
            managers.add(d);
        }
        JsonObject o = answer(1, "");
        o.add("managementDetails", managers);
        // deepCopy keeps the reply from sharing the estate record's own arrays.
        o.add("documents", estate != null && estate.has("documents") ? estate.get("documents").deepCopy() : new JsonArray());
        o.add("contractedProviders", estate != null && estate.has("contractedProviders") ? estate.get("contractedProviders").deepCopy() : new JsonArray());
        return o;
    }

    /** The news feed: the posts newest first, one page of per_page (a JSON array, [] past the end). */
    static Object homefeed(Map<String, String> params, Store store) {
        // A page or per_page below 1 becomes 1, and a value that is not a number takes the
        // default. For example, page 2 with per_page 10 returns indices 10 to 19, or fewer near
        // the end.
        int page = param(params, "page").matches("\\d+") ? Math.max(1, Integer.parseInt(param(params, "page"))) : 1;
        int perPage = param(params, "per_page").matches("\\d+") ? Math.max(1, Integer.parseInt(param(params, "per_page"))) : 10;
        List<JsonObject> posts = new ArrayList<>(store.where("feedposts", p -> true));
        // modified is compared as text, so newest-first holds only while the stored values sort
        // like dates.
        posts.sort(Comparator.comparing((JsonObject p) -> text(p, "modified")).reversed());
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * perPage; i < posts.size() && i < page * perPage; i++) {
            answer.add(pick(posts.get(i), "link", "modified", "title", "excerpt", "better_featured_image"));
        }
        return answer;
    }

    /** The market partners offered in the member's estate (when the estate has market partners on). */
    static Object marketpartnerlist(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, SESSION_ENDED);
        }
        JsonArray data = new JsonArray();
        if (feature(store, member, "marketPartners")) {
            for (JsonObject p : store.where("marketpartners", p -> AccountRecords.listed(p, "estates", text(member, "estateId")))) {
                JsonObject item = new JsonObject();
                item.add("appDisplay", pick(p, "marketPartnerId", "appFeatureName", "featureIcon"));
                data.add(item);
            }
        }
        JsonObject o = answer(1, "");
        o.add("data", data);
        return o;
    }

    /** The estate's emergency numbers. */
    static Object emergencyNumber(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, SESSION_ENDED);
        }
        JsonObject estate = estate(store, text(member, "estateId"));
        JsonObject emergency = estate != null && estate.has("emergency") ? estate.getAsJsonObject("emergency") : null;
        if (emergency == null || !emergency.has("details") || emergency.getAsJsonArray("details").size() == 0) {
            return answer(0, "Your estate has not set up emergency numbers yet.");
        }
        JsonObject o = answer(1, "");
        o.addProperty("contactName", text(emergency, "contactName"));
        o.addProperty("icCode", text(emergency, "icCode"));
        o.add("details", emergency.get("details").deepCopy());
        return o;
    }

    /** A silent alert (sent while calling an emergency number): kept with its place and passed to the estate's managers. */
    static Object addSilentAlert(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", SESSION_ENDED);
        }
        JsonObject alert = new JsonObject();
        alert.addProperty("userid", text(member, "id"));
        alert.addProperty("estateid", text(member, "estateId"));
        alert.addProperty("latitude", param(params, "latitude"));
        alert.addProperty("longitude", param(params, "longitude"));
        alert.addProperty("type", param(params, "type"));
        alert.addProperty("created", now());
        int id = store.insert("silentalerts", "id", alert);
        AccountRecords.notifyManagers(store, text(member, "estateId"), String.valueOf(id), 27,
                "Silent alert: " + fullName(member) + ", unit " + text(property(store, text(member, "propertyId")), "propertyNumber"));
        return answer("1", "Your silent alert has been sent to your estate's security.");
    }

    static Object upComingFeatureList(Map<String, String> params, Store store) {
        if (member(store, params) == null) {
            return answer(10, SESSION_ENDED);
        }
        JsonArray features = new JsonArray();
        for (JsonObject f : store.where("upcomingfeatures", f -> true)) {
            features.add(pick(f, "title", "description"));
        }
        JsonObject o = answer(1, "");
        o.add("features", features);
        return o;
    }

    /** The release notes, newest first. */
    static Object note(Map<String, String> params, Store store) {
        if (member(store, params) == null) {
            return answer(10, SESSION_ENDED);
        }
        List<JsonObject> notes = new ArrayList<>(store.where("releasenotes", n -> true));
        notes.sort(Comparator.comparing((JsonObject n) -> text(n, "releaseDate")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject n : notes) {
            list.add(pick(n, "version", "releaseDate", "description"));
        }
        JsonObject o = answer(1, "");
        o.add("notes", list);
        return o;
    }

    /** The support service's stand-in (the support screen, com.zendesk.sdk.requests.RequestActivity): email, message. */
    static Object supportRequest(Map<String, String> params, Store store) {
        if (param(params, "message").isEmpty()) {
            return answer("0", "Please write your request.");
        }
        JsonObject request = new JsonObject();
        request.addProperty("email", param(params, "email"));
        request.addProperty("message", param(params, "message"));
        request.addProperty("createdAt", now());
        store.insert("supportrequests", "id", request);
        return answer("1", "Your request has been sent.");
    }

    /**
     * Places of the keyword's type (e.g. "restaurant", "gas_station") within 10 km of latitude/longitude, nearest
     * first, 10 a page, each with its reviews (a JSON array, [] past the end or without a known location).
     */
    static Object nearbyPlaces(Map<String, String> params, Store store) {
        JsonArray answer = new JsonArray();
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(param(params, "latitude"));
            lng = Double.parseDouble(param(params, "longitude"));
        } catch (NumberFormatException e) {
            return answer;
        }
        String keyword = param(params, "keyword");
        int page = param(params, "page").matches("\\d+") ? Math.max(1, Integer.parseInt(param(params, "page"))) : 1;
        List<JsonObject> near = new ArrayList<>(store.where("places", p -> AccountRecords.listed(p, "types", keyword)
                && distanceKm(lat, lng, p) <= 10));
        near.sort(Comparator.comparingDouble(p -> distanceKm(lat, lng, p)));
        // Pages here are fixed at 10, so page 3 covers indices 20 to 29 of the nearest-first list.
        for (int i = (page - 1) * 10; i < near.size() && i < page * 10; i++) {
            JsonObject place = pick(near.get(i), "name", "vicinity", "lat", "lng", "rating", "open_now");
            place.add("reviews", near.get(i).has("reviews") ? near.get(i).get("reviews").deepCopy() : new JsonArray());
            answer.add(place);
        }
        return answer;
    }

    /**
     * Haversine distance on a sphere of radius 6371 km. For example, points 0.01 degrees of
     * latitude apart give 0.0001745 rad × 6371 ≈ 1.11 km.
     */
    private static double distanceKm(double lat, double lng, JsonObject place) {
        double dLat = Math.toRadians(place.get("lat").getAsDouble() - lat);
        double dLng = Math.toRadians(place.get("lng").getAsDouble() - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(place.get("lat").getAsDouble())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A multipart upload: StubServer has saved the file part and put its saved name in params under the part's name. */
    static Object upload(Map<String, String> params, Store store, String part, String key) {
        String saved = param(params, part);
        // A part that was not saved, or a saved name the Store does not know as an upload, gets
        // success 0. Otherwise the saved name is echoed back under key.
        if (saved.isEmpty() || store.upload(saved) == null) {
            return answer(0, "No file received.");
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", 1);
        o.addProperty(key, saved);
        return o;
    }
}
