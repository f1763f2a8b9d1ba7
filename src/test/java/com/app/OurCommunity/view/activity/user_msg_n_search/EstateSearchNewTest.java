/*
 * Tests the estate member search: who it finds, and where tapping a result leads. A manager
 * reaches it from the chat screen and lands in a conversation. A resident reaches it directly and
 * lands on the member's profile first, then messages them from there. Each test waits for the full
 * member list to load before searching. It then follows the chain of started activities through
 * the shared follow helper, checking titles and the first message of each conversation.
 */
package com.app.OurCommunity.view.activity.user_msg_n_search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.chat.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EstateSearchNewTest extends ServerTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Reads text anywhere in an activity's window by starting from its decor view.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Waits for the estate's five members, types a search and taps the search icon. */
    private static RecyclerView search(Activity screen, String words) throws Exception {
        RecyclerView results = screen.findViewById(R.id.rv_search_result);
        // Waits for all five members of the estate to load before typing. A search started earlier
        // would be overwritten when the first load arrives.
        waitUntil(() -> results.getAdapter().getItemCount() == 5);
        ((EditText) screen.findViewById(R.id.et_search)).setText(words);
        screen.findViewById(R.id.iv_search).performClick();
        // The same list view is returned so callers can wait on it for the filtered results.
        return results;
    }

    @Test
    public void managerStartsAChatWithAResidentFoundBySearch() throws Exception {
        ChatActivity chat = (ChatActivity) fromHome(loginAs("manager@example.com", "secret2"), R.id.layout_chat);
        waitUntil(() -> ((RecyclerView) chat.findViewById(R.id.user_list)).getAdapter() != null);
        // The add button on the chat screen opens the member search.
        chat.findViewById(R.id.tv_add_btn).performClick();
        Activity searchScreen = follow(chat);
        RecyclerView results = search(searchScreen, "park");
        // Only one member matches "park", so the filtered list shrinks from five rows to one.
        waitUntil(() -> results.getAdapter().getItemCount() == 1);
        assertEquals("Lee Park", text(row(results, 0), R.id.tv_name));
        row(results, 0).performClick();
        // When started from chat, tapping a result goes straight to a conversation titled with the
        // member's name.
        Activity conversation = follow(searchScreen);
        assertEquals("Lee Park", text(conversation, R.id.title));
        RecyclerView messages = conversation.findViewById(R.id.message_list);
        waitUntil(() -> messages.getAdapter().getItemCount() == 1);
        assertEquals("Is the clubhouse free on Saturday?", text(row(messages, 0), R.id.tv_message_text));
    }

    @Test
    public void residentOpensAProfileFromTheSearchAndMessagesThem() throws Exception {
        loginAs("resident@example.com", "secret1");
        Activity searchScreen = Robolectric.buildActivity(EstateSearchNew.class).setup().get();
        RecyclerView results = search(searchScreen, "lee");
        waitUntil(() -> results.getAdapter().getItemCount() == 1);
        row(results, 0).performClick();
        // When opened directly, tapping a result shows the member's profile rather than a
        // conversation.
        Activity profile = follow(searchScreen);
        waitUntil(() -> text(profile, R.id.tv_name).equals("Lee Park"));
        assertEquals("#B4", text(profile, R.id.tv_unitid));
        assertEquals("lee@example.com", text(profile, R.id.tv_email));
        // The message action on the profile opens the conversation with that member.
        profile.findViewById(R.id.ll_message).performClick();
        Activity conversation = follow(profile);
        assertEquals("Lee Park", text(conversation, R.id.title));
        RecyclerView messages = conversation.findViewById(R.id.message_list);
        waitUntil(() -> messages.getAdapter().getItemCount() == 1);
        assertEquals("Welcome to the estate, Lee!", text(row(messages, 0), R.id.tv_message_text));
    }

    @Test
    public void noMatchKeepsTheListAndTappingYourselfOpensNoChat() throws Exception {
        loginAs("resident@example.com", "secret1");
        Activity searchScreen = Robolectric.buildActivity(EstateSearchNew.class,
                new Intent().putExtra("isUserMessageList", true)).setup().get();
        RecyclerView results = search(searchScreen, "nobody");
        waitUntil(() -> "No results found".equals(ShadowToast.getTextOfLatestToast()));
        // A search with no match shows a toast and leaves all five members listed instead of
        // emptying the list.
        assertEquals(5, results.getAdapter().getItemCount());

        for (int i = 0; i < 4; i++) {
            // Taps the row carrying the logged-in resident's own name.
            if (text(row(results, i), R.id.tv_name).equals("Jane Doe")) {
                row(results, i).performClick();
            }
        }
        // Drains every activity the search screen started and checks that none is the user message
        // list. A missing component is turned into the string "null" so the comparison does not
        // throw.
        for (Intent started; (started = shadowOf(searchScreen).getNextStartedActivity()) != null; ) {
            assertNotEquals(ActivityUserMessageListFirebase.class.getName(), String.valueOf(started.getComponent() == null ? null : started.getComponent().getClassName()));
        }
    }
}
