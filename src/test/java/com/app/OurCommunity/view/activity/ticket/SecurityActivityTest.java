package com.app.OurCommunity.view.activity.ticket;

import android.content.Intent;
import android.os.Looper;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SecurityActivityTest extends ServerTest {

    /** Opens the security inbox as TicketActivity's security tile does, after logging in on the launcher. */
    private SecurityActivity openInbox(String email, String password, String userType) throws InterruptedException {
        loginAs(email, password);
        waitUntil(() -> !Prefs.getString("RESTORE_RESPONSE", "").isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecurityActivity.class)
                .putExtra("type", "0").putExtra("category", "6").putExtra("userType", userType).putExtra("is_archive", "0");
        return Robolectric.buildActivity(SecurityActivity.class, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of the screen on top of the activity's fragment container. */
    private static View top(SecurityActivity security) {
        return security.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
    }

    @Test
    public void managerOpensATipOffFromTheSecurityInbox() throws Exception {
        SecurityActivity security = openInbox("manager@example.com", "secret2", "1");
        RecyclerView list = security.findViewById(R.id.security_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("#ANON1", text(row, R.id.tv_ticket_no));
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> text(top(security), R.id.types).length() > 0);
        assertEquals("Suspicious vehicle", text(top(security), R.id.types));
        assertEquals("Anonymous Tip-Off", text(top(security), R.id.title));
    }
}
