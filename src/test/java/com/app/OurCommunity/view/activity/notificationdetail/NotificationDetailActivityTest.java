/*
 * Checks how a tapped push notification lands on the detail screen, going through the real
 * messaging service. openFromPush builds a data-only message and lets the service post a
 * notification. It then fires that notification's tap intent and starts the detail activity with
 * the intent the tap launched, so the screen sees the same extras a real tap delivers. The screen
 * picks a detail fragment from requestType, and shows searches the view tree for text that arrives
 * later from the server.
 */
package com.app.OurCommunity.view.activity.notificationdetail;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.firebasenotification.MyFirebaseMessagingService;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationDetailActivityTest extends ServerTest {

    /** Receives a push of the given kind as Firebase hands it to the app, taps it, and opens the detail screen. */
    private static NotificationDetailActivity openFromPush(String notificationType, String requestType, String requestid) throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("notificationType", notificationType);
        data.put("title", "Request update");
        data.put("message", "Tap to see it");
        data.put("requestid", requestid);
        data.put("requestType", requestType);
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("estate@fcm.googleapis.com").setData(data).build());
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Only the first posted notification is used; cancelling all of them right after keeps
        // get(0) on the next call pointing at the new push rather than an old one.
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        manager.cancelAll();
        // Sending the content intent records a started activity instead of launching it, so that
        // intent is read back from the application shadow and used to build the screen.
        Intent tapped = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(NotificationDetailActivity.class, tapped).setup().get();
    }

    /**
     * Depth-first search: returns true as soon as any TextView at or under the view contains the
     * text as a substring; a non-matching leaf or an empty group gives false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void eachRequestTypeOpensItsDetailAndBackGoesHome() throws Exception {
        loginAs("manager@example.com", "secret2");
        // Pairs of requestType and the simple name of the fragment expected in the frame
        // container; 2, 27 and 8 all expect the same fragment, and every push in the loop uses
        // notificationType 2 and requestid 1.
        String[][] details = {
                {"5", "NewsGeneralDetailFragment"}, {"7", "ReportDetailFragment"}, {"6", "PetApprovalDetailFragment"},
                {"1", "ApprovalDetailFragment"}, {"10", "UserApprovalFragment"}, {"9", "VotingDetailFragment"},
                {"4", "InsuranceDetailFragment"}, {"2", "AnonymousDetailFragment"}, {"27", "AnonymousDetailFragment"},
                {"8", "AnonymousDetailFragment"}, {"29", "FragmentTaskDetail"}, {"3", "ForumDetailFragment"}};
        for (String[] detail : details) {
            NotificationDetailActivity screen = openFromPush("2", detail[0], "1");
            Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.frame_container);
            assertNotNull("requestType " + detail[0], shown);
            // Comparing simple names avoids importing each fragment class; a non-null view shows
            // the fragment got as far as creating its layout.
            assertEquals(detail[1], shown.getClass().getSimpleName());
            assertNotNull(shown.getView());
        }
        // The loop only checked which fragment was chosen; this extra type 5 push checks that
        // server content really appears and how back behaves.
        NotificationDetailActivity news = openFromPush("5", "5", "1");
        waitUntil(() -> shows(news.findViewById(R.id.frame_container), "Gate maintenance on Saturday"));
        // Back does not return to a previous screen here: the activity finishes and starts the
        // home activity.
        news.onBackPressed();
        assertTrue(news.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReportPushWithoutUserTypeShowsTheReportAndItsActionsToTheManager() throws Exception {
        loginAs("manager@example.com", "secret2");
        NotificationDetailActivity report = openFromPush("7", "7", "1");
        waitUntil(() -> shows(report.findViewById(R.id.frame_container), "has been off for three nights"));
        // The actions row is visible to the manager even though the push carried no user type.
        assertEquals(View.VISIBLE, report.findViewById(R.id.button_layouts).getVisibility());
    }

    @Test
    public void aUserOfRole15ReportsAWronglySentNotificationAndGoesHome() throws Exception {
        // The shared store's user record is changed before login so the app sees role 15; the
        // finally block puts role 2 back so later tests find the record as they expect.
        JsonObject lee = server.store().find("users", "id", "3");
        lee.addProperty("userRole", 15);
        try {
            loginAs("lee@example.com", "secret3");
            NotificationDetailActivity screen = openFromPush("1", "1", "1");
            // For this role no fragment is attached; a dialog is shown instead, and confirming it
            // finishes the screen and goes home.
            assertEquals(null, screen.getSupportFragmentManager().findFragmentById(R.id.frame_container));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.tv_okay).performClick();
            waitUntil(screen::isFinishing);
            assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // Confirming also sends the received push data to the server, which keeps it in a
            // notification log row for user 3; the check looks for the notificationType key inside
            // that stored JSON text.
            JsonObject log = server.store().find("notificationlogs", "userid", "3");
            assertTrue(log.get("request_log").getAsString().contains("\"notificationType\":\"1\""));
        } finally {
            lee.addProperty("userRole", 2);
        }
    }
}
