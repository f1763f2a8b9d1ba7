/*
 * Files an insurance claim through the claim form after logging in. Submitting with no description
 * is refused with a toast and leaves the form open. The test then sets an urgency on the slider
 * and types a message. A second submit stores the claim, and a matching notification, on the
 * server before the form finishes.
 */
package com.app.OurCommunity.view.activity.insurance;

import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityInsuranceClameActivityTest extends ServerTest {

    @Test
    public void residentFilesAClaimAfterDescribingIt() throws Exception {
        loginAs("resident@example.com", "secret1");
        // The Creation Centre opens the claim form without extras.
        ActivityInsuranceClameActivity form = Robolectric.buildActivity(ActivityInsuranceClameActivity.class).setup().get();
        form.findViewById(R.id.submit).performClick();
        assertEquals("Please describe the claim.", ShadowToast.getTextOfLatestToast());
        // The refusal happens on the form itself, so the activity stays open.
        assertFalse(form.isFinishing());

        SeekBar urgency = form.findViewById(R.id.skSlider);
        urgency.setProgress(90);
        // setProgress is not a touch, so the stop-tracking callback is called directly to make the
        // form read the slider; a progress of 90 must read as "High".
        shadowOf(urgency).getOnSeekBarChangeListener().onStopTrackingTouch(urgency);
        assertEquals("High", ((TextView) form.findViewById(R.id.tv_urgency)).getText().toString());
        ((EditText) form.findViewById(R.id.message)).setText("A falling tree broke the carport of A12.");
        form.findViewById(R.id.submit).performClick();
        waitUntil(form::isFinishing);
        assertEquals("Thank you, your claim has been submitted.", ShadowToast.getTextOfLatestToast());
        List<JsonObject> mine = server.store().where("ticketInsurance",
                c -> c.get("insureMessage").getAsString().equals("A falling tree broke the carport of A12."));
        assertEquals(1, mine.size());
        // The stored urgency is the label text, and userDetailsId "1" is the resident who logged
        // in.
        assertEquals("High", mine.get(0).get("insureUrgency").getAsString());
        assertEquals("1", mine.get(0).get("userDetailsId").getAsString());
        // Exactly one notification must exist for user "2" that points back to the new claim
        // through its insureId, with requestType "4".
        assertTrue(server.store().where("notifications", n -> n.get("userid").getAsString().equals("2")
                && n.get("requestId").getAsString().equals(mine.get(0).get("insureId").getAsString())
                && n.get("requestType").getAsString().equals("4")).size() == 1);
    }
}
