/*
 * Robolectric tests of the manager's Approvals list, plus helpers that the detail tests in this
 * package share. openActionsApprovals logs in, waits for the stored restore response, builds
 * ApprovalActivity from string extras and waits for a non-empty adapter. The tests cover row order
 * and search, swipe-to-archive in both directions, and fetching older approvals, checking the test
 * server's store after each action. rowText, tapRow and swipeAndConfirm find rows by adapter
 * position through row, so callers wait until the adapter holds the rows they read.
 */
package com.app.OurCommunity.view.fragment.ticket.approval;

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
import com.app.OurCommunity.view.activity.ticket.ApprovalActivity;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApprovalListingFragmentTest extends ServerTest {

    /** Logs the manager in and opens Actions > Approvals with the extras TicketActivity puts. */
    public static ApprovalActivity openActionsApprovals() throws InterruptedException {
        loginAs("manager@example.com", "secret2");
        // The saved RESTORE_RESPONSE preference must mention approval before the screen opens; the
        // fetch-more test later waits for "approval":0 in the same preference.
        waitUntil(() -> Prefs.getString("RESTORE_RESPONSE", "").contains("approval"));
        // Every extra is a string; is_archive "0" opens the live list, and the archive test passes
        // "1".
        Intent intent = new Intent().putExtra("type", "0").putExtra("category", "2").putExtra("userType", "1")
                .putExtra("is_archive", "0");
        ApprovalActivity approvals = Robolectric.buildActivity(ApprovalActivity.class, intent).setup().get();
        RecyclerView list = approvals.findViewById(R.id.approval_list);
        // The adapter is null until the first load, so it is checked before its count.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return approvals;
    }

    @Test
    public void managerSeesAlterationsPetsAndRegistrationsAndSearchesThem() throws Exception {
        ApprovalActivity approvals = openActionsApprovals();
        RecyclerView list = approvals.findViewById(R.id.approval_list);
        // The seeded data gives seven rows, with the registration #REG7 first, the pet #PET3
        // second and the alteration #APP1 third.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("#REG7", rowText(list, 0, R.id.tv_ticket_no));
        assertEquals("Mia Green", rowText(list, 0, R.id.tv_description));
        assertEquals("#PET3", rowText(list, 1, R.id.tv_ticket_no));
        assertEquals("Bruno - Beagle", rowText(list, 1, R.id.tv_description));
        assertEquals("#APP1", rowText(list, 2, R.id.tv_ticket_no));
        assertEquals("Status: Pending", rowText(list, 2, R.id.tv_ticket_status));

        approvals.findViewById(R.id.option_search).performClick();
        EditText search = approvals.findViewById(R.id.edt_search);
        search.setText("paint");
        // setText only fills the field; onEditorAction with IME_ACTION_SEARCH fires the field's
        // editor-action handling, as pressing the keyboard's search key would, and "paint" narrows
        // the list to the single row #APP2.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("#APP2", rowText(list, 0, R.id.tv_ticket_no));
        assertEquals("Status: Approved", rowText(list, 0, R.id.tv_ticket_status));
    }

    @Test
    public void managerArchivesARowUnarchivesItAndFetchesOlderApprovals() throws Exception {
        ApprovalActivity approvals = openActionsApprovals();
        RecyclerView list = approvals.findViewById(R.id.approval_list);
        // Archiving row 0 (#REG7) drops the count from 7 to 6 and moves #PET3 to the top.
        swipeAndConfirm(approvals, list, 0);
        waitUntil(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("#PET3", rowText(list, 0, R.id.tv_ticket_no));
        // The manager's notification for request type "10", id "7" now carries archive 1.
        assertEquals(1, managerRow("10", "7").get("archive").getAsInt());

        // The last row offers older items while the server has some to restore.
        row(list, 5).findViewById(R.id.fetchmore).performClick();
        // The fetch-more dialog is awaited until one is showing; only then is its positive button
        // pressed.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the fetch, the restore count for approvals is 0 both in the saved preference and
        // in the server's restores record for user 2.
        waitUntil(() -> Prefs.getString("RESTORE_RESPONSE", "").contains("\"approval\":0"));
        assertEquals(0, server.store().find("restores", "userid", "2").get("approval").getAsInt());

        Intent archive = new Intent().putExtra("type", "0").putExtra("category", "2").putExtra("userType", "1")
                .putExtra("is_archive", "1");
        // A second activity in archive mode is expected to list only the row archived above.
        ApprovalActivity archived = Robolectric.buildActivity(ApprovalActivity.class, archive).setup().get();
        RecyclerView archivedList = archived.findViewById(R.id.approval_list);
        waitUntil(() -> archivedList.getAdapter().getItemCount() == 1);
        assertEquals("#REG7", rowText(archivedList, 0, R.id.tv_ticket_no));
        // The same swipe on the archive list unarchives the row, which returns the stored archive
        // flag to 0.
        swipeAndConfirm(archived, archivedList, 0);
        waitUntil(() -> archivedList.getAdapter().getItemCount() == 0);
        assertEquals(0, managerRow("10", "7").get("archive").getAsInt());
    }

    /** Swipes a row left as the list's touch helper reports it, and answers Yes to the question. */
    static void swipeAndConfirm(ApprovalActivity activity, RecyclerView list, int position) {
        // The fragment in frame_container is the list fragment, whose own onSwiped takes the view
        // holder, direction and position.
        ApprovalListingFragment fragment = (ApprovalListingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frame_container);
        row(list, position);
        // The call passes ItemTouchHelper.LEFT as the swipe direction and then presses Yes on the
        // dialog the swipe opens.
        fragment.onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT, position);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static JsonObject managerRow(String requestType, String requestId) {
        // The filter keeps user 2's notifications in category "manage" whose request type and id
        // match, comparing each as a string; get(0) throws IndexOutOfBoundsException when none
        // match.
        return server.store().where("notifications", n -> n.get("userid").getAsString().equals("2")
                && n.get("category").getAsString().equals("manage") && n.get("requestType").getAsString().equals(requestType)
                && n.get("requestId").getAsString().equals(requestId)).get(0);
    }

    /** Taps the row whose reference is ticketNo (the rows move as their requests change). */
    public static void tapRow(RecyclerView list, String ticketNo) {
        // Rows are matched by their reference text because they reorder as requests change; if no
        // row matches, the method throws AssertionError.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (rowText(list, i, R.id.tv_ticket_no).equals(ticketNo)) {
                row(list, i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + ticketNo);
    }

    public static String rowText(RecyclerView list, int position, int id) {
        View row = row(list, position);
        // An absent row gives "" rather than an exception, so waitUntil conditions built on
        // rowText stay false until the row is laid out.
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }
}
