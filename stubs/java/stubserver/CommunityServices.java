// Service directory endpoints of the server stand-in: categories, providers, quote requests, join as a pro.
// Collections (seed/community.json): "serviceCategories" (model.get_services.Detail records: serviceCatid,
// serviceCatname, serviceLogo), "serviceProviders" (model.getServiceProvider.Detail records: id, serviceCatid,
// contactName, providerName, contact1, email1, icCode, providerLogo, website, estates = estate ids that contracted
// the provider), "quoteRequests" (id, userid, estateId, serviceId, providerId, description, image, createdAt; one a
// provider asked), "proApplications" (join-as-a-pro forms, status "pending").
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.CommunityRecords.LOGGED_OUT;
import static stubserver.CommunityRecords.answer;
import static stubserver.CommunityRecords.estateOf;
import static stubserver.CommunityRecords.id;
import static stubserver.CommunityRecords.member;
import static stubserver.CommunityRecords.now;
import static stubserver.CommunityRecords.param;
import static stubserver.CommunityRecords.text;

final class CommunityServices {

    private CommunityServices() {
    }

    static void register(StubServer server) {
        server.add("getServices", CommunityServices::getServices);
        server.add("getServiceProvider", CommunityServices::getServiceProvider);
        server.add("requestquote", CommunityServices::requestquote);
        server.add("joinaspro", CommunityServices::joinaspro);
    }

    static boolean contracted(JsonObject provider, String estateId) {
        return CommunityRecords.has(CommunityRecords.array(provider, "estates"), estateId);
    }

    /** model.get_services.GetServicesResponse: the categories that have providers. */
    private static Object getServices(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, LOGGED_OUT);
        }
        JsonArray details = new JsonArray();
        for (JsonObject c : store.where("serviceCategories", c -> true)) {
            if (!store.where("serviceProviders", p -> text(p, "serviceCatid").equals(text(c, "serviceCatid"))).isEmpty()) {
                details.add(CommunityRecords.pick(c, "serviceCatid", "serviceCatname", "serviceLogo"));
            }
        }
        JsonObject o = answer(1, "");
        o.add("details", details);
        return o;
    }

    /**
     * model.getServiceProvider.GetServiceProviderResponse: the providers of a category (service_id); forCurrent "1"
     * keeps only those contracted by the member's estate. The estate's contracted providers come first.
     */
    private static Object getServiceProvider(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            JsonObject o = answer(10, LOGGED_OUT);
            o.add("details", new JsonArray());
            return o;
        }
        String category = param(params, "service_id");
        boolean current = param(params, "forCurrent").equals("1");
        List<JsonObject> providers = new ArrayList<>();
        for (JsonObject p : store.where("serviceProviders", p -> (category.isEmpty() || text(p, "serviceCatid").equals(category))
                && (!current || contracted(p, estateOf(member))))) {
            providers.add(p);
        }
        providers.sort((a, b) -> Boolean.compare(contracted(b, estateOf(member)), contracted(a, estateOf(member))));
        JsonArray details = new JsonArray();
        for (JsonObject p : CommunityRecords.page(providers, params)) {
            JsonObject d = CommunityRecords.pick(p, "id", "contactName", "providerName", "contact1", "email1", "icCode", "providerLogo", "website");
            d.addProperty("select", false);
            details.add(d);
        }
        JsonObject o = answer(1, details.size() == 0 ? "No service providers in this category yet." : "");
        o.add("details", details);
        return o;
    }

    /** Sends a quote request (description, optional image) to each provider of provider_ids. */
    private static Object requestquote(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", LOGGED_OUT);
        }
        String description = param(params, "description");
        if (description.isEmpty()) {
            return answer("0", "Please describe the work you need a quote for.");
        }
        List<JsonObject> providers = new ArrayList<>();
        for (String providerId : CommunityRecords.items(param(params, "provider_ids"))) {
            JsonObject provider = store.find("serviceProviders", "id", providerId);
            if (provider == null) {
                return answer("0", "A selected service provider was not found.");
            }
            providers.add(provider);
        }
        if (providers.isEmpty()) {
            return answer("0", "Please select at least one service provider.");
        }
        for (JsonObject provider : providers) {
            JsonObject quote = new JsonObject();
            quote.addProperty("userid", id(member));
            quote.addProperty("estateId", estateOf(member));
            quote.addProperty("serviceId", param(params, "service_id").isEmpty() ? text(provider, "serviceCatid") : param(params, "service_id"));
            quote.addProperty("providerId", id(provider));
            quote.addProperty("description", description);
            quote.addProperty("image", param(params, "image"));
            quote.addProperty("status", "sent");
            quote.addProperty("createdAt", now());
            store.insert("quoteRequests", "id", quote);
            CommunityRecords.send(store, "email", text(provider, "email1"), "Quote request from " + CommunityRecords.fullName(member)
                    + " (" + text(member, "email") + ", " + text(member, "cell") + "): " + description);
        }
        return answer("1", providers.size() == 1 ? "Your quote request has been sent to " + text(providers.get(0), "providerName") + "."
                : "Your quote request has been sent to " + providers.size() + " service providers.");
    }

    /** Keeps a service provider's application to be listed, for the directory's review. */
    private static Object joinaspro(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", LOGGED_OUT);
        }
        String company = param(params, "provider_name");
        String email = param(params, "email");
        if (company.isEmpty() || param(params, "contact_name").isEmpty() || param(params, "contact_number").isEmpty()) {
            return answer("0", "Please enter the company, contact person and contact number.");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return answer("0", "Please enter a valid email address.");
        }
        for (JsonObject existing : store.where("proApplications", a -> text(a, "email").equalsIgnoreCase(email)
                && text(a, "status").equals("pending"))) {
            return answer("0", "An application for " + text(existing, "providerName") + " with this email address is already being reviewed.");
        }
        JsonObject application = new JsonObject();
        application.addProperty("userid", id(member));
        application.addProperty("estateId", estateOf(member));
        application.addProperty("providerName", company);
        application.addProperty("contactName", param(params, "contact_name"));
        application.addProperty("contactNumber", param(params, "contact_number"));
        application.addProperty("email", email);
        application.addProperty("website", param(params, "website"));
        application.addProperty("serviceCategory", param(params, "service_category"));
        application.addProperty("description", param(params, "description"));
        application.addProperty("status", "pending");
        application.addProperty("createdAt", now());
        store.insert("proApplications", "id", application);
        return answer("1", "Thank you, your application has been received. We will contact you at " + email + ".");
    }
}
