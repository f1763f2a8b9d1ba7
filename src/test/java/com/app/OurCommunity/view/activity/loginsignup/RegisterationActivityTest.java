/*
 * Drives the multi-step sign-up from the login screen through four fragments stacked in one
 * container, then checks the records in the server store and what the estate manager sees. Helpers
 * find the top step's view, fill fields, pick a property from the autocomplete suggestions and
 * choose the tenant-with-agency option. startSignUp is package-visible and is also used by the
 * rules test. The tests cover the full path including one step back, validation on the first step,
 * and recreating the activity as on rotation.
 */
package com.app.OurCommunity.view.activity.loginsignup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.fragment.registration.Signup2Fragment;
import com.app.OurCommunity.view.fragment.registration.Signup3Fragment;
import com.app.OurCommunity.view.fragment.registration.Signup4Fragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterationActivityTest extends ServerTest {

    /** The sign-up step on top (each step is added over the last in the same container). */
    private static View step(Activity registration) {
        // If no step is in the container yet, getView is called on null and the test fails here.
        return ((AppCompatActivity) registration).getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
    }

    private static void type(View step, int id, String text) {
        ((EditText) step.findViewById(id)).setText(text);
    }

    /** Step 1 up to the estate: the person, then the estate code looked up on the server. */
    static Activity startSignUp(String name, String estateCode) throws Exception {
        // Starts from a real login screen so that registration is reached through the same sign-up
        // intent a user triggers.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_signup));
        Activity registration = follow(login);
        View step = step(registration);
        type(step, R.id.et_name, name);
        type(step, R.id.et_surname, "Lee");
        type(step, R.id.et_email, "ann.lee@example.com");
        type(step, R.id.et_phone, "0831112222");
        type(step, R.id.et_estate_code, estateCode);
        // The estate lookup answers later and this method does not wait for it, so each caller
        // waits for the result it needs: suggestions, a toast or the rules link.
        tap(step.findViewById(R.id.tv_find_estate));
        return registration;
    }

    /** Picks a property number from the suggestions the user gets while typing it. */
    private static void pickProperty(View step, String number) throws Exception {
        AutoCompleteTextView property = step.findViewById(R.id.actv_property);
        // Suggestions cannot exist before the estate lookup answers, so waiting for an adapter
        // also waits for that request.
        waitUntil(() -> property.getAdapter() != null);
        ListAdapter suggestions = property.getAdapter();
        for (int i = 0; i < suggestions.getCount(); i++) {
            // Rows are built straight from the adapter rather than from a shown dropdown, with the
            // field's parent supplying layout parameters.
            View row = suggestions.getView(i, null, (ViewGroup) property.getParent());
            TextView label = row.findViewById(R.id.tvSelComplex);
            if (label.getText().toString().equals(number)) {
                // The click goes to the label inside the row, not to the row itself.
                label.performClick();
                return;
            }
        }
        // Matching is exact and case-sensitive, so asking for "c3" when the row reads "C3" ends
        // here.
        throw new AssertionError("no property " + number);
    }

    private static void chooseTenantWithAgency(Activity registration) {
        View step = step(registration);
        tap(step.findViewById(R.id.tv_tenant));
        step.findViewById(R.id.button_agent).performClick();
        type(step, R.id.agency_name, "Oak Rentals");
        // next leaves this step; the caller checks which fragment ends up on top.
        tap(step.findViewById(R.id.next));
    }

    @Test
    public void aNewResidentSignsUpAndTheEstatesManagerSeesTheRegistration() throws Exception {
        Activity registration = startSignUp("Ann", "OAK123");
        pickProperty(step(registration), "C3");
        tap(step(registration).findViewById(R.id.next));

        chooseTenantWithAgency(registration);
        // rv_left goes back one step. The test then checks that Signup2Fragment is on top and
        // repeats the choice, so the second step must accept being filled a second time.
        tap(step(registration).findViewById(R.id.rv_left));
        assertTrue(((AppCompatActivity) registration).getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof Signup2Fragment);
        chooseTenantWithAgency(registration);

        assertTrue(((AppCompatActivity) registration).getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof Signup3Fragment);
        tap(step(registration).findViewById(R.id.add_vehicle));
        // The vehicle form is a dialog, so it is taken as the latest dialog shown rather than from
        // the step's view.
        Dialog vehicle = ShadowDialog.getLatestDialog();
        ((EditText) vehicle.findViewById(R.id.edtVMake)).setText("Toyota");
        ((EditText) vehicle.findViewById(R.id.edtVModel)).setText("Corolla");
        ((EditText) vehicle.findViewById(R.id.edtVYear)).setText("2019");
        ((EditText) vehicle.findViewById(R.id.edtVNumber)).setText("CA 123-456");
        // Confirming the dialog adds the vehicle that is later found in the vehicles store by its
        // registration number.
        vehicle.findViewById(R.id.rl_pet_info_action).performClick();
        tap(step(registration).findViewById(R.id.next));

        assertTrue(((AppCompatActivity) registration).getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof Signup4Fragment);
        View last = step(registration);
        // The summary on the last step must still include the property picked on the first step,
        // after three step changes.
        assertTrue(((TextView) last.findViewById(R.id.tv_summary)).getText().toString().contains("Property #C3"));
        type(last, R.id.et_password, "secret9");
        type(last, R.id.et_confirm_password, "secret9");
        last.findViewById(R.id.cb_rules).performClick();
        tap(last.findViewById(R.id.next));
        // Submitting makes a network call and the thank-you alert appears only after it answers,
        // so the test polls for it.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // isFinishing is polled because closing may follow other work started by the confirm.
        waitUntil(registration::isFinishing);

        JsonObject resident = server.store().find("users", "email", "ann.lee@example.com");
        // The new registration is stored as not approved (0), with the tenant and agency choices
        // from the second step.
        assertEquals(0, resident.get("approved").getAsInt());
        assertEquals("tenant", resident.get("residenceType").getAsString());
        assertEquals("Oak Rentals", resident.get("agencyName").getAsString());
        // The vehicle is looked up by the resident's userId field, read from the stored record
        // rather than assumed.
        assertEquals("CA 123-456", server.store().find("vehicles", "userId", resident.get("userId").getAsString()).get("regNumber").getAsString());

        // The manager's login returns Home, whose latest1 view must show the newest notice.
        TextView latest = loginAs("manager@example.com", "secret2").findViewById(R.id.latest1);
        waitUntil(() -> latest.getText().toString().startsWith("#REG"));
        // The expected line is built from the stored id: for an id of 42 it starts "#REG42 -
        // Registration - New registration: ".
        assertEquals("#REG" + resident.get("id").getAsString() + " - Registration - New registration: Ann Lee, unit C3", latest.getText().toString());
    }

    @Test
    public void theFirstStepKeepsTheUserThereWithTheReasonUntilItIsComplete() throws Exception {
        Activity registration = startSignUp("Ann", "NOPE1");
        // String.valueOf turns a missing toast into the text "null", which simply does not match,
        // so polling before any toast exists does not throw.
        waitUntil(() -> "No estate found for this code.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // An unknown code leaves the property field hidden.
        assertEquals(View.GONE, step(registration).findViewById(R.id.actv_property).getVisibility());

        View step = step(registration);
        type(step, R.id.et_estate_code, "OAK123");
        tap(step.findViewById(R.id.tv_find_estate));
        // pickProperty's wait for the adapter also covers this second lookup.
        pickProperty(step, "A14");
        // Clearing the name after the estate is found checks that next validates the fields as
        // they are now, not as they were at lookup time.
        type(step, R.id.et_name, "");
        tap(step.findViewById(R.id.next));
        assertEquals("Please enter your name.", ShadowToast.getTextOfLatestToast());
        // When validation fails, the first step must stay on top.
        assertFalse(((AppCompatActivity) registration).getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof Signup2Fragment);
    }

    @Test
    public void turningThePhoneOnTheFirstStepKeepsOneStepAndBackStillLeaves() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_signup));
        // The activity is built from the intent the login screen started, so it gets the same
        // extras as a real sign-up.
        ActivityController<RegisterationActivity> controller = Robolectric.buildActivity(RegisterationActivity.class, started(login)).setup();
        // recreate runs a configuration change as on rotation; afterwards the first step must be
        // restored and not added a second time.
        controller.recreate();
        RegisterationActivity registration = controller.get();
        shown(registration);
        // Exactly one back-stack entry and one child view show that the step was restored, not
        // duplicated.
        assertEquals(1, registration.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(1, ((ViewGroup) registration.findViewById(R.id.frame_container)).getChildCount());
        // With only the first step shown, Back must finish the activity.
        registration.onBackPressed();
        assertTrue(registration.isFinishing());
    }
}
