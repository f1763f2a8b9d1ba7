// The account area's records in the server stand-in's Store (seed file seed/account.json), and the answers built from them.
//   users: one record a person's membership of a property (the app's "userid" is its "id"; "userId" names the person,
//          shared by all of that person's memberships): the login Datum's fields plus password, pin, approved, current,
//          parentId (additional users), isoCode, pendingEmail, alias, detailPrivacy.
//   estates (id, name, code, status, estatefeature, emergency, rulesFiles, documents, contractedProviders, marketPartners),
//   properties (propertyId, estateId, propertyNumber), notifications (id, userid, requestId, requestType, title,
//   category "personal" | "manage" | "mail" | "chat" | "forum" | "task", read).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class AccountRecords {

    static final String[] FEATURES = {"additionalUser", "anonymousTipOff", "communityAlert", "groupChat", "insuranceClaim",
            "liveChat", "notification", "panicButton", "petApprovals", "votingItems", "myMail", "discussionForum",
            "taskManager", "bookingFacilities", "accessControl", "marketPartners"};

    static final int ROLE_MANAGER = 14;

    private AccountRecords() {
    }

    /** A member's text field; "" when absent or null. */
    static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int number(JsonObject o, String key) {
        String value = text(o, key);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** A request parameter, trimmed; "" when not sent. */
    static String param(Map<String, String> params, String key) {
        String value = params.get(key);
        return value == null ? "" : value.trim();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static JsonObject answer(String success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject answer(int success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        return o;
    }

    /** The session's membership: the users record whose id is the request's "userid", or null. */
    static JsonObject member(Store store, Map<String, String> params) {
        String id = param(params, "userid");
        return id.isEmpty() ? null : store.find("users", "id", id);
    }

    /** Every membership of the person the given membership belongs to (itself included). */
    static List<JsonObject> memberships(Store store, JsonObject member) {
        String person = text(member, "userId");
        return store.where("users", o -> text(o, "userId").equals(person));
    }

    /** Writes a profile field on every membership of the member's person. */
    static void setOnPerson(Store store, JsonObject member, String key, String value) {
        for (JsonObject o : memberships(store, member)) {
            o.addProperty(key, value);
        }
    }

    static JsonObject estate(Store store, String estateId) {
        return store.find("estates", "id", estateId);
    }

    static JsonObject property(Store store, String propertyId) {
        return store.find("properties", "propertyId", propertyId);
    }

    static boolean estateActive(Store store, JsonObject member) {
        return text(estate(store, text(member, "estateId")), "status").equals("1");
    }

    static boolean feature(Store store, JsonObject member, String name) {
        JsonObject estate = estate(store, text(member, "estateId"));
        return estate != null && estate.has("estatefeature") && text(estate.getAsJsonObject("estatefeature"), name).equals("1");
    }

    /** The first users record whose email equals this one (ignoring case), or null. */
    static JsonObject byEmail(Store store, String email) {
        for (JsonObject o : store.where("users", u -> text(u, "email").equalsIgnoreCase(email)
                || text(u, "pendingEmail").equalsIgnoreCase(email))) {
            return o;
        }
        return null;
    }

    /** The next person number for a new users record's "userId". */
    static String nextPerson(Store store) {
        int max = 0;
        for (JsonObject o : store.where("users", u -> true)) {
            max = Math.max(max, number(o, "userId"));
        }
        return String.valueOf(max + 1);
    }

    /** The estate's managers (role 14, approved). */
    static List<JsonObject> managers(Store store, String estateId) {
        return store.where("users", o -> text(o, "estateId").equals(estateId)
                && number(o, "userRole") == ROLE_MANAGER && number(o, "approved") == 1);
    }

    static String fullName(JsonObject member) {
        return (text(member, "name") + " " + text(member, "surName")).trim();
    }

    /** Adds an unread notification to a member's list. */
    static void notify(Store store, String userid, String requestId, int requestType, String title, String category) {
        JsonObject n = new JsonObject();
        n.addProperty("userid", userid);
        n.addProperty("requestId", requestId);
        n.addProperty("requestType", requestType);
        n.addProperty("title", title);
        n.addProperty("category", category);
        n.addProperty("read", 0);
        n.addProperty("created", now());
        store.insert("notifications", "id", n);
    }

    /** Notifies each manager of the estate ("manage" list). */
    static void notifyManagers(Store store, String estateId, String requestId, int requestType, String title) {
        for (JsonObject manager : managers(store, estateId)) {
            notify(store, text(manager, "id"), requestId, requestType, title, "manage");
        }
    }

    /** Keeps a message the server sends (email or SMS) in the "outbox" collection. */
    static void send(Store store, String channel, String to, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("channel", channel);
        m.addProperty("to", to);
        m.addProperty("text", text);
        m.addProperty("created", now());
        store.insert("outbox", "id", m);
    }

    static int unread(Store store, String userid, String category) {
        return store.where("notifications", n -> text(n, "userid").equals(userid) && number(n, "read") == 0
                && (category == null || text(n, "category").equals(category))).size();
    }

    /** The member's login Datum (response.login.Datum): the membership joined with its estate, property and latest notifications. */
    static JsonObject datum(Store store, JsonObject member) {
        JsonObject estate = estate(store, text(member, "estateId"));
        JsonObject property = property(store, text(member, "propertyId"));
        JsonObject d = new JsonObject();
        d.addProperty("id", text(member, "id"));
        d.addProperty("userId", text(member, "userId"));
        d.addProperty("userRole", number(member, "userRole"));
        d.addProperty("estateId", text(member, "estateId"));
        d.addProperty("estatename", text(estate, "name"));
        d.addProperty("estatestatus", text(estate, "status"));
        d.addProperty("name", text(member, "name"));
        d.addProperty("surName", text(member, "surName"));
        d.addProperty("email", text(member, "email"));
        d.addProperty("cell", text(member, "cell"));
        d.addProperty("icCode", text(member, "icCode"));
        d.addProperty("image", text(member, "image"));
        d.addProperty("telephone", text(member, "telephone"));
        d.addProperty("propertyId", text(member, "propertyId"));
        d.addProperty("propertyNumber", text(property, "propertyNumber"));
        d.addProperty("residenceType", text(member, "residenceType"));
        d.addProperty("app_tour", number(member, "app_tour"));
        JsonObject features = new JsonObject();
        JsonObject stored = estate != null && estate.has("estatefeature") ? estate.getAsJsonObject("estatefeature") : null;
        for (String name : FEATURES) {
            features.addProperty(name, text(stored, name).equals("1") ? "1" : "0");
        }
        d.add("estatefeature", features);
        d.add("latestnotifications", latest(store, text(member, "id"), 3));
        return d;
    }

    /** The member's newest notifications, newest first: {requestId, requestType, title}. */
    static JsonArray latest(Store store, String userid, int count) {
        List<JsonObject> mine = new ArrayList<>(store.where("notifications", n -> text(n, "userid").equals(userid)));
        mine.sort(Comparator.comparingInt((JsonObject n) -> number(n, "id")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject n : mine.subList(0, Math.min(count, mine.size()))) {
            JsonObject item = new JsonObject();
            item.addProperty("requestId", text(n, "requestId"));
            item.addProperty("requestType", number(n, "requestType"));
            item.addProperty("title", text(n, "title"));
            list.add(item);
        }
        return list;
    }

    /** A login-shaped answer (response.login.LoginResponse) with the given members' Datum records. */
    static JsonObject loginAnswer(Store store, String message, List<JsonObject> members) {
        JsonObject o = answer("1", message);
        JsonArray data = new JsonArray();
        for (JsonObject m : members) {
            data.add(datum(store, m));
        }
        o.add("data", data);
        return o;
    }

    /** Whether the record's array field holds this value (compared as text). */
    static boolean listed(JsonObject record, String key, String value) {
        if (record == null || !record.has(key) || !record.get(key).isJsonArray()) {
            return false;
        }
        for (JsonElement e : record.getAsJsonArray(key)) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Copies the named members of a record into a new object (the fields a response class reads). */
    static JsonObject pick(JsonObject record, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            JsonElement value = record.get(key);
            if (value != null) {
                o.add(key, value.deepCopy());
            }
        }
        return o;
    }
}
