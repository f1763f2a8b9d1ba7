/*
 * Covers the order history list reached from the partner page, for two users whose stored orders
 * differ. One user has a completed order and the other has a saved, unfinished one. orders logs
 * in, gets past the extra screen some first logins show, opens the partner tile, waits for the
 * support text and taps My orders. A row's resume button opens support for a finished order or
 * resumes an unfinished one, and its delete button removes the order after a confirm.
 */
package com.app.OurCommunity.view.activity.pulsefibre;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderHistoryActivityTest extends ServerTest {

    /** Home's Pulse Fibre tile (after skipping the tour a first login shows), then "My orders" once the partner's page has loaded. */
    private static Activity orders(String email, String password) throws InterruptedException {
        Activity home = loginAs(email, password);
        // The extra screen is skipped only when login did not land on the home activity, so the
        // helper works both for users who have seen it and for those who have not.
        if (!(home instanceof HomeActivity)) {
            tap(home.findViewById(R.id.text3));
            home = follow(home);
        }
        clickTile(home, "PULSE FIBRE");
        Activity partner = follow(home);
        TextView support = partner.findViewById(R.id.tv_support);
        // Waiting for the support text first makes sure the partner page has its data before My
        // orders is tapped.
        waitUntil(() -> support.getText().length() > 0);
        partner.findViewById(R.id.tv_my_orders).performClick();
        return follow(partner);
    }

    @Test
    public void submittedOrderOffersThePartnersSupport() throws Exception {
        Activity history = orders("lee@example.com", "secret3");
        assertTrue(history instanceof OrderHistoryActivity);
        RecyclerView list = history.findViewById(R.id.order_history_list);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        View order = row(list, 0);
        // Status labels come from string resources, so the test compares against the resource
        // rather than a literal.
        assertEquals(history.getString(R.string.complete), ((TextView) order.findViewById(R.id.status)).getText().toString());
        assertEquals("Fibre 50", ((TextView) order.findViewById(R.id.product_name)).getText().toString());

        // For a complete order the resume button opens the support screen, showing the order
        // number and the partner's support line.
        order.findViewById(R.id.resume_account).performClick();
        Activity support = follow(history);
        assertTrue(support instanceof SupportActivity);
        assertEquals("Order #1", ((TextView) support.findViewById(R.id.tv_order_id)).getText().toString());
        assertEquals("Pulse Fibre support: 0860 555 111 or support@pulsefibre.example (weekdays 8:00-17:00)",
                ((TextView) support.findViewById(R.id.tv_support)).getText().toString());
    }

    @Test
    public void savedOrderIsResumedOrDeletedAfterConfirmation() throws Exception {
        Activity history = orders("resident@example.com", "secret1");
        RecyclerView list = history.findViewById(R.id.order_history_list);
        waitUntil(() -> list.getAdapter() != null);
        View order = row(list, 0);
        assertEquals(history.getString(R.string.incomplete), ((TextView) order.findViewById(R.id.status)).getText().toString());

        // For an incomplete order the same button reopens product ordering instead.
        order.findViewById(R.id.resume_account).performClick();
        assertTrue(follow(history) instanceof OrderProductActivity);

        // The row view found earlier is reused; deletion happens only after the dialog's positive
        // button is pressed.
        order.findViewById(R.id.delete_view).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView none = history.findViewById(R.id.tv_no_order);
        // The empty-list message appearing is the sign that the delete round trip finished, after
        // which stored order 2 must be gone.
        waitUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("Your order was deleted.", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().find("marketOrders", "orderId", "2"));
    }
}
