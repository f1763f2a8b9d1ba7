/*
 * Robolectric tests for the creation centre. They check which create entries each role sees and
 * which screen each entry opens. openCreationCentre logs in, clicks the centre button, lets two
 * seconds of simulated main-looper time pass, and returns the started screen. The other create
 * tests reuse it as their way in.
 */
package com.app.OurCommunity.view.activity.create;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.insurance.ActivityInsuranceClameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreationCenterctivityTest extends ServerTest {

    /** Logs in and taps Home's Creation Centre button. */
    static CreationCenterctivity openCreationCentre(String email, String password) throws InterruptedException {
        Activity home = loginAs(email, password);
        home.findViewById(R.id.creation_centre).performClick();
        // Runs main-looper work due within two simulated seconds, such as delayed posts, before
        // the screen that the click started is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return (CreationCenterctivity) follow(home);
    }

    @Test
    public void managerOpensEachCreateScreenFromTheCreationCentre() throws Exception {
        CreationCenterctivity centre = openCreationCentre("manager@example.com", "secret2");
        // entries and screens are parallel arrays, so index i pairs an entry button with the
        // screen class it must open. Both must keep the same order and length.
        int[] entries = {R.id.create_notification, R.id.create_voting, R.id.report_issue, R.id.general_approval, R.id.insurance_claim};
        Class<?>[] screens = {NewsNotificationActivity.class, AddVotingItemsActivity.class, ReportIssueActivity.class,
                CreateGeneralApprovalActivity.class, ActivityInsuranceClameActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // Every entry must be visible for the manager before it is clicked.
            assertEquals(View.VISIBLE, centre.findViewById(entries[i]).getVisibility());
            centre.findViewById(entries[i]).performClick();
            // Each click starts one screen, and follow(centre) returns it for the class check, so
            // the loop checks each entry in turn.
            assertEquals(screens[i], follow(centre).getClass());
        }
    }

    @Test
    public void residentsCreateNoNoticesOrVotes() throws Exception {
        CreationCenterctivity centre = openCreationCentre("resident@example.com", "secret1");
        // A resident must not see the notification or voting entries but must still see reporting
        // an issue.
        assertEquals(View.GONE, centre.findViewById(R.id.create_notification).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.create_voting).getVisibility());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.report_issue).getVisibility());
    }
}
