/*
 * Drives the join-as-professional form against the test server. A resident reaches the form from
 * the services entry and fills its fields through type. A first submit with an address whose
 * domain has no dot is refused, and a resubmit with a full address closes the screen. The test
 * then checks the closing toast and the stored application.
 */
package com.app.OurCommunity.view.activity.services;

import android.app.Activity;
import android.widget.EditText;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivityJoinAsProTest extends ServerTest {

    /**
     * Sets the text of the EditText with this id on the given screen; the cast throws
     * ClassCastException if the id names some other kind of view.
     */
    private static void type(Activity join, int id, String text) {
        ((EditText) join.findViewById(id)).setText(text);
    }

    @Test
    public void residentAppliesToBeListedAsAServiceProfessional() throws Exception {
        Activity join = ServicesProviderActivityTest.servicesEntry(R.id.ll_join_pro);
        assertTrue(join instanceof ActivityJoinAsPro);
        type(join, R.id.et_company_name, "Doe Handyman");
        type(join, R.id.et_contact_name, "Jane Doe");
        type(join, R.id.et_contact_number, "0821112222");
        type(join, R.id.et_email, "jane@handyman");
        type(join, R.id.et_service_category, "Handyman, painting");
        join.findViewById(R.id.tv_submit_join).performClick();
        // The address has no dotted domain, so a toast refuses it, and the same screen is reused
        // below for the corrected submit.
        assertEquals("Please enter valid email address.", ShadowToast.getTextOfLatestToast());

        type(join, R.id.et_email, "jane@handyman.example");
        join.findViewById(R.id.tv_submit_join).performClick();
        waitUntil(join::isFinishing);
        assertEquals("Thank you, your application has been received. We will contact you at jane@handyman.example.", ShadowToast.getTextOfLatestToast());
        // The predicate accepts every record, so index 0 is the one application the successful
        // submit should have created; it must carry the typed company name and the status pending.
        JsonObject application = server.store().where("proApplications", a -> true).get(0);
        assertEquals("Doe Handyman", application.get("providerName").getAsString());
        assertEquals("pending", application.get("status").getAsString());
    }
}
