/*
 * Robolectric tests for the issues list, IssueReportActivity. One test reaches the list through
 * the Actions hub's report card and the other builds it directly with the same kind of extras.
 * Both wait for the rows to load and then check each row's number, description, status text and
 * badges. The second test also drives the swipe-to-archive dialog. It then opens the list again
 * with is_archive "1", finds the archived row there and swipes it once more to take it out.
 */
package com.app.OurCommunity.view.activity.ticket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IssueReportActivityTest extends ServerTest {

    /** Logs in and opens the issues list as the Tickets hub's Issues card (or its filter) does. */
    public static IssueReportActivity issues(String email, String password, String userType, String type, String archive) throws InterruptedException {
        // Login must come before setup(), which runs the activity through create, start and resume
        // straight away.
        loginAs(email, password);
        // Every extra is a String, the numeric ones too. TicketActivityTest shows the Actions
        // report card passing category "3" for this list.
        Intent intent = new Intent().putExtra("type", type).putExtra("category", "3").putExtra("userType", userType).putExtra("is_archive", archive);
        return Robolectric.buildActivity(IssueReportActivity.class, intent).setup().get();
    }

    /**
     * The cast is unchecked, so id must name a TextView inside the row. The text is turned into a
     * String so assertEquals compares its content.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the adapter reports exactly count rows. Unlike NewsGeneralActivityTest.count,
     * this does not guard against a null adapter.
     */
    static void waitForRows(RecyclerView list, int count) throws InterruptedException {
        waitUntil(() -> list.getAdapter().getItemCount() == count);
    }

    @Test
    public void managerOpensIssuesFromActionsAndSeesEachWithItsStatus() throws Exception {
        TicketActivity actions = TicketActivityTest.openTile("manager@example.com", "secret2", "ACTIONS");
        actions.findViewById(R.id.layout_report).performClick();
        // follow returns the activity that the card click started, which here is the issues list.
        Activity issues = follow(actions);
        assertEquals("Issues Reported", ((TextView) issues.findViewById(R.id.title)).getText().toString());
        RecyclerView list = issues.findViewById(R.id.report_list);
        waitForRows(list, 3);
        assertEquals("#REP3", text(row(list, 0), R.id.tv_ticket_no));
        assertEquals("Water - Burst pipe", text(row(list, 0), R.id.tv_description));
        assertEquals("Status: Forward", text(row(list, 0), R.id.tv_ticket_status));
        assertEquals("New", text(row(list, 0), R.id.tvNew));
        assertEquals("Status: Pending", text(row(list, 1), R.id.tv_ticket_status));
        assertEquals("Noise - Loud music", text(row(list, 2), R.id.tv_description));
        assertEquals("Status: Resolved", text(row(list, 2), R.id.tv_ticket_status));
        // The last row hides moreview, so in this data no row offers to fetch older issues.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.moreview).getVisibility());
    }

    @Test
    public void theStatusFilterKeepsOnlyThatStatusAndArchivedIssuesMoveToTheArchive() throws Exception {
        // With type "1" and is_archive "0" only one row is left, #REP1.
        IssueReportActivity pending = issues("manager@example.com", "secret2", "1", "1", "0");
        RecyclerView list = pending.findViewById(R.id.report_list);
        waitForRows(list, 1);
        assertEquals("#REP1", text(row(list, 0), R.id.tv_ticket_no));

        // A left swipe on row 0 asks the archive question, and Yes removes the row and shows the
        // toast. With the list now empty, the nodata view becomes visible.
        swipeLeft(list, 0);
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Would you like to archive the following item from the list?", shadowOf(question).getMessage().toString());
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForRows(list, 0);
        assertEquals("Notification moved to the archive.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, pending.findViewById(R.id.nodata).getVisibility());

        // No second login is needed before building this activity. With is_archive "1" and type
        // "0", the row archived above shows up in this list.
        IssueReportActivity archive = Robolectric.buildActivity(IssueReportActivity.class, new Intent()
                .putExtra("type", "0").putExtra("category", "3").putExtra("userType", "1").putExtra("is_archive", "1")).setup().get();
        RecyclerView archived = archive.findViewById(R.id.report_list);
        waitForRows(archived, 1);
        assertEquals("#REP1", text(row(archived, 0), R.id.tv_ticket_no));
        swipeLeft(archived, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForRows(archived, 0);
    }

    /**
     * Wraps Robolectric's shadowOf for AlertDialog, so getMessage() can read the text of the
     * dialog that is showing.
     */
    private static org.robolectric.shadows.ShadowAlertDialog shadowOf(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog);
    }
}
