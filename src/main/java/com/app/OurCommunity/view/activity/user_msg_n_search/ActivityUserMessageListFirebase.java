/*
 * Shows and sends the messages of one chat thread through the REST client. onCreate decides
 * between a direct chat and the team chat, sets up the list and fetches once with a loader.
 * onResume and onPause start and stop a timer that refetches silently, and the requestRunning flag
 * keeps fetches from overlapping. Each fetch replaces the whole message list, which the inner
 * adapter reads directly. The send path clears the input, posts the text and refetches on success.
 * Both requests are built from conversationParams(), so the sender and receiver fields match for
 * reading and writing.
 */
package com.app.OurCommunity.view.activity.user_msg_n_search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.model.user_chat.ChatMessage;
import com.app.OurCommunity.model.user_chat.ChatMessageListResponse;
import com.app.OurCommunity.model.user_chat.Conversation;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * One conversation: the messages with the person in "message_list" (a Conversation whose sender
 * is the current user), or the estate's team chat ("isTeamChat" = true). Messages
 * are read from and sent to the app's server; while the screen is shown the thread is refreshed
 * every few seconds. Reading the thread marks it read, so the inbox counts are refreshed
 * ("update_count"); a sent message refreshes the inbox list ("update_message_list").
 */
public class ActivityUserMessageListFirebase extends AppCompatActivity {
    /**
     * Ten seconds between silent refetches; the first one runs this long after onResume, since
     * onCreate has already fetched.
     */
    static final long REFRESH_INTERVAL_MS = 10000;

    ViewUtils viewUtils;
    CustomLoaderDialog loadingDialog;
    LoginResponse loginResponse;
    Conversation conversation;
    boolean isTeamChat;
    RecyclerView messageList;
    TextView tvNoMessage;
    EditText etMessage;
    MessageAdapter messageAdapter;
    /**
     * Shared by the fetch callback and the adapter: replaced wholesale on each successful fetch
     * and read by position while binding.
     */
    final List<ChatMessage> messages = new ArrayList<>();
    /**
     * A handler on the main looper, so each refresh and the view updates it leads to run on the UI
     * thread.
     */
    final Handler refreshHandler = new Handler(Looper.getMainLooper());
    /**
     * Set before a fetch and cleared in both callbacks; while it is true, further getmessages
     * calls return at once, so a timed refresh never overlaps another fetch.
     */
    boolean requestRunning = false;

    /**
     * Reschedules itself after each run, so the single post in onResume keeps it going until
     * onPause removes it.
     */
    final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            getmessages(false);
            refreshHandler.postDelayed(this, REFRESH_INTERVAL_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message_list_firebase);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        loadingDialog = new CustomLoaderDialog(this);
        // The session comes from preferences; hasUser() guards every use because it may be null or
        // carry no data.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);

        // Only the extra decides: Prefs "by_team" is not reset by every caller of this screen.
        isTeamChat = getIntent().getBooleanExtra("isTeamChat", false);
        // Without a conversation only the team chat can be shown, so isTeamChat is forced true;
        // this guarantees conversation is non-null wherever !isTeamChat is relied on.
        conversation = (Conversation) getIntent().getSerializableExtra("message_list");
        if (conversation == null) {
            isTeamChat = true;
        }

        TextView title = findViewById(R.id.title);
        if (isTeamChat) {
            title.setText("Team Chat");
        } else {
            // Null name parts become empty strings: name "Ann" with no surname gives "Ann "
            // trimmed to "Ann", and both missing falls back to "Chat".
            String name = (conversation.getName() != null ? conversation.getName() : "") + " "
                    + (conversation.getSurName() != null ? conversation.getSurName() : "");
            title.setText(name.trim().length() > 0 ? name.trim() : "Chat");
        }

        messageList = findViewById(R.id.message_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages, which are last in the list, at the
        // bottom and in view.
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        messageAdapter = new MessageAdapter(this);
        messageList.setAdapter(messageAdapter);
        tvNoMessage = findViewById(R.id.tv_no_message);
        etMessage = findViewById(R.id.et_message);

        findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendmessage();
            }
        });

        // Only this first load shows the loader; the timed refreshes pass false and stay silent.
        getmessages(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removeCallbacks in onPause, so no refresh runs while the screen is
        // hidden.
        refreshHandler.postDelayed(refreshRunnable, REFRESH_INTERVAL_MS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        refreshHandler.removeCallbacks(refreshRunnable);
    }

    boolean hasUser() {
        return loginResponse != null && loginResponse.getData() != null && !loginResponse.getData().isEmpty();
    }

    /**
     * The id as text, for example 42 becomes "42", which is compared as a string with each
     * message's sender id.
     */
    String myId() {
        return "" + loginResponse.getData().get(0).getId();
    }

    /**
     * One map serves both fetch and send; in the team chat receiver id and role are "0", otherwise
     * they come from the conversation, which is then non-null.
     */
    HashMap<String, String> conversationParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", myId());
        map.put("estateid", "" + loginResponse.getData().get(0).getEstateId());
        map.put("is_team", isTeamChat ? "1" : "0");
        map.put("sender_id", myId());
        map.put("sender_role", "" + loginResponse.getData().get(0).getUserRole());
        map.put("receiver_id", isTeamChat ? "0" : "" + conversation.getReceiverId());
        map.put("receiver_role", isTeamChat ? "0" : "" + conversation.getUserRole());
        return map;
    }

    public void getmessages(final boolean showLoader) {
        // With no session, or with a fetch already in flight, nothing is sent; the next timed run
        // tries again.
        if (!hasUser() || requestRunning) {
            return;
        }
        // When offline, only a visible load shows the internet dialog; silent refreshes return
        // quietly.
        if (!ViewUtils.isNetworkConnected(this)) {
            if (showLoader) {
                viewUtils.DialogInternet(0);
            }
            return;
        }
        if (showLoader) {
            loadingDialog.show(false);
        }
        requestRunning = true;
        HashMap<String, String> map = conversationParams();
        RestClient.get(map).chatmessages(map, new Callback<ChatMessageListResponse>() {
            @Override
            public void success(ChatMessageListResponse response, Response res) {
                // Cleared first so a later refresh can run even if this result is then ignored.
                requestRunning = false;
                loadingDialog.hide();
                // Results are dropped once the activity is finishing, so no views of a closing
                // screen are updated.
                if (isFinishing() || response == null) {
                    return;
                }
                // The server code "10" logs the user out instead of showing messages.
                if ("10".equalsIgnoreCase(response.getSuccess())) {
                    ViewUtils.logoutFromApp(ActivityUserMessageListFirebase.this);
                    return;
                }
                List<ChatMessage> received = response.getMessages() != null ? response.getMessages() : new ArrayList<ChatMessage>();
                // Only a change in count triggers the scroll: going from 5 messages to 6 scrolls
                // to index 5, while a refresh that still has 5 leaves the user's scroll position
                // alone.
                boolean changed = received.size() != messages.size();
                messages.clear();
                messages.addAll(received);
                messageAdapter.notifyDataSetChanged();
                tvNoMessage.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
                if (changed && !messages.isEmpty()) {
                    messageList.scrollToPosition(messages.size() - 1);
                }
                // Fetching marks the thread read; the inbox badges follow.
                EventBus.getDefault().postSticky(new MessageEvent("update_count"));
            }

            @Override
            public void failure(RetrofitError error) {
                requestRunning = false;
                loadingDialog.hide();
                // Errors from silent refreshes are dropped without a toast.
                if (showLoader) {
                    ViewUtils.showToast(ActivityUserMessageListFirebase.this, error.getLocalizedMessage());
                }
            }
        });
    }

    public void sendmessage() {
        // The text is trimmed; blank text or a missing session sends nothing.
        final String text = etMessage.getText().toString().trim();
        if (text.length() == 0 || !hasUser()) {
            return;
        }
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
            return;
        }
        HashMap<String, String> map = conversationParams();
        map.put("message", text);
        // Cleared before the request so the field is free at once; the failure paths put the text
        // back.
        etMessage.setText("");
        RestClient.get(map).sendmessage(map, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                if (isFinishing() || postResponse == null || postResponse.getSuccess() == null) {
                    return;
                }
                if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                    ViewUtils.logoutFromApp(ActivityUserMessageListFirebase.this);
                    return;
                }
                // "1" means the message was stored: the inbox list is told to refresh and the
                // thread is refetched, which is skipped if a fetch is already running, and then
                // the next timed refresh shows the message.
                if (postResponse.getSuccess().equalsIgnoreCase("1")) {
                    EventBus.getDefault().postSticky(new MessageEvent("update_message_list"));
                    getmessages(false);
                } else {
                    // Not sent: the text is given back so it is not lost.
                    etMessage.setText(text);
                    ViewUtils.showToast(ActivityUserMessageListFirebase.this, postResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A network failure restores the text as well, so it can be sent again.
                etMessage.setText(text);
                ViewUtils.showToast(ActivityUserMessageListFirebase.this, error.getLocalizedMessage());
            }
        });
    }

    /**
     * Own messages on the right, the others on the left; in the team chat the sender's name is
     * shown above each message of someone else.
     */
    class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {
        final LayoutInflater inflater;

        MessageAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageHolder(inflater.inflate(R.layout.row_user_message, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            ChatMessage chatMessage = messages.get(position);
            // A message is the user's own when its sender id equals myId(); with no session, every
            // message shows as someone else's.
            boolean mine = hasUser() && myId().equals(chatMessage.getSenderId());
            holder.row.setGravity(mine ? Gravity.END : Gravity.START);
            holder.bubble.setBackgroundColor(mine ? Color.parseColor("#DCF8C6") : Color.parseColor("#EEEEEE"));
            // Backslashes are stripped from the text before display; a null text or time shows as
            // empty.
            holder.text.setText(chatMessage.getMessage() != null ? chatMessage.getMessage().replace("\\", "") : "");
            holder.time.setText(chatMessage.getCreatedAt() != null ? chatMessage.getCreatedAt() : "");
            // Sender names appear only on other people's messages in the team chat, since a direct
            // chat has just one other person.
            if (isTeamChat && !mine && chatMessage.getSenderName() != null) {
                holder.sender.setVisibility(View.VISIBLE);
                holder.sender.setText(chatMessage.getSenderName());
            } else {
                holder.sender.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Reads the activity's list directly, so each change to it must be followed by
            // notifyDataSetChanged(), as getmessages does.
            return messages.size();
        }

        class MessageHolder extends RecyclerView.ViewHolder {
            final LinearLayout row;
            final LinearLayout bubble;
            final TextView sender, text, time;

            /**
             * Looks up the five row views once per holder, so binding only has to set their
             * content.
             */
            MessageHolder(View itemView) {
                super(itemView);
                row = itemView.findViewById(R.id.message_row);
                bubble = itemView.findViewById(R.id.message_bubble);
                sender = itemView.findViewById(R.id.tv_message_sender);
                text = itemView.findViewById(R.id.tv_message_text);
                time = itemView.findViewById(R.id.tv_message_time);
            }
        }
    }
}
