/*
 * Robolectric tests for the Tickets hub, TicketActivity, reached by tapping a home grid tile or
 * the home My Tickets button. They check the hub's title, its unread badges and the menus behind
 * each card. They also check the extras that the Resolved item hands to IssueReportActivity, and
 * that an ended session sends the user to LoginActivity. Other tests in this package use openTile
 * and tile to enter the hub. allRead reads the server store directly to confirm read flags.
 */
package com.app.OurCommunity.view.activity.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.loginsignup.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TicketActivityTest extends ServerTest {

    /** Logs in and taps the home grid tile with this name; returns the Tickets hub it opens. */
    static TicketActivity openTile(String email, String password, String name) throws InterruptedException {
        Activity home = loginAs(email, password);
        RecyclerView grid = home.findViewById(R.id.home_icons_grid);
        // The grid fills after login, so the test waits for the tile. tile is then called again
        // because the lambda's result is not kept.
        waitUntil(() -> tile(grid, name) != null);
        tile(grid, name).findViewById(R.id.parent_lay).performClick();
        return (TicketActivity) follow(home);
    }

    static View tile(RecyclerView grid, String name) {
        // The grid is measured at 1080 wide and at most 1920 tall, then laid out, so view holders
        // exist for the visible positions. A tile outside that area has no holder and is skipped.
        // The method returns null when there is no adapter or no name matches.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = grid.findViewHolderForAdapterPosition(i);
            if (h != null && name.equals(((TextView) h.itemView.findViewById(R.id.tv_name)).getText().toString())) {
                return h.itemView;
            }
        }
        return null;
    }

    /**
     * True when every notification of userid in category list has read 1. allMatch on an empty
     * stream is true, so a user with no rows in that category counts as all read.
     */
    static boolean allRead(String userid, String list) {
        return server.store().where("notifications", n -> n.get("userid").getAsString().equals(userid)
                && n.get("category").getAsString().equals(list)).stream().allMatch(n -> n.get("read").getAsInt() == 1);
    }

    @Test
    public void residentSeesUnreadNoticesInMyTicketsAndMarksAllRead() throws Exception {
        TicketActivity tickets = openTile("resident@example.com", "secret1", "TICKETS");
        assertEquals("My Tickets", ((TextView) tickets.findViewById(R.id.title)).getText().toString());
        TextView news = tickets.findViewById(R.id.notifycount);
        waitUntil(() -> news.getVisibility() == View.VISIBLE);
        assertEquals("3", news.getText().toString());

        tickets.findViewById(R.id.option_image).performClick();
        clickMenuItem("Mark All As Read");
        // Marking all read makes the badge INVISIBLE, not GONE.
        waitUntil(() -> news.getVisibility() == View.INVISIBLE);
        assertTrue(allRead("1", "personal"));
    }

    @Test
    public void managerMarksTheIssuesCardReadInActionsAndOpensIt() throws Exception {
        TicketActivity actions = openTile("manager@example.com", "secret2", "ACTIONS");
        assertEquals("Actions", ((TextView) actions.findViewById(R.id.title)).getText().toString());
        TextView reports = actions.findViewById(R.id.reportcount);
        TextView approvals = actions.findViewById(R.id.approval_count);
        waitUntil(() -> reports.getVisibility() == View.VISIBLE);
        assertEquals("3", reports.getText().toString());
        // The security card shows on the manager's Actions hub.
        assertEquals(View.VISIBLE, actions.findViewById(R.id.cardSecurity).getVisibility());

        actions.findViewById(R.id.reportoption).performClick();
        clickMenuItem("Mark As Read");
        waitUntil(() -> reports.getVisibility() == View.INVISIBLE);
        // "Mark As Read" on the report card clears only that badge, and the approvals badge stays
        // visible.
        assertEquals(View.VISIBLE, approvals.getVisibility());

        actions.findViewById(R.id.reportoption).performClick();
        clickMenuItem("Resolved");
        // getNextStartedActivity returns the intent the Resolved item started without running that
        // activity. Its extras give category "3" and type "2".
        Intent list = shadowOf(actions).getNextStartedActivity();
        assertEquals(IssueReportActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("3", list.getStringExtra("category"));
        assertEquals("2", list.getStringExtra("type"));
        assertEquals("1", list.getStringExtra("userType"));
        assertEquals("0", list.getStringExtra("is_archive"));
    }

    @Test
    public void myTicketsButtonOnHomeShowsItsTitleAndMarksOnlyMyTickets() throws Exception {
        Activity home = loginAs("manager@example.com", "secret2");
        home.findViewById(R.id.ll_ticket).performClick();
        // Advances the main looper's clock by two seconds, so work posted with a delay up to that
        // has run before follow looks for the started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TicketActivity tickets = (TicketActivity) follow(home);
        assertEquals("My Tickets", ((TextView) tickets.findViewById(R.id.title)).getText().toString());

        tickets.findViewById(R.id.option_image).performClick();
        clickMenuItem("Mark All As Read");
        waitUntil(() -> allRead("2", "personal"));
        // Only the "personal" category was marked, so the manager still has unread rows under
        // "manage".
        assertFalse(allRead("2", "manage"));
    }

    @Test
    public void anEndedSessionLogsOutWhenACardIsMarkedRead() throws Exception {
        TicketActivity tickets = openTile("resident@example.com", "secret1", "TICKETS");
        JsonObject jane = server.store().find("users", "id", "1");
        // Removing user "1" from the store ends the session on the server side. finally puts the
        // row back even if an assertion fails, so later tests still have this user.
        server.store().list("users").remove(jane);
        try {
            tickets.findViewById(R.id.notyfyoption).performClick();
            clickMenuItem("Mark As Read");
            // follow with a class expects the next started activity to be LoginActivity, and the
            // hub must also be finishing.
            follow(tickets, LoginActivity.class);
            assertTrue(tickets.isFinishing());
        } finally {
            server.store().list("users").add(jane);
        }
    }
}
