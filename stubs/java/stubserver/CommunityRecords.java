// Shared reading and answering for the community area's endpoints (CommunityEndpoints and the Community* classes).
// People are the account area's "users" records (the app's "userid" is a record's "id"; estateId, userRole,
// propertyId, residenceType, parentId, approved, detailPrivacy), units its "properties" (propertyId, propertyNumber),
// estates its "estates" (id, name, estatefeature). The community area's own collections are in seed/community.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class CommunityRecords {

    static final int ROLE_MANAGER = 14;
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private CommunityRecords() {
    }

    /** A member's text; "" when absent or null. */
    static String text(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement value = o.get(key);
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static int number(JsonObject o, String key) {
        String value = text(o, key);
        try {
            return value.isEmpty() ? 0 : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A request parameter, trimmed; "" when not sent. */
    static String param(Map<String, String> params, String key) {
        String value = params.get(key);
        return value == null ? "" : value.trim();
    }

    /** A yes/no request parameter ("true", "1") as 1 or 0. */
    static int flag(Map<String, String> params, String key) {
        String value = param(params, key);
        return value.equalsIgnoreCase("true") || value.equals("1") ? 1 : 0;
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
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

    static final String LOGGED_OUT = "Your session has ended. Please log in again.";

    /** The session's users record: the one whose id is the request's "userid" (or "user_id"), or null. */
    static JsonObject member(Store store, Map<String, String> params) {
        String id = param(params, "userid");
        if (id.isEmpty()) {
            id = param(params, "user_id");
        }
        return user(store, id);
    }

    static JsonObject user(Store store, String id) {
        return id.isEmpty() ? null : store.find("users", "id", id);
    }

    static String id(JsonObject o) {
        return text(o, "id");
    }

    static String estateOf(JsonObject member) {
        return text(member, "estateId");
    }

    static boolean manager(JsonObject member) {
        return number(member, "userRole") == ROLE_MANAGER;
    }

    static String unit(Store store, JsonObject member) {
        JsonObject property = store.find("properties", "propertyId", text(member, "propertyId"));
        return property != null ? text(property, "propertyNumber") : text(member, "propertyNumber");
    }

    static String estateName(Store store, String estateId) {
        return text(store.find("estates", "id", estateId), "name");
    }

    static boolean feature(Store store, JsonObject member, String name) {
        JsonObject estate = store.find("estates", "id", estateOf(member));
        return estate != null && estate.has("estatefeature") && estate.get("estatefeature").isJsonObject()
                && text(estate.getAsJsonObject("estatefeature"), name).equals("1");
    }

    static String fullName(JsonObject member) {
        return (text(member, "name") + " " + text(member, "surName")).trim();
    }

    /** "Owner", "Tenant" or "Additional User", from the membership's residence type. */
    static String category(JsonObject member) {
        String type = text(member, "residenceType");
        if (!text(member, "parentId").isEmpty() && !text(member, "parentId").equals("0") || type.equals("add_user")) {
            return "Additional User";
        }
        if (type.startsWith("owner")) {
            return "Owner";
        }
        if (type.equals("tenant")) {
            return "Tenant";
        }
        return manager(member) ? "Management" : "Resident";
    }

    /** Approved members of an estate. */
    static List<JsonObject> people(Store store, String estateId) {
        return store.where("users", u -> text(u, "estateId").equals(estateId) && (!u.has("approved") || number(u, "approved") == 1));
    }

    /** The community area's settings of an estate (access-control company, chat preference, mail domain). */
    static JsonObject settings(Store store, String estateId) {
        JsonObject found = store.find("communityEstates", "estateId", estateId);
        return found != null ? found : new JsonObject();
    }

    /** True when the text field of a record contains the search text, ignoring case. */
    static boolean contains(JsonObject o, String key, String search) {
        return text(o, key).toLowerCase().contains(search.toLowerCase());
    }

    /** A comma list ("1,3" or ["1","3"]) as its items. */
    static List<String> items(String list) {
        List<String> found = new ArrayList<>();
        for (String item : list.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            if (!item.trim().isEmpty()) {
                found.add(item.trim());
            }
        }
        return found;
    }

    static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    static boolean has(JsonArray list, String value) {
        for (JsonElement e : list) {
            if (e.isJsonPrimitive() && e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static void addOnce(JsonArray list, String value) {
        if (!has(list, value)) {
            list.add(value);
        }
    }

    /** The page of a list a request asks for with "page" (from 1) and "limit"; the whole list when not sent. */
    static <T> List<T> page(List<T> all, Map<String, String> params) {
        int page = Math.max(1, toInt(param(params, "page"), 1));
        int limit = toInt(param(params, "limit"), 0);
        if (limit <= 0) {
            return all;
        }
        int from = Math.min(all.size(), (page - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    static int toInt(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Newest first by a numeric id field. */
    static void newestFirst(List<JsonObject> list, String idField) {
        list.sort(Comparator.comparingInt((JsonObject o) -> number(o, idField)).reversed());
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) {
            array.add(o);
        }
        return array;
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

    /** A JSON object held as text in a record (the gate system's detail fields). */
    static JsonObject json(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** Adds an unread entry to a member's notification list (the account area's "notifications" collection). */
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

    /** A member's newest notification row for an item, or null. */
    static JsonObject notification(Store store, String userid, String requestId, int requestType) {
        List<JsonObject> rows = store.where("notifications", n -> text(n, "userid").equals(userid)
                && text(n, "requestId").equals(requestId) && number(n, "requestType") == requestType);
        newestFirst(rows, "id");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Marks an item new (unread, not a comment) for a member: updates their row for it, or adds one. */
    static void unread(Store store, String userid, String requestId, int requestType, String title, String category) {
        JsonObject row = notification(store, userid, requestId, requestType);
        if (row == null) {
            notify(store, userid, requestId, requestType, title, category);
            return;
        }
        row.addProperty("title", title);
        row.addProperty("read", 0);
        row.addProperty("comment", 0);
        row.addProperty("created", now());
    }

    /** Marks a member's rows for an item read. */
    static void read(Store store, String userid, String requestId, String category) {
        for (JsonObject n : store.where("notifications", n -> text(n, "userid").equals(userid)
                && text(n, "requestId").equals(requestId) && text(n, "category").equals(category))) {
            n.addProperty("read", 1);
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
}
