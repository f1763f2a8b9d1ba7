/*
 * Tests the insurance claims screen for a manager and a resident, opened directly with the extras
 * from openClaims after a login. openClaim waits for the list and then for the detail, and the
 * tests drive the detail's buttons from there. They mark a claim important, approve and forward
 * one, approve one that was removed from the store meanwhile, and let a resident edit a claim
 * through the pop-up menu. State is checked in the server's ticketInsurance records via claim and
 * on screen through shown. claimMenuItems, pick and menuList read and click the latest pop-up
 * window's list.
 */
package com.app.OurCommunity.view.activity.ticket;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.insurance.ActivityInsuranceClameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.app.OurCommunity.view.activity.ticket.SecurityActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InsuranceActivityTest extends ServerTest {


    /** Logs in on the launcher, then opens the claims list with the extras TicketActivity's insurance tile puts. */
    private static InsuranceActivity openClaims(String email, String password, String userType) throws InterruptedException {
        loginAs(email, password);
        // userType is 1 for the manager and 2 for the resident in the tests below; the other
        // extras are fixed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsuranceActivity.class)
                .putExtra("type", "0").putExtra("category", "5").putExtra("userType", userType).putExtra("is_archive", "0");
        // setup takes the activity through its lifecycle to resumed and visible before it is
        // returned.
        return Robolectric.buildActivity(InsuranceActivity.class, intent).setup().get();
    }

    /** Opens the claim at `position` of the list and waits for its detail. */
    private static View openClaim(InsuranceActivity claims, int position) throws InterruptedException {
        RecyclerView list = claims.findViewById(R.id.insurance_list);
        // The wait needs exactly two rows, the manager's list size, and a resident's one-row list
        // never meets it; so the resident test opens its row by hand instead of calling this.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        row(list, position).performClick();
        // The detail counts as loaded once its reference text contains Reference:, and shown is
        // read again after the wait so that the loaded view is returned.
        waitUntil(() -> text(shown(claims), R.id.refrence).contains("Reference:"));
        return shown(claims);
    }

    private static void confirm() {
        // Clicks the positive button of the most recently shown AlertDialog, so it must follow an
        // action that opened a dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static JsonObject claim(String id) {
        // Fetches the stored claim whose insureId matches id.
        return server.store().find("ticketInsurance", "insureId", id);
    }

    @Test
    public void managerSeesTheEstatesClaimsWithTheirStatus() throws Exception {
        InsuranceActivity claims = openClaims("manager@example.com", "secret2", "1");
        RecyclerView list = claims.findViewById(R.id.insurance_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("#INS1", text(row(list, 0), R.id.tv_ticket_no));
        // The first claim shows Pending and the second Important; the mark-as-important test ties
        // status code 3 in the store to the Important label.
        assertEquals("Status: Pending", text(row(list, 0), R.id.tv_ticket_status));
        assertEquals("#INS2", text(row(list, 1), R.id.tv_ticket_no));
        assertEquals("Status: Important", text(row(list, 1), R.id.tv_ticket_status));
    }

    @Test
    public void managerMarksAPendingClaimImportant() throws Exception {
        InsuranceActivity claims = openClaims("manager@example.com", "secret2", "1");
        View detail = openClaim(claims, 0);
        assertEquals(" Reference: #INS1", text(detail, R.id.refrence));
        assertEquals("Pending", text(detail, R.id.currentstatus));
        // Marking needs the confirm dialog; the store is polled until status 3, and then the toast
        // and the list row are awaited.
        tap(detail.findViewById(R.id.mark_as_impt));
        confirm();
        waitUntil(() -> claim("1").get("status").getAsInt() == 3);
        waitUntil(() -> "The claim has been marked as important.".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView list = claims.findViewById(R.id.insurance_list);
        waitUntil(() -> text(row(list, 0), R.id.tv_ticket_status).equals("Status: Important"));
    }

    @Test
    public void managerApprovesAndForwardsAClaimOnceTheFormIsComplete() throws Exception {
        InsuranceActivity claims = openClaims("manager@example.com", "secret2", "1");
        View detail = openClaim(claims, 1);
        // Approve replaces the detail with a forward form, so shown is read again. Its forward
        // control reveals the contact fields, and send is refused until an email is entered.
        detail.findViewById(R.id.tv_approve).performClick();
        View forward = shown(claims);
        forward.findViewById(R.id.tv_forward).performClick();
        ((EditText) forward.findViewById(R.id.ev_contact)).setText("Pat Broker");
        ((EditText) forward.findViewById(R.id.ev_message)).setText("Storm damage claim for unit B4.");
        forward.findViewById(R.id.tv_send).performClick();
        assertEquals("Please enter email address.", ShadowToast.getTextOfLatestToast());
        ((EditText) forward.findViewById(R.id.ev_email)).setText("claims@insurer.example");
        forward.findViewById(R.id.tv_send).performClick();
        // Forwarding sets claim 2's status to 4 and records the manager's name as the one who
        // changed it; the detail then shows Forward.
        waitUntil(() -> claim("2").get("status").getAsInt() == 4);
        assertEquals("Sam Reed", claim("2").get("statusChangedByUsername").getAsString());
        waitUntil(() -> text(shown(claims), R.id.currentstatus).equals("Forward"));
    }

    @Test
    public void approvingAClaimWithdrawnMeanwhileShowsTheServersMessage() throws Exception {
        InsuranceActivity claims = openClaims("manager@example.com", "secret2", "1");
        View detail = openClaim(claims, 1);
        tap(detail.findViewById(R.id.tv_approve));
        View forward = shown(claims);
        // The claim is removed from the store after the form has opened, so the approve request
        // finds no such claim. The server's message appears as a toast, and the form stays the
        // shown view.
        server.store().remove("ticketInsurance", "insureId", "2");
        tap(forward.findViewById(R.id.tv_approve_only));
        confirm();
        waitUntil(() -> "This claim does not exist anymore.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(forward, shown(claims));
    }

    @Test
    public void residentSeesNoManagerButtonsAndCanEditTheirPendingClaim() throws Exception {
        InsuranceActivity claims = openClaims("resident@example.com", "secret1", "2");
        RecyclerView list = claims.findViewById(R.id.insurance_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        waitUntil(() -> text(shown(claims), R.id.refrence).contains("Reference:"));
        View detail = shown(claims);
        // A resident's detail hides the manager button row, while the option image offers Edit
        // among its pop-up items.
        assertEquals(View.GONE, detail.findViewById(R.id.layout_buttons).getVisibility());
        detail.findViewById(R.id.option_image).performClick();
        assertTrue(claimMenuItems().contains("Edit"));
        pick("Edit");
        // Picking Edit opens the claim form filled with the stored message. Submitting changes the
        // stored insureMessage, and the detail's description updates.
        ActivityInsuranceClameActivity form = (ActivityInsuranceClameActivity) follow(claims);
        EditText message = form.findViewById(R.id.message);
        assertEquals("Hail damaged the roof of unit A12 on 12 May.", message.getText().toString());
        message.setText("Hail damaged the roof and a window of unit A12 on 12 May.");
        form.findViewById(R.id.submit).performClick();
        waitUntil(form::isFinishing);
        assertEquals("Hail damaged the roof and a window of unit A12 on 12 May.", claim("1").get("insureMessage").getAsString());
        waitUntil(() -> text(shown(claims), R.id.description).contains("a window"));
    }

    /** The titles of the items of the pop-up menu on screen. */
    private static List<String> claimMenuItems() {
        ListView items = menuList();
        List<String> titles = new ArrayList<>();
        // Each adapter item is taken as a MenuItem and its title collected in adapter order, so
        // the indexes match the positions pick clicks.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            titles.add(((MenuItem) items.getAdapter().getItem(i)).getTitle().toString());
        }
        return titles;
    }

    private static void pick(String title) {
        ListView items = menuList();
        int position = claimMenuItems().indexOf(title);
        // The item's view is built from the adapter and passed to performItemClick along with its
        // position, and idling the looper then runs what the click posted.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView menuList() {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The pop-up's content is either the ListView itself or a container whose first child is
        // the list, and both shapes are handled.
        return content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
    }
}
