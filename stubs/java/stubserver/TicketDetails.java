// The detail of one Tickets item (response.tickets.newsgeneraldetail.RequestDetail): the stored item joined with
// its author, its comments and its audience; opening it marks it read in the member's lists.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static stubserver.TicketRecords.answer;
import static stubserver.TicketRecords.member;
import static stubserver.TicketRecords.number;
import static stubserver.TicketRecords.param;
import static stubserver.TicketRecords.text;

final class TicketDetails {

    private TicketDetails() {
    }

    /** newgenraldetail: {requestDetails: [detail]}, or an empty list when the item is gone. */
    static JsonObject detail(Map<String, String> params, Store store) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        String requestType = param(params, "requestType");
        String requestId = param(params, "requestId");
        JsonArray details = new JsonArray();
        JsonObject item = TicketRecords.item(store, requestType, requestId);
        if (item != null && TicketRecords.estateOf(store, requestType, item).equals(text(member, "estateId"))) {
            details.add(requestType.equals("9") ? TicketVotes.detail(store, item, member) : of(store, requestType, item));
            TicketRecords.seen(store, requestType, requestId, text(member, "id"));
        }
        JsonObject o = answer(1, details.size() > 0 ? "" : "This request does not exist anymore.");
        o.add("requestDetails", details);
        return o;
    }

    static JsonObject of(Store store, String requestType, JsonObject item) {
        if (requestType.equals("10")) {
            return registration(store, item);
        }
        JsonObject d = item.deepCopy();
        if (requestType.equals("8")) {
            d.remove("userDetailsId");
        }
        JsonObject author = member(store, TicketRecords.authorId(requestType, item));
        if (author != null && !requestType.equals("8") && !requestType.equals("3") && !requestType.equals("29")) {
            d.addProperty("userDetailsId", text(author, "id"));
            d.addProperty("userId", text(author, "id"));
            d.addProperty("name", text(author, "name"));
            d.addProperty("surName", text(author, "surName"));
            d.addProperty("property_number", TicketRecords.propertyNumber(store, author));
            d.addProperty("propertyNumber", TicketRecords.propertyNumber(store, author));
            d.addProperty("estateName", TicketRecords.estateName(store, text(author, "estateId")));
        }
        d.addProperty("updatedAt", TicketRecords.updated(item));
        if (requestType.equals("27")) {
            d.addProperty("silent_alertid", text(item, "id"));
            d.addProperty("title", TicketRecords.alertTitle(item));
        }
        if (requestType.equals("5") || requestType.equals("9")) {
            d.add("selectedUsers", selectedUsers(store, item));
        }
        if (requestType.equals("7") || requestType.equals("1") || requestType.equals("6") || requestType.equals("4")
                || requestType.equals("3")) {
            d.add("comments", TicketRecords.comments(store, requestType, TicketRecords.text(item, TicketRecords.idField(requestType))));
        }
        return d;
    }

    /** The members a notice or vote was sent to by name (response.tickets.newsgeneraldetail.SelectedUsers). */
    static JsonArray selectedUsers(Store store, JsonObject item) {
        JsonArray list = new JsonArray();
        if (!text(item, "audience").equalsIgnoreCase("Selected Residents")) {
            return list;
        }
        for (String id : TicketRecords.ids(text(item, "selectedAudience"))) {
            JsonObject m = member(store, id);
            if (m != null) {
                JsonObject u = new JsonObject();
                u.addProperty("id", id);
                u.addProperty("name", text(m, "name"));
                u.addProperty("surName", text(m, "surName"));
                u.addProperty("userCategory", TicketRecords.category(m));
                u.addProperty("estateName", TicketRecords.estateName(store, text(m, "estateId")));
                u.addProperty("propertyNumber", TicketRecords.propertyNumber(store, m));
                list.add(u);
            }
        }
        return list;
    }

    /** A registration waiting for (or given) the estate's approval, as UserApprovalFragment reads it. */
    static JsonObject registration(Store store, JsonObject user) {
        JsonObject d = new JsonObject();
        d.addProperty("id", text(user, "id"));
        d.addProperty("name", text(user, "name"));
        d.addProperty("surName", text(user, "surName"));
        d.addProperty("email", text(user, "email"));
        d.addProperty("cell", text(user, "cell"));
        d.addProperty("image", text(user, "image"));
        d.addProperty("estateName", TicketRecords.estateName(store, text(user, "estateId")));
        d.addProperty("streetNumber", text(user, "streetNumber"));
        d.addProperty("property_number", TicketRecords.propertyNumber(store, user));
        d.addProperty("residenceType", text(user, "residenceType"));
        d.addProperty("userCategory", TicketRecords.category(user));
        d.addProperty("approved", number(user, "approved"));
        d.addProperty("status", number(user, "approved"));
        d.addProperty("otp", text(user, "otp"));
        d.addProperty("actionMadeByUsername", text(user, "actionMadeByUsername"));
        String date = text(user, "updatedAt");
        d.addProperty("updatedAt", date.isEmpty() ? text(user, "created") : date);
        return d;
    }
}
