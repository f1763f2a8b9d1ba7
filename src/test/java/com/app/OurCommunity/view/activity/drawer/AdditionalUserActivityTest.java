/*
 * Robolectric tests for the screen that manages a resident's additional users. One test covers
 * listing, adding, editing, resending a PIN and deleting. The other covers a missing phone number
 * caught in the form and an already-used email refused by the server. Adding and editing go
 * through a dialog that fill completes and submits. The visible count and the list rows are then
 * checked against the "users" and "outbox" records in the server's store.
 */
package com.app.OurCommunity.view.activity.drawer;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdditionalUserActivityTest extends ServerTest {

    private static AdditionalUserActivity openUsers() throws InterruptedException {
        Activity home = loginAs("resident@example.com", "secret1");
        home.findViewById(R.id.addition_user).performClick();
        AdditionalUserActivity screen = (AdditionalUserActivity) follow(home);
        // The list's adapter is set once the users have loaded, so waiting for it avoids reading
        // rows too early.
        waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.vehicle_info_list)).getAdapter() != null);
        return screen;
    }

    /**
     * Sets all four fields, including empty ones, and then presses the dialog's action button. The
     * same dialog can be filled again after a refusal.
     */
    private static void fill(Dialog dialog, String name, String surname, String email, String phone) {
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_surname)).setText(surname);
        ((EditText) dialog.findViewById(R.id.et_email)).setText(email);
        ((EditText) dialog.findViewById(R.id.et_phone)).setText(phone);
        dialog.findViewById(R.id.rl_additional_user_action).performClick();
    }

    private static String name(RecyclerView list, int i) {
        // row(list, i) gives the i-th row's view, and tv_name holds the full name shown in that
        // row.
        return ((TextView) row(list, i).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void residentListsAddsEditsResendsThePinAndDeletesUsers() throws Exception {
        AdditionalUserActivity screen = openUsers();
        RecyclerView list = screen.findViewById(R.id.vehicle_info_list);
        TextView count = screen.findViewById(R.id.tv_vehicle_count);
        // The seeded resident starts with two additional users, listed in this order.
        assertEquals("2", count.getText().toString());
        assertEquals("Tom Doe", name(list, 0));
        assertEquals("Amy Doe", name(list, 1));

        screen.findViewById(R.id.count_veh).performClick();
        fill(ShadowDialog.getLatestDialog(), "Kim", "Doe", "kim@example.com", "0827770003");
        waitUntil(() -> count.getText().toString().equals("3"));
        assertEquals("Kim Doe", name(list, 2));
        // The new user is stored with parentId "1", linking them to the logged-in resident.
        assertEquals("1", server.store().find("users", "email", "kim@example.com").get("parentId").getAsString());

        row(list, 2).findViewById(R.id.iv_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        // The edit dialog must open already filled with the chosen user's details.
        assertEquals("kim@example.com", ((EditText) edit.findViewById(R.id.et_email)).getText().toString());
        fill(edit, "Kim", "Doe-Smith", "kim@example.com", "0827770003");
        waitUntil(() -> name(list, 2).equals("Kim Doe-Smith"));
        assertEquals("Doe-Smith", server.store().find("users", "email", "kim@example.com").get("surName").getAsString());

        row(list, 0).findViewById(R.id.tv_resend_otp).performClick();
        waitUntil(() -> "A PIN has been sent to +27 0827770001.".equals(ShadowToast.getTextOfLatestToast()));
        String pin = server.store().find("users", "email", "tom@example.com").get("pin").getAsString();
        assertTrue(server.store().list("outbox").toString().contains("PIN " + pin));

        row(list, 0).findViewById(R.id.iv_delete).performClick();
        // Deleting only happens after the confirm dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> count.getText().toString().equals("2"));
        // After the delete, the former second row moves up to position 0 and the deleted user's
        // record is gone from the store.
        assertEquals("Amy Doe", name(list, 0));
        assertNull(server.store().find("users", "email", "tom@example.com"));
    }

    @Test
    public void missingPhoneIsAskedForAndATakenEmailIsRefusedByTheServer() throws Exception {
        AdditionalUserActivity screen = openUsers();
        screen.findViewById(R.id.count_veh).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        fill(add, "Lee", "Park", "lee@example.com", "");
        // The empty phone is refused before anything is sent, so the toast can be read at once.
        assertEquals("Please enter phone number", ShadowToast.getTextOfLatestToast());

        fill(add, "Lee", "Park", "lee@example.com", "0825550123");
        // This refusal comes from the server, so the test waits for its toast. The dialog stays
        // open, and the store still holds exactly one user with that email.
        waitUntil(() -> "This email address is already registered.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isShowing());
        assertEquals(1, server.store().where("users", u -> u.get("email").getAsString().equals("lee@example.com")).size());
    }
}
