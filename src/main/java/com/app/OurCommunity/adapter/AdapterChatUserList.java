package com.app.OurCommunity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.model.user_chat.Conversation;
import com.app.OurCommunity.model.user_chat.UserChatListResponse;
import com.app.OurCommunity.view.activity.user_msg_n_search.ActivityUserMessageListFirebase;
import com.pixplicity.easyprefs.library.Prefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Lists chat conversations from one UserChatListResponse. Each row shows a name, an optional unit
 * number, the last message time and an unread badge, and opens the message screen when tapped.
 */
public class AdapterChatUserList extends RecyclerView.Adapter<AdapterChatUserList.RecyclerViewHolder> {

    UserChatListResponse data;
    LayoutInflater inflater;
    Context context;
    int currentUserId;


    /**
     * currentUserId decides, on tap, which side of a conversation is the local user.
     */
    public AdapterChatUserList(Context context, UserChatListResponse data, int currentUserId) {

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.currentUserId = currentUserId;

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.adapter_chat_user_list, parent, false);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

        // If filling the row throws, the exception is printed and the rest of this block is
        // skipped. The click listener below is still attached.
        try {

            holder.tvMsgUserName.setText(data.getConversations().get(position).getName() + " " + data.getConversations().get(position).getSurName());
            // The unit number is hidden with INVISIBLE, so it keeps its space, when it is null,
            // when it is empty, or when detail privacy equals "1" ignoring case.
            if (data.getConversations().get(position).getPropertyNumber() == null) {
                holder.tvMsgUnitNumber.setVisibility(View.INVISIBLE);
            } else {
                if (data.getConversations().get(position).getPropertyNumber().length() == 0) {
                    holder.tvMsgUnitNumber.setVisibility(View.INVISIBLE);
                } else {
                    if (data.getConversations().get(position).getDetailPrivacy().equalsIgnoreCase("1"))
                        holder.tvMsgUnitNumber.setVisibility(View.INVISIBLE);
                    else {
                        holder.tvMsgUnitNumber.setVisibility(View.VISIBLE);
                        holder.tvMsgUnitNumber.setText("Unit No. " + data.getConversations().get(position).getPropertyNumber());
                    }
                }
            }

            if (data.getConversations().get(position).getMsgDate() != null) {

                String oldDate = data.getConversations().get(position).getMsgDate();

                // Stored dates must match this pattern. For example, "05-March-2021 14:07:00" is
                // shown as "Mar 05, 02:07 PM". Month names use the default locale. If parsing
                // fails, tvMsgTime is left unchanged.
                final String OLD_FORMAT = "dd-MMMM-yyyy HH:mm:ss";
                String NEW_FORMAT = "MMM dd, hh:mm a";
                SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
                Date d = null;
                try {
                    d = sdf.parse(oldDate);
                    sdf.applyPattern(NEW_FORMAT);
                    String newDateStr = sdf.format(d);
                    holder.tvMsgTime.setText(newDateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

            int totalUnReadMsg = data.getConversations().get(position).getTotalUnRead();


            // The badge shows only for a positive count. Zero or a negative count hides it with
            // GONE.
            if (totalUnReadMsg > 0) {
                holder.chatcount.setVisibility(View.VISIBLE);
                holder.chatcount.setText(totalUnReadMsg + "");
            } else
                holder.chatcount.setVisibility(View.GONE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        holder.parentLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The Conversation passed on is rebuilt so that its sender fields always describe
                // the current user and its receiver and userRole fields describe the other party.
                Conversation conversation = new Conversation();

                // If the current user sent the stored record, ids and roles are copied as they
                // are. Otherwise sender and receiver ids and roles are swapped.
                if (currentUserId == data.getConversations().get(position).getSenderId()) {

                    conversation.setSenderId(data.getConversations().get(position).getSenderId());
                    conversation.setSenderRole(data.getConversations().get(position).getSenderRole());
                    conversation.setReceiverId(data.getConversations().get(position).getReceiverId());
                    conversation.setUserRole(data.getConversations().get(position).getUserRole());

                } else {
                    conversation.setSenderId(data.getConversations().get(position).getReceiverId());
                    conversation.setSenderRole(data.getConversations().get(position).getUserRole());
                    conversation.setReceiverId(data.getConversations().get(position).getSenderId());
                    conversation.setUserRole(data.getConversations().get(position).getSenderRole());
                }

                conversation.setName(data.getConversations().get(position).getName());
                conversation.setSurName(data.getConversations().get(position).getSurName());
                conversation.setImage(data.getConversations().get(position).getImage());
                Prefs.putBoolean("by_team", false);

                // The message screen reads these extras by key, so a renamed key must be renamed
                // there too.
                context.startActivity(new Intent(context, ActivityUserMessageListFirebase.class)
                        .putExtra("message_list", conversation)
                        .putExtra("Other_user_status", data.getConversations().get(position).getOtherUserStatus())
                );


            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count follows the conversation list, so data and its list must not be null.
        return data.getConversations().size();
    }

    /**
     * Holds the row's views, looked up once per inflated row.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvMsgUserName, tvMsgTime, chatcount, tvMsgUnitNumber;
        LinearLayout parentLay;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvMsgUserName = itemView.findViewById(R.id.tvMsgUserName);
            tvMsgTime = itemView.findViewById(R.id.tvMsgTime);
            chatcount = itemView.findViewById(R.id.chatcount);
            tvMsgUnitNumber = itemView.findViewById(R.id.tvMsgUnitNumber);
            parentLay = itemView.findViewById(R.id.parent_lay);
        }
    }
}
