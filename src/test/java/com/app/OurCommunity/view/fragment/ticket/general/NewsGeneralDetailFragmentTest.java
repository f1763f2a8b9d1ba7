/*
 * Robolectric tests of the notice detail screen for a resident and for a manager. newsList logs in
 * and builds NewsGeneralActivity with the userType extra ("2" in the resident test, "1" in the
 * manager test), then waits for rows. open finds a row by its ticket number, clicks it, waits for
 * detail_layout to become visible, and returns the view of the fragment in frame_container. The
 * tests check the detail fields and each role's option menu, that a read notice loses its new
 * marker, and that a deleted notice leaves both the store and the list.
 */
package com.app.OurCommunity.view.fragment.ticket.general;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.ticket.NewsGeneralActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewsGeneralDetailFragmentTest extends ServerTest {

    /** Logs in and opens the news list as the Tickets hub's News card does for this list (userType). */
    public static NewsGeneralActivity newsList(String email, String password, String userType) throws InterruptedException {
        loginAs(email, password);
        Intent intent = new Intent().putExtra("type", "0").putExtra("category", "1").putExtra("userType", userType).putExtra("is_archive", "0");
        NewsGeneralActivity news = Robolectric.buildActivity(NewsGeneralActivity.class, intent).setup().get();
        RecyclerView list = news.findViewById(R.id.new_general_list);
        // The list loads asynchronously, so rows exist only after the count turns positive.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return news;
    }

    /** Taps the row whose ticket number is this one and waits for its detail; returns the detail's view. */
    public static View open(NewsGeneralActivity news, String ticketNo) throws InterruptedException {
        RecyclerView list = news.findViewById(R.id.new_general_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (((TextView) row(list, i).findViewById(R.id.tv_ticket_no)).getText().toString().equals(ticketNo)) {
                row(list, i).performClick();
                // detail_layout appears only after the detail fragment has been shown, so the test
                // waits for it to become visible before returning.
                waitUntil(() -> news.findViewById(R.id.detail_layout) != null && news.findViewById(R.id.detail_layout).getVisibility() == View.VISIBLE);
                // The fragment now in frame_container is the detail, so its view is the one
                // returned.
                return news.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
            }
        }
        throw new AssertionError("no row " + ticketNo);
    }

    /**
     * Unlike the approval helper, this one throws if the view is missing, so it is used only on
     * views that are already shown.
     */
    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void residentReadsANoticeAndItIsNoLongerNew() throws Exception {
        NewsGeneralActivity news = newsList("resident@example.com", "secret1", "2");
        View detail = open(news, "#NOT2");
        assertEquals("Owners' AGM on 20 June", text(detail, R.id.titles));
        assertTrue(text(detail, R.id.description).contains("The annual general meeting is at the clubhouse at 18:30."));
        assertEquals("05 May 2024, 09:30 AM", text(detail, R.id.date));
        // A resident's detail hides the audience field, while the manager's detail shows "All".
        assertEquals(View.GONE, detail.findViewById(R.id.audiance).getVisibility());
        detail.findViewById(R.id.option_image).performClick();
        // A resident's option menu has only Help; the manager test expects Edit, Delete and Help.
        assertEquals(Arrays.asList("Help"), menuItems());

        detail.findViewById(R.id.rv_left).performClick();
        RecyclerView list = news.findViewById(R.id.new_general_list);
        // Going back with rv_left reloads the list, and the read notice's tvNew marker on row 0
        // becomes INVISIBLE.
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && row(list, 0).findViewById(R.id.tvNew).getVisibility() == View.INVISIBLE);
        assertEquals("#NOT2", text(row(list, 0), R.id.tv_ticket_no));
        // One back-stack entry is still expected after returning to the list.
        assertEquals(1, news.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void managerDeletesANoticeAndTheListLosesIt() throws Exception {
        NewsGeneralActivity news = newsList("manager@example.com", "secret2", "1");
        View detail = open(news, "#NOT1");
        assertEquals("All", text(detail, R.id.audiance));
        detail.findViewById(R.id.option_image).performClick();
        assertEquals(Arrays.asList("Edit", "Delete", "Help"), menuItems());
        // Choosing Delete leads straight to the deletion toast, with no confirmation dialog in
        // between.
        clickMenuItem("Delete");
        waitUntil(() -> "The notice has been deleted.".equals(ShadowToast.getTextOfLatestToast()));
        // find returns null once the notice record is gone from the store.
        assertNull(server.store().find("ticketNews", "id", "1"));
        RecyclerView list = news.findViewById(R.id.new_general_list);
        // The list drops from three notices to two, leaving #NOT3 first and #NOT2 second.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("#NOT3", text(row(list, 0), R.id.tv_ticket_no));
        assertEquals("#NOT2", text(row(list, 1), R.id.tv_ticket_no));
    }
}
