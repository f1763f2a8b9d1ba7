/*
 * Tests the manager's voting-item form in three cases: creating a vote for one selected resident,
 * refusing a vote with a single option, and editing an existing vote from its detail screen.
 * openFromCreationCentre reaches the form from home. addOption fills the add-option dialog, whose
 * text field editText finds by walking the dialog's view tree. Each test then checks the toast,
 * the stored ticketVotes record and, for a new vote, the notification created for the chosen
 * resident.
 */
package com.app.OurCommunity.view.activity.create;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.ticket.VotingActivity;
import com.app.OurCommunity.view.fragment.ticket.voting.VotingDetailFragmentTest;
import com.app.OurCommunity.view.fragment.ticket.voting.VotingListFragmentTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.app.OurCommunity.view.fragment.ticket.voting.VotingListFragmentTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddVotingItemsActivityTest extends ServerTest {

    /** Home > Creation Centre > Voting Item, as the manager. */
    static Activity openFromCreationCentre() throws InterruptedException {
        Activity home = loginAs("manager@example.com", "secret2");
        // The creation-centre entry is not in the view tree straight away, so the test waits for
        // the view to exist before clicking it.
        waitUntil(() -> home.findViewById(R.id.creation_centre) != null);
        home.findViewById(R.id.creation_centre).performClick();
        Activity centre = follow(home);
        centre.findViewById(R.id.create_voting).performClick();
        return follow(centre);
    }

    /** Taps "+ Add an option", types the option and taps Add. */
    static void addOption(Activity form, String option) {
        tap(form.findViewById(R.id.addvote));
        // The add-option dialog is the newest dialog, the one the tap just opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The input is found by its type rather than by an id.
        editText(dialog.getWindow().getDecorView()).setText(option);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Depth-first search that returns the first EditText in view order, or null when the subtree
     * has none; for a view that is not a ViewGroup the loop condition fails at once.
     */
    static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void managerSendsAVoteToASelectedResident() throws Exception {
        Activity form = openFromCreationCentre();
        assertTrue(form instanceof AddVotingItemsActivity);
        ((EditText) form.findViewById(R.id.ev_title)).setText("Clubhouse paint colour");
        ((EditText) form.findViewById(R.id.arEditText)).setText("Which colour should the clubhouse be?");
        addOption(form, "Cream");
        addOption(form, "Grey");
        RecyclerView options = form.findViewById(R.id.voting_list);
        // Options keep the order in which they were added, so Grey is row 1.
        assertEquals("Grey", rowText(options, 1, R.id.voting_option));

        tap(form.findViewById(R.id.selected_resident));
        Dialog units = ShadowDialog.getLatestDialog();
        RecyclerView residents = units.findViewById(R.id.rv_unit);
        // The resident picker loads from the server, so the test waits for all four rows before
        // choosing row 1.
        waitUntil(() -> residents.getAdapter().getItemCount() == 4);
        assertEquals("Lee Park - Property B4", rowText(residents, 1, R.id.tv_unitid));
        tap(row(residents, 1));
        tap(units.findViewById(R.id.tv_done));
        tap(form.findViewById(R.id.rb_send_now));
        tap(form.findViewById(R.id.tv_createnotification));

        waitUntil(() -> "The voting item has been sent.".equals(ShadowToast.getTextOfLatestToast()));
        // The form finishes once the server confirms the vote.
        assertTrue(form.isFinishing());
        JsonObject vote = server.store().find("ticketVotes", "title", "Clubhouse paint colour");
        assertEquals("Selected Residents", vote.get("audience").getAsString());
        // The selection is stored as a JSON array string of user ids; resident row 1 is user 3.
        assertEquals("[\"3\"]", vote.get("selectedAudience").getAsString());
        assertEquals("Grey", vote.getAsJsonArray("options").get(1).getAsJsonObject().get("option").getAsString());
        assertTrue(vote.get("description").getAsString().contains("Which colour should the clubhouse be?"));
        String vId = vote.get("vId").getAsString();
        // Exactly one notification of request type 9 must point the selected resident at the new
        // vote's vId.
        assertEquals(1, server.store().where("notifications", n -> n.get("userid").getAsString().equals("3")
                && n.get("requestType").getAsString().equals("9") && n.get("requestId").getAsString().equals(vId)).size());
    }

    @Test
    public void aVoteWithOneOptionIsNotSent() throws Exception {
        Activity form = openFromCreationCentre();
        int before = server.store().list("ticketVotes").size();
        ((EditText) form.findViewById(R.id.ev_title)).setText("Gate hours");
        addOption(form, "Longer");
        tap(form.findViewById(R.id.all));
        tap(form.findViewById(R.id.rb_send_now));
        tap(form.findViewById(R.id.tv_createnotification));
        // At least two options are required; the check stops the submit, so the store is
        // unchanged.
        assertEquals("Please add at least two voting options", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().list("ticketVotes").size());
    }

    @Test
    public void managerEditsAVoteFromItsDetail() throws Exception {
        // openVotes and open are helpers from the voting list and detail tests; together they
        // bring the manager to the detail of the vote titled New playground.
        VotingActivity votes = VotingListFragmentTest.openVotes(true);
        VotingDetailFragmentTest.open(votes, R.id.iv_current_list, "#VOT1", "New playground");
        tap(onTop(votes, R.id.option_image));
        // The Edit item in the option menu opens the form filled in with this vote.
        clickMenuItem("Edit");

        Activity form = follow(votes);
        EditText title = form.findViewById(R.id.ev_title);
        assertEquals("New playground", title.getText().toString());
        // The stored vote's two options are loaded into the form.
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.voting_list)).getAdapter().getItemCount());
        title.setText("New playground and benches");
        addOption(form, "Benches only");
        tap(form.findViewById(R.id.tv_createnotification));
        // Editing shows a different toast from creating.
        waitUntil(() -> "The voting item has been updated.".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject vote = server.store().find("ticketVotes", "vId", "1");
        assertEquals("New playground and benches", vote.get("title").getAsString());
        // The update keeps the two old options and appends the new one, giving three.
        assertEquals(3, vote.getAsJsonArray("options").size());
        // The detail screen behind the form refreshes its subtitle with the new title.
        waitUntil(() -> "New playground and benches".equals(((TextView) onTop(votes, R.id.subtitle)).getText().toString()));
    }
}
