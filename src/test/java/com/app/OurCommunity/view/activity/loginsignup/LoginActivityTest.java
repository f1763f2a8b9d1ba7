package com.app.OurCommunity.view.activity.loginsignup;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {

    private LoginActivity logIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    @Test
    public void residentLogsInAndLandsOnHomeWithThreeTabs() throws Exception {
        LoginActivity login = logIn("resident@example.com", "secret1");
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Prefs.getBoolean("login", false));
        assertTrue(Prefs.getString("loginresponse", "").contains("Jane"));

        try (ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next)) {
            HomeActivity activity = home.setup().get();
            TabLayout tabs = activity.findViewById(R.id.tab);
            assertEquals(3, tabs.getTabCount());
        }
    }

    @Test
    public void wrongPasswordStaysOnLoginWithTheServersMessage() throws Exception {
        LoginActivity login = logIn("resident@example.com", "wrong");
        TextView message = login.findViewById(R.id.tv_message);
        waitUntil(() -> message.getText().length() > 0);
        assertEquals("Invalid email or password", message.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
