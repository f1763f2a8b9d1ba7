// Community mail endpoints of the server stand-in.
// Collection "mails" (seed/community.json): emId, estateId, to ("all" for the whole estate, else a comma list of
// users ids), type (1 community, 2 personal), subject, content, date ("yyyy-MM-dd HH:mm:ss"), sender, attachments
// (response.mail.Attachment records), readBy (users ids). The member's community address is built from their unit
// and the estate's "mailDomain" (communityEstates). Unread mail rows of the account area's "notifications"
// (category "mail", requestId = emId) are marked read with the mail.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static stubserver.CommunityRecords.LOGGED_OUT;
import static stubserver.CommunityRecords.answer;
import static stubserver.CommunityRecords.estateOf;
import static stubserver.CommunityRecords.id;
import static stubserver.CommunityRecords.member;
import static stubserver.CommunityRecords.number;
import static stubserver.CommunityRecords.param;
import static stubserver.CommunityRecords.text;

final class CommunityMail {

    private CommunityMail() {
    }

    static void register(StubServer server) {
        server.add("getemail", CommunityMail::getemail);
        server.add("emailcount", CommunityMail::emailcount);
        server.add("shareit", CommunityMail::shareit);
    }

    static boolean addressedTo(JsonObject mail, JsonObject member) {
        String to = text(mail, "to");
        return text(mail, "estateId").equals(estateOf(member))
                && (to.equals("all") || CommunityRecords.items(to).contains(id(member)));
    }

    /** The member's community mail address: unit and membership id at the estate's mail domain. */
    static String address(Store store, JsonObject member) {
        String domain = text(CommunityRecords.settings(store, estateOf(member)), "mailDomain");
        String unit = CommunityRecords.unit(store, member).toLowerCase().replaceAll("[^a-z0-9]", "");
        return (unit.isEmpty() ? "resident" : unit) + "." + id(member) + "@" + (domain.isEmpty() ? "mail.ourcommunity.example" : domain);
    }

    /**
     * response.mail.GetEmailResponse: the mails addressed to the member, newest first. type "1" is the whole inbox;
     * "2" only personal mails, "3" only community mails.
     */
    private static Object getemail(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            JsonObject o = answer(10, LOGGED_OUT);
            o.add("emails", new JsonArray());
            return o;
        }
        String type = param(params, "type");
        List<JsonObject> mails = store.where("mails", m -> addressedTo(m, member)
                && (type.equals("2") ? number(m, "type") == 2 : !type.equals("3") || number(m, "type") == 1));
        mails.sort((a, b) -> text(b, "date").compareTo(text(a, "date")));
        JsonArray emails = new JsonArray();
        for (JsonObject m : CommunityRecords.page(mails, params)) {
            JsonObject e = CommunityRecords.pick(m, "emId", "subject", "content", "date", "sender", "type", "attachments");
            e.addProperty("read", CommunityRecords.has(CommunityRecords.array(m, "readBy"), id(member)) ? "1" : "0");
            if (!e.has("attachments")) {
                e.add("attachments", new JsonArray());
            }
            emails.add(e);
        }
        JsonObject o = answer(1, emails.size() == 0 ? "No mails yet." : "");
        o.addProperty("system_email", address(store, member));
        o.add("emails", emails);
        return o;
    }

    /** Marks the listed mails (email_id "4,9") read for the member. */
    private static Object emailcount(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", LOGGED_OUT);
        }
        int marked = 0;
        for (String emId : CommunityRecords.items(param(params, "email_id"))) {
            JsonObject mail = store.find("mails", "emId", emId);
            if (mail == null || !addressedTo(mail, member)) {
                continue;
            }
            JsonArray readBy = CommunityRecords.array(mail, "readBy");
            if (!CommunityRecords.has(readBy, id(member))) {
                readBy.add(id(member));
                marked++;
            }
            CommunityRecords.read(store, id(member), emId, "mail");
        }
        if (marked == 0) {
            return answer("0", "There are no unread mails to mark.");
        }
        return answer("1", marked == 1 ? "1 mail marked as read." : marked + " mails marked as read.");
    }

    /** E-mails the member's community address to receiver_email (kept in the "outbox" collection). */
    private static Object shareit(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", LOGGED_OUT);
        }
        String receiver = param(params, "receiver_email");
        if (!receiver.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return answer("0", "Please enter a valid email address.");
        }
        CommunityRecords.send(store, "email", receiver, CommunityRecords.fullName(member)
                + " shared their community mail address with you: " + address(store, member));
        return answer("1", "Your community mail address has been shared with " + receiver + ".");
    }
}
