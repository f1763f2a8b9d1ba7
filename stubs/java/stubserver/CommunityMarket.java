// Market-partner (Pulse Fibre etc.) ordering endpoints of the server stand-in. Partners are the account area's
// "marketpartners" records (marketPartnerId, estates); the rest is in seed/community.json:
//   marketPartnerDetails: marketPartnerId, support (the partner's support contact text), documents (the partner's
//                   legal documents: documentFile);
//   marketProducts: response.pulsefibre.OrderList fields (marketPartnerProductId, productName, productVariant, currency,
//                   cost, ..., productImages) plus marketPartnerId and addOn (1 for add-on products);
//   marketCarts:    cart lines (cartId, userid, marketPartnerId, productId, quantity);
//   marketOrders:   orderId, userid, marketPartnerId, isComplete (0 saved / open, 1 submitted), totalPrice, submission,
//                   payMethod, addressType, profileDocuments, orderHistory (id, productId, productDetails = JSON text
//                   with product_name, product_variant, currency, cost, quantity, term_of_payment, vat), createdAt,
//                   submittedAt.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.CommunityRecords.LOGGED_OUT;
import static stubserver.CommunityRecords.answer;
import static stubserver.CommunityRecords.estateOf;
import static stubserver.CommunityRecords.id;
import static stubserver.CommunityRecords.member;
import static stubserver.CommunityRecords.now;
import static stubserver.CommunityRecords.number;
import static stubserver.CommunityRecords.param;
import static stubserver.CommunityRecords.text;

final class CommunityMarket {

    private CommunityMarket() {
    }

    static void register(StubServer server) {
        server.add("marketpartnerdetail", CommunityMarket::marketpartnerdetail);
        server.add("productlist", CommunityMarket::productlist);
        server.add("addtocart", CommunityMarket::addtocart);
        server.add("updatecart", CommunityMarket::updatecart);
        server.add("removecart", CommunityMarket::removecart);
        server.add("placeorder", CommunityMarket::placeorder);
        server.add("deletecarthistory", CommunityMarket::deletecarthistory);
        server.add("updateorder", CommunityMarket::updateorder);
        server.add("orderhistory", CommunityMarket::orderhistory);
        server.add("deleteorder", CommunityMarket::deleteorder);
    }

    /** The partner when it serves the member's estate, else null. */
    static JsonObject partner(Store store, JsonObject member, String partnerId) {
        JsonObject partner = store.find("marketpartners", "marketPartnerId", partnerId);
        return partner != null && CommunityRecords.has(CommunityRecords.array(partner, "estates"), estateOf(member)) ? partner : null;
    }

    private static String partnerId(Map<String, String> params) {
        String id = param(params, "market_partner_id");
        return id.isEmpty() ? param(params, "marketPartnerId") : id;
    }

    private static List<JsonObject> cart(Store store, JsonObject member, String partnerId) {
        return store.where("marketCarts", c -> text(c, "userid").equals(id(member)) && text(c, "marketPartnerId").equals(partnerId));
    }

    private static JsonObject openOrder(Store store, JsonObject member, String partnerId) {
        List<JsonObject> open = store.where("marketOrders", o -> text(o, "userid").equals(id(member))
                && text(o, "marketPartnerId").equals(partnerId) && number(o, "isComplete") == 0);
        CommunityRecords.newestFirst(open, "orderId");
        return open.isEmpty() ? null : open.get(0);
    }

    /** response.pulsefibre.PartnerDetailResponse: the partner's support contacts and legal documents. */
    private static Object marketpartnerdetail(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, LOGGED_OUT);
        }
        JsonObject partner = partner(store, member, partnerId(params));
        if (partner == null) {
            return answer(0, "This partner is not available at your estate.");
        }
        JsonObject detail = store.find("marketPartnerDetails", "marketPartnerId", partnerId(params));
        JsonObject data = new JsonObject();
        data.addProperty("support", text(detail, "support"));
        data.add("documents", detail == null ? new JsonArray() : CommunityRecords.array(detail, "documents").deepCopy());
        JsonObject o = answer(1, "");
        o.add("data", data);
        return o;
    }

    /** response.pulsefibre.ProductListResponse: the partner's products and add-ons with the member's cart lines. */
    private static Object productlist(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        JsonObject o = new JsonObject();
        JsonArray products = new JsonArray();
        JsonArray addOns = new JsonArray();
        JsonObject partner = member == null ? null : partner(store, member, partnerId(params));
        if (member == null) {
            o.addProperty("success", 10);
            o.addProperty("message", LOGGED_OUT);
        } else if (partner == null) {
            o.addProperty("success", 0);
            o.addProperty("message", "This partner is not available at your estate.");
        } else {
            List<JsonObject> cart = cart(store, member, partnerId(params));
            for (JsonObject p : store.where("marketProducts", p -> text(p, "marketPartnerId").equals(partnerId(params)))) {
                JsonObject item = p.deepCopy();
                item.remove("marketPartnerId");
                item.remove("addOn");
                JsonObject line = null;
                for (JsonObject c : cart) {
                    if (text(c, "productId").equals(text(p, "marketPartnerProductId"))) {
                        line = c;
                    }
                }
                item.addProperty("cartCount", line == null ? 0 : number(line, "quantity"));
                if (line != null) {
                    JsonObject c = new JsonObject();
                    c.addProperty("cartId", text(line, "cartId"));
                    c.addProperty("quantity", text(line, "quantity"));
                    item.add("cart", c);
                } else {
                    item.add("cart", JsonNull.INSTANCE);
                }
                (number(p, "addOn") == 1 ? addOns : products).add(item);
            }
            o.addProperty("success", 1);
            o.addProperty("message", "");
        }
        o.add("data", products);
        o.add("addOnProduct", addOns);
        return o;
    }

    private static JsonObject product(Store store, String partnerId, String productId) {
        JsonObject p = store.find("marketProducts", "marketPartnerProductId", productId);
        return p != null && text(p, "marketPartnerId").equals(partnerId) ? p : null;
    }

    private static int maximum(JsonObject product) {
        int max = CommunityRecords.toInt(text(product, "maximum_quantity_order"), 0);
        return max <= 0 ? Integer.MAX_VALUE : max;
    }

    /** Puts a product in the cart (or adds to its quantity), within the product's maximum order quantity. */
    private static Object addtocart(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", LOGGED_OUT);
        }
        String partnerId = partnerId(params);
        JsonObject product = partner(store, member, partnerId) == null ? null : product(store, partnerId, param(params, "product_id"));
        if (product == null) {
            return answer("0", "This product is not available.");
        }
        int quantity = Math.max(1, CommunityRecords.toInt(param(params, "quantity"), 1));
        JsonObject line = null;
        for (JsonObject c : cart(store, member, partnerId)) {
            if (text(c, "productId").equals(text(product, "marketPartnerProductId"))) {
                line = c;
            }
        }
        int total = quantity + (line == null ? 0 : number(line, "quantity"));
        if (total > maximum(product)) {
            return answer("0", "You can order at most " + maximum(product) + " of " + text(product, "productName") + ".");
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("userid", id(member));
            line.addProperty("marketPartnerId", partnerId);
            line.addProperty("productId", text(product, "marketPartnerProductId"));
            line.addProperty("quantity", total);
            int cartId = store.insert("marketCarts", "cartId", line);
            line.addProperty("cartId", String.valueOf(cartId));
        } else {
            line.addProperty("quantity", total);
        }
        return answer("1", text(product, "productName") + " was added to your cart.");
    }

    private static JsonObject ownLine(Store store, JsonObject member, Map<String, String> params) {
        JsonObject line = store.find("marketCarts", "cartId", param(params, "cart_id"));
        if (line == null && !param(params, "product_id").isEmpty()) {
            for (JsonObject c : cart(store, member, partnerId(params))) {
                if (text(c, "productId").equals(param(params, "product_id"))) {
                    line = c;
                }
            }
        }
        return line != null && text(line, "userid").equals(id(member)) ? line : null;
    }

    /** Sets a cart line's quantity; "0" takes it out of the cart. */
    private static Object updatecart(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", LOGGED_OUT);
        }
        JsonObject line = ownLine(store, member, params);
        if (line == null) {
            return answer("0", "This item is not in your cart.");
        }
        int quantity = CommunityRecords.toInt(param(params, "quantity"), -1);
        if (quantity < 0) {
            return answer("0", "Please enter a valid quantity.");
        }
        if (quantity == 0) {
            store.list("marketCarts").remove(line);
            return answer("1", "The item was removed from your cart.");
        }
        JsonObject product = product(store, text(line, "marketPartnerId"), text(line, "productId"));
        if (product != null && quantity > maximum(product)) {
            return answer("0", "You can order at most " + maximum(product) + " of " + text(product, "productName") + ".");
        }
        line.addProperty("quantity", quantity);
        return answer("1", "Your cart was updated.");
    }

    private static Object removecart(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", LOGGED_OUT);
        }
        JsonObject line = ownLine(store, member, params);
        if (line == null) {
            return answer("0", "This item is not in your cart.");
        }
        store.list("marketCarts").remove(line);
        return answer("1", "The item was removed from your cart.");
    }

    private static JsonObject orderData(JsonObject order) {
        JsonObject data = new JsonObject();
        data.addProperty("orderId", text(order, "orderId"));
        data.addProperty("marketPartnerId", text(order, "marketPartnerId"));
        JsonArray lines = new JsonArray();
        for (JsonElement e : CommunityRecords.array(order, "orderHistory")) {
            lines.add(CommunityRecords.pick(e.getAsJsonObject(), "id", "productDetails"));
        }
        data.add("orderHistory", lines);
        return data;
    }

    /** response.pulsefibre.PlaceOrderResponse: the member's open order for the partner, its lines taken from the cart. */
    private static Object placeorder(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, LOGGED_OUT);
        }
        String partnerId = partnerId(params);
        if (partner(store, member, partnerId) == null) {
            return answer(0, "This partner is not available at your estate.");
        }
        List<JsonObject> cart = cart(store, member, partnerId);
        if (cart.isEmpty()) {
            return answer(0, "Your cart is empty.");
        }
        JsonObject order = openOrder(store, member, partnerId);
        if (order == null) {
            order = new JsonObject();
            order.addProperty("userid", id(member));
            order.addProperty("marketPartnerId", partnerId);
            order.addProperty("isComplete", 0);
            order.addProperty("createdAt", now());
            int orderId = store.insert("marketOrders", "orderId", order);
            order.addProperty("orderId", String.valueOf(orderId));
        }
        JsonArray lines = new JsonArray();
        double total = 0;
        int n = 0;
        for (JsonObject c : cart) {
            JsonObject product = product(store, partnerId, text(c, "productId"));
            if (product == null) {
                continue;
            }
            JsonObject details = new JsonObject();
            details.addProperty("product_name", text(product, "productName"));
            details.addProperty("product_variant", text(product, "productVariant"));
            details.addProperty("currency", text(product, "currency"));
            details.addProperty("cost", text(product, "cost"));
            details.addProperty("quantity", number(c, "quantity"));
            details.addProperty("term_of_payment", text(product, "termOfPayment"));
            details.addProperty("vat", text(product, "vat"));
            JsonObject line = new JsonObject();
            line.addProperty("id", text(order, "orderId") + "-" + (++n));
            line.addProperty("productId", text(product, "marketPartnerProductId"));
            line.addProperty("productDetails", details.toString());
            lines.add(line);
            total += cost(product) * number(c, "quantity");
        }
        order.add("orderHistory", lines);
        order.addProperty("totalPrice", String.valueOf(total));
        order.addProperty("updatedAt", now());
        JsonObject o = answer(1, "");
        o.add("data", orderData(order));
        return o;
    }

    private static double cost(JsonObject product) {
        try {
            return Double.parseDouble(text(product, "cost"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject ownOrder(Store store, JsonObject member, String orderId) {
        JsonObject order = store.find("marketOrders", "orderId", orderId);
        return order != null && text(order, "userid").equals(id(member)) ? order : null;
    }

    /** Takes a line out of an open order (and the product out of the cart). */
    private static Object deletecarthistory(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, LOGGED_OUT);
        }
        JsonObject order = ownOrder(store, member, param(params, "order_id"));
        if (order == null || number(order, "isComplete") == 1) {
            return answer(0, "This order can no longer be changed.");
        }
        JsonArray lines = CommunityRecords.array(order, "orderHistory");
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            if (text(line, "id").equals(param(params, "history_id"))) {
                lines.remove(e);
                for (JsonObject c : cart(store, member, text(order, "marketPartnerId"))) {
                    if (text(c, "productId").equals(text(line, "productId"))) {
                        store.list("marketCarts").remove(c);
                    }
                }
                order.addProperty("updatedAt", now());
                return answer(1, "The item was removed from your order.");
            }
        }
        return answer(0, "This item is not in your order.");
    }

    /**
     * The @Body PlaceOrder call: saves (isComplete "0") or submits (isComplete "1") the member's open order for the
     * partner with its documents; a submitted order needs the ID, proof of address and bank statement (types 2, 3, 4).
     */
    private static Object updateorder(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, LOGGED_OUT);
        }
        String partnerId = partnerId(params);
        JsonObject order = openOrder(store, member, partnerId);
        if (order == null) {
            return answer(0, "There is no open order to submit. Please add products to your cart first.");
        }
        if (CommunityRecords.array(order, "orderHistory").size() == 0) {
            return answer(0, "Your order has no products.");
        }
        JsonArray documents = new JsonArray();
        Set<String> types = new HashSet<>();
        String sent = param(params, "profileDocuments");
        if (!sent.isEmpty()) {
            JsonElement parsed = JsonParser.parseString(sent);
            if (parsed.isJsonArray()) {
                for (JsonElement e : parsed.getAsJsonArray()) {
                    JsonObject d = e.getAsJsonObject();
                    if (!text(d, "documentFile").isEmpty()) {
                        documents.add(CommunityRecords.pick(d, "documentType", "documentFile"));
                        types.add(text(d, "documentType"));
                    }
                }
            }
        }
        boolean submit = param(params, "isComplete").equals("1");
        if (submit && !(types.contains("2") && types.contains("3") && types.contains("4"))) {
            return answer(0, "Please upload your ID, proof of address and bank statement.");
        }
        order.add("profileDocuments", documents);
        if (!param(params, "totalPrice").isEmpty()) {
            order.addProperty("totalPrice", param(params, "totalPrice"));
        }
        order.addProperty("submission", param(params, "submission"));
        order.addProperty("payMethod", param(params, "payMethod"));
        order.addProperty("addressType", param(params, "addressType"));
        order.addProperty("updatedAt", now());
        if (!submit) {
            return answer(1, "Your order has been saved. You can complete it later from your order history.");
        }
        order.addProperty("isComplete", 1);
        order.addProperty("submittedAt", now());
        for (JsonObject c : cart(store, member, partnerId)) {
            store.list("marketCarts").remove(c);
        }
        return answer(1, "Thank you, your order #" + text(order, "orderId") + " has been submitted.");
    }

    /** response.pulsefibre.OrderHistoryResponse: the member's orders with the partner, newest first. */
    private static Object orderhistory(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        JsonObject o = new JsonObject();
        JsonArray data = new JsonArray();
        if (member == null) {
            o.addProperty("success", 10);
            o.addProperty("message", LOGGED_OUT);
        } else {
            String partnerId = partnerId(params);
            List<JsonObject> orders = store.where("marketOrders", x -> text(x, "userid").equals(id(member))
                    && (partnerId.isEmpty() || text(x, "marketPartnerId").equals(partnerId)));
            CommunityRecords.newestFirst(orders, "orderId");
            for (JsonObject order : orders) {
                JsonObject d = orderData(order);
                d.addProperty("isComplete", number(order, "isComplete"));
                data.add(d);
            }
            o.addProperty("success", 1);
            o.addProperty("message", data.size() == 0 ? "No orders yet." : "");
        }
        o.add("data", data);
        return o;
    }

    /** Deletes a saved (not submitted) order and the cart it was made from. */
    private static Object deleteorder(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", LOGGED_OUT);
        }
        JsonObject order = ownOrder(store, member, param(params, "order_id"));
        if (order == null) {
            return answer("0", "This order was not found.");
        }
        if (number(order, "isComplete") == 1) {
            return answer("0", "A submitted order cannot be deleted.");
        }
        store.list("marketOrders").remove(order);
        // An open order is the cart being checked out: deleting it empties that cart too.
        for (JsonObject c : cart(store, member, text(order, "marketPartnerId"))) {
            store.list("marketCarts").remove(c);
        }
        return answer("1", "Your order was deleted.");
    }
}
