/*
 * Covers creating and editing forum topics through the topic form. New topics are reached from the
 * creation centre; edits come from the menu of a topic's detail fragment inside the forum listing.
 * Both paths end in the same form, whose submit control finishes the activity and shows a toast on
 * success. Each test then checks the toast and the server's stored forums to confirm what was or
 * was not saved.
 */
package com.app.OurCommunity.view.activity.forum;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.fragment.forum.ForumDetailFragment;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscussionForumActivityTest extends ServerTest {

    /**
     * Logs in, opens the creation centre from home, clicks its forum entry and returns the
     * activity started from there, so every test begins from a fresh login.
     */
    private static Activity newTopic() throws Exception {
        Activity centre = fromHome(loginAs("resident@example.com", "secret1"), R.id.creation_centre);
        centre.findViewById(R.id.create_forum).performClick();
        return follow(centre);
    }

    @Test
    public void residentCreatesATopicFromTheCreationCentre() throws Exception {
        Activity form = newTopic();
        ((EditText) form.findViewById(R.id.ev_title)).setText("Dog walking rota");
        ((EditText) form.findViewById(R.id.arEditText)).setText("Who can walk dogs on Sundays?");
        // The stored audience of "All" asserted below matches this option; send-now is also picked
        // before submitting.
        form.findViewById(R.id.all).performClick();
        form.findViewById(R.id.rb_send_now).performClick();
        form.findViewById(R.id.tv_createnotification).performClick();
        waitUntil(form::isFinishing);
        assertEquals("Discussion forum created successfully.", ShadowToast.getTextOfLatestToast());
        List<JsonObject> stored = server.store().where("forums", f -> f.get("title").getAsString().equals("Dog walking rota"));
        assertEquals(1, stored.size());
        // The stored description only has to contain the typed text, not equal it; userId "1" is
        // the resident who logged in.
        assertTrue(stored.get(0).get("description").getAsString().contains("Who can walk dogs on Sundays?"));
        assertEquals("1", stored.get(0).get("userId").getAsString());
        assertEquals("All", stored.get(0).get("audience").getAsString());
    }

    @Test
    public void managerEditsATopicFromItsMenu() throws Exception {
        Activity home = loginAs("manager@example.com", "secret2");
        // The forums are not opened until home has cached its restore response in preferences.
        waitUntil(() -> !Prefs.getString("RESTORE_RESPONSE", "").isEmpty());
        DiscusionForumListingActivity forums = (DiscusionForumListingActivity) fromHome(home, R.id.discussion_forum);
        RecyclerView current = forums.findViewById(R.id.iv_current_list);
        waitUntil(() -> current.getAdapter() != null);
        row(current, 1).performClick();
        waitUntil(() -> detail(forums) != null && ((RecyclerView) detail(forums).findViewById(R.id.commentslist)).getAdapter() != null);
        detail(forums).findViewById(R.id.option_image).performClick();
        // action_settings1 is the menu entry that opens the form, which must come prefilled with
        // the topic's current title.
        choose(R.id.action_settings1);
        Activity form = follow(forums);
        EditText title = form.findViewById(R.id.ev_title);
        assertEquals("Noise after 10pm", title.getText().toString());
        title.setText("Quiet hours after 10pm");
        form.findViewById(R.id.tv_createnotification).performClick();
        waitUntil(form::isFinishing);
        assertEquals("Discussion forum updated successfully.", ShadowToast.getTextOfLatestToast());
        // Row 1 is the topic stored with fId "2", so the new title must appear on that record.
        assertEquals("Quiet hours after 10pm", server.store().find("forums", "fId", "2").get("title").getAsString());
    }

    /**
     * Returns null unless the detail fragment is on top, so it can sit inside a waiting condition
     * without a wrong cast.
     */
    private static View detail(DiscusionForumListingActivity forums) {
        Fragment top = forums.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        return top instanceof ForumDetailFragment ? top.getView() : null;
    }

    @Test
    public void emptyTitleIsRefusedOnTheFormAndEmptyDescriptionByTheServer() throws Exception {
        Activity form = newTopic();
        // Counting forums first lets the final assertion prove that neither refused attempt stored
        // anything.
        int before = server.store().list("forums").size();
        form.findViewById(R.id.all).performClick();
        form.findViewById(R.id.rb_send_now).performClick();
        form.findViewById(R.id.tv_createnotification).performClick();
        // The empty title is refused at once: the toast is present straight after the click, with
        // no waiting.
        assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast());

        // Running every pending main-looper task finishes the first attempt before the title is
        // filled in.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.ev_title)).setText("No description");
        form.findViewById(R.id.tv_createnotification).performClick();
        // With a title but no description the request is sent, and the refusal arrives later as a
        // toast from the server's reply, so it has to be awaited.
        waitUntil(() -> "Please enter a title and a description.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, server.store().list("forums").size());
    }
}
