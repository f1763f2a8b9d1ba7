// The tickets & notices area's records in the server stand-in's Store (seed file seed/tickets.json) and the
// joins with the account area's records.
//   ticketNews (id), ticketReports (rId), ticketAlterations (arId), ticketVotes (vId, options[]), ticketBallots,
//   ticketInsurance (insureId), ticketTipOffs (tip_off_id), ticketCommunityAlerts (community_alert_id): the items, each stored in the shape the detail screens read
//   (response.tickets.newsgeneraldetail.RequestDetail), with estateId and the author's membership id.
//   ticketComments (requestType, requestId, comment, commentImage, commentedBy, createdAt), ticketCommentReads,
//   ticketForwards (reports / claims sent on by e-mail), ticketEmergencyNumbers (one an estate), ticketNotificationLogs.
// Who sees an item is kept in the account area's "notifications" collection: one row a member and item
// (userid, requestId, requestType, title, category "manage" = Actions / "personal" = My Tickets, read), to which
// this area adds "archive" (0/1) and "comment" (1 while the unread change is a new comment).
// Account records read: users (id = the app's userid, estateId, propertyId, userRole, approved, name, surName, ...),
// estates (id, name), properties (propertyId, propertyNumber), pets (id, userid, petName, breedName, status, created),
// silentalerts (panic alerts: id, userid, latitude, longitude, type, created); the community area's forums (fId,
// userId; their comments are kept here with requestType "3") and tasks (id, reporterId), whose details are served here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class TicketRecords {

    static final int ROLE_MANAGER = 14;
    static final String MANAGE = "manage";
    static final String PERSONAL = "personal";

    private TicketRecords() {
    }

    static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int number(JsonObject o, String key) {
        String value = text(o, key);
        return value.isEmpty() ? 0 : (int) Double.parseDouble(value);
    }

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

    /** The answer for a userid with no membership: 10, which the screens take as the end of the session. */
    static JsonObject unknownUser() {
        return answer(10, "Your session has ended. Please log in again.");
    }

    static JsonObject member(Store store, String id) {
        return id.isEmpty() ? null : store.find("users", "id", id);
    }

    static boolean manager(JsonObject member) {
        return number(member, "userRole") == ROLE_MANAGER;
    }

    static String fullName(JsonObject member) {
        return (text(member, "name") + " " + text(member, "surName")).trim();
    }

    static String propertyNumber(Store store, JsonObject member) {
        String stored = text(member, "propertyNumber");
        JsonObject property = store.find("properties", "propertyId", text(member, "propertyId"));
        return property != null ? text(property, "propertyNumber") : stored;
    }

    static String estateName(Store store, String estateId) {
        return text(store.find("estates", "id", estateId), "name");
    }

    /** Owner, Tenant or Additional User, from the member's residence type. */
    static String category(JsonObject member) {
        String type = text(member, "residenceType");
        if (type.equalsIgnoreCase("tenant")) {
            return "Tenant";
        }
        if (type.equalsIgnoreCase("add_user")) {
            return "Additional User";
        }
        return "Owner";
    }

    /** The approved members of an estate. */
    static List<JsonObject> members(Store store, String estateId) {
        return store.where("users", o -> text(o, "estateId").equals(estateId) && number(o, "approved") == 1);
    }

    static List<JsonObject> managers(Store store, String estateId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : members(store, estateId)) {
            if (manager(o)) {
                found.add(o);
            }
        }
        return found;
    }

    /** The member ids named by a selected-audience text: "2,3" or ["2","3"]. */
    static List<String> ids(String list) {
        List<String> found = new ArrayList<>();
        for (String id : list.replace("\"", "").replace("[", "").replace("]", "").split(",")) {
            if (!id.trim().isEmpty()) {
                found.add(id.trim());
            }
        }
        return found;
    }

    /** Whether a notice or vote with this audience is addressed to the member. */
    static boolean inAudience(JsonObject item, JsonObject member) {
        String audience = text(item, "audience");
        String type = text(member, "residenceType");
        if (audience.equalsIgnoreCase("Owners")) {
            return type.startsWith("owner");
        } else if (audience.equalsIgnoreCase("Tenants")) {
            return type.equalsIgnoreCase("tenant");
        } else if (audience.equalsIgnoreCase("Additional Users")) {
            return type.equalsIgnoreCase("add_user");
        } else if (audience.equalsIgnoreCase("Selected Residents")) {
            return ids(text(item, "selectedAudience")).contains(text(member, "id"));
        }
        return true;
    }

    // Kinds of item, by the requestType the screens send

    /** The Tickets category (1 news, 2 approval, 3 report, 4 voting, 5 insurance, 6 security) of a requestType. */
    static String categoryOf(String requestType) {
        switch (requestType) {
            case "5":
                return "1";
            case "1":
            case "6":
            case "10":
                return "2";
            case "7":
                return "3";
            case "9":
                return "4";
            case "4":
                return "5";
            case "2":
            case "8":
            case "27":
                return "6";
            default:
                return "";
        }
    }

    static String collection(String requestType) {
        switch (requestType) {
            case "5":
                return "ticketNews";
            case "7":
                return "ticketReports";
            case "1":
                return "ticketAlterations";
            case "6":
                return "pets";
            case "10":
                return "users";
            case "9":
                return "ticketVotes";
            case "4":
                return "ticketInsurance";
            case "8":
                return "ticketTipOffs";
            case "27":
                return "silentalerts";
            case "2":
                return "ticketCommunityAlerts";
            case "3":
                return "forums";
            case "29":
                return "tasks";
            default:
                return "";
        }
    }

    static String idField(String requestType) {
        switch (requestType) {
            case "7":
                return "rId";
            case "1":
                return "arId";
            case "9":
                return "vId";
            case "4":
                return "insureId";
            case "8":
                return "tip_off_id";
            case "2":
                return "community_alert_id";
            case "3":
                return "fId";
            default:
                return "id";
        }
    }

    static JsonObject item(Store store, String requestType, String requestId) {
        String collection = collection(requestType);
        return collection.isEmpty() ? null : store.find(collection, idField(requestType), requestId);
    }

    /**
     * The member who sent the item: userDetailsId on this area's items, userid on pets and silent alerts, userId on
     * forum topics, the member itself for a registration.
     */
    static String authorId(String requestType, JsonObject item) {
        switch (requestType) {
            case "10":
                return text(item, "id");
            case "6":
            case "27":
                return text(item, "userid");
            case "3":
                return text(item, "userId");
            case "29":
                return text(item, "reporterId");
            default:
                return text(item, "userDetailsId");
        }
    }

    static String estateOf(Store store, String requestType, JsonObject item) {
        String estate = text(item, "estateId");
        return estate.isEmpty() ? text(member(store, authorId(requestType, item)), "estateId") : estate;
    }

    /** When the item last changed (the account area's records keep only their creation time). */
    static String updated(JsonObject item) {
        String date = text(item, "updatedAt");
        return date.isEmpty() ? text(item, "created") : date;
    }

    /** A panic alert's kind by its type: 1 emergency number, 2 silent alert, 3 call response. */
    static String alertTitle(JsonObject alert) {
        switch (text(alert, "type")) {
            case "1":
                return "Emergency Number";
            case "2":
                return "Silent Alert";
            default:
                return "Call Response";
        }
    }

    /** The item's status as the lists filter it (registrations keep theirs in "approved"). */
    static int status(String requestType, JsonObject item) {
        return number(item, requestType.equals("10") ? "approved" : "status");
    }

    // Notification rows

    static JsonObject row(Store store, String userid, String category, String requestType, String requestId) {
        for (JsonObject n : store.where("notifications", o -> text(o, "userid").equals(userid)
                && text(o, "category").equals(category) && text(o, "requestType").equals(requestType)
                && text(o, "requestId").equals(requestId))) {
            return n;
        }
        return null;
    }

    /**
     * Puts the item in a member's list (once); a change (fresh) marks it unread there again, comment = the change is a
     * new comment.
     */
    static void deliver(Store store, String userid, String category, String requestType, String requestId, String title,
                        boolean comment, boolean fresh) {
        JsonObject n = row(store, userid, category, requestType, requestId);
        if (n == null) {
            n = new JsonObject();
            n.addProperty("userid", userid);
            n.addProperty("requestId", requestId);
            n.addProperty("requestType", Integer.parseInt(requestType));
            n.addProperty("title", title);
            n.addProperty("category", category);
            n.addProperty("archive", 0);
            n.addProperty("created", now());
            n.addProperty("read", 0);
            n.addProperty("comment", 0);
            store.insert("notifications", "id", n);
        }
        if (fresh) {
            n.addProperty("read", 0);
            n.addProperty("comment", comment ? 1 : 0);
        }
    }

    /**
     * Puts an item in the lists of everyone it concerns: the estate's managers (Actions) for all but community alerts;
     * in My Tickets, its author for requests, the addressed members for notices and started votes, the other members
     * for community alerts. The member who made it ("changer") has it marked read.
     */
    static void deliverAll(Store store, String requestType, JsonObject item, String title, boolean comment, String changer) {
        String requestId = text(item, idField(requestType));
        for (JsonObject m : members(store, estateOf(store, requestType, item))) {
            String id = text(m, "id");
            if (manager(m) && !requestType.equals("2")) {
                deliver(store, id, MANAGE, requestType, requestId, title, comment, true);
            }
            if (addressed(requestType, item, m)) {
                deliver(store, id, PERSONAL, requestType, requestId, title, comment, true);
            } else {
                JsonObject old = row(store, id, PERSONAL, requestType, requestId);
                if (old != null) {
                    store.list("notifications").remove(old);
                }
            }
        }
        seen(store, requestType, requestId, changer);
    }

    /**
     * A seed item's rows at start: the missing ones are added, unread but for its author; the stored ones (the account
     * seed's) are kept as they are.
     */
    static void deliverSeed(Store store, String requestType, JsonObject item) {
        String requestId = text(item, idField(requestType));
        String title = title(requestType, item);
        String author = authorId(requestType, item);
        for (JsonObject m : members(store, estateOf(store, requestType, item))) {
            String id = text(m, "id");
            List<String> lists = new ArrayList<>();
            if (manager(m) && !requestType.equals("2")) {
                lists.add(MANAGE);
            }
            if (addressed(requestType, item, m)) {
                lists.add(PERSONAL);
            }
            for (String list : lists) {
                if (row(store, id, list, requestType, requestId) == null) {
                    deliver(store, id, list, requestType, requestId, title, false, false);
                    row(store, id, list, requestType, requestId).addProperty("read", id.equals(author) ? 1 : 0);
                }
            }
        }
    }

    /** The line a member's notification list shows for an item. */
    static String title(String requestType, JsonObject item) {
        switch (requestType) {
            case "5":
                return "Notice: " + text(item, "title");
            case "7":
                return "Issue reported: " + text(item, "rType");
            case "1":
                return "Approval request: " + text(item, "arType");
            case "6":
                return "Pet request: " + text(item, "petName");
            case "9":
                return "Voting item: " + text(item, "title");
            case "4":
                return "Insurance claim #INS" + text(item, "insureId");
            case "8":
                return "Anonymous tip-off: " + text(item, "title");
            case "2":
                return "Community alert: " + text(item, "title");
            default:
                return alertTitle(item);
        }
    }

    static boolean addressed(String requestType, JsonObject item, JsonObject member) {
        String id = text(member, "id");
        switch (requestType) {
            case "5":
            case "9":
                return inAudience(item, member) && started(item);
            case "2":
                return !id.equals(authorId(requestType, item));
            case "8":
            case "27":
            case "10":
                return false;
            default:
                return id.equals(authorId(requestType, item));
        }
    }

    /** Marks the item read in the member's lists. */
    static void seen(Store store, String requestType, String requestId, String userid) {
        for (JsonObject n : store.where("notifications", o -> text(o, "requestType").equals(requestType)
                && text(o, "requestId").equals(requestId) && text(o, "userid").equals(userid))) {
            n.addProperty("read", 1);
            n.addProperty("comment", 0);
        }
    }

    static void forget(Store store, String requestType, String requestId) {
        for (JsonObject n : store.where("notifications", o -> text(o, "requestType").equals(requestType)
                && text(o, "requestId").equals(requestId))) {
            store.list("notifications").remove(n);
        }
    }

    /** Whether a notice or vote has reached its members: sent now, or its scheduled start has come. */
    static boolean started(JsonObject item) {
        String date = text(item, "startDate").replace("/", "-");
        if (date.isEmpty()) {
            return true;
        }
        String time = text(item, "deliveryTime");
        return (date + " " + (time.isEmpty() ? "00:00" : time)).compareTo(now()) <= 0;
    }

    // Comments

    static JsonArray comments(Store store, String requestType, String requestId) {
        JsonArray list = new JsonArray();
        for (JsonObject c : store.where("ticketComments", o -> text(o, "requestType").equals(requestType)
                && text(o, "requestId").equals(requestId))) {
            JsonObject author = member(store, text(c, "commentedBy"));
            JsonObject out = c.deepCopy();
            out.remove("requestType");
            out.remove("requestId");
            out.addProperty("name", fullName(author));
            out.addProperty("image", text(author, "image"));
            list.add(out);
        }
        return list;
    }

    static JsonObject addComment(Store store, String requestType, String requestId, JsonObject member, String comment,
                                 String image) {
        JsonObject c = new JsonObject();
        c.addProperty("requestType", requestType);
        c.addProperty("requestId", requestId);
        c.addProperty("comment", comment);
        c.addProperty("commentImage", image);
        c.addProperty("commentedBy", text(member, "id"));
        c.addProperty("createdAt", now());
        store.insert("ticketComments", "id", c);
        return c;
    }

    /** Whether a text field of the record contains the search text (ignoring case). */
    static boolean matches(JsonObject record, String search) {
        String wanted = search.toLowerCase();
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()
                    && e.getValue().getAsString().toLowerCase().contains(wanted)) {
                return true;
            }
        }
        return false;
    }

    static List<String> split(String list) {
        List<String> found = new ArrayList<>();
        for (String s : Arrays.asList(list.split(","))) {
            if (!s.trim().isEmpty()) {
                found.add(s.trim());
            }
        }
        return found;
    }
}
