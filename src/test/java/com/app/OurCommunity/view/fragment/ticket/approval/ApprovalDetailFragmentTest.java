/*
 * Robolectric tests of the alteration-request detail screen that opens from the manager's
 * Approvals list. openAlteration reuses the list helper to log in and open the list, then taps the
 * #APP1 row and waits for the detail to show its reference. Each test presses reject or accept,
 * confirms with the alert dialog's positive button, and then checks three things: the toast, the
 * record in the test server's store, and the list row. opened takes intents off the activity's
 * started-activity queue, so every intent it reads is gone for later callers.
 */
package com.app.OurCommunity.view.fragment.ticket.approval;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.loginsignup.LoginActivity;
import com.app.OurCommunity.view.activity.ticket.ApprovalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.app.OurCommunity.view.fragment.ticket.approval.UserApprovalFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApprovalDetailFragmentTest extends ServerTest {

    /** The manager's Approvals list with the alteration request #APP1  opened. */
    static ApprovalActivity openAlteration() throws InterruptedException {
        ApprovalActivity approvals = ApprovalListingFragmentTest.openActionsApprovals();
        ApprovalListingFragmentTest.tapRow(approvals.findViewById(R.id.approval_list), "#APP1");
        // The detail loads asynchronously, and text returns "" while the reference view is
        // missing, so the condition stays false until the detail appears.
        waitUntil(() -> text(approvals, R.id.refrence).equals("Reference: #APP1"));
        return approvals;
    }

    @Test
    public void managerRejectsAPendingAlteration() throws Exception {
        ApprovalActivity approvals = openAlteration();
        assertEquals("Satellite Dish", text(approvals, R.id.types));
        assertEquals("Low Priority", text(approvals, R.id.priority));
        assertEquals("Pending", text(approvals, R.id.currentstatus));
        assertEquals("Sent by - Jane Doe (Property A12)", text(approvals, R.id.sendby));

        approvals.findViewById(R.id.reject).performClick();
        // Pressing reject only opens a confirmation dialog; nothing is sent until its positive
        // button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "The request has been rejected.".equals(ShadowToast.getTextOfLatestToast()));
        // After a rejection the stored alteration holds status 2 and the username of the manager
        // who decided it.
        assertEquals(2, server.store().find("ticketAlterations", "arId", "1").get("status").getAsInt());
        assertEquals("Sam Reed", server.store().find("ticketAlterations", "arId", "1").get("statusChangedByUsername").getAsString());
        RecyclerView list = approvals.findViewById(R.id.approval_list);
        // The decided request is expected at the top of the list, and the list refreshes after the
        // decision, so the test polls row 0 rather than reading it once.
        waitUntil(() -> "Status: Rejected".equals(ApprovalListingFragmentTest.rowText(list, 0, R.id.tv_ticket_status)));
        assertEquals("#APP1", ApprovalListingFragmentTest.rowText(list, 0, R.id.tv_ticket_no));
    }

    @Test
    public void aDecisionTheServerRefusesShowsItsMessageAndAnEndedSessionLogsOut() throws Exception {
        ApprovalActivity approvals = openAlteration();
        // Marking the record decided (status 1) in the store leaves the open screen unchanged, so
        // accept is still offered and the server refuses it.
        server.store().find("ticketAlterations", "arId", "1").addProperty("status", 1);
        approvals.findViewById(R.id.accept).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "This request has already been decided.".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the same detail stays open.
        assertEquals("Reference: #APP1", text(approvals, R.id.refrence));

        // Removing user id 2, the logged-in manager, makes the next request fail as an ended
        // session, which is expected to start LoginActivity.
        server.store().remove("users", "id", "2");
        approvals.findViewById(R.id.accept).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda change the flag, since a lambda can only capture
        // effectively final locals.
        boolean[] loggedOut = {false};
        // opened empties the queue on each poll, so |= keeps true once a poll has seen the login
        // intent; a later poll would no longer find it.
        waitUntil(() -> loggedOut[0] |= opened(approvals, LoginActivity.class));
    }

    /** Whether the screens started so far (taken from the queue) include one of the given class. */
    static boolean opened(Activity from, Class<? extends Activity> screen) {
        // getNextStartedActivity removes each intent it returns, and the loop stops at null, when
        // the queue is empty; a match returns at once and leaves any later intents queued.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            // Implicit intents have no component, so the null check comes before the class name is
            // compared.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return true;
            }
        }
        return false;
    }
}
