/*
 * Robolectric tests for the comment thread of an issue report, ViewFullCommentActivity. The first
 * test enters from the issues list and the report detail, sends a text comment, and checks the new
 * row, the stored comment, the manager's notification flag and the detail's preview list. The
 * second opens an empty thread, attaches a photo through a picker result and sends it as the first
 * comment. The third sets close_forum in Prefs and checks that the send bar is hidden.
 */
package com.app.OurCommunity.view.activity.ticket;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.create.ReportIssueActivityTest;
import com.app.OurCommunity.view.fragment.ticket.report.ReportDetailFragmentTest;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ViewFullCommentActivityTest extends ServerTest {

    /**
     * requestType "7" is the same value the tests pass as the requestType extra for report
     * comments. Returns every matching comment, and the first test reads index 2 as the one just
     * sent.
     */
    static List<JsonObject> comments(String reportId) {
        return server.store().where("ticketComments", c -> c.get("requestType").getAsString().equals("7")
                && c.get("requestId").getAsString().equals(reportId));
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void residentReadsTheThreadOfTheirIssueAndAddsAComment() throws Exception {
        // Opens the resident's list with userType "2", type "0" and is_archive "0".
        IssueReportActivity issues = IssueReportActivityTest.issues("resident@example.com", "secret1", "2", "0", "0");
        View detail = ReportDetailFragmentTest.open(issues, "#REP1");
        tap(detail.findViewById(R.id.comment_layout));
        Activity thread = follow(issues);
        // The title is read from the decor view, not from the activity's content view.
        assertEquals("Comments", text(thread.getWindow().getDecorView(), R.id.title));
        RecyclerView list = thread.findViewById(R.id.commentslist);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("Sam Reed", text(row(list, 0), R.id.tv_name));
        assertEquals("Thank you!", text(row(list, 1), R.id.tv_comment));

        ((EditText) thread.findViewById(R.id.edt_message)).setText("Any news from the electrician?");
        tap(thread.findViewById(R.id.send));
        // This is asserted right after the tap without waiting, so the row is added on screen
        // before the store has the comment. The store is waited on next.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Any news from the electrician?", text(row(list, 2), R.id.tv_comment));
        waitUntil(() -> comments("1").size() == 3);
        assertEquals("1", comments("1").get(2).get("commentedBy").getAsString());
        JsonObject managersRow = server.store().where("notifications", n -> n.get("userid").getAsString().equals("2")
                && n.get("requestType").getAsString().equals("7") && n.get("requestId").getAsString().equals("1")).get(0);
        // The manager's notification row for report "1" gets comment set to 1.
        assertEquals(1, managersRow.get("comment").getAsInt());
        RecyclerView preview = detail.findViewById(R.id.commentslist);
        // The preview list in the report detail also grows to three rows.
        waitUntil(() -> preview.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aPhotoIsTheFirstCommentOfAnEmptyThread() throws Exception {
        ReportIssueActivityTest.deviceFiles();
        loginAs("manager@example.com", "secret2");
        Activity thread = Robolectric.buildActivity(ViewFullCommentActivity.class, new android.content.Intent()
                .putExtra("screen", "report_noti").putExtra("requestId", "2").putExtra("requestType", "7")).setup().get();
        RecyclerView list = thread.findViewById(R.id.commentslist);
        // An empty thread leaves the list without an adapter, so the wait checks for a null
        // adapter along with the empty store.
        waitUntil(() -> comments("2").isEmpty() && list.getAdapter() == null);
        tap(thread.findViewById(R.id.iv_add));
        // Chooses item 1 of the dialog opened by iv_add. The intent it starts for a result is
        // answered with RESULT_OK and PHOTO as its data.
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        android.content.Intent picker = org.robolectric.Shadows.shadowOf(thread).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(thread).receiveResult(picker, Activity.RESULT_OK, new android.content.Intent().setData(ReportIssueActivityTest.PHOTO));
        // The picked image shows in the preview before it is sent.
        assertEquals(View.VISIBLE, thread.findViewById(R.id.rl_commentImageView).getVisibility());
        tap(thread.findViewById(R.id.send));

        waitUntil(() -> comments("2").size() == 1);
        String photo = comments("2").get(0).get("commentImage").getAsString();
        // The stored commentImage must name an upload with content.
        assertTrue(server.store().upload(photo).length > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_comment_image).getVisibility());
    }

    @Test
    public void aClosedDiscussionIsReadOnly() throws Exception {
        loginAs("resident@example.com", "secret1");
        // The flag is set after login and before setup(), so the activity reads it while it is
        // created.
        Prefs.putBoolean("close_forum", true);
        Activity thread = Robolectric.buildActivity(ViewFullCommentActivity.class, new android.content.Intent()
                .putExtra("screen", "report_noti").putExtra("requestId", "1").putExtra("requestType", "7")).setup().get();
        assertEquals(View.GONE, thread.findViewById(R.id.sendcomment).getVisibility());
    }
}
