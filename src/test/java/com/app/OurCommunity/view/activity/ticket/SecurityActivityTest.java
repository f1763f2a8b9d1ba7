/*
 * Robolectric tests for the security inbox, SecurityActivity, opened with the extras that
 * TicketActivity's security tile puts. They check row order and the detail view for a manager, an
 * SOS alert sent over HTTP by another user, search and swipe-archive for a resident, and the
 * manager's fetch of older alerts. Two private helpers go around the UI. swipeRowAway calls the
 * list's ItemTouchHelper callback directly instead of simulating a gesture. post sends a form to
 * the API URL from the app's resources, as another device would.
 */
package com.app.OurCommunity.view.activity.ticket;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SecurityActivityTest extends ServerTest {


    /** Logs in on the launcher, then opens the security inbox with the extras TicketActivity's security tile puts. */
    static SecurityActivity openInbox(String email, String password, String userType) throws InterruptedException {
        loginAs(email, password);
        // Waits until login has stored a non-empty RESTORE_RESPONSE before opening the inbox.
        // managerFetchesOlderAlertsOnce later watches this same preference.
        waitUntil(() -> !Prefs.getString("RESTORE_RESPONSE", "").isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecurityActivity.class)
                .putExtra("type", "0").putExtra("category", "6").putExtra("userType", userType).putExtra("is_archive", "0");
        return Robolectric.buildActivity(SecurityActivity.class, intent).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void managerOpensATipOffFromTheSecurityInbox() throws Exception {
        SecurityActivity security = openInbox("manager@example.com", "secret2", "1");
        RecyclerView list = security.findViewById(R.id.security_list);
        // Two rows, with #ANON2 above #ANON1.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("#ANON2", text(row(list, 0), R.id.tv_ticket_no));
        assertEquals("#ANON1", text(row(list, 1), R.id.tv_ticket_no));
        // Clicking a row shows its detail in shown(security). The wait for "Reference:" means the
        // detail has been filled before its fields are read.
        row(list, 1).performClick();
        waitUntil(() -> text(shown(security), R.id.refrence).contains("Reference:"));
        assertEquals("Anonymous Tip-Off", text(shown(security), R.id.title));
        assertEquals("Suspicious vehicle", text(shown(security), R.id.types));
    }

    @Test
    public void managerSeesAResidentsSosCallWithItsPlace() throws Exception {
        // Lee's phone sends the silent alert that calling an emergency number sends.
        post("addSilentAlert", "userid=3&estateid=1&latitude=-33.9249&longitude=18.4241&type=3");
        // The alert is posted before the inbox opens, so the first load already includes it. The
        // count goes from the usual 2 to 3, with the new alert at the top.
        SecurityActivity security = openInbox("manager@example.com", "secret2", "1");
        RecyclerView list = security.findViewById(R.id.security_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Panic Button", text(row(list, 0), R.id.tv_notification_title));
        assertEquals("Property B4 - Respond!", text(row(list, 0), R.id.tv_description));
        row(list, 0).performClick();
        waitUntil(() -> text(shown(security), R.id.refrence).contains("Reference:"));
        assertEquals("SOS Alert", text(shown(security), R.id.title));
        assertEquals("Call Response", text(shown(security), R.id.types));
        assertEquals("Sent by: Lee(Property B4)", text(shown(security), R.id.sendby));
        // startsWith is used because the description text goes on past this sentence.
        assertTrue(text(shown(security), R.id.description).startsWith("Lee  Park, Property Number B4 has requested immediate response!"));
    }

    @Test
    public void residentFindsAnAlertBySearchAndArchivesIt() throws Exception {
        SecurityActivity security = openInbox("resident@example.com", "secret1", "2");
        RecyclerView list = security.findViewById(R.id.security_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, security.findViewById(R.id.lay_search).getVisibility());
        tap(security.findViewById(R.id.option_search));
        assertEquals(View.VISIBLE, security.findViewById(R.id.lay_search).getVisibility());
        EditText search = security.findViewById(R.id.edt_search);
        search.setText("labrador");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // "labrador" finds a row whose description is "Lost dog", so the search matches more than
        // the description text.
        assertEquals("#COM1", text(row(list, 0), R.id.tv_ticket_no));
        assertEquals("Lost dog", text(row(list, 0), R.id.tv_description));

        swipeRowAway(list, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("Notification moved to the archive.", ShadowToast.getTextOfLatestToast());
        // Exactly one notification row must match: user "1", requestType "2", requestId "1" and
        // archive 1. The has("archive") check keeps rows without that field out of the count
        // instead of throwing.
        assertEquals(1, server.store().where("notifications", n -> n.get("userid").getAsString().equals("1")
                && n.get("requestType").getAsString().equals("2") && n.get("requestId").getAsString().equals("1")
                && n.has("archive") && n.get("archive").getAsInt() == 1).size());
    }

    @Test
    public void managerFetchesOlderAlertsOnce() throws Exception {
        SecurityActivity security = openInbox("manager@example.com", "secret2", "1");
        RecyclerView list = security.findViewById(R.id.security_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The last row offers to fetch older items while the server has some.
        View more = row(list, 1).findViewById(R.id.moreview);
        assertEquals(View.VISIBLE, more.getVisibility());
        tap(more.findViewById(R.id.fetchmore));
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Waits until the stored restore response contains "security":0, then confirms the
        // manager's restores row in the store.
        waitUntil(() -> Prefs.getString("RESTORE_RESPONSE", "").contains("\"security\":0"));
        assertEquals(0, server.store().find("restores", "userid", "2").get("security").getAsInt());
    }

    /** What a left swipe on a row ends in: the list's ItemTouchHelper hands the row to its callback. */
    private static void swipeRowAway(RecyclerView list, int position) throws Exception {
        // attachToRecyclerView registers an ItemTouchHelper as an item decoration, so the helper
        // is found among the decorations. If none is attached, nothing is swiped and the test's
        // later count wait fails.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // mCallback is private in ItemTouchHelper, so reflection is the only way to reach
                // the callback.
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i)))
                        .onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
            }
        }
    }

    /** A request to the server stand-in from another device. */
    private static void post(String method, String form) throws Exception {
        // The method name is appended directly, so api_url must already end with the path
        // separator.
        HttpURLConnection connection = (HttpURLConnection) new URL(RuntimeEnvironment.getApplication().getString(R.string.api_url) + method).openConnection();
        // setDoOutput(true) makes HttpURLConnection send the form as a POST body.
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request and reads the status. Closing the input stream
        // afterwards releases the connection.
        assertEquals(200, connection.getResponseCode());
        connection.getInputStream().close();
    }
}
