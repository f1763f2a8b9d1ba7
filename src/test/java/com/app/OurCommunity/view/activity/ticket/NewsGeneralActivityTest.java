/*
 * Robolectric tests for the notices list, NewsGeneralActivity. Tests reach it from the Tickets or
 * Actions hub or build it from extras, then wait for its rows. They cover archiving and
 * unarchiving by swipe, search, the manager's request for older notices, and loading the next page
 * on scroll. Several assertions also read the server store directly, so both the screen and the
 * stored archive or restore flag are checked. The paging test adds rows to the shared store and
 * removes those same objects in finally, which keeps the seed data unchanged for other tests.
 */
package com.app.OurCommunity.view.activity.ticket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsGeneralActivityTest extends ServerTest {

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns -1 while no adapter is set. This lets waitUntil evaluate a count condition before
     * the list exists without throwing.
     */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Answers the open archive question with Yes. */
    static void confirm(String question) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(question, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Finds the notifications row of user userid that points at notice noticeId. The category
     * "personal" and requestType "5" pick out notice rows, and every field is compared as a
     * string. Returns the first match, or null when nothing matches, so calling get on the result
     * then throws.
     */
    static JsonObject newsRow(String userid, String noticeId) {
        for (JsonObject n : server.store().where("notifications", o -> o.get("userid").getAsString().equals(userid)
                && o.get("category").getAsString().equals("personal") && o.get("requestType").getAsString().equals("5")
                && o.get("requestId").getAsString().equals(noticeId))) {
            return n;
        }
        return null;
    }

    @Test
    public void residentBrowsesNoticesArchivesOneAndBringsItBack() throws Exception {
        TicketActivity tickets = TicketActivityTest.openTile("resident@example.com", "secret1", "TICKETS");
        // On the Tickets hub, rv_leftClick opens the notices list.
        tickets.findViewById(R.id.rv_leftClick).performClick();
        Activity news = follow(tickets);
        RecyclerView list = news.findViewById(R.id.new_general_list);
        waitUntil(() -> count(list) == 3);
        assertEquals("#NOT2", text(row(list, 0), R.id.tv_ticket_no));
        assertEquals("Owners' AGM on 20 June", text(row(list, 0), R.id.tv_description));
        assertEquals("New", text(row(list, 0), R.id.tvNew));
        // Here the third row hides moreview, unlike the manager's list in
        // managerFetchesOlderNoticesIntoActions.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.moreview).getVisibility());

        swipeLeft(list, 0);
        confirm("Would you like to archive the following item from the list?");
        waitUntil(() -> count(list) == 2);
        assertEquals("Notification moved to the archive.", ShadowToast.getTextOfLatestToast());
        // Archiving #NOT2 sets archive to 1 on the resident's notification row for notice "2" in
        // the store.
        assertEquals(1, newsRow("1", "2").get("archive").getAsInt());

        // The archive view opens from the hub's notyfyoption menu, not from the notices screen, so
        // follow is taken from tickets.
        tickets.findViewById(R.id.notyfyoption).performClick();
        clickMenuItem("View Archive");
        Activity archive = follow(tickets);
        RecyclerView archived = archive.findViewById(R.id.new_general_list);
        waitUntil(() -> count(archived) == 1);
        assertEquals("#NOT2", text(row(archived, 0), R.id.tv_ticket_no));
        swipeLeft(archived, 0);
        // In the archive the prompt says unarchive. Confirming it empties that list and sets the
        // stored archive flag back to 0.
        confirm("Would you like to unarchive the following item from the list?");
        waitUntil(() -> count(archived) == 0);
        assertEquals(0, newsRow("1", "2").get("archive").getAsInt());
    }

    @Test
    public void searchKeepsTheMatchingNoticesAndSaysWhenNoneMatch() throws Exception {
        loginAs("resident@example.com", "secret1");
        Intent intent = new Intent().putExtra("type", "0").putExtra("category", "1").putExtra("userType", "2").putExtra("is_archive", "0");
        Activity news = Robolectric.buildActivity(NewsGeneralActivity.class, intent).setup().get();
        RecyclerView list = news.findViewById(R.id.new_general_list);
        waitUntil(() -> count(list) == 3);
        // The search bar is hidden until option_search is clicked.
        news.findViewById(R.id.option_search).performClick();
        EditText search = news.findViewById(R.id.edt_search);
        assertEquals(View.VISIBLE, news.findViewById(R.id.lay_search).getVisibility());
        search.setText("levy");
        // Setting the text alone is not what the test relies on: the keyboard's search action sent
        // here runs the query.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> count(list) == 1);
        assertEquals("Levy increase from January", text(row(list, 0), R.id.tv_description));

        search.setText("swimming");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView nodata = news.findViewById(R.id.nodata);
        // Both conditions are waited on together, in case the empty message appears after the
        // count drops.
        waitUntil(() -> count(list) == 0 && nodata.getVisibility() == View.VISIBLE);
        assertEquals("No matching results", nodata.getText().toString());
    }

    @Test
    public void managerFetchesOlderNoticesIntoActions() throws Exception {
        TicketActivity actions = TicketActivityTest.openTile("manager@example.com", "secret2", "ACTIONS");
        actions.findViewById(R.id.rv_leftClick).performClick();
        Activity news = follow(actions);
        RecyclerView list = news.findViewById(R.id.new_general_list);
        waitUntil(() -> count(list) == 3);
        // For the manager, moreview shows only on the final row, the one that offers to fetch
        // older notices.
        View last = row(list, 2);
        assertEquals(View.VISIBLE, last.findViewById(R.id.moreview).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.moreview).getVisibility());

        // fetchmore opens a confirmation. After Yes, the wait ends once the manager's restores row
        // has notification set to 0.
        last.findViewById(R.id.fetchmore).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> server.store().find("restores", "userid", "2").get("notification").getAsInt() == 0);

        // Opening the list again from the hub shows four rows, with the older #NOT4 at the end.
        actions.findViewById(R.id.rv_leftClick).performClick();
        RecyclerView again = follow(actions).findViewById(R.id.new_general_list);
        waitUntil(() -> count(again) == 4);
        assertEquals("#NOT4", text(row(again, 3), R.id.tv_ticket_no));
    }

    @Test
    public void scrollingToTheEndOfTheListLoadsTheNextPage() throws Exception {
        // Adds nine notices with ids 101 to 109, each paired with a personal, unarchived, unread
        // notification row for user "1". This brings the resident's list from 3 to 12 rows.
        List<JsonObject> added = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            JsonObject notice = new JsonObject();
            notice.addProperty("id", 100 + i);
            notice.addProperty("estateId", "1");
            notice.addProperty("userDetailsId", "2");
            notice.addProperty("title", "Weekly bulletin " + i);
            notice.addProperty("audience", "All");
            notice.addProperty("status", 1);
            notice.addProperty("updatedAt", "2024-04-0" + i + " 10:00:00");
            server.store().list("ticketNews").add(notice);
            JsonObject row = new JsonObject();
            row.addProperty("userid", "1");
            row.addProperty("requestId", String.valueOf(100 + i));
            row.addProperty("requestType", 5);
            row.addProperty("category", "personal");
            row.addProperty("archive", 0);
            row.addProperty("read", 0);
            server.store().insert("notifications", "id", row);
            // Both the notice and its notification row are kept, so finally removes exactly these
            // objects.
            added.add(notice);
            added.add(row);
        }
        try {
            loginAs("resident@example.com", "secret1");
            Intent intent = new Intent().putExtra("type", "0").putExtra("category", "1").putExtra("userType", "2").putExtra("is_archive", "0");
            Activity news = Robolectric.buildActivity(NewsGeneralActivity.class, intent).setup().get();
            RecyclerView list = news.findViewById(R.id.new_general_list);
            // The first load shows 10 of the 12 rows, so the rest have to come from the next page.
            waitUntil(() -> count(list) == 10);
            row(list, 0);
            // Scrolling 5000 pixels down reaches the end of the list, which triggers the next
            // page.
            list.scrollBy(0, 5000);
            // The wait needs both a count of 12 and view type 1 at position 11. It cannot end
            // while position 11 holds an item of another type.
            waitUntil(() -> count(list) == 12 && list.getAdapter().getItemViewType(11) == 1);
            // Brings position 11 into the laid-out range so row() can read its views.
            list.scrollToPosition(11);
            // The 12th row is #NOT4 from the seed data, not one of the added bulletins.
            assertEquals("#NOT4", text(row(list, 11), R.id.tv_ticket_no));
        } finally {
            for (JsonObject o : added) {
                // Only the notification rows carry userid, so has("userid") tells which store list
                // each object must be removed from.
                server.store().list(o.has("userid") ? "notifications" : "ticketNews").remove(o);
            }
        }
    }
}
