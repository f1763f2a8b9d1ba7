/*
 * A single Robolectric test in which the manager opens the pending pet request #PET3 from the
 * Approvals list and checks its detail fields. The manager then accepts it through the
 * confirmation dialog and checks the toast, the stored pet status and the refreshed list row.
 */
package com.app.OurCommunity.view.fragment.ticket.approval;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.ticket.ApprovalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.app.OurCommunity.view.fragment.ticket.approval.UserApprovalFragmentTest.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PetApprovalDetailFragmentTest extends ServerTest {

    @Test
    public void managerApprovesAPendingPet() throws Exception {
        ApprovalActivity approvals = ApprovalListingFragmentTest.openActionsApprovals();
        RecyclerView list = approvals.findViewById(R.id.approval_list);
        // Finding the row by its reference works even if the row order changes.
        ApprovalListingFragmentTest.tapRow(list, "#PET3");
        // The detail loads asynchronously, and text returns "" until the reference view exists, so
        // the test waits for it.
        waitUntil(() -> text(approvals, R.id.refrence).equals("Reference: #PET3"));
        assertEquals("Bruno - Beagle", text(approvals, R.id.types));
        assertEquals("Sent by - Lee Park (Property B4)", text(approvals, R.id.sendby));
        assertEquals("Pending", text(approvals, R.id.currentstatus));

        approvals.findViewById(R.id.accept).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "The request has been approved.".equals(ShadowToast.getTextOfLatestToast()));
        // After approval the stored pet record holds status 1.
        assertEquals(1, server.store().find("pets", "id", "3").get("status").getAsInt());
        // The approved pet request is expected back at the top of the refreshed list, so the test
        // polls row 0 until its status changes.
        waitUntil(() -> "Status: Approved".equals(ApprovalListingFragmentTest.rowText(list, 0, R.id.tv_ticket_status)));
        assertEquals("#PET3", ApprovalListingFragmentTest.rowText(list, 0, R.id.tv_ticket_no));
    }
}
