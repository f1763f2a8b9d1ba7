/*
 * Tests the audience screen of a notice. The manager opens notice #NOT3 from the news list and
 * follows its audience label to the list of selected residents. The test checks the single row's
 * details and then opens that resident's profile. Login and opening the notice come from the
 * helpers of NewsGeneralDetailFragmentTest.
 */
package com.app.OurCommunity.view.activity.ticket;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.app.OurCommunity.view.fragment.ticket.general.NewsGeneralDetailFragmentTest.newsList;
import static com.app.OurCommunity.view.fragment.ticket.general.NewsGeneralDetailFragmentTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivitySelectedAudianceActivityTest extends ServerTest {

    /**
     * Reads the text of a TextView under v; the cast throws if the id names another kind of view.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void managerSeesWhoANoticeWasSentToAndOpensTheirProfile() throws Exception {
        NewsGeneralActivity news = newsList("manager@example.com", "secret2", "1");
        View detail = open(news, "#NOT3");
        TextView audience = detail.findViewById(R.id.audiance);
        assertEquals("Selected Residents", audience.getText().toString());
        audience.performClick();
        Activity residents = follow(news);
        assertEquals("Selected Residents", text(residents.getWindow().getDecorView(), R.id.title));
        RecyclerView list = residents.findViewById(R.id.audiance_list);
        assertEquals(1, list.getAdapter().getItemCount());
        View lee = row(list, 0);
        assertEquals("Lee Park", text(lee, R.id.name));
        assertEquals("Tenant", text(lee, R.id.category_title));
        assertEquals("Oak Estate", text(lee, R.id.estatename));
        assertEquals("Unit B4", text(lee, R.id.rv_unit));

        lee.performClick();
        // peekNextStartedActivity reads the started intent without consuming it, so follow can
        // still open it on the next line; its residentid extra must be 3.
        assertEquals("3", shadowOf(residents).peekNextStartedActivity().getStringExtra("residentid"));
        Activity profile = follow(residents);
        assertEquals(UserProfileActivity.class, profile.getClass());
        TextView name = profile.findViewById(R.id.tv_name);
        // The profile fills its name after the activity has started, so the test waits for the
        // text instead of reading it at once.
        waitUntil(() -> name.getText().toString().equals("Lee Park"));
    }
}
