/*
 * Checks the product and add-on lists on the partner's order page and the cart changes their
 * buttons send. products is package-visible so other tests can reach this page from a home
 * activity. quantity reads the resident's cart line for a product from the test server's store,
 * giving 0 when there is none. Each tap is followed by two waits, first for the stored cart and
 * then for the row to show the change.
 */
package com.app.OurCommunity.view.activity.pulsefibre;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderProductActivityTest extends ServerTest {


    static Activity products(Activity home) throws InterruptedException {
        clickTile(home, "PULSE FIBRE");
        Activity partner = follow(home);
        partner.findViewById(R.id.tv_order_products).performClick();
        return follow(partner);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int quantity(String productId) {
        List<JsonObject> line = server.store().where("marketCarts", c -> c.get("userid").getAsString().equals("1")
                && c.get("productId").getAsString().equals(productId));
        // Only the first matching line is read; an empty filter result counts as quantity 0.
        return line.isEmpty() ? 0 : line.get(0).get("quantity").getAsInt();
    }

    @Test
    public void residentAddsAProductAndAddOnsToTheCart() throws Exception {
        Activity products = products(loginAs("resident@example.com", "secret1"));
        assertTrue(products instanceof OrderProductActivity);
        RecyclerView productList = products.findViewById(R.id.product_list);
        RecyclerView addonList = products.findViewById(R.id.addon_list);
        waitUntil(() -> productList.getAdapter() != null && addonList.getAdapter() != null);
        assertEquals("Fibre 50", text(row(productList, 0), R.id.product_name));
        assertEquals("Add to Cart", text(row(productList, 0), R.id.add_card));
        // A product already in the cart shows Remove and others show Add to Cart; the first add-on
        // starts at quantity 2.
        assertEquals("Remove", text(row(productList, 1), R.id.add_card));
        assertEquals("2", text(row(addonList, 0), R.id.quantity));

        // Adding add-on 4 creates a cart line of 1 and reveals that row's quantity controls.
        row(addonList, 1).findViewById(R.id.add_card).performClick();
        waitUntil(() -> quantity("4") == 1);
        waitUntil(() -> row(addonList, 1).findViewById(R.id.add_quantity).getVisibility() == View.VISIBLE
                && text(row(addonList, 1), R.id.quantity).equals("1"));

        // The plus button on the first add-on takes product 3 from 2 to 3.
        row(addonList, 0).findViewById(R.id.add).performClick();
        waitUntil(() -> quantity("3") == 3);
        waitUntil(() -> text(row(addonList, 0), R.id.quantity).equals("3"));

        // Tapping Remove on the second product deletes its line, so quantity reports 0 and the
        // button label goes back to Add to Cart.
        row(productList, 1).findViewById(R.id.add_card).performClick();
        waitUntil(() -> quantity("2") == 0);
        waitUntil(() -> text(row(productList, 1), R.id.add_card).equals("Add to Cart"));
    }
}
