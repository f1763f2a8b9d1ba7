/*
 * Robolectric tests of the issue detail screen as seen by a resident and by a manager. open waits
 * for the issue list to fill, clicks the row with the given ticket number, waits until
 * detail_layout is visible, and returns the view of the detail fragment in frame_container. The
 * resident test checks the detail fields and comments, the intents started by the map, profile and
 * comment areas, and the Edit menu entry. The manager test checks the action buttons, the
 * mark-as-important confirmation, the stored status and the refreshed list row.
 */
package com.app.OurCommunity.view.fragment.ticket.report;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.create.ReportIssueActivity;
import com.app.OurCommunity.view.activity.ticket.IssueReportActivity;
import com.app.OurCommunity.view.activity.ticket.IssueReportActivityTest;
import com.app.OurCommunity.view.activity.ticket.UserProfileActivity;
import com.app.OurCommunity.view.activity.ticket.ViewFullCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportDetailFragmentTest extends ServerTest {

    /** Taps the issue row with this number in the list and returns the detail's view once it shows. */
    public static View open(IssueReportActivity issues, String ticketNo) throws InterruptedException {
        RecyclerView list = issues.findViewById(R.id.report_list);
        // The list loads asynchronously, so the scan starts only once rows exist.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(list, i), R.id.tv_ticket_no).equals(ticketNo)) {
                row(list, i).performClick();
                // The detail layout becomes visible only once the detail fragment is shown, so the
                // test waits for it.
                waitUntil(() -> issues.findViewById(R.id.detail_layout) != null && issues.findViewById(R.id.detail_layout).getVisibility() == View.VISIBLE);
                return issues.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
            }
        }
        throw new AssertionError("no row " + ticketNo);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void residentReadsTheirPendingIssueAndMayEditIt() throws Exception {
        IssueReportActivity issues = IssueReportActivityTest.issues("resident@example.com", "secret1", "2", "0", "0");
        View detail = open(issues, "#REP1");
        assertEquals("Reference: #REP1", text(detail, R.id.refrence));
        assertEquals("Sent by: Jane Doe(PropertyA12)", text(detail, R.id.sendby));
        assertEquals("Maintenance - Street light out", text(detail, R.id.types));
        assertEquals("Medium Priority", text(detail, R.id.priority));
        assertEquals("Pending", text(detail, R.id.currentstatus));
        assertEquals("The street light outside A12 has been off for three nights.", text(detail, R.id.description));
        // The resident's detail hides the decision buttons, while the manager test expects them to
        // be VISIBLE.
        assertEquals(View.GONE, detail.findViewById(R.id.button_layouts).getVisibility());
        RecyclerView comments = detail.findViewById(R.id.commentslist);
        // Two comments load with the issue, and the first row holds the reply text checked here.
        assertEquals(2, comments.getAdapter().getItemCount());
        assertEquals("Thanks, we have logged this with the electrician.", text(row(comments, 0), R.id.tv_comment));

        tap(detail.findViewById(R.id.mapImageLay));
        // Each tap starts one activity, and the intent is taken from the queue at once, so the
        // next read sees only the intent from the following tap.
        Intent map = shadowOf(issues).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // Tapping the map opens an ACTION_VIEW intent whose maps query carries the issue's
        // coordinates.
        assertTrue(map.getDataString().startsWith("http://maps.google.com/maps?q=loc:-33.9249,18.4241"));
        tap(detail.findViewById(R.id.tv_viewprofile));
        Intent profile = shadowOf(issues).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen receives the reporting resident's id as a string extra.
        assertEquals("1", profile.getStringExtra("residentid"));
        tap(detail.findViewById(R.id.comment_layout));
        Intent thread = shadowOf(issues).getNextStartedActivity();
        assertEquals(ViewFullCommentActivity.class.getName(), thread.getComponent().getClassName());
        // The comment thread is opened with the screen extra "report_noti".
        assertEquals("report_noti", thread.getStringExtra("screen"));

        // Tapping notifycount is what opens the option menu that menuItems then reads.
        tap(detail.findViewById(R.id.notifycount));
        assertEquals(Arrays.asList("Edit", "Help"), menuItems());
        clickMenuItem("Edit");
        // Edit starts ReportIssueActivity, which is the screen that edits the issue.
        Intent edit = shadowOf(issues).getNextStartedActivity();
        assertEquals(ReportIssueActivity.class.getName(), edit.getComponent().getClassName());
    }

    @Test
    public void managerMarksAnIssueImportantAndTheListShowsIt() throws Exception {
        IssueReportActivity issues = IssueReportActivityTest.issues("manager@example.com", "secret2", "1", "0", "0");
        View detail = open(issues, "#REP1");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.button_layouts).getVisibility());
        tap(detail.findViewById(R.id.notifycount));
        // The manager's menu has only Help, with no Edit.
        assertEquals(Arrays.asList("Help"), menuItems());

        tap(detail.findViewById(R.id.mark_as_impts));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation message is checked before the positive button is pressed, and the
        // status changes only after that press.
        assertEquals("Are you sure you want to mark it as important?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "The issue has been marked as important.".equals(ShadowToast.getTextOfLatestToast()));
        // Marking an issue important stores status 2 and the name of the manager who changed it.
        assertEquals(2, server.store().find("ticketReports", "rId", "1").get("status").getAsInt());
        assertEquals("Sam Reed", server.store().find("ticketReports", "rId", "1").get("statusChangedByUsername").getAsString());

        RecyclerView list = issues.findViewById(R.id.report_list);
        // Both conditions are polled together: the back stack settles at one entry, and row 0
        // shows the new status once the list refreshes.
        waitUntil(() -> issues.getSupportFragmentManager().getBackStackEntryCount() == 1
                && "Status: Important".equals(text(row(list, 0), R.id.tv_ticket_status)));
        assertEquals("#REP1", text(row(list, 0), R.id.tv_ticket_no));
    }
}
