/*
 * Robolectric tests of the voting list screen, which shows current and closed votes, against the
 * test server from ServerTest. openVotes logs in as the manager or the resident and waits until
 * the stored restore response mentions voting. It then calls openList, which builds VotingActivity
 * with the list's extras and waits for loading to finish. The tests cover the resident's lists and
 * search, and the manager's fetch-more restore, archive and unarchive. rowText and openVotes are
 * also used by VotingDetailFragmentTest.
 */
package com.app.OurCommunity.view.fragment.ticket.voting;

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
import com.app.OurCommunity.view.activity.ticket.VotingActivity;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VotingListFragmentTest extends ServerTest {

    /**
     * Logs the manager or the resident (Jane) in and opens Actions (userType "1") or My Tickets ("2") > Voting Items
     * with the extras TicketActivity puts.
     */
    public static VotingActivity openVotes(boolean manager) throws InterruptedException {
        if (manager) {
            loginAs("manager@example.com", "secret2");
        } else {
            loginAs("resident@example.com", "secret1");
        }
        // Login completes asynchronously; polling for the stored restore response keeps the
        // activity from being built before that response exists.
        waitUntil(() -> Prefs.getString("RESTORE_RESPONSE", "").contains("voting"));
        // The manager opens with userType "1" and the resident with "2"; isArchive "0" selects the
        // current, non-archived votes.
        return openList(manager ? "1" : "2", "0");
    }

    static VotingActivity openList(String userType, String isArchive) throws InterruptedException {
        Intent intent = new Intent().putExtra("type", "0").putExtra("category", "4").putExtra("userType", userType)
                .putExtra("is_archive", isArchive);
        // setup() drives the activity through create, start and resume, so its fragment and lists
        // exist when the method returns.
        VotingActivity votes = Robolectric.buildActivity(VotingActivity.class, intent).setup().get();
        // Every caller reads adapter counts right after this, so it must wait until the hidden
        // progress bar shows that loading has finished.
        waitUntil(() -> votes.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        return votes;
    }

    @Test
    public void residentSeesCurrentAndClosedVotesAndSearchesThem() throws Exception {
        VotingActivity votes = openVotes(false);
        RecyclerView current = votes.findViewById(R.id.iv_current_list);
        RecyclerView closed = votes.findViewById(R.id.iv_close_list);
        assertEquals(2, current.getAdapter().getItemCount());
        // The current list shows #VOT3 above #VOT1, so positions 0 and 1 are fixed by that order.
        assertEquals("#VOT3", rowText(current, 0, R.id.tv_ticket_no));
        assertEquals("#VOT1", rowText(current, 1, R.id.tv_ticket_no));
        assertEquals("New playground", rowText(current, 1, R.id.tv_description));
        assertEquals("Status: Awaiting Vote", rowText(current, 1, R.id.tv_ticket_status));
        assertEquals(1, closed.getAdapter().getItemCount());
        assertEquals("Pool opening hours", rowText(closed, 0, R.id.tv_description));

        tap(votes.findViewById(R.id.option_search));
        EditText search = votes.findViewById(R.id.edt_search);
        search.setText("playground");
        // Fires the keyboard's search action directly, as the user would by pressing search,
        // rather than waiting for text changes.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With a search active the closed list is hidden, and the current list keeps only the
        // matching vote.
        waitUntil(() -> closed.getVisibility() == View.GONE);
        assertEquals(1, current.getAdapter().getItemCount());
        assertEquals("#VOT1", rowText(current, 0, R.id.tv_ticket_no));
    }

    @Test
    public void managerArchivesAVoteUnarchivesItAndFetchesOlderVotes() throws Exception {
        VotingActivity votes = openVotes(true);
        RecyclerView closed = votes.findViewById(R.id.iv_close_list);
        VotingListFragment list = (VotingListFragment) votes.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // The closed list's fetch-more button asks for confirmation. Confirming sets the manager's
        // restore value for voting to 0, both in the stored preferences and in the server's
        // restores row for userid 2.
        row(closed, 0).findViewById(R.id.fetchmore).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> Prefs.getString("RESTORE_RESPONSE", "").contains("\"voting\":0"));
        assertEquals(0, server.store().find("restores", "userid", "2").get("voting").getAsInt());

        RecyclerView current = votes.findViewById(R.id.iv_current_list);
        // Calls onSwiped directly instead of simulating a drag; a left swipe still asks for
        // confirmation before it archives.
        list.onSwiped(current.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Archiving is recorded on the manager's notification row for vote 3, not on the vote
        // itself.
        waitUntil(() -> managerRow("3").get("archive").getAsInt() == 1);
        assertEquals(1, current.getAdapter().getItemCount());

        // A second activity with is_archive "1" lists archived votes. There the same left swipe
        // undoes the archive and sets the flag back to 0.
        VotingActivity archive = openList("1", "1");
        RecyclerView archived = archive.findViewById(R.id.iv_current_list);
        assertEquals("#VOT3", rowText(archived, 0, R.id.tv_ticket_no));
        ((VotingListFragment) archive.getSupportFragmentManager().findFragmentById(R.id.frame_container))
                .onSwiped(archived.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> managerRow("3").get("archive").getAsInt() == 0);
    }

    /**
     * Finds the manager's notification for one vote by userid "2", category "manage", requestType
     * "9" and requestId, and returns the first match.
     */
    static JsonObject managerRow(String vId) {
        return server.store().where("notifications", n -> n.get("userid").getAsString().equals("2")
                && n.get("category").getAsString().equals("manage") && n.get("requestType").getAsString().equals("9")
                && n.get("requestId").getAsString().equals(vId)).get(0);
    }

    public static String rowText(RecyclerView list, int position, int id) {
        View row = row(list, position);
        // A row that is not laid out gives "" rather than a NullPointerException, so waitUntil
        // conditions and assertEquals fail cleanly.
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }
}
