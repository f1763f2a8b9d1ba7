/*
 * Tests the home dashboard: the greeting, the latest notifications, unread counts, and the feature
 * tiles shown for each role. It also covers the server-driven rating prompt, the vote offered when
 * the estate is suspended, and a session the server ends while home is open. The tests change
 * records in the shared server store, such as notifications, reviews, estate status and user
 * approval. Where a change would affect other tests, it is undone in a finally block. The tile
 * helper measures and lays out the grid itself, so that the RecyclerView binds its rows without a
 * real window.
 */
package com.app.OurCommunity.view.fragment.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.forum.DiscusionForumListingActivity;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.view.activity.loginsignup.LoginActivity;
import com.app.OurCommunity.view.activity.ratingactivity.ActivityAppRating1;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends ServerTest {

    /** The News tab's fragment (HomeFragment) of a Home screen. */
    private static HomeFragment fragment(Activity home) {
        // Searches every fragment of the activity because the dashboard is one tab among several.
        // The test fails if none is found.
        for (Fragment f : ((AppCompatActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no HomeFragment");
    }

    private static View dashboard(Activity home) {
        return fragment(home).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The names of the feature tiles, laid out as on screen. */
    private static List<View> tiles(View page) {
        // The grid is measured and laid out by hand at a width of 1080 and a height of up to 4000.
        // Without this the RecyclerView binds no holders and every lookup comes back null.
        RecyclerView grid = page.findViewById(R.id.home_icons_grid);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 4000);
        List<View> tiles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            // Unbound positions and tiles whose parent_lay is hidden are skipped, so the returned
            // views are only the tiles a user would see.
            if (holder != null && holder.itemView.findViewById(R.id.parent_lay).getVisibility() == View.VISIBLE) {
                tiles.add(holder.itemView);
            }
        }
        return tiles;
    }

    private static List<String> names(List<View> tiles) {
        List<String> names = new ArrayList<>();
        for (View tile : tiles) {
            names.add(text(tile, R.id.tv_name));
        }
        return names;
    }

    /** Resident 1's unread notifications of a list, as the server holds them. */
    private static String unread(String category) {
        // Counts the store's unread notifications of one category for user 1. The count is
        // returned as a string so it compares directly with the badge text.
        return String.valueOf(server.store().where("notifications", n -> n.get("userid").getAsString().equals("1")
                && n.get("category").getAsString().equals(category) && n.get("read").getAsInt() == 0).size());
    }

    @Test
    public void theDashboardGreetsListsTheLatestThreeCountsUnreadAndOpensAFeatureFromItsTile() throws Exception {
        // Adds an unread forum notification before login so it shows as the newest item and raises
        // the forum count.
        JsonObject news = new JsonObject();
        news.addProperty("userid", "1");
        news.addProperty("requestId", "41");
        news.addProperty("requestType", 7);
        news.addProperty("title", "Leaking pipe");
        news.addProperty("category", "forum");
        news.addProperty("read", 0);
        server.store().insert("notifications", "id", news);
        Activity home = loginAs("resident@example.com", "secret1");
        View page = dashboard(home);
        waitUntil(() -> page.findViewById(R.id.forumcount).getVisibility() == View.VISIBLE);
        // The greeting depends on the time of day, so any of the three greetings is accepted.
        assertTrue(text(page, R.id.tv_user_name).matches("Good (Morning|Afternoon|Evening), Jane"));
        // The latest line is built from the notification's requestId and title, for example
        // "#REP41 - Report - Leaking pipe".
        assertEquals("#REP41 - Report - Leaking pipe", text(page, R.id.latest1));
        assertEquals(View.VISIBLE, page.findViewById(R.id.latest3).getVisibility());
        assertEquals(unread("personal"), text(page, R.id.ticketcount));
        assertEquals(unread("mail"), text(page, R.id.mailcount));
        assertEquals(unread("forum"), text(page, R.id.forumcount));

        List<View> tiles = tiles(page);
        View forum = tiles.get(names(tiles).indexOf("FORUM"));
        // The forum tile's badge shows the same unread count as the dashboard counter.
        assertEquals(unread("forum"), text(forum, R.id.chatcount));
        tap(forum.findViewById(R.id.parent_lay));
        assertEquals(DiscusionForumListingActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void theTilesFollowTheUsersRoleAndTheEstatesFeatures() throws Exception {
        View page = dashboard(loginAs("manager@example.com", "secret2"));
        waitUntil(() -> ((RecyclerView) page.findViewById(R.id.home_icons_grid)).getAdapter().getItemCount() > 0);
        List<String> manager = names(tiles(page));
        assertTrue(manager.containsAll(java.util.Arrays.asList("ACTIONS", "SEARCH", "TO DO", "BOOKING", "ACCESS")));
        // Prefs are cleared between the two logins so the manager's stored session does not carry
        // over to the resident.
        Prefs.clear();
        View residents = dashboard(loginAs("resident@example.com", "secret1"));
        waitUntil(() -> ((RecyclerView) residents.findViewById(R.id.home_icons_grid)).getAdapter().getItemCount() > 0);
        List<String> resident = names(tiles(residents));
        assertTrue(resident.containsAll(java.util.Arrays.asList("TICKETS", "MAIL", "FORUM", "BOOKING", "ACCESS")));
        // The manager-only tiles must be absent for a resident.
        assertFalse(resident.contains("ACTIONS") || resident.contains("SEARCH") || resident.contains("TO DO"));
    }

    @Test
    public void theServerAsksForARatingOnOpeningHomeAndKeepsTheAnswer() throws Exception {
        // Setting isactive to 1 on the manager's review record makes the home screen start the
        // rating prompt.
        server.store().find("appreviews", "userid", "2").addProperty("isactive", 1);
        Activity home = loginAs("manager@example.com", "secret2");
        Intent prompt = started(home);
        assertEquals(ActivityAppRating1.class.getName(), prompt.getComponent().getClassName());
        Activity rating = Robolectric.buildActivity(ActivityAppRating1.class, prompt).setup().get();
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(5);
        ((EditText) rating.findViewById(R.id.et_review)).setText("Saves me calls to the office");
        rating.findViewById(R.id.tv_submit).performClick();
        waitUntil(rating::isFinishing);
        JsonObject review = server.store().find("appreviews", "userid", "2");
        assertEquals(5, review.get("rating").getAsInt());
        assertEquals(1, review.get("ratingstatus").getAsInt());
        // Submitting stores the rating, sets ratingstatus to 1 and clears isactive, so the prompt
        // is not shown again.
        assertEquals(0, review.get("isactive").getAsInt());
    }

    @Test
    public void aSuspendedCommunityOffersAVoteThatIsCountedAndEndsTheSession() throws Exception {
        JsonObject estate = server.store().find("estates", "id", "1");
        // An estate status of "0" makes login show the suspension dialog. The finally block
        // restores it even if an assertion fails.
        estate.addProperty("status", "0");
        try {
            Activity home = loginAs("resident@example.com", "secret1");
            waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(dialog).getMessage().toString().contains("no longer available on the platform"));
            // The negative button records one vote for this user and estate, and sends the user to
            // login.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            Activity login = follow(home);
            assertTrue(login instanceof LoginActivity);
            assertFalse(login.isFinishing());
            assertEquals(1, server.store().where("votes", v -> v.get("userid").getAsString().equals("1")
                    && v.get("estateid").getAsString().equals("1")).size());
        } finally {
            estate.addProperty("status", "1");
        }
    }

    @Test
    public void aSessionTheServerEndsWhileHomeIsOpenGoesBackToLoginWithoutAnyOtherMessage() throws Exception {
        HomeFragment first = fragment(loginAs("resident@example.com", "secret1"));
        // The first login's fragment must finish loading user details before a second home screen
        // is built.
        waitUntil(() -> "1".equals(first.userdetail.getSuccess()));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeFragment dashboard = fragment(home.get());
        waitUntil(() -> "1".equals(dashboard.userdetail.getSuccess()));
        JsonObject member = server.store().find("users", "id", "1");
        // Turning off the user's approval in the store takes effect only on the next refresh,
        // which the pause and resume below trigger.
        member.addProperty("approved", 0);
        try {
            home.pause().resume();
            // The fragment's user detail now carries success "10" instead of "1".
            waitUntil(() -> "10".equals(dashboard.userdetail.getSuccess()));
            Activity login = follow(home.get());
            assertTrue(login instanceof LoginActivity);
            assertFalse(login.isFinishing());
            assertFalse(Prefs.getBoolean("login", true));
            assertEquals("", Prefs.getString("loginresponse", ""));
            // The app drops the session silently: login is cleared in Prefs, the stored response
            // is emptied, and no alert dialog is shown.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            member.addProperty("approved", 1);
        }
    }
}
