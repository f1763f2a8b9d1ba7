/*
 * Robolectric tests of the voting detail screen, run against the test server that ServerTest
 * provides. Each test first uses VotingListFragmentTest.openVotes to log in and load the lists,
 * and then calls open to tap a row and wait for its detail to load. One test checks that a
 * resident cannot submit without choosing an option, and that a chosen option is stored and
 * counted. The other checks that a manager can close a vote and then delete it. Results are
 * checked both on screen and in server.store().
 */
package com.app.OurCommunity.view.fragment.ticket.voting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.ticket.VotingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.app.OurCommunity.view.fragment.ticket.voting.VotingListFragmentTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class VotingDetailFragmentTest extends ServerTest {

    /** Taps the row whose reference is ticketNo in the list and waits for its detail. */
    public static void open(VotingActivity votes, int listId, String ticketNo, String title) throws InterruptedException {
        // Scans the adapter positions in order and taps the first row whose ticket number matches.
        // It then polls until the subtitle shows the expected title, so that later assertions read
        // the loaded detail rather than the list.
        RecyclerView list = votes.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (rowText(list, i, R.id.tv_ticket_no).equals(ticketNo)) {
                tap(row(list, i));
                waitUntil(() -> text(votes, R.id.subtitle).equals(title));
                return;
            }
        }
        // Reached only when no row carries that number, for example when the vote sits in the
        // other list.
        throw new AssertionError("no row " + ticketNo);
    }

    static String text(VotingActivity votes, int id) {
        View view = votes.findViewById(id);
        // A view that is not there yet gives "" rather than throwing, so the waitUntil in open can
        // keep polling until the detail is inflated.
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    @Test
    public void residentVotesAndSeesTheResultsAfterAVoteWithoutAChoiceIsRefused() throws Exception {
        VotingActivity votes = VotingListFragmentTest.openVotes(false);
        open(votes, R.id.iv_current_list, "#VOT1", "New playground");
        // For the resident the menu button is hidden; the manager test taps the same view to reach
        // Close and Delete.
        assertEquals(View.GONE, onTop(votes, R.id.option_image).getVisibility());
        RecyclerView options = votes.findViewById(R.id.lstVotes);
        assertEquals("Yes", rowText(options, 0, R.id.tv_vote_id));
        assertEquals("No", rowText(options, 1, R.id.tv_vote_id));
        tap(votes.findViewById(R.id.tv_submitvote));
        assertEquals("Please select an option to vote", ShadowToast.getTextOfLatestToast());

        // Chooses the second option, "No"; the ballot check below expects optionId "2" for vote 1
        // and user 1.
        tap(row(options, 1).findViewById(R.id.vote_lay));
        tap(votes.findViewById(R.id.tv_submitvote));
        waitUntil(() -> "Thank you, your vote has been counted.".equals(ShadowToast.getTextOfLatestToast()));
        // The stored ballot row shows that the server recorded the choice, not only that the
        // screen showed a toast.
        assertEquals("2", server.store().where("ticketBallots", b -> b.get("vId").getAsString().equals("1")
                && b.get("userid").getAsString().equals("1")).get(0).get("optionId").getAsString());
        waitUntil(() -> votes.findViewById(R.id.layout_thankx).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, votes.findViewById(R.id.tv_submitvote).getVisibility());
        // After this vote on "No", both options read 1, so the "Yes" count comes from a ballot
        // other than this one.
        assertEquals("1 Votes", rowText(options, 0, R.id.tv_vote_count));
        assertEquals("1 Votes", rowText(options, 1, R.id.tv_vote_count));
    }

    @Test
    public void managerClosesAVoteThenDeletesIt() throws Exception {
        VotingActivity votes = VotingListFragmentTest.openVotes(true);
        open(votes, R.id.iv_current_list, "#VOT3", "Speed bumps on Oak Lane");
        assertEquals("All", text(votes, R.id.selected_audiance));
        tap(onTop(votes, R.id.option_image));
        clickMenuItem("Close");
        waitUntil(() -> "The vote has been closed.".equals(ShadowToast.getTextOfLatestToast()));
        // Status 0 is the closed state in the store.
        assertEquals(0, server.store().find("ticketVotes", "vId", "3").get("status").getAsInt());
        RecyclerView closed = votes.findViewById(R.id.iv_close_list);
        // The closed list held one vote before, so a count of 2 shows that #VOT3 has moved there.
        waitUntil(() -> closed.getAdapter() != null && closed.getAdapter().getItemCount() == 2);

        open(votes, R.id.iv_close_list, "#VOT3", "Speed bumps on Oak Lane");
        // A closed vote offers no submit button.
        assertEquals(View.GONE, votes.findViewById(R.id.tv_submitvote).getVisibility());
        tap(onTop(votes, R.id.option_image));
        clickMenuItem("Delete");
        waitUntil(() -> "The voting item has been deleted.".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting removes the vote row from the store entirely; it is not just a status change.
        assertNull(server.store().find("ticketVotes", "vId", "3"));
        waitUntil(() -> closed.getAdapter().getItemCount() == 1);
    }
}
