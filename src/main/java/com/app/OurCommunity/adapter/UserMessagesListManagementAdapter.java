package com.app.OurCommunity.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.model.general_tab_data.ManagementDetail;
import com.app.OurCommunity.model.user_chat.Conversation;
import com.app.OurCommunity.view.activity.user_msg_n_search.ActivityUserMessageListFirebase;

import java.util.List;

/**
 * Lists management contacts as chat rows. Tapping a row opens a conversation in which the current
 * user (senderId, senderRole) is the sender and the tapped contact is the receiver.
 */
public class UserMessagesListManagementAdapter extends RecyclerView.Adapter<UserMessagesListManagementAdapter.RecyclerViewHolder> {

    LayoutInflater inflater;
    Activity mContext;
    int senderId, senderRole;
    List<ManagementDetail> managementDetails;

    public UserMessagesListManagementAdapter(Activity mContext, List<ManagementDetail> managementDetails, int senderId, int senderRole) {
        this.mContext = mContext;
        this.managementDetails = managementDetails;
        this.senderId = senderId;
        this.senderRole = senderRole;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = inflater.inflate(R.layout.adapter_chat_user_list, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        return holder;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions, so an item's id changes whenever rows are inserted or removed
        // above it.
        return position;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        // Any exception while binding is only printed. The row keeps whatever the earlier steps
        // had already set.
        try {
            holder.tvMsgUserName.setText(managementDetails.get(position).getName() + " " + managementDetails.get(position).getSurName());

            // Unit number is hidden when missing or when the user keeps details private
            if (managementDetails.get(position).getPropertyNumber() == null) {
                holder.tvMsgUnitNumber.setVisibility(View.INVISIBLE);
            } else if (managementDetails.get(position).getPropertyNumber().length() == 0) {
                holder.tvMsgUnitNumber.setVisibility(View.INVISIBLE);
            } else if (managementDetails.get(position).getDetail_privacy().equalsIgnoreCase("1")) {
                holder.tvMsgUnitNumber.setVisibility(View.INVISIBLE);
            } else {
                holder.tvMsgUnitNumber.setText("Unit No. " + managementDetails.get(position).getPropertyNumber());
            }


            // This view shows the contact's alias, not a time.
            holder.tvMsgTime.setText(managementDetails.get(position).getAlias());

            int totalUnRead = managementDetails.get(position).getTotalUnRead();

            // The badge appears only for a positive count. For example, 3 unread shows "3", while
            // zero or a negative count hides it.
            if (totalUnRead > 0) {
                holder.chatcount.setVisibility(View.VISIBLE);
                holder.chatcount.setText("" + totalUnRead);

            } else {
                holder.chatcount.setVisibility(View.INVISIBLE);
            }

            Log.e("ghghghjkjhk", managementDetails.get(position).getOther_user_status());


            holder.parentLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ActivityUserMessageListFirebase.class);
                    Conversation conversation = new Conversation();
                    conversation.setSenderId(senderId);
                    conversation.setSenderRole(senderRole);
                    conversation.setReceiverId(managementDetails.get(position).getId());
                    conversation.setUserRole(managementDetails.get(position).getRoleId());
                    conversation.setName(managementDetails.get(position).getName());
                    conversation.setSurName(managementDetails.get(position).getSurName());

                    intent.putExtra("message_list", conversation);
                    // Prefixing "" makes this extra always a String; a null status arrives as the
                    // text "null".
                    intent.putExtra("Other_user_status", "" + managementDetails.get(position).getOther_user_status());
                    mContext.startActivity(intent);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return managementDetails.size();

    }


    /**
     * Holds the row views from adapter_chat_user_list, looked up once per holder.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        LinearLayout parentLay;
        TextView tvMsgTime, tvMsgUnitNumber, tvMsgUserName, chatcount;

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
