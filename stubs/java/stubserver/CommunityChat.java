// Chat endpoints of the server stand-in: the management list, the inbox, a conversation (one-to-one or the estate
// management's team chat), sending a message, and the resident search for a new chat.
// Collection "chatMessages" (seed/community.json): id, estateId, senderId, receiverId (users ids), message,
// createdAt ("yyyy-MM-dd HH:mm:ss"), read (0/1, by the receiver), team (1 for the estate team's group chat).
// A message's receiver gets an unread row in the account area's "notifications" (category "chat", requestType 0,
// requestId = the sender's users id, or "team"), marked read when they open the conversation.
// The estate's chat preference (may managers start chats with residents) is "chat_prefrences" in communityEstates.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.CommunityRecords.LOGGED_OUT;
import static stubserver.CommunityRecords.answer;
import static stubserver.CommunityRecords.estateOf;
import static stubserver.CommunityRecords.id;
import static stubserver.CommunityRecords.member;
import static stubserver.CommunityRecords.number;
import static stubserver.CommunityRecords.param;
import static stubserver.CommunityRecords.text;

final class CommunityChat {

    /** The inbox's date form (AdapterChatUserList parses "dd-MMMM-yyyy HH:mm:ss"). */
    private static final DateTimeFormatter INBOX_DATE = DateTimeFormatter.ofPattern("dd-MMMM-yyyy HH:mm:ss", Locale.ENGLISH);

    private CommunityChat() {
    }

    static void register(StubServer server) {
        server.add("generalTabDataForChat", CommunityChat::generalTabDataForChat);
        server.add("inboxListing", CommunityChat::inboxListing);
        server.add("complexsearch", CommunityChat::complexsearch);
        server.add("chatmessages", CommunityChat::chatmessages);
        server.add("sendmessage", CommunityChat::sendmessage);
    }

    /** "1" for an approved member, "0" otherwise (the chat screen's other-user status). */
    static String status(JsonObject user) {
        return user != null && (!user.has("approved") || number(user, "approved") == 1) ? "1" : "0";
    }

    /** Messages between two members that the receiver has not read yet (sent by other to me). */
    static int unreadFrom(Store store, String me, String other) {
        return store.where("chatMessages", m -> number(m, "team") == 0 && text(m, "receiverId").equals(me)
                && text(m, "senderId").equals(other) && number(m, "read") == 0).size();
    }

    /** model.general_tab_data.GeneralTabResponse: the estate's management members a resident can chat with. */
    private static Object generalTabDataForChat(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, LOGGED_OUT);
        }
        JsonArray management = new JsonArray();
        for (JsonObject m : CommunityRecords.people(store, estateOf(member))) {
            if (!CommunityRecords.manager(m) || id(m).equals(id(member))) {
                continue;
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", number(m, "id"));
            d.addProperty("name", text(m, "name"));
            d.addProperty("surName", text(m, "surName"));
            d.addProperty("alias", text(m, "alias"));
            d.addProperty("propertyNumber", CommunityRecords.unit(store, m));
            d.addProperty("detail_privacy", text(m, "detailPrivacy").isEmpty() ? "0" : text(m, "detailPrivacy"));
            d.addProperty("registered", m.has("registered") ? number(m, "registered") : 1);
            d.addProperty("roleId", number(m, "userRole"));
            d.addProperty("other_user_status", status(m));
            d.addProperty("totalUnRead", unreadFrom(store, id(member), id(m)));
            management.add(d);
        }
        JsonObject generalData = new JsonObject();
        generalData.add("managementDetails", management);
        JsonObject o = answer(1, "");
        o.add("generalData", generalData);
        return o;
    }

    private static String inboxDate(String stamp) {
        try {
            return LocalDateTime.parse(stamp, CommunityRecords.STAMP).format(INBOX_DATE);
        } catch (DateTimeParseException e) {
            return stamp;
        }
    }

    /** model.user_chat.UserChatListResponse: one conversation for each person the member has exchanged messages with, newest first. */
    private static Object inboxListing(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", LOGGED_OUT);
        }
        String me = id(member);
        List<JsonObject> mine = store.where("chatMessages", m -> number(m, "team") == 0
                && (text(m, "senderId").equals(me) || text(m, "receiverId").equals(me)));
        mine.sort(Comparator.comparing((JsonObject m) -> text(m, "createdAt")).thenComparingInt(m -> number(m, "id")).reversed());
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject m : mine) {
            String other = text(m, "senderId").equals(me) ? text(m, "receiverId") : text(m, "senderId");
            latest.putIfAbsent(other, m);
        }
        JsonArray conversations = new JsonArray();
        for (Map.Entry<String, JsonObject> e : latest.entrySet()) {
            JsonObject other = CommunityRecords.user(store, e.getKey());
            JsonObject m = e.getValue();
            JsonObject sender = CommunityRecords.user(store, text(m, "senderId"));
            JsonObject receiver = CommunityRecords.user(store, text(m, "receiverId"));
            JsonObject c = new JsonObject();
            c.addProperty("senderId", number(m, "senderId"));
            c.addProperty("senderRole", number(sender, "userRole"));
            c.addProperty("receiverId", number(m, "receiverId"));
            c.addProperty("userRole", number(receiver, "userRole"));
            c.addProperty("name", text(other, "name"));
            c.addProperty("surName", text(other, "surName"));
            c.addProperty("image", text(other, "image"));
            c.addProperty("propertyNumber", other == null ? "" : CommunityRecords.unit(store, other));
            c.addProperty("detailPrivacy", text(other, "detailPrivacy").isEmpty() ? "0" : text(other, "detailPrivacy"));
            c.addProperty("msgDate", inboxDate(text(m, "createdAt")));
            c.addProperty("otherUserStatus", status(other));
            c.addProperty("totalUnRead", unreadFrom(store, me, e.getKey()));
            conversations.add(c);
        }
        JsonObject settings = CommunityRecords.settings(store, estateOf(member));
        JsonObject o = answer("1", conversations.size() == 0 ? "No conversations yet." : "");
        o.addProperty("chat_prefrences", text(settings, "chat_prefrences").isEmpty() ? "0" : text(settings, "chat_prefrences"));
        o.add("conversations", conversations);
        return o;
    }

    /** model.complex_search.ComplexSearchResponse: members of the estate whose name, surname or unit contains the text (all when blank). */
    private static Object complexsearch(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, LOGGED_OUT);
        }
        String search = param(params, "search").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : CommunityRecords.people(store, estateOf(member))) {
            String unit = CommunityRecords.unit(store, p);
            if (search.isEmpty() || CommunityRecords.fullName(p).toLowerCase().contains(search)
                    || text(p, "surName").toLowerCase().contains(search) || unit.toLowerCase().contains(search)) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparing((JsonObject p) -> CommunityRecords.fullName(p).toLowerCase()));
        JsonArray details = new JsonArray();
        for (JsonObject p : found) {
            JsonObject d = new JsonObject();
            d.addProperty("id", number(p, "id"));
            d.addProperty("name", text(p, "name"));
            d.addProperty("surName", text(p, "surName"));
            d.addProperty("propertyNumber", CommunityRecords.unit(store, p));
            d.addProperty("user_role", number(p, "userRole"));
            details.add(d);
        }
        JsonObject o = answer(details.size() > 0 ? 1 : 0, details.size() > 0 ? "" : "No residents match your search.");
        o.add("details", details);
        return o;
    }

    /** The other party of a one-to-one conversation: a member of the same estate other than the member, or null. */
    private static JsonObject partner(Store store, JsonObject member, Map<String, String> params) {
        JsonObject other = CommunityRecords.user(store, param(params, "receiver_id"));
        return other != null && estateOf(other).equals(estateOf(member)) && !id(other).equals(id(member)) ? other : null;
    }

    private static boolean team(Map<String, String> params) {
        return param(params, "is_team").equals("1");
    }

    /** model.user_chat.ChatMessageListResponse: the conversation with receiver_id (or the team chat), oldest first; marks it read. */
    private static Object chatmessages(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", LOGGED_OUT);
        }
        String me = id(member);
        List<JsonObject> thread;
        if (team(params)) {
            if (!CommunityRecords.manager(member)) {
                return answer("0", "The team chat is for the estate's management only.");
            }
            thread = store.where("chatMessages", m -> number(m, "team") == 1 && text(m, "estateId").equals(estateOf(member)));
            CommunityRecords.read(store, me, "team", "chat");
        } else {
            JsonObject other = partner(store, member, params);
            if (other == null) {
                return answer("0", "This person is not available for chat.");
            }
            String them = id(other);
            thread = store.where("chatMessages", m -> number(m, "team") == 0
                    && (text(m, "senderId").equals(me) && text(m, "receiverId").equals(them)
                    || text(m, "senderId").equals(them) && text(m, "receiverId").equals(me)));
            for (JsonObject m : thread) {
                if (text(m, "receiverId").equals(me)) {
                    m.addProperty("read", 1);
                }
            }
            CommunityRecords.read(store, me, them, "chat");
        }
        thread.sort(Comparator.comparing((JsonObject m) -> text(m, "createdAt")).thenComparingInt(m -> number(m, "id")));
        JsonArray messages = new JsonArray();
        for (JsonObject m : thread) {
            JsonObject o = new JsonObject();
            o.addProperty("id", text(m, "id"));
            o.addProperty("senderId", text(m, "senderId"));
            o.addProperty("senderName", CommunityRecords.fullName(CommunityRecords.user(store, text(m, "senderId"))));
            o.addProperty("message", text(m, "message"));
            o.addProperty("createdAt", text(m, "createdAt"));
            messages.add(o);
        }
        JsonObject o = answer("1", messages.size() == 0 ? "No messages yet." : "");
        o.add("messages", messages);
        return o;
    }

    /** Sends a message to receiver_id, or to the estate management's team chat (is_team "1"). */
    private static Object sendmessage(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", LOGGED_OUT);
        }
        String text = param(params, "message");
        if (text.isEmpty()) {
            return answer("0", "Please type a message.");
        }
        JsonObject m = new JsonObject();
        m.addProperty("estateId", estateOf(member));
        m.addProperty("senderId", id(member));
        m.addProperty("message", text);
        m.addProperty("createdAt", CommunityRecords.now());
        m.addProperty("read", 0);
        List<String> notified = new ArrayList<>();
        if (team(params)) {
            if (!CommunityRecords.manager(member)) {
                return answer("0", "The team chat is for the estate's management only.");
            }
            m.addProperty("receiverId", "0");
            m.addProperty("team", 1);
            for (JsonObject p : CommunityRecords.people(store, estateOf(member))) {
                if (CommunityRecords.manager(p) && !id(p).equals(id(member))) {
                    notified.add(id(p));
                }
            }
        } else {
            JsonObject other = partner(store, member, params);
            if (other == null) {
                return answer("0", "This person is not available for chat.");
            }
            m.addProperty("receiverId", id(other));
            m.addProperty("team", 0);
            notified.add(id(other));
        }
        store.insert("chatMessages", "id", m);
        for (String userid : notified) {
            CommunityRecords.unread(store, userid, team(params) ? "team" : id(member), 0,
                    (team(params) ? "New team chat message from " : "New message from ") + CommunityRecords.fullName(member), "chat");
        }
        return answer("1", "Message sent.");
    }
}
