/*
 * Exercises the chat inbox and conversations, as a resident and as the manager, against the test
 * server's chatMessages collection. openChat logs in, opens the chat screen from home and waits
 * for the inbox, which fills asynchronously. Conversations and the team chat are then followed
 * from that screen, and messages are typed and sent through send. Assertions check both what the
 * screens show and the records the server stored. They also cover the unread count, which must
 * clear once its conversation is opened, and a whitespace-only message, which must not be stored.
 */
package com.app.OurCommunity.view.activity.chat;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.user_msg_n_search.ActivityUserMessageListFirebase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest extends ServerTest {

    private static ChatActivity openChat(String email, String password) throws Exception {
        ChatActivity chat = (ChatActivity) fromHome(loginAs(email, password), R.id.layout_chat);
        RecyclerView users = chat.findViewById(R.id.user_list);
        // The inbox fills after a server round trip, so this blocks until at least one row is
        // bound.
        waitUntil(() -> users.getAdapter() != null && users.getAdapter().getItemCount() > 0);
        return chat;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Looks up through the decor view so that the same helper serves both activities and
        // single rows.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static RecyclerView messages(Activity conversation) {
        return conversation.findViewById(R.id.message_list);
    }

    private static void send(Activity conversation, String message) {
        ((EditText) conversation.findViewById(R.id.et_message)).setText(message);
        conversation.findViewById(R.id.tv_send).performClick();
    }

    @Test
    public void residentSeesTheManagementToChatWith() throws Exception {
        ChatActivity chat = openChat("resident@example.com", "secret1");
        assertEquals("Chat To Management", text(chat, R.id.tv_group_chats));
        RecyclerView users = chat.findViewById(R.id.user_list);
        // A resident's inbox lists only the manager, and that row's time field shows the manager's
        // role instead of a time.
        assertEquals(1, users.getAdapter().getItemCount());
        assertEquals("Sam Reed", text(row(users, 0), R.id.tvMsgUserName));
        assertEquals("Estate Manager", text(row(users, 0), R.id.tvMsgTime));
    }

    @Test
    public void managerSeesTheInboxWithTeamChatAndNewChat() throws Exception {
        ChatActivity chat = openChat("manager@example.com", "secret2");
        RecyclerView users = chat.findViewById(R.id.user_list);
        assertEquals(2, users.getAdapter().getItemCount());
        // Compared as sets so the test does not depend on the order in which the two conversations
        // are listed.
        assertEquals(new HashSet<>(Arrays.asList("Lee Park", "Jane Doe")),
                new HashSet<>(Arrays.asList(text(row(users, 0), R.id.tvMsgUserName), text(row(users, 1), R.id.tvMsgUserName))));
        // The team-chat and new-chat buttons are shown to the manager.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_team_chat_btn).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_add_btn).getVisibility());
    }

    @Test
    public void residentReadsAndSendsMessagesToTheManager() throws Exception {
        ChatActivity chat = openChat("resident@example.com", "secret1");
        row(chat.findViewById(R.id.user_list), 0).findViewById(R.id.parent_lay).performClick();
        Activity conversation = follow(chat);
        assertTrue(conversation instanceof ActivityUserMessageListFirebase);
        assertEquals("Sam Reed", text(conversation, R.id.title));
        // The conversation already holds two messages, and row 1 is the manager's reply.
        waitUntil(() -> messages(conversation).getAdapter().getItemCount() == 2);
        assertEquals("Thanks Jane, please bring it to the office and we will replace it.",
                text(row(messages(conversation), 1), R.id.tv_message_text));

        send(conversation, "I will drop it off today.");
        waitUntil(() -> messages(conversation).getAdapter().getItemCount() == 3);
        assertEquals("I will drop it off today.", text(row(messages(conversation), 2), R.id.tv_message_text));
        // The record is found by its text; receiverId 2 is the manager, who also sends as 2 in the
        // team chat test, and read 0 marks the message unread.
        List<JsonObject> sent = server.store().where("chatMessages", m -> m.get("message").getAsString().equals("I will drop it off today."));
        assertEquals("2", sent.get(0).get("receiverId").getAsString());
        assertEquals(0, sent.get(0).get("read").getAsInt());
    }

    @Test
    public void managerPostsInTheTeamChat() throws Exception {
        ChatActivity chat = openChat("manager@example.com", "secret2");
        chat.findViewById(R.id.tv_team_chat_btn).performClick();
        Activity team = follow(chat);
        assertEquals("Team Chat", text(team, R.id.title));
        // An empty team chat shows its no-message view until the first post.
        waitUntil(() -> team.findViewById(R.id.tv_no_message).getVisibility() == View.VISIBLE);

        send(team, "Gate B camera is fixed.");
        waitUntil(() -> messages(team).getAdapter().getItemCount() == 1);
        JsonObject sent = server.store().find("chatMessages", "message", "Gate B camera is fixed.");
        // team 1 marks the message as a team-chat post, and senderId 2 is the manager's user id.
        assertEquals(1, sent.get("team").getAsInt());
        assertEquals("2", sent.get("senderId").getAsString());
    }

    /** The inbox row of a conversation partner. */
    private static View inboxRow(ChatActivity chat, String name) {
        RecyclerView users = chat.findViewById(R.id.user_list);
        // Rows are matched by displayed name because the inbox order is not fixed by any
        // assertion.
        for (int i = 0; i < users.getAdapter().getItemCount(); i++) {
            if (text(row(users, i), R.id.tvMsgUserName).equals(name)) {
                return row(users, i);
            }
        }
        throw new AssertionError("no conversation with " + name);
    }

    @Test
    public void theUnreadBadgeGoesOnceTheConversationIsRead() throws Exception {
        JsonObject unread = new JsonObject();
        unread.addProperty("estateId", "1");
        unread.addProperty("senderId", "3");
        unread.addProperty("receiverId", "2");
        unread.addProperty("message", "Thanks, I booked it.");
        unread.addProperty("createdAt", "2024-05-10 08:00:00");
        unread.addProperty("read", 0);
        unread.addProperty("team", 0);
        // An unread message from user 3 to the manager is stored before login, so the inbox counts
        // it when it first loads.
        server.store().insert("chatMessages", "id", unread);

        ChatActivity chat = openChat("manager@example.com", "secret2");
        View lee = inboxRow(chat, "Lee Park");
        assertEquals(View.VISIBLE, lee.findViewById(R.id.chatcount).getVisibility());
        // The badge shows the number of unread messages, here only the one just inserted.
        assertEquals("1", text(lee, R.id.chatcount));

        tap(lee.findViewById(R.id.parent_lay));
        Activity conversation = follow(chat);
        waitUntil(() -> messages(conversation).getAdapter().getItemCount() == 2);
        // The row is looked up again on each check because the inbox may rebuild its rows when it
        // refreshes; the badge goes once the message is stored as read.
        waitUntil(() -> inboxRow(chat, "Lee Park").findViewById(R.id.chatcount).getVisibility() == View.GONE);
        assertEquals(1, server.store().find("chatMessages", "message", "Thanks, I booked it.").get("read").getAsInt());
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        ChatActivity chat = openChat("resident@example.com", "secret1");
        row(chat.findViewById(R.id.user_list), 0).findViewById(R.id.parent_lay).performClick();
        Activity conversation = follow(chat);
        // Using >= 2 waits only for the conversation to load, without fixing an exact count.
        waitUntil(() -> messages(conversation).getAdapter().getItemCount() >= 2);
        int before = server.store().list("chatMessages").size();
        send(conversation, "   ");
        // The whitespace stays in the box and no record is added, so the send was refused before
        // anything reached the server.
        assertEquals("   ", ((EditText) conversation.findViewById(R.id.et_message)).getText().toString());
        assertEquals(before, server.store().list("chatMessages").size());
    }
}
