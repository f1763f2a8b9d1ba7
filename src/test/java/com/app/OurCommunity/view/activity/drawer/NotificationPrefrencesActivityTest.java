/*
 * Robolectric tests for the notification preferences screen, for a resident and for a manager.
 * openPreferences logs in, opens the screen from home and waits until the app-notification switch
 * is on, which both users here start with. Changes are made by clicking switches and are expected
 * on the server only after the screen is left. saved reads one value from the user's preferences
 * record in the store and returns an empty string while no record exists, so waitUntil keeps
 * polling until the expected value is stored.
 */
package com.app.OurCommunity.view.activity.drawer;

import android.app.Activity;
import android.view.View;
import android.widget.Switch;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotificationPrefrencesActivityTest extends ServerTest {

    private static NotificationPrefrencesActivity openPreferences(String email, String password) throws InterruptedException {
        Activity home = loginAs(email, password);
        home.findViewById(R.id.notification).performClick();
        NotificationPrefrencesActivity screen = (NotificationPrefrencesActivity) follow(home);
        // Treats the app-notification switch turning on as the sign that the stored settings have
        // been applied to the screen.
        waitUntil(() -> ((Switch) screen.findViewById(R.id.sb_switch_appnotify)).isChecked());
        return screen;
    }

    private static String saved(String userid, String group, String key) {
        JsonObject saved = server.store().find("preferences", "userid", userid);
        return saved == null ? "" : saved.getAsJsonObject(group).get(key).getAsString();
    }

    @Test
    public void residentTurnsEmailsOffAndItIsSavedOnLeaving() throws Exception {
        NotificationPrefrencesActivity screen = openPreferences("resident@example.com", "secret1");
        Switch mail = screen.findViewById(R.id.sb_switch_mail);
        assertTrue(mail.isShown());
        assertTrue(mail.isChecked());
        // The management sections are hidden for a resident.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_push_notification).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_email_notification).getVisibility());

        // Clicking the email switch turns it off; rv_left then leaves the screen, which triggers
        // the save.
        tap(mail);
        screen.findViewById(R.id.rv_left).performClick();
        assertTrue(screen.isFinishing());
        waitUntil(() -> saved("1", "personalPreferences", "emailNotification").equals("0"));
        // A switch left untouched is saved with its unchanged value "1".
        assertEquals("1", saved("1", "personalPreferences", "appNotification"));
    }

    @Test
    public void managerAlsoSetsManagementAlertsAndLiveChat() throws Exception {
        // The manager sees the push-notification section, and the anonymous tip-off switch starts
        // on.
        NotificationPrefrencesActivity screen = openPreferences("manager@example.com", "secret2");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_push_notification).getVisibility());
        assertTrue(((Switch) screen.findViewById(R.id.pushswitch_tip)).isChecked());

        // Three management switches are turned off, each going from on to off.
        screen.findViewById(R.id.pushswitch_tip).performClick();
        screen.findViewById(R.id.pushswitch_av).performClick();
        screen.findViewById(R.id.switch_pet).performClick();
        // One of these clicks writes LiveChat to Prefs as "0" at once, before the screen is left.
        assertEquals("0", Prefs.getString("LiveChat", ""));
        screen.onBackPressed();
        // Pressing back saves just as rv_left does; the wait targets liveChat and the other values
        // are read afterwards.
        waitUntil(() -> saved("2", "managementPreferences", "liveChat").equals("0"));
        assertEquals("0", saved("2", "managementPreferences", "alertAnonymousTipoff"));
        assertEquals("0", saved("2", "managementPreferences", "emailPetApproval"));
        // alertTask was not clicked, so it stays "1".
        assertEquals("1", saved("2", "managementPreferences", "alertTask"));
    }
}
