// Estate search endpoint of the server stand-in: people, units, vehicles and pets of the member's estate, read from
// the account area's "users", "properties", "vehicles" (userId = person) and "pets" (userid = membership) records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.CommunityRecords.LOGGED_OUT;
import static stubserver.CommunityRecords.estateOf;
import static stubserver.CommunityRecords.id;
import static stubserver.CommunityRecords.member;
import static stubserver.CommunityRecords.number;
import static stubserver.CommunityRecords.param;
import static stubserver.CommunityRecords.text;

final class CommunitySearch {

    private CommunitySearch() {
    }

    static void register(StubServer server) {
        server.add("getsearch", CommunitySearch::getsearch);
    }

    private static boolean match(String value, String search) {
        return value.toLowerCase().contains(search);
    }

    /** The owner fields every search row carries. */
    private static JsonObject row(Store store, JsonObject person) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(person));
        o.addProperty("name", text(person, "name"));
        o.addProperty("surName", text(person, "surName"));
        o.addProperty("estateName", CommunityRecords.estateName(store, estateOf(person)));
        o.addProperty("propertyNumber", CommunityRecords.unit(store, person));
        return o;
    }

    /**
     * response.search.SearchResponse: type "1" people (usersDetails), "2" units (propertyUserDetails), "3" vehicles
     * (usersVehicle), "4" pets (usersPet), matching "search" (blank = all), paged by page/limit. An empty page answers
     * success 0.
     */
    private static Object getsearch(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        JsonObject o = new JsonObject();
        if (member == null) {
            o.addProperty("success", 10);
            o.addProperty("message", LOGGED_OUT);
            return o;
        }
        String search = param(params, "search").toLowerCase();
        String type = param(params, "type");
        List<JsonObject> people = CommunityRecords.people(store, estateOf(member));
        people.sort(Comparator.comparing((JsonObject p) -> CommunityRecords.unit(store, p)).thenComparing(CommunityRecords::fullName));
        List<JsonObject> rows = new ArrayList<>();
        String key;
        switch (type) {
            case "2":
                key = "propertyUserDetails";
                for (JsonObject p : people) {
                    String unit = CommunityRecords.unit(store, p);
                    if (search.isEmpty() || match(unit, search) || match(CommunityRecords.fullName(p), search)) {
                        JsonObject r = row(store, p);
                        r.addProperty("userCategory", CommunityRecords.category(p));
                        rows.add(r);
                    }
                }
                break;
            case "3":
                key = "usersVehicle";
                for (JsonObject p : people) {
                    for (JsonObject v : store.where("vehicles", v -> text(v, "userId").equals(text(p, "userId")))) {
                        String reg = text(v, "regNumber");
                        if (search.isEmpty() || match(reg, search) || match(reg.replaceAll("[^A-Za-z0-9]", ""), search.replaceAll("[^a-z0-9]", ""))
                                || match(text(v, "make"), search) || match(text(v, "model"), search)) {
                            JsonObject r = row(store, p);
                            r.addProperty("regNumber", reg);
                            r.addProperty("make", text(v, "make"));
                            r.addProperty("model", text(v, "model"));
                            rows.add(r);
                        }
                    }
                }
                break;
            case "4":
                key = "usersPet";
                for (JsonObject p : people) {
                    for (JsonObject pet : store.where("pets", x -> text(x, "userid").equals(id(p)) && (!x.has("status") || number(x, "status") == 1))) {
                        if (search.isEmpty() || match(text(pet, "petName"), search) || match(text(pet, "breedName"), search)) {
                            JsonObject r = row(store, p);
                            r.addProperty("petName", text(pet, "petName"));
                            r.addProperty("breedName", text(pet, "breedName"));
                            rows.add(r);
                        }
                    }
                }
                break;
            default:
                key = "usersDetails";
                for (JsonObject p : people) {
                    if (search.isEmpty() || match(CommunityRecords.fullName(p), search) || match(text(p, "surName"), search)
                            || match(CommunityRecords.unit(store, p), search)) {
                        JsonObject r = row(store, p);
                        r.addProperty("userCategory", CommunityRecords.category(p));
                        rows.add(r);
                    }
                }
        }
        List<JsonObject> page = CommunityRecords.page(rows, params);
        o.addProperty("success", page.isEmpty() ? 0 : 1);
        o.addProperty("message", page.isEmpty() ? "No results found." : "");
        for (String list : new String[]{"usersDetails", "propertyUserDetails", "usersVehicle", "usersPet"}) {
            o.add(list, list.equals(key) ? CommunityRecords.toArray(page) : new JsonArray());
        }
        return o;
    }
}
