// The server stand-in's endpoints for one area of the app (see StubServer): tickets & notices — the Tickets hub and
// its counts, news notices, reported issues, approvals (alterations, pets, registrations), voting items, insurance
// claims, the security inbox, comments and forwards, and the Creation Centre's creates. Records: see TicketRecords.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.TicketRecords.answer;
import static stubserver.TicketRecords.fullName;
import static stubserver.TicketRecords.member;
import static stubserver.TicketRecords.number;
import static stubserver.TicketRecords.param;
import static stubserver.TicketRecords.text;

final class TicketEndpoints {

    private TicketEndpoints() {
    }

    static void register(StubServer server) {
        server.add("count", TicketLists::counts);
        server.add("markasread", TicketLists::markAll);
        server.add("newgenral", TicketLists::list);
        server.add("newgenralsearch", TicketLists::list);
        server.add("newgenraldetail", TicketDetails::detail);
        server.add("deletelistview", TicketLists::archive);
        server.add("deletenewgenral", TicketEndpoints::deletenewgenral);
        server.add("createnotification", (params, store) -> saveNotice(params, store, false));
        server.add("editnotification", (params, store) -> saveNotice(params, store, true));
        server.add("estateUser", TicketEndpoints::estateUser);

        server.add("addReport", (params, store) -> saveReport(params, store, false));
        server.add("update_report", (params, store) -> saveReport(params, store, true));
        server.add("reportaction", TicketEndpoints::reportaction);
        server.add("searchForwardedEmail", TicketEndpoints::searchForwardedEmail);

        server.add("reportcomment", TicketEndpoints::reportcomment);
        server.add("addcomment", (params, store) -> addComment(params, store, "7"));
        server.add("addgeneralcomment", (params, store) -> addComment(params, store, "1"));
        server.add("addpetcomment", (params, store) -> addComment(params, store, "6"));
        server.add("addinsurancecomment", (params, store) -> addComment(params, store, "4"));
        server.add("addforumcomment", (params, store) -> addComment(params, store, "3"));
        server.add("updateReadComment", TicketEndpoints::updateReadComment);

        server.add("addapproval", (params, store) -> saveAlteration(params, store, false));
        server.add("AlterupdateRequest", (params, store) -> saveAlteration(params, store, true));
        server.add("generalapproval", (params, store) -> decide(params, store, "1", "ar_id", "status", "statusChangedByUsername"));
        server.add("petapproval", (params, store) -> decide(params, store, "6", "petid", "status", "statusChangedByUsername"));
        server.add("userapproval", (params, store) -> decide(params, store, "10", "otheruserid", "approved", "actionMadeByUsername"));

        server.add("votingList", TicketLists::votes);
        server.add("votingSearchList", TicketLists::votes);
        server.add("votingdetail", TicketVotes::votingDetail);
        server.add("votecast", TicketVotes::cast);
        server.add("closevote", TicketVotes::close);
        server.add("addvote", TicketVotes::save);
        server.add("editvote", TicketVotes::save);

        server.add("addinsurance", (params, store) -> saveClaim(params, store, false));
        server.add("updateinsurance", (params, store) -> saveClaim(params, store, true));
        server.add("insuranceaction", TicketEndpoints::insuranceaction);

        deliverSeed(server.store());
    }

    /** Puts the seeded items (and the account area's pets) in the lists of the members they concern. */
    static void deliverSeed(Store store) {
        String[] kinds = {"5", "7", "1", "6", "9", "4", "8", "2"};
        for (String requestType : kinds) {
            for (JsonObject item : store.where(TicketRecords.collection(requestType), o -> true)) {
                TicketRecords.deliverSeed(store, requestType, item);
            }
        }
    }

    static boolean managerOf(JsonObject member, String estateId) {
        return TicketRecords.manager(member) && text(member, "estateId").equals(estateId);
    }

    // News notices

    /**
     * createnotification / editnotification (notificationid): a manager sends a notice to an audience (All, Owners,
     * Tenants, Additional Users or Selected Residents with selected_audience ids), now (sendnow "1") or at
     * start_date + delivery_time (sendnow "2").
     */
    static Object saveNotice(Map<String, String> params, Store store, boolean edit) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        if (!TicketRecords.manager(member)) {
            return answer("0", "Only the estate's management can send notices.");
        }
        String title = param(params, "title");
        String audience = param(params, "audience");
        if (title.isEmpty() || audience.isEmpty()) {
            return answer("0", "Please enter a title and choose who receives the notice.");
        }
        if (audience.equalsIgnoreCase("Selected Residents") && TicketRecords.ids(param(params, "selected_audience")).isEmpty()) {
            return answer("0", "Please select at least one resident.");
        }
        JsonObject notice = edit ? store.find("ticketNews", "id", param(params, "notificationid")) : new JsonObject();
        if (notice == null || (edit && !managerOf(member, text(notice, "estateId")))) {
            return answer("0", "This notice does not exist anymore.");
        }
        boolean scheduled = param(params, "sendnow").equals("2");
        notice.addProperty("estateId", text(member, "estateId"));
        notice.addProperty("title", title);
        notice.addProperty("sub_title", param(params, "sub_title"));
        notice.addProperty("description", param(params, "description"));
        notice.addProperty("image", param(params, "image"));
        notice.addProperty("audience", audience);
        notice.addProperty("selectedAudience", TicketVotes.selected(param(params, "selected_audience")));
        notice.addProperty("schedule", param(params, "schedule"));
        notice.addProperty("startDate", scheduled ? param(params, "start_date") : "");
        notice.addProperty("deliveryTime", scheduled ? param(params, "delivery_time") : "");
        notice.addProperty("status", 1);
        notice.addProperty("updatedAt", TicketRecords.now());
        if (!edit) {
            notice.addProperty("userDetailsId", text(member, "id"));
            notice.addProperty("createdAt", TicketRecords.now());
            store.insert("ticketNews", "id", notice);
        }
        TicketRecords.deliverAll(store, "5", notice, TicketRecords.title("5", notice), false, text(member, "id"));
        if (edit) {
            return answer("1", "The notice has been updated.");
        }
        return answer("1", scheduled ? "The notice has been scheduled." : "The notice has been sent.");
    }

    /** deletenewgenral: type 1 a notice, 3 a voting item (managers), 2 a forum topic (its author or a manager). */
    static Object deletenewgenral(Map<String, String> params, Store store) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        String type = param(params, "type");
        String requestType = type.equals("1") ? "5" : type.equals("3") ? "9" : type.equals("2") ? "3" : "";
        String id = param(params, "notificationid");
        JsonObject item = requestType.isEmpty() ? null : TicketRecords.item(store, requestType, id);
        if (item == null) {
            return answer("0", "This item does not exist anymore.");
        }
        boolean allowed = managerOf(member, TicketRecords.estateOf(store, requestType, item))
                || (requestType.equals("3") && TicketRecords.authorId(requestType, item).equals(text(member, "id")));
        if (!allowed) {
            return answer("0", "You may not delete this item.");
        }
        store.list(TicketRecords.collection(requestType)).remove(item);
        TicketRecords.forget(store, requestType, id);
        for (JsonObject c : store.where("ticketComments", o -> text(o, "requestType").equals(requestType)
                && text(o, "requestId").equals(id))) {
            store.list("ticketComments").remove(c);
        }
        if (requestType.equals("9")) {
            for (JsonObject b : store.where("ticketBallots", o -> text(o, "vId").equals(id))) {
                store.list("ticketBallots").remove(b);
            }
        }
        String[] names = {"5", "The notice has been deleted.", "9", "The voting item has been deleted.", "3", "The discussion has been deleted."};
        for (int i = 0; i < names.length; i += 2) {
            if (names[i].equals(requestType)) {
                return answer("1", names[i + 1]);
            }
        }
        return answer("1", "Deleted.");
    }

    /** estateUser: the estate's other approved members, for picking Selected Residents (EstateUserResponse). */
    static Object estateUser(Map<String, String> params, Store store) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        String estate = param(params, "estateid").isEmpty() ? text(member, "estateId") : param(params, "estateid");
        if (!estate.equals(text(member, "estateId"))) {
            return answer(0, "You are not a member of this estate.");
        }
        JsonArray users = new JsonArray();
        for (JsonObject m : TicketRecords.members(store, estate)) {
            if (!text(m, "id").equals(text(member, "id"))) {
                JsonObject u = new JsonObject();
                u.addProperty("id", number(m, "id"));
                u.addProperty("name", text(m, "name"));
                u.addProperty("surName", text(m, "surName"));
                u.addProperty("propertyNumber", TicketRecords.propertyNumber(store, m));
                users.add(u);
            }
        }
        JsonObject o = answer(1, "");
        o.add("estateUsers", users);
        return o;
    }

    // Reported issues

    /** addReport (report_* keys) / update_report (r_* keys + r_id; the author, while the issue is pending). */
    static Object saveReport(Map<String, String> params, Store store, boolean edit) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        String prefix = edit ? "r_" : "report_";
        String type = param(params, prefix + "type");
        if (type.isEmpty()) {
            return answer("0", "Please choose what kind of issue this is.");
        }
        JsonObject report = edit ? store.find("ticketReports", "rId", param(params, "r_id")) : new JsonObject();
        if (report == null) {
            return answer("0", "This issue does not exist anymore.");
        }
        if (edit && !TicketRecords.authorId("7", report).equals(text(member, "id"))) {
            return answer("0", "Only the resident who sent this issue can change it.");
        }
        if (edit && number(report, "status") != 0) {
            return answer("0", "This issue has already been handled and can no longer be changed.");
        }
        report.addProperty("rType", type);
        report.addProperty("sub_category", param(params, "sub_category"));
        report.addProperty("rUrgency", param(params, prefix + "urgency"));
        report.addProperty("rMessage", param(params, prefix + "message"));
        report.addProperty("image", param(params, "image"));
        report.addProperty("latitude", param(params, "latitude"));
        report.addProperty("longitude", param(params, "longitude"));
        report.addProperty("updatedAt", TicketRecords.now());
        if (!edit) {
            report.addProperty("estateId", text(member, "estateId"));
            report.addProperty("userDetailsId", text(member, "id"));
            report.addProperty("status", 0);
            report.addProperty("statusChangedByUsername", "");
            report.addProperty("createdAt", TicketRecords.now());
            store.insert("ticketReports", "rId", report);
        }
        TicketRecords.deliverAll(store, "7", report, TicketRecords.title("7", report), false, text(member, "id"));
        return answer("1", edit ? "Your issue has been updated." : "Thank you, your issue has been reported.");
    }

    /**
     * reportaction: a manager marks an issue resolved (1), important (2) or read (3), or forwards it (4) by e-mail
     * to report_email (comma-separated) with name and comments.
     */
    static Object reportaction(Map<String, String> params, Store store) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        JsonObject report = store.find("ticketReports", "rId", param(params, "reportid"));
        if (report == null) {
            return answer("0", "This issue does not exist anymore.");
        }
        if (!managerOf(member, text(report, "estateId"))) {
            return answer("0", "Only the estate's management can act on reported issues.");
        }
        String action = param(params, "approvedOrReject");
        String[] messages = {"", "The issue has been marked as resolved.", "The issue has been marked as important.",
                "The issue has been marked as read.", "The issue has been forwarded."};
        if (!action.matches("[1-4]")) {
            return answer("0", "Unknown action.");
        }
        if (action.equals("4")) {
            String error = forward(store, member, "7", text(report, "rId"), params, "report_email");
            if (error != null) {
                return answer("0", error);
            }
        }
        report.addProperty("status", Integer.parseInt(action));
        report.addProperty("statusChangedByUsername", fullName(member));
        report.addProperty("updatedAt", TicketRecords.now());
        TicketRecords.deliverAll(store, "7", report, TicketRecords.title("7", report), false, text(member, "id"));
        return answer("1", messages[Integer.parseInt(action)]);
    }

    /** Keeps a forward (to the e-mail addresses in emailKey, with name and comments); the error text, or null. */
    static String forward(Store store, JsonObject member, String requestType, String requestId, Map<String, String> params,
                          String emailKey) {
        List<String> emails = TicketRecords.split(param(params, emailKey));
        if (emails.isEmpty()) {
            return "Please enter at least one e-mail address.";
        }
        for (String email : emails) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return "Please check the e-mail address " + email + ".";
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty("requestType", requestType);
        f.addProperty("requestId", requestId);
        f.addProperty("userid", text(member, "id"));
        f.addProperty("estateId", text(member, "estateId"));
        f.addProperty("name", param(params, "name"));
        f.addProperty("emails", String.join(",", emails));
        f.addProperty("comments", param(params, "comments"));
        f.addProperty("createdAt", TicketRecords.now());
        store.insert("ticketForwards", "id", f);
        return null;
    }

    /** searchForwardedEmail: the addresses the member's estate has forwarded to before (ForwardEmailsResponse). */
    static Object searchForwardedEmail(Map<String, String> params, Store store) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        List<String> emails = new ArrayList<>();
        for (JsonObject f : store.where("ticketForwards", o -> text(o, "estateId").equals(text(member, "estateId")))) {
            for (String email : TicketRecords.split(text(f, "emails"))) {
                if (!emails.contains(email)) {
                    emails.add(email);
                }
            }
        }
        JsonArray data = new JsonArray();
        emails.forEach(data::add);
        JsonObject o = answer(1, "");
        o.add("data", data);
        return o;
    }

    // Comments

    /** reportcomment: an item's comments, oldest first, paged (CommentListResponse). */
    static Object reportcomment(Map<String, String> params, Store store) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        String requestType = param(params, "request_type");
        String requestId = param(params, "request_id");
        if (TicketRecords.item(store, requestType, requestId) == null) {
            return answer(0, "This request does not exist anymore.");
        }
        List<JsonElement> all = new ArrayList<>();
        TicketRecords.comments(store, requestType, requestId).forEach(all::add);
        JsonArray comments = new JsonArray();
        TicketLists.page(all, params).forEach(comments::add);
        JsonObject o = answer(1, comments.size() > 0 ? "" : "No comments yet.");
        o.add("comments", comments);
        return o;
    }

    /**
     * addcomment (issue), addgeneralcomment (alteration), addpetcomment, addinsurancecomment: request_id;
     * addforumcomment: f_id. A text or a photo; the item shows "New Comment" to the others who see it.
     */
    static Object addComment(Map<String, String> params, Store store, String requestType) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        String requestId = param(params, requestType.equals("3") ? "f_id" : "request_id");
        JsonObject item = TicketRecords.item(store, requestType, requestId);
        if (item == null || !TicketRecords.estateOf(store, requestType, item).equals(text(member, "estateId"))) {
            return answer("0", "This request does not exist anymore.");
        }
        if (requestType.equals("3") && number(item, "status") == 0) {
            return answer("0", "This discussion is closed.");
        }
        String comment = param(params, "comment");
        String image = param(params, "image");
        if (comment.isEmpty() && image.isEmpty()) {
            return answer("0", "Please write a comment or add a photo.");
        }
        TicketRecords.addComment(store, requestType, requestId, member, comment, image);
        if (requestType.equals("3")) {
            // Forum topics live in the members' "forum" lists (the community area's forumlisting).
            for (JsonObject m : TicketRecords.members(store, text(item, "estateId"))) {
                String id = text(m, "id");
                if (!id.equals(text(member, "id")) && (TicketRecords.inAudience(item, m) || id.equals(text(item, "userId")))) {
                    TicketRecords.deliver(store, id, "forum", "3", requestId, text(item, "title"), true, true);
                }
            }
        } else {
            TicketRecords.deliverAll(store, requestType, item, TicketRecords.title(requestType, item), true, text(member, "id"));
        }
        return answer("1", "Your comment has been added.");
    }

    /** updateReadComment: the member has read a forum topic's comments up to commentid. */
    static Object updateReadComment(Map<String, String> params, Store store) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        String forumId = param(params, "forum_id");
        String userid = text(member, "id");
        if (store.find("forums", "fId", forumId) == null) {
            return answer("0", "This discussion does not exist anymore.");
        }
        JsonObject read = null;
        for (JsonObject r : store.where("ticketCommentReads", o -> text(o, "userid").equals(userid) && text(o, "forumId").equals(forumId))) {
            read = r;
        }
        if (read == null) {
            read = new JsonObject();
            read.addProperty("userid", userid);
            read.addProperty("forumId", forumId);
            store.insert("ticketCommentReads", "id", read);
        }
        String commentId = param(params, "commentid");
        read.addProperty("commentId", Math.max(number(read, "commentId"), commentId.isEmpty() ? 0 : Integer.parseInt(commentId)));
        TicketRecords.seen(store, "3", forumId, userid);
        return answer("1", "");
    }

    // Approvals

    /** addapproval (alter_* keys) / AlterupdateRequest (ar_* keys + ar_id; the author, while pending). */
    static Object saveAlteration(Map<String, String> params, Store store, boolean edit) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        String prefix = edit ? "ar_" : "alter_";
        String type = param(params, prefix + "type");
        if (type.isEmpty()) {
            return answer("0", "Please choose what you would like to change.");
        }
        JsonObject request = edit ? store.find("ticketAlterations", "arId", param(params, "ar_id")) : new JsonObject();
        if (request == null) {
            return answer("0", "This request does not exist anymore.");
        }
        if (edit && !TicketRecords.authorId("1", request).equals(text(member, "id"))) {
            return answer("0", "Only the resident who sent this request can change it.");
        }
        if (edit && number(request, "status") != 0) {
            return answer("0", "This request has already been decided and can no longer be changed.");
        }
        request.addProperty("arType", type);
        request.addProperty("arUrgency", param(params, prefix + "urgency"));
        request.addProperty("arMessage", param(params, prefix + "message"));
        request.addProperty("image", param(params, "image"));
        request.addProperty("updatedAt", TicketRecords.now());
        if (!edit) {
            request.addProperty("estateId", text(member, "estateId"));
            request.addProperty("userDetailsId", text(member, "id"));
            request.addProperty("status", 0);
            request.addProperty("statusChangedByUsername", "");
            request.addProperty("createdAt", TicketRecords.now());
            store.insert("ticketAlterations", "arId", request);
        }
        TicketRecords.deliverAll(store, "1", request, TicketRecords.title("1", request), false, text(member, "id"));
        return answer("1", edit ? "Your request has been updated." : "Thank you, your request has been sent for approval.");
    }

    /**
     * generalapproval (ar_id), petapproval (petid), userapproval (otheruserid): a manager of the estate accepts (1)
     * or rejects (2) a pending request; statusField takes the decision, byField the manager's name.
     */
    static Object decide(Map<String, String> params, Store store, String requestType, String idKey, String statusField,
                         String byField) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        JsonObject item = TicketRecords.item(store, requestType, param(params, idKey));
        if (item == null) {
            return answer("0", "This request does not exist anymore.");
        }
        if (!managerOf(member, TicketRecords.estateOf(store, requestType, item))) {
            return answer("0", "Only the estate's management can decide on requests.");
        }
        String decision = param(params, "approvedOrReject");
        if (!decision.equals("1") && !decision.equals("2")) {
            return answer("0", "Unknown decision.");
        }
        if (number(item, statusField) != 0) {
            return answer("0", "This request has already been decided.");
        }
        item.addProperty(statusField, Integer.parseInt(decision));
        item.addProperty(byField, fullName(member));
        item.addProperty("updatedAt", TicketRecords.now());
        TicketRecords.deliverAll(store, requestType, item, TicketRecords.title(requestType, item), false, text(member, "id"));
        return answer("1", decision.equals("1") ? "The request has been approved." : "The request has been rejected.");
    }

    // Insurance claims

    /** addinsurance / updateinsurance (insure_id; the claimant, while pending): insure_urgency, insure_message, image. */
    static Object saveClaim(Map<String, String> params, Store store, boolean edit) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        String message = param(params, "insure_message");
        if (message.isEmpty()) {
            return answer("0", "Please describe your claim.");
        }
        JsonObject claim = edit ? store.find("ticketInsurance", "insureId", param(params, "insure_id")) : new JsonObject();
        if (claim == null) {
            return answer("0", "This claim does not exist anymore.");
        }
        if (edit && !TicketRecords.authorId("4", claim).equals(text(member, "id"))) {
            return answer("0", "Only the resident who sent this claim can change it.");
        }
        if (edit && number(claim, "status") != 0) {
            return answer("0", "This claim has already been handled and can no longer be changed.");
        }
        claim.addProperty("insureUrgency", param(params, "insure_urgency"));
        claim.addProperty("insureMessage", message);
        claim.addProperty("image", param(params, "image"));
        claim.addProperty("updatedAt", TicketRecords.now());
        if (!edit) {
            claim.addProperty("estateId", text(member, "estateId"));
            claim.addProperty("userDetailsId", text(member, "id"));
            claim.addProperty("status", 0);
            claim.addProperty("statusChangedByUsername", "");
            claim.addProperty("createdAt", TicketRecords.now());
            store.insert("ticketInsurance", "insureId", claim);
        }
        TicketRecords.deliverAll(store, "4", claim, TicketRecords.title("4", claim), false, text(member, "id"));
        return answer("1", edit ? "Your claim has been updated." : "Thank you, your claim has been submitted.");
    }

    /**
     * insuranceaction: a manager approves (1), rejects (2), marks important (3) or approves and forwards (4, to
     * insurance_email with name and comments) a claim.
     */
    static Object insuranceaction(Map<String, String> params, Store store) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        JsonObject claim = store.find("ticketInsurance", "insureId", param(params, "insureId"));
        if (claim == null) {
            return answer("0", "This claim does not exist anymore.");
        }
        if (!managerOf(member, text(claim, "estateId"))) {
            return answer("0", "Only the estate's management can act on insurance claims.");
        }
        String action = param(params, "action");
        String[] messages = {"", "The claim has been approved.", "The claim has been rejected.",
                "The claim has been marked as important.", "The claim has been approved and forwarded."};
        if (!action.matches("[1-4]")) {
            return answer("0", "Unknown action.");
        }
        if (action.equals("4")) {
            String error = forward(store, member, "4", text(claim, "insureId"), params, "insurance_email");
            if (error != null) {
                return answer("0", error);
            }
        }
        claim.addProperty("status", Integer.parseInt(action));
        claim.addProperty("statusChangedByUsername", fullName(member));
        claim.addProperty("updatedAt", TicketRecords.now());
        TicketRecords.deliverAll(store, "4", claim, TicketRecords.title("4", claim), false, text(member, "id"));
        return answer("1", messages[Integer.parseInt(action)]);
    }
}
