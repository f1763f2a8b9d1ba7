// The Tickets lists (My Tickets / Actions): a member's notification rows of one category joined with their items,
// filtered by archive, status and search text, newest first, paged; the unread counts; mark read; archive.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.TicketRecords.MANAGE;
import static stubserver.TicketRecords.PERSONAL;
import static stubserver.TicketRecords.answer;
import static stubserver.TicketRecords.categoryOf;
import static stubserver.TicketRecords.fullName;
import static stubserver.TicketRecords.idField;
import static stubserver.TicketRecords.item;
import static stubserver.TicketRecords.member;
import static stubserver.TicketRecords.number;
import static stubserver.TicketRecords.param;
import static stubserver.TicketRecords.text;

final class TicketLists {

    static final String[] CATEGORIES = {"1", "2", "3", "4", "5", "6"};

    private TicketLists() {
    }

    /** userType "1" is the Actions list (managers' rows), anything else My Tickets. */
    static String inbox(String userType) {
        return userType.equals("1") ? MANAGE : PERSONAL;
    }

    /** One line of a list: the member's row and the item it points at. */
    static final class Line {
        final JsonObject row;
        final JsonObject item;
        final String requestType;

        Line(JsonObject row, JsonObject item) {
            this.row = row;
            this.item = item;
            this.requestType = text(row, "requestType");
        }
    }

    /** The member's rows of a category in one list whose items still exist (and are not waiting to be restored), newest item first. */
    static List<Line> lines(Store store, JsonObject member, String inbox, String category) {
        String userid = text(member, "id");
        List<Line> found = new ArrayList<>();
        if (!Arrays.asList(CATEGORIES).contains(category)) {
            return found;
        }
        if (inbox.equals(PERSONAL) && (category.equals("1") || category.equals("4"))) {
            deliverDue(store, member, category.equals("1") ? "5" : "9");
        }
        for (JsonObject n : store.where("notifications", o -> text(o, "userid").equals(userid)
                && text(o, "category").equals(inbox) && categoryOf(text(o, "requestType")).equals(category))) {
            JsonObject item = item(store, text(n, "requestType"), text(n, "requestId"));
            if (item != null && !(inbox.equals(MANAGE) && number(item, "older") == 1 && toRestore(store, userid, category))) {
                found.add(new Line(n, item));
            }
        }
        found.sort(Comparator.comparing((Line l) -> TicketRecords.updated(l.item))
                .thenComparing(l -> number(l.row, "id")).reversed());
        return found;
    }

    /**
     * Whether a manager's older items (seeded with "older": 1) of a category still wait in the archive: the account
     * area's "restores" record says 1 for that list until getrestore brings them back.
     */
    static boolean toRestore(Store store, String userid, String category) {
        String[] lists = {"1", "notification", "2", "approval", "4", "voting", "6", "security"};
        for (int i = 0; i < lists.length; i += 2) {
            if (lists[i].equals(category)) {
                return number(store.find("restores", "userid", userid), lists[i + 1]) == 1;
            }
        }
        return false;
    }

    /** Scheduled notices and votes reach their members' lists once their start time has come. */
    static void deliverDue(Store store, JsonObject member, String requestType) {
        String estate = text(member, "estateId");
        String userid = text(member, "id");
        for (JsonObject item : store.where(TicketRecords.collection(requestType), v -> text(v, "estateId").equals(estate))) {
            String id = text(item, idField(requestType));
            if (TicketRecords.addressed(requestType, item, member) && !userid.equals(TicketRecords.authorId(requestType, item))
                    && TicketRecords.row(store, userid, PERSONAL, requestType, id) == null) {
                TicketRecords.deliver(store, userid, PERSONAL, requestType, id, TicketRecords.title(requestType, item), false, false);
            }
        }
    }

    /** Archive view or the current list, as the request's is_archive says. */
    static List<Line> shown(List<Line> lines, Map<String, String> params) {
        int archive = param(params, "is_archive").equals("1") ? 1 : 0;
        List<Line> found = new ArrayList<>();
        for (Line l : lines) {
            if (number(l.row, "archive") == archive) {
                found.add(l);
            }
        }
        return found;
    }

    static List<Line> searched(Store store, List<Line> lines, String search) {
        if (search.isEmpty()) {
            return lines;
        }
        List<Line> found = new ArrayList<>();
        for (Line l : lines) {
            JsonObject author = l.requestType.equals("8") ? null : member(store, TicketRecords.authorId(l.requestType, l.item));
            if (TicketRecords.matches(l.item, search) || fullName(author).toLowerCase().contains(search.toLowerCase())) {
                found.add(l);
            }
        }
        return found;
    }

    static <T> List<T> page(List<T> list, Map<String, String> params) {
        String page = param(params, "page");
        String limit = param(params, "limit");
        if (limit.isEmpty()) {
            return list;
        }
        int size = Integer.parseInt(limit);
        int from = (Math.max(1, page.isEmpty() ? 1 : Integer.parseInt(page)) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    static void markRead(List<Line> lines) {
        for (Line l : lines) {
            l.row.addProperty("read", 1);
            l.row.addProperty("comment", 0);
        }
    }

    /**
     * newgenral / newgenralsearch: a category's list (categoryType) for My Tickets or Actions (userType). type "10"
     * (and "1" on the news card) marks the category read first; on approvals, issues and claims a type 1..5 keeps the
     * items whose status is type - 1; searchcontent keeps the items whose texts contain it.
     */
    static JsonObject list(Map<String, String> params, Store store) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        String category = param(params, "categoryType");
        String type = param(params, "type");
        List<Line> lines = lines(store, member, inbox(param(params, "userType")), category);
        if (type.equals("10") || (category.equals("1") && type.equals("1"))) {
            markRead(lines);
            type = "0";
        }
        List<Line> found = new ArrayList<>();
        for (Line l : searched(store, shown(lines, params), param(params, "searchcontent"))) {
            if (type.isEmpty() || type.equals("0") || !(category.equals("2") || category.equals("3") || category.equals("5"))
                    || TicketRecords.status(l.requestType, l.item) == Integer.parseInt(type) - 1) {
                found.add(l);
            }
        }
        JsonArray listing = new JsonArray();
        for (Line l : page(found, params)) {
            listing.add(listing(store, l, param(params, "userType")));
        }
        JsonObject o = answer(1, listing.size() > 0 ? "" : "No records found.");
        o.add("detailListing", listing);
        return o;
    }

    /** A list line (response.tickets.newgenerallist.DetailListing). */
    static JsonObject listing(Store store, Line l, String userType) {
        JsonObject item = l.item;
        String rt = l.requestType;
        JsonObject author = member(store, TicketRecords.authorId(rt, item));
        JsonObject o = new JsonObject();
        o.addProperty("requestId", text(item, idField(rt)));
        o.addProperty("requestType", rt);
        String date = TicketRecords.updated(item);
        o.addProperty("updatedAt", date.isEmpty() ? text(l.row, "created") : date);
        o.addProperty("isRead", number(l.row, "read"));
        o.addProperty("iscomment", number(l.row, "comment"));
        o.addProperty(inbox(userType).equals(MANAGE) ? "managementNotificationDetailId" : "personalNotificationDetailId",
                number(l.row, "id"));
        o.addProperty("status", TicketRecords.status(rt, item));
        if (author != null && !rt.equals("8")) {
            o.addProperty("name", text(author, "name"));
            o.addProperty("surName", text(author, "surName"));
            o.addProperty("propertyNumber", TicketRecords.propertyNumber(store, author));
        }
        switch (rt) {
            case "5":
            case "9":
                o.addProperty("nTitle", text(item, "title"));
                break;
            case "7":
                o.addProperty("rType", text(item, "rType"));
                o.addProperty("sub_category", text(item, "sub_category"));
                break;
            case "1":
                o.addProperty("arId", number(item, "arId"));
                o.addProperty("arType", text(item, "arType"));
                break;
            case "6":
                o.addProperty("petId", number(item, "id"));
                o.addProperty("petName", text(item, "petName"));
                o.addProperty("breedName", text(item, "breedName"));
                break;
            case "10":
                o.addProperty("approved", number(item, "approved"));
                break;
            case "8":
                o.addProperty("tipOffId", number(item, "tip_off_id"));
                o.addProperty("title", text(item, "title"));
                break;
            case "27":
                o.addProperty("silentAlertid", number(item, "id"));
                o.addProperty("title", TicketRecords.alertTitle(item));
                break;
            case "2":
                o.addProperty("title", text(item, "title"));
                break;
            default:
                break;
        }
        return o;
    }

    /** count: the unread, not archived lines of each category (response.tickets.getcount.GetCountResponse). */
    static JsonObject counts(Map<String, String> params, Store store) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        String inbox = inbox(param(params, "userType"));
        String[] names = {"newsAndGeneralCount", "approvalCount", "reportCount", "votingCount", "insuranceCount", "securityCount"};
        JsonObject o = new JsonObject();
        for (int i = 0; i < CATEGORIES.length; i++) {
            int unread = 0;
            for (Line l : lines(store, member, inbox, CATEGORIES[i])) {
                if (number(l.row, "read") == 0 && number(l.row, "archive") == 0) {
                    unread++;
                }
            }
            o.addProperty(names[i], String.valueOf(unread));
        }
        return o;
    }

    /** markasread: every Tickets line of one list read; markunread "1" names the Actions list, else My Tickets. */
    static JsonObject markAll(Map<String, String> params, Store store) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        String inbox = param(params, "markunread").equals("1") ? MANAGE : PERSONAL;
        for (String category : CATEGORIES) {
            markRead(lines(store, member, inbox, category));
        }
        return answer("1", "All notifications marked as read.");
    }

    /** deletelistview: moves one of the member's lines to the archive, or back when is_archive is "0". */
    static JsonObject archive(Map<String, String> params, Store store) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        JsonObject row = store.find("notifications", "id", param(params, "notification_id"));
        if (row == null || !text(row, "userid").equals(text(member, "id"))) {
            return answer("0", "Notification not found.");
        }
        boolean restore = param(params, "is_archive").equals("0");
        row.addProperty("archive", restore ? 0 : 1);
        return answer("1", restore ? "Notification restored from the archive." : "Notification moved to the archive.");
    }

    /**
     * votingList / votingSearchList: the member's voting lines split into open (status 1) and closed votes; type "1"
     * keeps the open ones, "2" the closed ones (response.tickets.voting.VotingItemResponse).
     */
    static JsonObject votes(Map<String, String> params, Store store) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        String type = param(params, "type");
        String userType = param(params, "userType");
        List<Line> found = new ArrayList<>();
        for (Line l : searched(store, shown(lines(store, member, inbox(userType), "4"), params), param(params, "searchcontent"))) {
            boolean open = number(l.item, "status") == 1;
            if (!(type.equals("1") && !open) && !(type.equals("2") && open)) {
                found.add(l);
            }
        }
        JsonArray current = new JsonArray();
        JsonArray closed = new JsonArray();
        for (Line l : page(found, params)) {
            String id = text(l.item, "vId");
            JsonObject o = new JsonObject();
            o.addProperty("requestId", id);
            o.addProperty("requestType", "9");
            o.addProperty("vTitle", text(l.item, "title"));
            o.addProperty("updatedAt", text(l.item, "updatedAt"));
            o.addProperty("isRead", number(l.row, "read"));
            o.addProperty("iscomment", number(l.row, "comment"));
            o.addProperty("voted", TicketVotes.ballot(store, id, text(member, "id")) != null);
            o.addProperty(inbox(userType).equals(MANAGE) ? "managementNotificationDetailId" : "personalNotificationDetailId",
                    number(l.row, "id"));
            (number(l.item, "status") == 1 ? current : closed).add(o);
        }
        JsonObject listing = new JsonObject();
        listing.add("votingList", current);
        listing.add("closevotingList", closed);
        JsonObject o = answer(1, "");
        o.add("detailListing", listing);
        return o;
    }
}
