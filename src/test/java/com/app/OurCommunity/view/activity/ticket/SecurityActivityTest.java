package com.app.OurCommunity.view.activity.ticket;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SecurityActivityTest extends ServerTest {

    /** Logs in on the launcher, then opens the security inbox with the extras TicketActivity's security tile puts. */
    static SecurityActivity openInbox(String email, String password, String userType) throws InterruptedException {
        loginAs(email, password);
        waitUntil(() -> !Prefs.getString("RESTORE_RESPONSE", "").isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecurityActivity.class)
                .putExtra("type", "0").putExtra("category", "6").putExtra("userType", userType).putExtra("is_archive", "0");
        return Robolectric.buildActivity(SecurityActivity.class, intent).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void managerOpensATipOffFromTheSecurityInbox() throws Exception {
        SecurityActivity security = openInbox("manager@example.com", "secret2", "1");
        RecyclerView list = security.findViewById(R.id.security_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("#ANON2", text(row(list, 0), R.id.tv_ticket_no));
        assertEquals("#ANON1", text(row(list, 1), R.id.tv_ticket_no));
        row(list, 1).performClick();
        waitUntil(() -> text(shown(security), R.id.types).length() > 0);
        assertEquals("Anonymous Tip-Off", text(shown(security), R.id.title));
        assertEquals("Suspicious vehicle", text(shown(security), R.id.types));
    }
}
