/*
 * Tests forwarding an issue report by email. In one path, the forward starts from the report
 * detail and the address is picked from earlier suggestions. In the other, FarwordIssueActivity is
 * opened directly through forwardScreen to check validation. forwards reads the stored forward
 * records of one report, so each test can check what reached the server. Two tests retry after a
 * missing message, one with a typed address and one added with the field's end icon, and both
 * check the stored emails value.
 */
package com.app.OurCommunity.view.activity.ticket;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.fragment.ticket.report.ReportDetailFragmentTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FarwordIssueActivityTest extends ServerTest {

    /**
     * Filters ticketForwards by requestType "7" and the given requestId, both compared as strings;
     * a record that lacks either field makes get return null and the read throws.
     */
    static List<JsonObject> forwards(String reportId) {
        return server.store().where("ticketForwards", f -> f.get("requestType").getAsString().equals("7")
                && f.get("requestId").getAsString().equals(reportId));
    }

    /**
     * Logs in as the manager so a session exists, then builds FarwordIssueActivity directly with
     * requestID set, bypassing the report list; setup takes it through to resumed and visible.
     */
    static FarwordIssueActivity forwardScreen(String reportId) throws InterruptedException {
        loginAs("manager@example.com", "secret2");
        return Robolectric.buildActivity(FarwordIssueActivity.class, new android.content.Intent().putExtra("requestID", reportId)).setup().get();
    }

    @Test
    public void managerForwardsAnIssueToAnAddressUsedBefore() throws Exception {
        IssueReportActivity issues = IssueReportActivityTest.issues("manager@example.com", "secret2", "1", "0", "0");
        View detail = ReportDetailFragmentTest.open(issues, "#REP2");
        tap(detail.findViewById(R.id.btn_forward));
        FarwordIssueActivity forward = (FarwordIssueActivity) follow(issues);
        ((EditText) forward.findViewById(R.id.ev_contact)).setText("City Plumbing");
        AutoCompleteTextView email = forward.findViewById(R.id.et_email_address);
        // The address field gets its adapter once earlier addresses have loaded; typing plum must
        // narrow the suggestions to one, and clicking that row fills in the full address.
        waitUntil(() -> email.getAdapter() != null);
        email.setText("plum");
        ListAdapter suggestions = email.getAdapter();
        waitUntil(() -> suggestions.getCount() == 1);
        suggestions.getView(0, null, null).performClick();
        assertEquals("plumbing@example.com", email.getText().toString());
        ((EditText) forward.findViewById(R.id.message)).setText("The music goes on past midnight.");
        tap(forward.findViewById(R.id.btn_forward));

        waitUntil(forward::isFinishing);
        assertEquals("The issue has been forwarded.", ShadowToast.getTextOfLatestToast());
        assertEquals("plumbing@example.com", forwards("2").get(0).get("emails").getAsString());
        assertEquals("City Plumbing", forwards("2").get(0).get("name").getAsString());
        // Forwarding sets report 2's status to 4, and the detail still shown in the frame
        // container updates its status label to Forward.
        assertEquals(4, server.store().find("ticketReports", "rId", "2").get("status").getAsInt());
        View shown = issues.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
        waitUntil(() -> "Forward".equals(((android.widget.TextView) shown.findViewById(R.id.currentstatus)).getText().toString()));
    }

    @Test
    public void aForwardRetriedAfterAMissingMessageSendsTheAddressOnce() throws Exception {
        FarwordIssueActivity forward = forwardScreen("1");
        ((EditText) forward.findViewById(R.id.ev_contact)).setText("Bright Electric");
        ((EditText) forward.findViewById(R.id.et_email_address)).setText("jobs@bright.example.com");
        tap(forward.findViewById(R.id.btn_forward));
        // A missing message is refused before anything is stored, so no forward record exists yet.
        assertEquals("Please add detail.", ShadowToast.getTextOfLatestToast());
        assertTrue(forwards("1").isEmpty());

        ((EditText) forward.findViewById(R.id.message)).setText("Street light outside A12.");
        tap(forward.findViewById(R.id.btn_forward));
        waitUntil(forward::isFinishing);
        // The retry stores the address once: the emails value must equal the single address, not a
        // repeat carried over from the first attempt.
        assertEquals("jobs@bright.example.com", forwards("1").get(0).get("emails").getAsString());
    }

    @Test
    public void anAddressAddedWithTheIconAfterATryWithoutAMessageIsForwarded() throws Exception {
        FarwordIssueActivity forward = forwardScreen("1");
        ((EditText) forward.findViewById(R.id.ev_contact)).setText("Bright Electric");
        EditText email = forward.findViewById(R.id.et_email_address);
        email.setText("jobs@bright.example.com");
        tap(forward.findViewById(R.id.btn_forward));
        assertEquals("Please add detail.", ShadowToast.getTextOfLatestToast());

        // A down and up touch at the field's far right, vertically centred, targets its end icon.
        // The field is then empty, yet the address is still expected in the forward that follows.
        long t = SystemClock.uptimeMillis();
        float x = email.getRight() - 1, y = email.getHeight() / 2f;
        email.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        email.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("", email.getText().toString());
        ((EditText) forward.findViewById(R.id.message)).setText("Street light outside A12.");
        tap(forward.findViewById(R.id.btn_forward));
        waitUntil(forward::isFinishing);
        assertEquals("jobs@bright.example.com", forwards("1").get(0).get("emails").getAsString());
    }

    @Test
    public void aForwardNeedsAContactNameAndAValidAddress() throws Exception {
        FarwordIssueActivity forward = forwardScreen("3");
        ((EditText) forward.findViewById(R.id.et_email_address)).setText("not-an-address");
        ((EditText) forward.findViewById(R.id.message)).setText("Please help.");
        tap(forward.findViewById(R.id.btn_forward));
        // With both the contact name and the address wrong, only the name toast shows, so the name
        // is checked before the address format.
        assertEquals("Please enter contact name.", ShadowToast.getTextOfLatestToast());
        ((EditText) forward.findViewById(R.id.ev_contact)).setText("Someone");
        tap(forward.findViewById(R.id.btn_forward));
        assertEquals("Please enter valid email address.", ShadowToast.getTextOfLatestToast());
        // Neither refused tap finishes the screen; report 3 is expected to hold exactly one
        // forward record afterwards.
        assertFalse(forward.isFinishing());
        assertEquals(1, forwards("3").size());
    }
}
