/*
 * Drives the app's push-message service the way Firebase Messaging would, then checks the
 * notification it posts and the screen that a tap on it starts. receive builds the data payload,
 * hands it to a newly set-up service and reads back the notifications the system holds. tap fires
 * the notification's content PendingIntent and takes the activity start that Robolectric recorded.
 * Most tests log in first through the inherited loginAs, because with no one logged in the service
 * posts nothing and saves no payload.
 */
package com.app.OurCommunity.firebasenotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.accesscontrol.AccessControlActivity;
import com.app.OurCommunity.view.activity.chat.ChatActivity;
import com.app.OurCommunity.view.activity.forum.DiscusionForumListingActivity;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.view.activity.mail.MailActivity;
import com.app.OurCommunity.view.activity.notificationdetail.NotificationDetailActivity;
import com.app.OurCommunity.view.activity.request_access.RequestActivity;
import com.app.OurCommunity.view.activity.ticket.ApprovalActivity;
import com.app.OurCommunity.view.activity.ticket.InsuranceActivity;
import com.app.OurCommunity.view.activity.ticket.IssueReportActivity;
import com.app.OurCommunity.view.activity.ticket.NewsGeneralActivity;
import com.app.OurCommunity.view.activity.ticket.SecurityActivity;
import com.app.OurCommunity.view.activity.ticket.VotingActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest extends ServerTest {

    /** Hands the service a data message as Firebase Messaging does; returns what the user sees, or null. */
    static Notification receive(String type, String requestType, String requestid, String image) {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears earlier notifications so that the list read back below holds only the one this
        // message posts; the routes loop calls receive many times in a row.
        manager.cancelAll();
        Map<String, String> data = new HashMap<>();
        data.put("notificationType", type);
        data.put("title", "Estate news");
        data.put("message", "Something new for type " + type);
        data.put("requestid", requestid);
        data.put("requestType", requestType);
        // The image key is sent only when one is given, so callers can cover both the plain
        // notification and the one with a large icon.
        if (image != null) {
            data.put("image", image);
        }
        // A new service instance is created and set up for each message.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("estate@fcm.googleapis.com").setData(data).build());
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Returns null when the service chose not to post anything, which
        // nothingIsShownWhenLoggedOut relies on.
        return posted.isEmpty() ? null : posted.get(0);
    }

    /** Taps the notification: returns the screen it starts. */
    static Intent tap(Notification notification) throws Exception {
        // send() fires the PendingIntent as the system would on a tap, and Robolectric records the
        // activity start instead of launching the activity.
        notification.contentIntent.send();
        // getNextStartedActivity takes the oldest unread start off Robolectric's queue, so each
        // tap must cause exactly one start or later taps will read the wrong intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachNotificationTypeOpensItsScreen() throws Exception {
        loginAs("resident@example.com", "secret1");
        // Each pair is a notificationType and the activity its tap must open; both 13 and the
        // empty type fall back to HomeActivity.
        Object[][] routes = {
                {"1", NotificationDetailActivity.class}, {"2", NotificationDetailActivity.class},
                {"3", ChatActivity.class}, {"4", ChatActivity.class}, {"5", NotificationDetailActivity.class},
                {"6", MailActivity.class}, {"7", NotificationDetailActivity.class}, {"8", NotificationDetailActivity.class},
                {"9", MailActivity.class}, {"10", RequestActivity.class}, {"11", AccessControlActivity.class},
                {"16", NewsGeneralActivity.class}, {"17", IssueReportActivity.class}, {"18", ApprovalActivity.class},
                {"19", VotingActivity.class}, {"20", InsuranceActivity.class}, {"21", SecurityActivity.class},
                {"22", DiscusionForumListingActivity.class}, {"13", HomeActivity.class}, {"", HomeActivity.class}};
        // The URL is built from the app's api_url string, so the image is fetched from the API
        // host the app is configured for.
        String image = RuntimeEnvironment.getApplication().getString(R.string.api_url) + "files/notice.png";
        for (Object[] route : routes) {
            Notification notification = receive((String) route[0], "5", "1", image);
            assertEquals("Estate news", notification.extras.getString(Notification.EXTRA_TITLE));
            Intent opened = tap(notification);
            // The type in the assertion message names the failing row when a route opens the wrong
            // screen.
            assertEquals("type " + route[0], ((Class<?>) route[1]).getName(), opened.getComponent().getClassName());
        }
        Notification withImage = receive("5", "5", "1", image);
        // A large icon shows that the image was downloaded and attached to the notification.
        assertNotNull(withImage.getLargeIcon());
        Intent detail = tap(withImage);
        assertEquals("1", detail.getStringExtra("requestid"));
        assertEquals("5", detail.getStringExtra("requestType"));
        // Building the detail screen from the tapped intent and checking that it is not finishing
        // shows the extras are enough for the screen to stay open.
        assertFalse(Robolectric.buildActivity(NotificationDetailActivity.class, detail).setup().get().isFinishing());
        Intent home = tap(receive("14", "", "", null));
        assertFalse(Robolectric.buildActivity(HomeActivity.class, home).setup().get().isFinishing());
        // For type 10 the requestid arrives as the gatepassid extra.
        assertEquals("7", tap(receive("10", "", "7", null)).getStringExtra("gatepassid"));
        assertEquals("3", tap(receive("17", "", "", null)).getStringExtra("category"));
        // The service keeps the raw payload as JSON in the notificationResponse preference.
        assertTrue(Prefs.getString("notificationResponse", "").contains("\"notificationType\":\"17\""));
    }

    @Test
    public void anOlderNotificationOpensItsOwnRequest() throws Exception {
        loginAs("resident@example.com", "secret1");
        // Two notifications of the same type that differ only in requestid; the first must keep
        // its own extras after the second is posted, which would fail if both shared one
        // PendingIntent whose extras the second overwrote.
        Notification first = receive("5", "5", "1", null);
        receive("5", "5", "2", null);
        assertEquals("1", tap(first).getStringExtra("requestid"));
    }

    @Test
    public void nothingIsShownWhenLoggedOut() {
        // No login has happened, so the service neither posts a notification nor saves the
        // payload.
        assertEquals(null, receive("5", "5", "1", null));
        assertEquals("", Prefs.getString("notificationResponse", ""));
    }
}
