/*
 * Robolectric tests for the notice form. A manager sends a notice to one chosen resident, a notice
 * without a title is refused, and a manager edits an existing notice from its detail. The tests
 * fill the form's fields, pick an audience in a dialog, submit, and then check the "ticketNews"
 * and "notifications" records in the server's store. The notice helper finds a stored notice by
 * its exact title.
 */
package com.app.OurCommunity.view.activity.create;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.ticket.NewsGeneralActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.app.OurCommunity.view.fragment.ticket.general.NewsGeneralDetailFragmentTest.newsList;
import static com.app.OurCommunity.view.fragment.ticket.general.NewsGeneralDetailFragmentTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewsNotificationActivityTest extends ServerTest {

    /**
     * Returns the first "ticketNews" record whose title matches exactly, or null when there is
     * none.
     */
    static JsonObject notice(String title) {
        List<JsonObject> found = server.store().where("ticketNews", n -> n.get("title").getAsString().equals(title));
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void managerSendsANoticeToOneChosenResident() throws Exception {
        CreationCenterctivity centre = CreationCenterctivityTest.openCreationCentre("manager@example.com", "secret2");
        centre.findViewById(R.id.create_notification).performClick();
        NewsNotificationActivity form = (NewsNotificationActivity) follow(centre);
        ((EditText) form.findViewById(R.id.ev_title)).setText("Pool closed on Monday");
        ((EditText) form.findViewById(R.id.arEditText)).setText("The pool is closed for cleaning.");
        waitUntil(() -> form.tickCheckMulti.size() == 4);

        form.findViewById(R.id.selected_resident).performClick();
        Dialog units = ShadowDialog.getLatestDialog();
        RecyclerView residents = units.findViewById(R.id.rv_unit);
        assertEquals(4, residents.getAdapter().getItemCount());
        View lee = null;
        // Scans every row for the unit text wanted. If several rows match, the last one found is
        // clicked.
        for (int i = 0; i < 4; i++) {
            if (((TextView) row(residents, i).findViewById(R.id.tv_unitid)).getText().toString().equals("Lee Park - Property B4")) {
                lee = row(residents, i);
            }
        }
        lee.performClick();
        // Clicking a row marks it with the selected icon, and tv_done then closes the dialog with
        // that choice.
        assertEquals(View.VISIBLE, lee.findViewById(R.id.iv_selected).getVisibility());
        units.findViewById(R.id.tv_done).performClick();
        // Sending now, rather than at a chosen time, lets the submit go out straight away.
        form.findViewById(R.id.rb_send_now).performClick();
        form.findViewById(R.id.tv_createnotification).performClick();

        // The toast is only read once the form is finishing, so the wait covers the server round
        // trip.
        waitUntil(form::isFinishing);
        assertEquals("The notice has been sent.", ShadowToast.getTextOfLatestToast());
        JsonObject sent = notice("Pool closed on Monday");
        assertEquals("Selected Residents", sent.get("audience").getAsString());
        // contains is used instead of equals, so the stored description may hold more than the
        // typed text.
        assertTrue(sent.get("description").getAsString().contains("The pool is closed for cleaning."));
        // Exactly one "notifications" record must point to this notice: its requestId must equal
        // the notice's id, its requestType must be "5" and its category "personal".
        assertEquals(1, server.store().where("notifications", n -> n.get("requestType").getAsString().equals("5")
                && n.get("requestId").getAsString().equals(sent.get("id").getAsString())
                && n.get("category").getAsString().equals("personal")).size());
    }

    @Test
    public void aNoticeWithoutTitleIsNotSent() throws Exception {
        loginAs("manager@example.com", "secret2");
        // The form is built directly, skipping the creation centre, because this test only checks
        // the title check.
        NewsNotificationActivity form = Robolectric.buildActivity(NewsNotificationActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.arEditText)).setText("No title here.");
        // An audience and send-now are set, so that the empty title is the only thing missing.
        form.findViewById(R.id.all).performClick();
        form.findViewById(R.id.rb_send_now).performClick();
        int before = server.store().list("ticketNews").size();
        form.findViewById(R.id.tv_createnotification).performClick();
        assertEquals("Please enter title.", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().list("ticketNews").size());
    }

    @Test
    public void managerEditsANoticeFromItsDetailAndSeesTheNewTitle() throws Exception {
        NewsGeneralActivity news = newsList("manager@example.com", "secret2", "1");
        View detail = open(news, "#NOT2");
        detail.findViewById(R.id.option_image).performClick();
        clickMenuItem("Edit");
        NewsNotificationActivity form = (NewsNotificationActivity) follow(news);
        EditText title = form.findViewById(R.id.ev_title);
        // In edit mode the form is expected to be filled from the stored notice, and its submit
        // button reads "Update Notification".
        assertEquals("Owners' AGM on 20 June", title.getText().toString());
        assertEquals("Update Notification", ((TextView) form.findViewById(R.id.tv_createnotification)).getText().toString());
        title.setText("Owners' AGM moved to 27 June");
        form.findViewById(R.id.tv_createnotification).performClick();

        waitUntil(form::isFinishing);
        assertEquals("The notice has been updated.", ShadowToast.getTextOfLatestToast());
        // Only the title was changed, so the notice keeps its stored audience, "Owners".
        assertEquals("Owners", server.store().find("ticketNews", "id", "2").get("audience").getAsString());
        TextView shown = detail.findViewById(R.id.titles);
        // The detail view that is still open under the form is expected to show the new title once
        // the update returns.
        waitUntil(() -> shown.getText().toString().equals("Owners' AGM moved to 27 June"));
    }
}
