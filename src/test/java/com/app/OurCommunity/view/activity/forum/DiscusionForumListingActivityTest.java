/*
 * Drives the discussion forum listing end to end against the test server. Each test logs in as the
 * resident, opens the forum screen from home and waits for the current-topics list to be bound
 * before reading rows. A topic opens as a detail fragment inside the activity's frame container,
 * so the helpers look the fragment up there and wait for its comment list to be bound. The full
 * comment thread and the back control are reached from that detail view. Assertions read both the
 * rendered rows and the records in the server's store.
 */
package com.app.OurCommunity.view.activity.forum;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.ticket.ViewFullCommentActivity;
import com.app.OurCommunity.view.fragment.forum.ForumDetailFragment;
import com.app.OurCommunity.view.fragment.forum.ForumListingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DiscusionForumListingActivityTest extends ServerTest {


    /**
     * Waiting until the list has an adapter keeps callers from counting or reading rows before the
     * list is bound.
     */
    private static DiscusionForumListingActivity openForums(String email, String password) throws Exception {
        DiscusionForumListingActivity forums = (DiscusionForumListingActivity) fromHome(loginAs(email, password), R.id.discussion_forum);
        RecyclerView current = forums.findViewById(R.id.iv_current_list);
        waitUntil(() -> current.getAdapter() != null);
        return forums;
    }

    /**
     * Returns whatever fragment occupies the frame container, so callers can tell listing from
     * detail by type; it is null while no fragment is attached there.
     */
    private static Fragment top(DiscusionForumListingActivity forums) {
        return forums.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void residentSeesCurrentAndClosedTopicsWithNewBadge() throws Exception {
        DiscusionForumListingActivity forums = openForums("resident@example.com", "secret1");
        RecyclerView current = forums.findViewById(R.id.iv_current_list);
        RecyclerView closed = forums.findViewById(R.id.iv_close_list);
        // Three current topics and one closed topic are expected; row 1 is the second current
        // topic, the one that carries the New badge.
        assertEquals(3, current.getAdapter().getItemCount());
        assertEquals(1, closed.getAdapter().getItemCount());
        View noise = row(current, 1);
        assertEquals("#FOR2", text(noise, R.id.tv_ticket_no));
        assertEquals("Noise after 10pm", text(noise, R.id.tv_description));
        assertEquals("New", text(noise, R.id.tvNew));
        assertEquals("#FOR3", text(row(closed, 0), R.id.tv_ticket_no));
    }

    /** Taps a topic of a list and waits for its detail with its comments. */
    private static View openTopic(DiscusionForumListingActivity forums, int list, int position) throws Exception {
        tap(row(forums.findViewById(list), position));
        // The conditions are checked in order: detail fragment on top, its view created, then its
        // comment list bound; testing the adapter first could dereference a view that does not
        // exist yet.
        waitUntil(() -> top(forums) instanceof ForumDetailFragment && top(forums).getView() != null
                && ((RecyclerView) top(forums).getView().findViewById(R.id.commentslist)).getAdapter() != null);
        return top(forums).getView();
    }

    @Test
    public void residentReadsATopicAndCommentsOnIt() throws Exception {
        DiscusionForumListingActivity forums = openForums("resident@example.com", "secret1");
        View detail = openTopic(forums, R.id.iv_current_list, 1);
        assertEquals("Noise after 10pm", text(detail, R.id.titlee));
        assertTrue(text(detail, R.id.description).contains("quiet hours"));
        RecyclerView comments = detail.findViewById(R.id.commentslist);
        assertEquals(1, comments.getAdapter().getItemCount());
        assertEquals("Agreed, 10pm on weekdays sounds fair.", text(row(comments, 0), R.id.tv_comment));

        // Tapping the comment area starts a separate full-thread activity, which is why the test
        // follows the listing activity instead of reading the detail view.
        tap(detail.findViewById(R.id.comment_layout));
        Activity thread = follow(forums);
        assertTrue(thread instanceof ViewFullCommentActivity);
        RecyclerView all = thread.findViewById(R.id.commentslist);
        waitUntil(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 1);
        ((EditText) thread.findViewById(R.id.edt_message)).setText("Weekends too, please.");
        tap(thread.findViewById(R.id.send));
        // The new comment is matched by its text and by requestId "2", the topic opened from row
        // 1; the count of 2 holds only after the server has stored it: one seeded comment plus
        // this one.
        waitUntil(() -> !server.store().where("ticketComments", c -> c.get("comment").getAsString().equals("Weekends too, please.")
                && c.get("requestId").getAsString().equals("2")).isEmpty());
        assertEquals(2, all.getAdapter().getItemCount());
    }

    @Test
    public void readingATopicClearsItsNewBadge() throws Exception {
        DiscusionForumListingActivity forums = openForums("resident@example.com", "secret1");
        View detail = openTopic(forums, R.id.iv_current_list, 1);
        // rv_left returns from the detail view, and the listing fragment must be on top again as
        // soon as the tap completes.
        tap(detail.findViewById(R.id.rv_left));
        assertTrue(top(forums) instanceof ForumListingFragment);
        RecyclerView current = forums.findViewById(R.id.iv_current_list);
        // The badge state is polled because the listing's rows are bound again after returning;
        // row 1 is the topic that was just read.
        waitUntil(() -> row(current, 1).findViewById(R.id.tvNew).getVisibility() == View.GONE);
    }

    @Test
    public void aClosedTopicsCommentsAreReadOnly() throws Exception {
        DiscusionForumListingActivity forums = openForums("resident@example.com", "secret1");
        View detail = openTopic(forums, R.id.iv_close_list, 0);
        // A closed topic's detail shows who closed it, and its thread hides the send area, so
        // nothing can be posted to it.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.closedBy).getVisibility());
        tap(detail.findViewById(R.id.comment_layout));
        Activity thread = follow(forums);
        assertEquals(View.GONE, thread.findViewById(R.id.sendcomment).getVisibility());
    }

    /**
     * Expects the id to name a TextView under parent; any other view type fails the cast, and an
     * id that is not found fails on the null view.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
