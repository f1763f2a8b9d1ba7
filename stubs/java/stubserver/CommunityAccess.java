// Access control (visitor gate system) endpoints of the server stand-in.
// Collections (seed/community.json):
//   accessResidents: the gate system's resident directory of an estate (hostId, stringHostId, estateId, phoneNumber,
//                    countryCode, idNumber) - a user links to one of these by proving their cell number with an OTP;
//   accessLinks:     one a user (userid, estateId, hostId, stringHostId, phoneNumber, countryCode, status "pending" |
//                    "linked", otp while pending);
//   visitors:        response.accesscontrol.Datum records plus estateId;
//   visits:          response.accesscontrol.LastRequest records plus estateId, createdAt;
//   accessMessages:  (id, userid, title, message, createdAt);
//   gatePasses:      live gate requests (gatepassid, userid, name, idNumber, additionalInfo, image, status "0" waiting,
//                    "1" allowed, "2" denied, "3" no longer available).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.Map;

import static stubserver.CommunityRecords.LOGGED_OUT;
import static stubserver.CommunityRecords.answer;
import static stubserver.CommunityRecords.estateOf;
import static stubserver.CommunityRecords.flag;
import static stubserver.CommunityRecords.fullName;
import static stubserver.CommunityRecords.id;
import static stubserver.CommunityRecords.member;
import static stubserver.CommunityRecords.now;
import static stubserver.CommunityRecords.number;
import static stubserver.CommunityRecords.param;
import static stubserver.CommunityRecords.text;

final class CommunityAccess {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

    private CommunityAccess() {
    }

    static void register(StubServer server) {
        server.add("authorisation", CommunityAccess::authorisation);
        server.add("sendotp", CommunityAccess::sendotp);
        server.add("resendotp", CommunityAccess::resendotp);
        server.add("validnumber", CommunityAccess::validnumber);
        server.add("unlink", CommunityAccess::unlink);
        server.add("getvisitor", CommunityAccess::getvisitor);
        server.add("addvisitor", (params, store) -> saveVisitor(params, store, false));
        server.add("editvisitor", (params, store) -> saveVisitor(params, store, true));
        server.add("deletevisitor", CommunityAccess::deletevisitor);
        server.add("detailvisitor", CommunityAccess::detailvisitor);
        server.add("addvisit", (params, store) -> saveVisit(params, store, false));
        server.add("updatevisit", (params, store) -> saveVisit(params, store, true));
        server.add("deleterequest", CommunityAccess::deleterequest);
        server.add("access_message", CommunityAccess::accessMessage);
        server.add("visitorrequest", CommunityAccess::visitorrequest);
        server.add("actionrequest", CommunityAccess::actionrequest);
    }

    /** A cell number's digits without the trunk "0" (082 123 4567 -> 821234567). */
    static String digits(String phone) {
        return phone.replaceAll("[^0-9]", "").replaceFirst("^0+", "");
    }

    static JsonObject link(Store store, JsonObject member) {
        return store.find("accessLinks", "userid", id(member));
    }

    /** The host id of a user linked to the gate system, or "" when not linked. */
    static String linkedHost(Store store, JsonObject member) {
        JsonObject link = link(store, member);
        return link != null && text(link, "status").equals("linked") ? text(link, "hostId") : "";
    }

    /** response.accesscontrol.UserAuthorisationResponse, with the estate's access settings. */
    private static JsonObject authorisationAnswer(Store store, JsonObject member, String success, String message, JsonObject link) {
        JsonObject o = answer(success, message);
        if (link != null && text(link, "status").equals("linked")) {
            o.addProperty("hostId", text(link, "hostId"));
            o.addProperty("stringHostId", text(link, "stringHostId"));
        }
        JsonObject settings = CommunityRecords.settings(store, estateOf(member));
        JsonObject estateSettings = new JsonObject();
        estateSettings.addProperty("company_logo", text(settings, "company_logo"));
        estateSettings.addProperty("company_name", text(settings, "company_name"));
        estateSettings.addProperty("idNumberRequired", number(settings, "idNumberRequired"));
        estateSettings.addProperty("notRegisteredContact", text(settings, "notRegisteredContact"));
        estateSettings.addProperty("notRegisteredEmail", text(settings, "notRegisteredEmail"));
        estateSettings.addProperty("notRegisteredNote", text(settings, "notRegisteredNote"));
        o.add("estateSettings", estateSettings);
        return o;
    }

    /**
     * Without a phone number: "1" when the user is linked to the gate system, "3" when they still have to verify their
     * number, "2" when the estate has no access control. With a number: finds the estate's gate resident with that
     * number ("4" when none), starts a pending link with a generated OTP and answers "5".
     */
    private static Object authorisation(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", LOGGED_OUT);
        }
        if (!CommunityRecords.feature(store, member, "accessControl")) {
            return authorisationAnswer(store, member, "2", "Visitor access is not available for your account.", null);
        }
        JsonObject link = link(store, member);
        String phone = digits(param(params, "phone_number"));
        if (phone.isEmpty()) {
            if (link != null && text(link, "status").equals("linked")) {
                return authorisationAnswer(store, member, "1", "Access control is linked to your account.", link);
            }
            return authorisationAnswer(store, member, "3", "Please verify your cell number to use access control.", null);
        }
        String countryCode = param(params, "country_code").replace("+", "");
        JsonObject resident = null;
        for (JsonObject r : store.where("accessResidents", r -> text(r, "estateId").equals(estateOf(member))
                && digits(text(r, "phoneNumber")).equals(phone)
                && (countryCode.isEmpty() || text(r, "countryCode").equals(countryCode)))) {
            resident = r;
        }
        if (resident == null) {
            return authorisationAnswer(store, member, "4", "This number is not registered with your estate's access control.", null);
        }
        JsonObject settings = CommunityRecords.settings(store, estateOf(member));
        String idNumber = param(params, "id_number");
        if (number(settings, "idNumberRequired") == 1 && !idNumber.equalsIgnoreCase(text(resident, "idNumber"))) {
            return authorisationAnswer(store, member, "0", "The ID number does not match the one registered for this cell number.", null);
        }
        String hostId = text(resident, "hostId");
        for (JsonObject other : store.where("accessLinks", l -> text(l, "hostId").equals(hostId)
                && text(l, "status").equals("linked") && !text(l, "userid").equals(id(member)))) {
            return authorisationAnswer(store, member, "0", "This cell number is already linked to another account.", null);
        }
        if (link == null) {
            link = new JsonObject();
            link.addProperty("userid", id(member));
            store.list("accessLinks").add(link);
        }
        // A pending code for the same number stays valid; another number gets a new one.
        boolean sameNumber = text(link, "status").equals("pending") && text(link, "hostId").equals(hostId) && !text(link, "otp").isEmpty();
        link.addProperty("estateId", estateOf(member));
        link.addProperty("hostId", hostId);
        link.addProperty("stringHostId", text(resident, "stringHostId"));
        link.addProperty("phoneNumber", phone);
        link.addProperty("countryCode", text(resident, "countryCode"));
        link.addProperty("status", "pending");
        if (!sameNumber) {
            link.addProperty("otp", String.format("%04d", RANDOM.nextInt(10000)));
            link.addProperty("otpCreated", now());
        }
        return authorisationAnswer(store, member, "5", "A one-time PIN has been sent to +" + text(resident, "countryCode") + " " + phone + ".", null);
    }

    /** Compares the OTP with the one stored for the user's pending link; on a match the link is made. */
    private static Object sendotp(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", LOGGED_OUT);
        }
        JsonObject link = link(store, member);
        if (link == null || !text(link, "status").equals("pending") || text(link, "otp").isEmpty()) {
            return authorisationAnswer(store, member, "0", "There is no PIN waiting for verification. Please enter your cell number again.", null);
        }
        if (!text(link, "otp").equals(param(params, "OTP"))) {
            return authorisationAnswer(store, member, "0", "The PIN you entered is incorrect.", null);
        }
        link.addProperty("status", "linked");
        link.remove("otp");
        link.remove("otpCreated");
        link.addProperty("linkedAt", now());
        return authorisationAnswer(store, member, "1", "Your cell number has been verified.", link);
    }

    /** Sends the pending PIN again (the same code while it is pending). */
    private static Object resendotp(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", LOGGED_OUT);
        }
        JsonObject link = link(store, member);
        if (link == null || !text(link, "status").equals("pending") || text(link, "otp").isEmpty()) {
            return authorisationAnswer(store, member, "0", "There is no PIN waiting for verification. Please enter your cell number again.", null);
        }
        link.addProperty("otpResent", now());
        return authorisationAnswer(store, member, "6", "The PIN has been sent again to +" + text(link, "countryCode") + " " + text(link, "phoneNumber") + ".", null);
    }

    /** Checks a cell number's length for its region (ic_code, e.g. "ZA"). */
    private static Object validnumber(Map<String, String> params, Store store) {
        String raw = param(params, "phone_number");
        String phone = digits(raw);
        if (raw.isEmpty() || !raw.matches("[+0-9 ()-]+")) {
            return answer("0", "Please enter a valid cell number.");
        }
        String region = param(params, "ic_code").toUpperCase();
        int min = 7;
        int max = 12;
        if (region.equals("ZA")) {
            min = 9;
            max = 9;
        } else if (region.equals("US") || region.equals("CA") || region.equals("GB") || region.equals("IN")) {
            min = 10;
            max = 10;
        }
        if (phone.length() < min || phone.length() > max) {
            return answer("0", "Please enter a valid cell number.");
        }
        return answer("1", "Valid number.");
    }

    /** Removes the user's gate-system link when the number sent is the linked one. */
    private static Object unlink(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", LOGGED_OUT);
        }
        JsonObject link = link(store, member);
        if (link == null || !text(link, "status").equals("linked")) {
            return answer("0", "Access control is not linked to your account.");
        }
        String countryCode = param(params, "country_code").replace("+", "");
        if (!digits(param(params, "phone_number")).equals(text(link, "phoneNumber"))
                || !countryCode.isEmpty() && !countryCode.equals(text(link, "countryCode"))) {
            return answer("0", "This cell number does not match the one linked to your account.");
        }
        store.list("accessLinks").remove(link);
        return answer("1", "Access control has been unlinked from your account.");
    }

    /** The host's visitors, newest first, paged. */
    private static Object getvisitor(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        JsonObject o = new JsonObject();
        if (member == null) {
            o.addProperty("success", 10);
            o.addProperty("message", LOGGED_OUT);
            o.add("data", new JsonArray());
            return o;
        }
        String host = linkedHost(store, member);
        String asked = param(params, "host_id");
        List<JsonObject> visitors = store.where("visitors", v -> !host.isEmpty() && text(v, "hostId").equals(host)
                && (asked.isEmpty() || asked.equals(host)));
        CommunityRecords.newestFirst(visitors, "visitorId");
        JsonArray data = new JsonArray();
        for (JsonObject v : CommunityRecords.page(visitors, params)) {
            data.add(visitorDatum(v));
        }
        o.addProperty("success", host.isEmpty() ? 0 : 1);
        o.addProperty("message", host.isEmpty() ? "Access control is not linked to your account." : "");
        o.add("data", data);
        return o;
    }

    private static JsonObject visitorDatum(JsonObject v) {
        return CommunityRecords.pick(v, "visitorId", "hostId", "name", "surname", "phoneNumber", "dialingCode", "email",
                "idNumber", "vehicleId", "date", "smartprotectdetail");
    }

    /** The visitor of the user's host with the request's visitor_id, or null. */
    private static JsonObject ownVisitor(Store store, JsonObject member, Map<String, String> params) {
        String host = linkedHost(store, member);
        JsonObject visitor = store.find("visitors", "visitorId", param(params, "visitor_id"));
        return visitor != null && !host.isEmpty() && text(visitor, "hostId").equals(host) ? visitor : null;
    }

    private static Object saveVisitor(Map<String, String> params, Store store, boolean edit) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, LOGGED_OUT);
        }
        String host = linkedHost(store, member);
        if (host.isEmpty()) {
            return answer(0, "Access control is not linked to your account.");
        }
        String name = param(params, "name");
        String phone = digits(param(params, "phone_number"));
        if (name.isEmpty() || phone.isEmpty()) {
            return answer(0, "Please enter the visitor's name and cell number.");
        }
        JsonObject visitor = edit ? ownVisitor(store, member, params) : new JsonObject();
        if (visitor == null) {
            return answer(0, "This visitor was not found.");
        }
        JsonObject current = visitor;
        for (JsonObject other : store.where("visitors", v -> text(v, "hostId").equals(host) && v != current
                && digits(text(v, "phoneNumber")).equals(phone))) {
            return answer(0, "A visitor with this cell number is already saved (" + text(other, "name") + ").");
        }
        // The numeric dialing code is sent as dialing_code ("27"); an edit without one keeps the old.
        String dialingCode = param(params, "dialing_code").replace("+", "");
        if (dialingCode.isEmpty() && edit) {
            dialingCode = text(visitor, "dialingCode");
        }
        visitor.addProperty("hostId", host);
        visitor.addProperty("estateId", estateOf(member));
        visitor.addProperty("name", name);
        visitor.addProperty("surname", param(params, "surname"));
        visitor.addProperty("phoneNumber", phone);
        visitor.addProperty("dialingCode", dialingCode);
        visitor.addProperty("email", param(params, "email"));
        visitor.addProperty("idNumber", param(params, "id_number"));
        visitor.addProperty("vehicleId", param(params, "vehicle_id").toUpperCase());
        if (edit) {
            return answer(1, "Visitor updated successfully.");
        }
        visitor.addProperty("date", now());
        int visitorId = store.insert("visitors", "visitorId", visitor);
        visitor.addProperty("visitorId", String.valueOf(visitorId));
        JsonObject detail = new JsonObject();
        detail.addProperty("VisitorId", "SPV" + visitorId);
        visitor.addProperty("smartprotectdetail", detail.toString());
        return answer(1, "Visitor saved successfully.");
    }

    /** Removes a visitor of the user's host together with its access requests. */
    private static Object deletevisitor(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, LOGGED_OUT);
        }
        JsonObject visitor = ownVisitor(store, member, params);
        if (visitor == null) {
            return answer(0, "This visitor was not found.");
        }
        store.list("visitors").remove(visitor);
        for (JsonObject visit : store.where("visits", v -> text(v, "visitorId").equals(text(visitor, "visitorId")))) {
            store.list("visits").remove(visit);
        }
        return answer(1, "Visitor deleted successfully.");
    }

    private static JsonObject lastVisit(Store store, String visitorId) {
        List<JsonObject> visits = store.where("visits", v -> text(v, "visitorId").equals(visitorId));
        CommunityRecords.newestFirst(visits, "visitId");
        return visits.isEmpty() ? null : visits.get(0);
    }

    /** response.accesscontrol.GetVisitorHistoryResponse: the visitor's latest access request, or null. */
    private static Object detailvisitor(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        JsonObject o = new JsonObject();
        if (member == null) {
            o.addProperty("success", 10);
            o.addProperty("message", LOGGED_OUT);
            o.add("lastRequest", JsonNull.INSTANCE);
            return o;
        }
        JsonObject visitor = ownVisitor(store, member, params);
        JsonObject last = visitor == null ? null : lastVisit(store, text(visitor, "visitorId"));
        o.addProperty("success", visitor == null ? 0 : 1);
        o.addProperty("message", visitor == null ? "This visitor was not found." : "");
        o.add("lastRequest", last == null ? JsonNull.INSTANCE : CommunityRecords.pick(last, "visitId", "visitorId", "hostId",
                "reason", "expectedStartTime", "expectedEndTime", "isMultipleEntry", "monday", "tuesday", "wednesday",
                "thursday", "friday", "saturday", "sunday", "smartprotectvisitdetail"));
        return o;
    }

    private static LocalDateTime stamp(String text) {
        try {
            return LocalDateTime.parse(text, CommunityRecords.STAMP);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Creates an access request (with a new access code) for a visitor, or updates the visitor's request visit_id. */
    private static Object saveVisit(Map<String, String> params, Store store, boolean update) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, LOGGED_OUT);
        }
        JsonObject visitor = ownVisitor(store, member, params);
        if (visitor == null) {
            return answer(0, "This visitor was not found.");
        }
        String start = param(params, "expected_start_time");
        String end = param(params, "expected_end_time");
        if (start.isEmpty() || end.isEmpty()) {
            return answer(0, "Please select the start and end of the visit.");
        }
        LocalDateTime from = stamp(start);
        LocalDateTime to = stamp(end);
        if (from != null && to != null && !to.isAfter(from)) {
            return answer(0, "The end of the visit must be after its start.");
        }
        int multiple = flag(params, "is_multiple_entry");
        int days = 0;
        for (String day : DAYS) {
            days += flag(params, day);
        }
        if (multiple == 1 && days == 0) {
            return answer(0, "Please select the days of the week the visitor may enter.");
        }
        JsonObject visit;
        if (update) {
            visit = store.find("visits", "visitId", param(params, "visit_id"));
            if (visit == null || !text(visit, "visitorId").equals(text(visitor, "visitorId"))) {
                return answer(0, "This access request was not found.");
            }
        } else {
            visit = new JsonObject();
        }
        visit.addProperty("visitorId", text(visitor, "visitorId"));
        visit.addProperty("hostId", text(visitor, "hostId"));
        visit.addProperty("estateId", estateOf(member));
        visit.addProperty("reason", param(params, "reason"));
        visit.addProperty("expectedStartTime", start);
        visit.addProperty("expectedEndTime", end);
        visit.addProperty("isMultipleEntry", multiple);
        for (String day : DAYS) {
            visit.addProperty(day, flag(params, day));
        }
        String visitorName = (text(visitor, "name") + " " + text(visitor, "surname")).trim();
        if (update) {
            visit.addProperty("updatedAt", now());
            message(store, id(member), "Access updated", "The access for " + visitorName + " now runs from " + start + " to " + end + ".");
            return answer(1, "Access request updated successfully.");
        }
        visit.addProperty("createdAt", now());
        int visitId = store.insert("visits", "visitId", visit);
        visit.addProperty("visitId", String.valueOf(visitId));
        JsonObject detail = new JsonObject();
        detail.addProperty("VisitId", "SPT" + visitId);
        detail.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        visit.addProperty("smartprotectvisitdetail", detail.toString());
        message(store, id(member), "Access created", "Access for " + visitorName + " was created from " + start + " to " + end + ".");
        return answer(1, "Access request created successfully.");
    }

    /** Deletes an access request (visit_id) of one of the user's visitors. */
    private static Object deleterequest(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, LOGGED_OUT);
        }
        String host = linkedHost(store, member);
        JsonObject visit = store.find("visits", "visitId", param(params, "visit_id"));
        if (visit == null || host.isEmpty() || !text(visit, "hostId").equals(host)) {
            return answer(0, "This access request was not found.");
        }
        store.list("visits").remove(visit);
        return answer(1, "Access request deleted successfully.");
    }

    static void message(Store store, String userid, String title, String message) {
        JsonObject m = new JsonObject();
        m.addProperty("userid", userid);
        m.addProperty("title", title);
        m.addProperty("message", message);
        m.addProperty("createdAt", now());
        store.insert("accessMessages", "id", m);
    }

    /** response.accesscontrol.AccessMessageResponse: the user's gate messages, newest first, paged. */
    private static Object accessMessage(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            JsonObject o = answer(10, LOGGED_OUT);
            o.add("data", new JsonArray());
            return o;
        }
        List<JsonObject> messages = store.where("accessMessages", m -> text(m, "userid").equals(id(member)));
        CommunityRecords.newestFirst(messages, "id");
        JsonArray data = new JsonArray();
        for (JsonObject m : CommunityRecords.page(messages, params)) {
            data.add(CommunityRecords.pick(m, "title", "message", "createdAt"));
        }
        JsonObject o = answer(1, data.size() == 0 ? "No access messages yet." : "");
        o.add("data", data);
        return o;
    }

    private static JsonObject ownPass(Store store, JsonObject member, Map<String, String> params) {
        JsonObject pass = store.find("gatePasses", "gatepassid", param(params, "gatepassid"));
        return pass != null && text(pass, "userid").equals(id(member)) ? pass : null;
    }

    /** response.notification.GetVisitRequestResponse: a visitor waiting at the gate for the user's answer. */
    private static Object visitorrequest(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, LOGGED_OUT);
        }
        JsonObject pass = ownPass(store, member, params);
        if (pass == null) {
            return answer(0, "This gate request was not found.");
        }
        JsonObject o = answer(1, "");
        o.add("data", CommunityRecords.pick(pass, "name", "idNumber", "image", "additionalInfo", "status"));
        return o;
    }

    /** Allows ("1") or denies ("2") a waiting gate request. */
    private static Object actionrequest(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, LOGGED_OUT);
        }
        JsonObject pass = ownPass(store, member, params);
        if (pass == null) {
            return answer(0, "This gate request was not found.");
        }
        String action = param(params, "acceptreject");
        if (!action.equals("1") && !action.equals("2")) {
            return answer(0, "Please allow or deny the request.");
        }
        if (!text(pass, "status").equals("0")) {
            return answer(0, "This gate request has already been answered or is no longer available.");
        }
        pass.addProperty("status", action);
        pass.addProperty("answeredAt", now());
        pass.addProperty("answeredBy", fullName(member));
        boolean allowed = action.equals("1");
        message(store, id(member), allowed ? "Access granted" : "Access denied",
                (allowed ? "You allowed " : "You denied ") + text(pass, "name") + " at the gate.");
        return answer(1, allowed ? "Access granted." : "Access denied.");
    }
}
