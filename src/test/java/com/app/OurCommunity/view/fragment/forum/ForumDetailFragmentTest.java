/*
 * Covers the manager's topic actions in the discussion forum. A closed topic is reopened and a
 * current topic deleted, both through the option menu of the topic's detail fragment. After each
 * action the test checks the toast, the forum record in the store, and the counts of the current
 * and closed lists. pick opens a topic's detail and selects a menu item. detail returns the
 * fragment's view only while it sits on top of the frame container.
 */
package com.app.OurCommunity.view.fragment.forum;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.forum.DiscusionForumListingActivity;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ForumDetailFragmentTest extends ServerTest {

    @Test
    public void managerReopensAClosedTopicAndDeletesAnother() throws Exception {
        Activity home = loginAs("manager@example.com", "secret2");
        // Waits for the RESTORE_RESPONSE preference to be filled before the forum screen is
        // opened.
        waitUntil(() -> !Prefs.getString("RESTORE_RESPONSE", "").isEmpty());
        DiscusionForumListingActivity forums = (DiscusionForumListingActivity) fromHome(home, R.id.discussion_forum);
        RecyclerView current = forums.findViewById(R.id.iv_current_list);
        RecyclerView closed = forums.findViewById(R.id.iv_close_list);
        // The fixture has one closed topic.
        waitUntil(() -> closed.getAdapter() != null && closed.getAdapter().getItemCount() == 1);

        row(closed, 0).performClick();
        pick(forums, R.id.action_open);
        waitUntil(() -> "Discussion reopened successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // Reopening stores status 1 for the topic.
        assertEquals(1, server.store().find("forums", "fId", "3").get("status").getAsInt());
        // The reopened topic moves across, leaving the closed list empty and four topics in the
        // current list.
        waitUntil(() -> closed.getAdapter().getItemCount() == 0 && current.getAdapter().getItemCount() == 4);

        // The fourth current topic is forum id 1, the one the store check below expects gone.
        row(current, 3).performClick();
        pick(forums, R.id.action_settings2);
        waitUntil(() -> "The discussion has been deleted.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store().find("forums", "fId", "1"));
        // Deleting it drops the current list from four to three.
        waitUntil(() -> current.getAdapter().getItemCount() == 3);
    }

    /** Waits for the topic's detail, opens its option menu and picks an item. */
    private static void pick(DiscusionForumListingActivity forums, int item) throws Exception {
        // The option menu is used only after the comments list has an adapter, which marks the
        // detail as loaded.
        waitUntil(() -> detail(forums) != null && ((RecyclerView) detail(forums).findViewById(R.id.commentslist)).getAdapter() != null);
        detail(forums).findViewById(R.id.option_image).performClick();
        choose(item);
    }

    private static View detail(DiscusionForumListingActivity forums) {
        Fragment top = forums.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // Gives null until the detail fragment is on top, so waits can poll on it.
        return top instanceof ForumDetailFragment ? top.getView() : null;
    }
}
