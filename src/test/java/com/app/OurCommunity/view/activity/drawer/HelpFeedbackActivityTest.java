/*
 * Robolectric tests for the help and feedback screen: the version label, the release notes and
 * upcoming-features lists, the app tour opened again from Help, and what happens after the user's
 * record is removed from the server stub. openHelp logs in as the resident and follows the help
 * entry on the home screen. text reads one TextView from row i of a list through ServerTest's row
 * helper.
 */
package com.app.OurCommunity.view.activity.drawer;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.view.activity.loginsignup.LoginActivity;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;
import com.zendesk.sdk.requests.RequestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackActivityTest extends ServerTest {

    private static HelpFeedbackActivity openHelp() throws InterruptedException {
        Activity home = loginAs("resident@example.com", "secret1");
        home.findViewById(R.id.help_feedback).performClick();
        return (HelpFeedbackActivity) follow(home);
    }

    private static String text(RecyclerView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    @Test
    public void releaseNotesListNewestFirst() throws Exception {
        HelpFeedbackActivity help = openHelp();
        assertEquals("Version 1.02", ((TextView) help.findViewById(R.id.tv_version)).getText().toString());
        help.findViewById(R.id.ll_release_notes).performClick();
        ReleaseNoteActivity notes = (ReleaseNoteActivity) follow(help);
        RecyclerView list = notes.findViewById(R.id.release_notes_list);
        // The adapter is set only once the data has arrived, so the counts are read after it
        // exists.
        waitUntil(() -> list.getAdapter() != null);
        // The stub holds three notes; the first row is the highest version and the last row holds
        // the oldest date, so the list is newest first.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Version 2.3.0", text(list, 0, R.id.tv_version));
        assertEquals("2023-11-20", text(list, 2, R.id.tv_date));
    }

    @Test
    public void upcomingFeaturesAndSuggestSomethingOpensTheSupportRequest() throws Exception {
        HelpFeedbackActivity help = openHelp();
        help.findViewById(R.id.ll_upcoming_features).performClick();
        UpCommingFeaturesActivity features = (UpCommingFeaturesActivity) follow(help);
        RecyclerView list = features.findViewById(R.id.feature_list);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Visitor QR passes", text(list, 0, R.id.tv_title));
        features.findViewById(R.id.tv_suggest).performClick();
        // "Suggest something" opens the Zendesk SDK's request screen and leaves the features list
        // open underneath.
        assertTrue(follow(features) instanceof RequestActivity);
        assertFalse(features.isFinishing());
    }

    @Test
    public void tourAgainFromHelpOnlyClosesWhenSkipped() throws Exception {
        HelpFeedbackActivity help = openHelp();
        help.findViewById(R.id.ll_app_tour).performClick();
        ViewPagerActivity tour = (ViewPagerActivity) follow(help);
        // The tour has four pages.
        assertEquals(4, tour.view_pager.getAdapter().getCount());
        // text3 is clicked as the skip control, which must finish the tour at once.
        tour.findViewById(R.id.text3).performClick();
        assertTrue(tour.isFinishing());
        // Goes through every activity the tour started and checks that none of them is
        // HomeActivity. An intent with no component compares as an empty string, so only an
        // explicit start of Home fails.
        for (Intent next; (next = shadowOf(tour).getNextStartedActivity()) != null; ) {
            assertNotEquals(HomeActivity.class.getName(), next.getComponent() == null ? "" : next.getComponent().getClassName());
        }
    }

    @Test
    public void anAccountRemovedOnTheServerIsLoggedOut() throws Exception {
        HelpFeedbackActivity help = openHelp();
        JsonObject jane = server.store().find("users", "id", "1");
        // Removing user 1 makes the next server call see an unknown account.
        server.store().list("users").remove(jane);
        try {
            help.findViewById(R.id.ll_release_notes).performClick();
            ReleaseNoteActivity notes = (ReleaseNoteActivity) follow(help);
            waitUntil(notes::isFinishing);
            Intent next = shadowOf(notes).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            // The default passed is true, so reading false proves the login flag was written as
            // false.
            assertFalse(Prefs.getBoolean("login", true));
        } finally {
            // Restores user 1 whether or not the assertions passed.
            server.store().list("users").add(jane);
        }
    }
}
