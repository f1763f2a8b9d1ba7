// Discussion forum endpoints of the server stand-in.
// Collection "forums" (seed/community.json): one record a topic, shaped as response.tickets.newsgeneraldetail.RequestDetail
// so a detail answer can return it: fId (= requestId), requestId, estateId, userId (creator's users id), name, surName,
// title, description, image, audience ("All" | "Owners" | "Tenants" | "Additional Users" | "Selected Residents"),
// selectedAudience (JSON array text of users ids), startDate, deliveryTime, sendnow ("2" = scheduled), senderRole,
// status (1 open, 0 closed), statusChangedByUsername, createdAt, updatedAt.
// Each member who should see a new or changed topic gets an unread row in the account area's "notifications"
// (userid, requestId = fId, requestType 3, category "forum", read, comment), which gives the list's isRead/iscomment.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.Map;

import static stubserver.CommunityRecords.LOGGED_OUT;
import static stubserver.CommunityRecords.answer;
import static stubserver.CommunityRecords.estateOf;
import static stubserver.CommunityRecords.id;
import static stubserver.CommunityRecords.member;
import static stubserver.CommunityRecords.now;
import static stubserver.CommunityRecords.number;
import static stubserver.CommunityRecords.param;
import static stubserver.CommunityRecords.text;

final class CommunityForums {

    private static final DateTimeFormatter SCHEDULE = DateTimeFormatter.ofPattern("yyyy-M-d H:m");

    private CommunityForums() {
    }

    static void register(StubServer server) {
        server.add("forumlisting", CommunityForums::forumlisting);
        server.add("addforum", (params, store) -> saveForum(params, store, false));
        server.add("editforum", (params, store) -> saveForum(params, store, true));
        server.add("closeforumlisting", CommunityForums::closeforumlisting);
    }

    /** When a scheduled topic is to be published, or null when it is sent at once. */
    private static LocalDateTime scheduledAt(JsonObject forum) {
        if (!text(forum, "sendnow").equals("2")) {
            return null;
        }
        try {
            return LocalDateTime.parse(text(forum, "startDate").replace("/", "-") + " " + text(forum, "deliveryTime"), SCHEDULE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Whether the member is in the topic's audience (its creator and the estate's managers see every topic). */
    static boolean visible(JsonObject forum, JsonObject member) {
        if (!text(forum, "estateId").equals(estateOf(member))) {
            return false;
        }
        if (text(forum, "userId").equals(id(member)) || CommunityRecords.manager(member)) {
            return true;
        }
        LocalDateTime at = scheduledAt(forum);
        if (at != null && at.isAfter(LocalDateTime.now())) {
            return false;
        }
        String category = CommunityRecords.category(member);
        switch (text(forum, "audience")) {
            case "Owners":
                return category.equals("Owner");
            case "Tenants":
                return category.equals("Tenant");
            case "Additional Users":
                return category.equals("Additional User");
            case "Selected Residents":
                return CommunityRecords.items(text(forum, "selectedAudience")).contains(id(member));
            default:
                return true;
        }
    }

    private static JsonObject listItem(Store store, JsonObject forum, JsonObject member) {
        JsonObject o = new JsonObject();
        o.addProperty("requestId", text(forum, "requestId"));
        o.addProperty("fTitle", text(forum, "title"));
        o.addProperty("createdAt", text(forum, "createdAt"));
        JsonObject row = CommunityRecords.notification(store, id(member), text(forum, "fId"), 3);
        o.addProperty("isRead", row == null ? 1 : number(row, "read"));
        o.addProperty("iscomment", row != null && number(row, "comment") == 1 ? 1 : 0);
        return o;
    }

    /** response.forum.ForumListingResponse: the member's open and closed topics, newest first. */
    private static Object forumlisting(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        JsonObject o = new JsonObject();
        if (member == null) {
            o.addProperty("success", 10);
            o.addProperty("message", LOGGED_OUT);
            o.add("forums", new JsonArray());
            o.add("closedForums", new JsonArray());
            return o;
        }
        List<JsonObject> forums = store.where("forums", f -> visible(f, member));
        CommunityRecords.newestFirst(forums, "fId");
        JsonArray open = new JsonArray();
        JsonArray closed = new JsonArray();
        for (JsonObject f : forums) {
            (number(f, "status") == 1 ? open : closed).add(listItem(store, f, member));
        }
        o.addProperty("success", 1);
        o.addProperty("message", "");
        o.add("forums", open);
        o.add("closedForums", closed);
        return o;
    }

    private static Object saveForum(Map<String, String> params, Store store, boolean edit) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", LOGGED_OUT);
        }
        String title = param(params, "title");
        String description = param(params, "description");
        if (title.isEmpty() || description.replaceAll("<[^>]*>", "").trim().isEmpty()) {
            return answer("0", "Please enter a title and a description.");
        }
        String audience = param(params, "audience");
        if (audience.isEmpty() || audience.equals("0")) {
            audience = "All";
        }
        List<String> selected = CommunityRecords.items(param(params, "selected_audience"));
        if (audience.equals("Selected Residents") && selected.isEmpty()) {
            return answer("0", "Please select the residents for this discussion.");
        }
        JsonObject forum;
        if (edit) {
            forum = store.find("forums", "fId", param(params, "forumid"));
            if (forum == null || !text(forum, "estateId").equals(estateOf(member))) {
                return answer("0", "This discussion does not exist anymore.");
            }
            if (!text(forum, "userId").equals(id(member)) && !CommunityRecords.manager(member)) {
                return answer("0", "You can only edit your own discussions.");
            }
        } else {
            forum = new JsonObject();
            forum.addProperty("estateId", estateOf(member));
            forum.addProperty("userId", id(member));
            forum.addProperty("name", text(member, "name"));
            forum.addProperty("surName", text(member, "surName"));
            forum.addProperty("senderRole", number(member, "userRole"));
            forum.addProperty("status", 1);
            forum.addProperty("createdAt", now());
        }
        JsonArray selectedIds = new JsonArray();
        for (String s : selected) {
            selectedIds.add(s);
        }
        forum.addProperty("title", title);
        forum.addProperty("description", description);
        forum.addProperty("image", param(params, "image"));
        forum.addProperty("audience", audience);
        forum.addProperty("selectedAudience", audience.equals("Selected Residents") ? selectedIds.toString() : "");
        forum.addProperty("startDate", param(params, "start_date"));
        forum.addProperty("deliveryTime", param(params, "delivery_time"));
        forum.addProperty("sendnow", param(params, "sendnow"));
        forum.addProperty("isScheduled", param(params, "is_scheduled"));
        forum.addProperty("updatedAt", now());
        if (!edit) {
            int fId = store.insert("forums", "fId", forum);
            forum.addProperty("fId", String.valueOf(fId));
            forum.addProperty("requestId", String.valueOf(fId));
        }
        String fId = text(forum, "fId");
        for (JsonObject person : CommunityRecords.people(store, estateOf(member))) {
            if (!id(person).equals(id(member)) && visible(forum, person)) {
                CommunityRecords.unread(store, id(person), fId, 3, title, "forum");
            }
        }
        return answer("1", edit ? "Discussion forum updated successfully." : "Discussion forum created successfully.");
    }

    /** Closes (action "2") or reopens (action "1") a topic; its creator or a manager may. */
    private static Object closeforumlisting(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", LOGGED_OUT);
        }
        JsonObject forum = store.find("forums", "fId", param(params, "forumid"));
        if (forum == null || !visible(forum, member)) {
            return answer("0", "This discussion does not exist anymore.");
        }
        if (!text(forum, "userId").equals(id(member)) && !CommunityRecords.manager(member)) {
            return answer("0", "Only the creator or the estate management can close this discussion.");
        }
        String action = param(params, "action");
        if (!action.equals("1") && !action.equals("2")) {
            return answer("0", "Unknown action.");
        }
        int status = action.equals("1") ? 1 : 0;
        if (number(forum, "status") == status) {
            return answer("0", status == 1 ? "This discussion is already open." : "This discussion is already closed.");
        }
        forum.addProperty("status", status);
        forum.addProperty("statusChangedByUsername", CommunityRecords.fullName(member));
        forum.addProperty("updatedAt", now());
        return answer("1", status == 1 ? "Discussion reopened successfully." : "Discussion closed successfully.");
    }
}
