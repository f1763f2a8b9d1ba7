/*
 * Robolectric tests, run against the ServerTest backend, for the general-approval request form.
 * They cover sending a new request from the creation centre, refusing a request with no type, and
 * editing a pending request from its detail screen. Each test drives the real views and then
 * checks the "ticketAlterations" records in the server's store. openFromCreationCentre is the
 * shared path into the form, and drag simulates a finger dragging the urgency slider.
 */
package com.app.OurCommunity.view.activity.create;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.ticket.ApprovalActivity;
import com.app.OurCommunity.view.fragment.ticket.approval.ApprovalListingFragmentTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.app.OurCommunity.view.fragment.ticket.approval.UserApprovalFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateGeneralApprovalActivityTest extends ServerTest {

    /** Home > Creation Centre > General Approval, as the resident. */
    static Activity openFromCreationCentre() throws InterruptedException {
        Activity home = loginAs("resident@example.com", "secret1");
        // The click at the next line needs the button to exist, because findViewById returns null
        // for a missing view. Waiting first covers a home screen whose views appear after login
        // returns.
        waitUntil(() -> home.findViewById(R.id.creation_centre) != null);
        home.findViewById(R.id.creation_centre).performClick();
        // follow(home) is how each test gets the screen that the last click started; the next
        // click then lands on that screen.
        Activity centre = follow(home);
        centre.findViewById(R.id.general_approval).performClick();
        return follow(centre);
    }

    @Test
    public void residentRequestsAnAlterationFromTheCreationCentre() throws Exception {
        Activity form = openFromCreationCentre();
        assertTrue(form instanceof CreateGeneralApprovalActivity);
        tap(form.findViewById(R.id.ev_title));
        // The type choices are shown in a popup window, outside the form's view tree, so they are
        // found through the application shadow's latest popup.
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listViewAltApp);
        types.performItemClick(types.getAdapter().getView(3, null, types), 3, 3);
        ((EditText) form.findViewById(R.id.message)).setText("Repaint the garage door white.");
        drag(form.findViewById(R.id.skSlider), 1.0f);
        form.findViewById(R.id.tv_approval).performClick();

        // The request is sent to the server before the toast shows, so the test waits for the
        // toast instead of reading it at once.
        waitUntil(() -> "Thank you, your request has been sent for approval.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        JsonObject saved = server.store().find("ticketAlterations", "arId", "3");
        assertEquals("Painting", saved.get("arType").getAsString());
        assertEquals("High", saved.get("arUrgency").getAsString());
        assertEquals("Repaint the garage door white.", saved.get("arMessage").getAsString());
        assertEquals("1", saved.get("userDetailsId").getAsString());
    }

    @Test
    public void aRequestWithoutATypeIsNotSent() throws Exception {
        Activity form = openFromCreationCentre();
        int before = server.store().list("ticketAlterations").size();
        ((EditText) form.findViewById(R.id.message)).setText("No type chosen");
        tap(form.findViewById(R.id.tv_approval));
        // The toast is read straight away, with no wait, so the missing-type check must show its
        // message in the same click.
        assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast());
        // An unchanged row count proves that nothing reached the server.
        assertEquals(before, server.store().list("ticketAlterations").size());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void residentEditsTheirPendingRequestFromItsDetail() throws Exception {
        loginAs("resident@example.com", "secret1");
        // All four extras are strings, and together they pick the ticket listing that opens.
        Intent myTickets = new Intent().putExtra("type", "0").putExtra("category", "2").putExtra("userType", "2")
                .putExtra("is_archive", "0");
        ApprovalActivity approvals = Robolectric.buildActivity(ApprovalActivity.class, myTickets).setup().get();
        RecyclerView list = approvals.findViewById(R.id.approval_list);
        // The list is filled from the server, so the test waits for all three rows before tapping
        // one.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        ApprovalListingFragmentTest.tapRow(list, "#APP1");
        waitUntil(() -> text(approvals, R.id.types).equals("Satellite Dish"));
        // The action buttons are expected to be hidden when the resident views their own pending
        // request.
        assertEquals(View.GONE, onTop(approvals, R.id.layout_buttons).getVisibility());
        // onTop finds views in the detail shown above the list, and the overflow icon there opens
        // the menu that holds "Edit".
        tap(onTop(approvals, R.id.option_image));
        clickMenuItem("Edit");

        Activity form = follow(approvals);
        // A submit label of "Update" shows that the form opened in edit mode, filled from the
        // chosen request.
        assertEquals("Update", text(form, R.id.submit));
        EditText message = form.findViewById(R.id.message);
        assertEquals("I would like to put a satellite dish on the back wall, below the roof line.", message.getText().toString());
        message.setText("A smaller dish, on the side wall.");
        tap(form.findViewById(R.id.tv_approval));
        waitUntil(() -> "Your request has been updated.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        assertEquals("A smaller dish, on the side wall.", server.store().find("ticketAlterations", "arId", "1").get("arMessage").getAsString());
        // The detail screen under the closed form must refresh to show the edited message.
        waitUntil(() -> text(approvals, R.id.description).equals("A smaller dish, on the side wall."));
    }

    /** Drags a slider's thumb to a fraction of its width, as a finger does. */
    static void drag(SeekBar slider, float fraction) {
        // The root is measured and laid out at a fixed 1080×1920 so that the slider gets a real
        // width. Without this, getWidth is 0 and every fraction maps to x = 0.
        View root = slider.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // For example, a 1000-pixel slider with fraction 1.0 gives x = 1000, and 0.5 gives x =
        // 500.
        float x = slider.getWidth() * fraction;
        float y = slider.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down event and an up event at the same point, 50 ms apart, with no move events in
        // between, make a tap at x.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
