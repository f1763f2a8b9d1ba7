// Facility booking endpoints of the server stand-in.
// Collections (seed/community.json): "facilities" (response.facility.Datum records plus estateId; business hours
// "HH:mm"), "facilityBookings" (id, facilityId, estateId, userid, bookingDate "yyyy-MM-dd", startTime / endTime
// "HH:mm", message, createdAt).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import java.util.Map;

import static stubserver.CommunityRecords.LOGGED_OUT;
import static stubserver.CommunityRecords.answer;
import static stubserver.CommunityRecords.estateOf;
import static stubserver.CommunityRecords.id;
import static stubserver.CommunityRecords.member;
import static stubserver.CommunityRecords.now;
import static stubserver.CommunityRecords.param;
import static stubserver.CommunityRecords.text;

final class CommunityFacilities {

    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HH:mm");

    private CommunityFacilities() {
    }

    static void register(StubServer server) {
        server.add("getfacility", CommunityFacilities::getfacility);
        server.add("addfacility", CommunityFacilities::addfacility);
    }

    /** A time as the booking screen sends it ("02:30 PM") or as stored ("14:30", "14:30:00"); null when unreadable. */
    static LocalTime time(String text) {
        String t = text.trim().toUpperCase(Locale.ENGLISH);
        for (String pattern : new String[]{"hh:mm a", "h:mm a", "HH:mm:ss", "HH:mm", "H:mm"}) {
            try {
                return LocalTime.parse(t, DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH));
            } catch (DateTimeParseException e) {
                // next pattern
            }
        }
        return null;
    }

    /** response.facility.GetFacilityResponse: the facilities of the member's estate. */
    private static Object getfacility(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        JsonObject o = new JsonObject();
        if (member == null) {
            o.addProperty("success", 10);
            o.addProperty("message", LOGGED_OUT);
            o.add("data", new JsonArray());
            return o;
        }
        JsonArray data = new JsonArray();
        for (JsonObject f : store.where("facilities", f -> text(f, "estateId").equals(estateOf(member)))) {
            data.add(CommunityRecords.pick(f, "id", "facilityName", "picture", "businessStart", "businessClose",
                    "bookingContactNumber1", "bookingContactNumber2", "bookingContactNumber3", "booking_country_code_1",
                    "booking_country_code_2", "booking_country_code_3", "additionalContacts", "additionalDocs"));
        }
        o.addProperty("success", 1);
        o.addProperty("message", data.size() == 0 ? "No facilities can be booked at your estate." : "");
        o.add("data", data);
        return o;
    }

    /** Books a facility for a date and time within its business hours, unless the slot overlaps another booking. */
    private static Object addfacility(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", LOGGED_OUT);
        }
        JsonObject facility = store.find("facilities", "id", param(params, "facility_id"));
        if (facility == null || !text(facility, "estateId").equals(estateOf(member))) {
            return answer("0", "This facility was not found.");
        }
        LocalDate date;
        try {
            date = LocalDate.parse(param(params, "booking_date"));
        } catch (DateTimeParseException e) {
            return answer("0", "Please select the booking date.");
        }
        if (date.isBefore(LocalDate.now())) {
            return answer("0", "The booking date cannot be in the past.");
        }
        LocalTime start = time(param(params, "start_time"));
        LocalTime end = time(param(params, "end_time"));
        if (start == null || end == null) {
            return answer("0", "Please select the start and end time.");
        }
        if (!end.isAfter(start)) {
            return answer("0", "End time should be greater than start time.");
        }
        LocalTime open = time(text(facility, "businessStart"));
        LocalTime close = time(text(facility, "businessClose"));
        if (open != null && close != null && (start.isBefore(open) || end.isAfter(close))) {
            return answer("0", text(facility, "facilityName") + " can only be booked between " + open.format(HOUR)
                    + " and " + close.format(HOUR) + ".");
        }
        for (JsonObject b : store.where("facilityBookings", b -> text(b, "facilityId").equals(text(facility, "id"))
                && text(b, "bookingDate").equals(date.toString()))) {
            LocalTime bookedFrom = time(text(b, "startTime"));
            LocalTime bookedTo = time(text(b, "endTime"));
            if (bookedFrom != null && bookedTo != null && start.isBefore(bookedTo) && bookedFrom.isBefore(end)) {
                return answer("0", text(facility, "facilityName") + " is already booked from " + bookedFrom.format(HOUR)
                        + " to " + bookedTo.format(HOUR) + " on " + date + ". Please choose another time.");
            }
        }
        JsonObject booking = new JsonObject();
        booking.addProperty("facilityId", text(facility, "id"));
        booking.addProperty("estateId", estateOf(member));
        booking.addProperty("userid", id(member));
        booking.addProperty("bookingDate", date.toString());
        booking.addProperty("startTime", start.format(HOUR));
        booking.addProperty("endTime", end.format(HOUR));
        booking.addProperty("message", param(params, "message"));
        booking.addProperty("createdAt", now());
        store.insert("facilityBookings", "id", booking);
        return answer("1", text(facility, "facilityName") + " is booked for you on " + date + " from " + start.format(HOUR)
                + " to " + end.format(HOUR) + ".");
    }
}
