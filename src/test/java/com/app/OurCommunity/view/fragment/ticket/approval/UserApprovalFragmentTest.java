/*
 * Robolectric test that a manager's acceptance of a pending registration lets that resident log
 * in. It checks the detail fields, approves the registration and verifies the stored user record,
 * then logs out and logs in as the new resident. The text helper here is shared by the other
 * approval tests in this package.
 */
package com.app.OurCommunity.view.fragment.ticket.approval;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.view.activity.ticket.ApprovalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserApprovalFragmentTest extends ServerTest {

    @Test
    public void managerAcceptsARegistrationAndTheResidentCanThenLogIn() throws Exception {
        ApprovalActivity approvals = ApprovalListingFragmentTest.openActionsApprovals();
        RecyclerView list = approvals.findViewById(R.id.approval_list);
        // Row 0 of the seeded list is the registration #REG7.
        row(list, 0).performClick();
        // The detail loads asynchronously, and text gives "" until the name view exists, so the
        // test waits for it.
        waitUntil(() -> text(approvals, R.id.name).equals("Mia Green"));
        assertEquals("Pending", text(approvals, R.id.currentstatus));
        assertEquals("#A14", text(approvals, R.id.propertyno));
        assertEquals("Tenant", text(approvals, R.id.residencetype));

        approvals.findViewById(R.id.accept).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "The request has been approved.".equals(ShadowToast.getTextOfLatestToast()));
        // Approval sets the user's approved flag to 1 and records who made the decision.
        assertEquals(1, server.store().find("users", "id", "7").get("approved").getAsInt());
        assertEquals("Sam Reed", server.store().find("users", "id", "7").get("actionMadeByUsername").getAsString());
        waitUntil(() -> "Status: Approved".equals(ApprovalListingFragmentTest.rowText(list, 0, R.id.tv_ticket_status)));

        ViewUtils.logoutFromApp(approvals);
        while (shadowOf(approvals).getNextStartedActivity() != null) {
            // the screens started so far (the login screen the logout opened among them) are left behind
        }
        // loginAs returns the screen the login reaches; for the newly approved resident that is
        // HomeActivity.
        Activity home = loginAs("mia@example.com", "secret6");
        assertEquals(HomeActivity.class, home.getClass());
    }

    /** The text a screen shows in a view, "" while that view is not there yet. */
    public static String text(Activity activity, int id) {
        // findViewById returns null before the view is inflated, so callers can poll with
        // waitUntil without a NullPointerException; the cast assumes a TextView.
        View view = activity.findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }
}
