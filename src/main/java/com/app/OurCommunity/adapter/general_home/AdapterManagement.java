/*
 * Fills a RecyclerView list of management members, one row each, with name, unit, alias, phone,
 * and message and call controls. onCreateViewHolder inflates the row and reads the saved login
 * response from Prefs, parsing it with Gson into the shared userdetail field. onBindViewHolder
 * then compares each member with that logged-in user. Binding runs a chain of visibility passes
 * over the same controls, and a later pass overrides an earlier one: self check, alias, chat
 * rules, cell, privacy, then a final self check. A tap opens the chat screen with a Conversation
 * extra or opens the phone dialer.
 */
package com.app.OurCommunity.adapter.general_home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.model.user_chat.Conversation;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.home.ManagementDetail;
import com.app.OurCommunity.response.login.Datum;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.view.activity.user_msg_n_search.ActivityUserMessageListFirebase;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.List;

public class AdapterManagement extends RecyclerView.Adapter<AdapterManagement.RecyclerViewHolder> {

    Context context;
    /**
     * Stored as passed rather than copied; getItemCount and every bind read this list directly.
     */
    List<ManagementDetail> managementDetails;
    LayoutInflater inflater;
    /**
     * Set anew on each onCreateViewHolder and may be null, which every user check in the bind
     * allows for.
     */
    LoginResponse userdetail;

    public AdapterManagement(Context context, List<ManagementDetail> managementDetails) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.managementDetails = managementDetails;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_management, parent, false);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);
        // Reparsed for every new holder, so a login saved after the adapter was built still
        // reaches holders created later.
        String loginresponse = Prefs.getString("loginresponse", "");
        userdetail = new Gson().fromJson(loginresponse, LoginResponse.class);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, final int position) {
        // Nothing is bound while the list is empty.
        if (managementDetails.size() > 0) {
            if (userdetail != null) {
                if (userdetail.getData() != null) {
                    // Both ids become strings before comparing, so a numeric id and a string id
                    // with the same digits match; e.g. 7 and "7" both give "7". Only the first
                    // entry of the user's data is used.
                    if ((userdetail.getData().get(0).getId() + "").equals(managementDetails.get(position).getId() + "")) {
                        holder.name.setText("You");
                        // INVISIBLE rather than GONE keeps the space of the controls, so this row
                        // lines up with the others.
                        holder.ll_message.setVisibility(View.INVISIBLE);
                        holder.call.setVisibility(View.INVISIBLE);
                    } else {
                        holder.name.setText(managementDetails.get(position).getName() + " " + managementDetails.get(position).getSurName());
                        holder.ll_message.setVisibility(View.VISIBLE);
                        holder.call.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The alias row shows only for a non-null, non-empty alias; null and "" both hide it
            // with GONE.
            if (managementDetails.get(position).getAlias() != null) {
                if (managementDetails.get(position).getAlias().length() > 0) {
                    holder.ll_info.setVisibility(View.VISIBLE);
                    holder.tv_info.setText(managementDetails.get(position).getAlias());
                } else {
                    holder.ll_info.setVisibility(View.GONE);

                }
            } else {
                holder.ll_info.setVisibility(View.GONE);
            }
            // This block runs after the self check and decides message visibility for other rows.
            // Role 14 hides it. It also hides when the estate's live chat is not "1", or when the
            // member is not both registered and approved. INVISIBLE keeps the row's space; GONE
            // drops it.
            if (userdetail != null) {
                if (userdetail.getData() != null) {
                    if (userdetail.getData().get(0).getUserRole() == 14) {
                        holder.ll_message.setVisibility(View.GONE);
                    } else {
                        if (userdetail.getData().get(0).getEstatefeature().getLiveChat().equalsIgnoreCase("1")) {
                            if (managementDetails.get(position).getRegistered() ==1 && managementDetails.get(position).getApproved()==1) {
                                // At this point the member's own chat flag, not the estate's,
                                // decides between showing the control and only keeping its space.
                                if (managementDetails.get(position).getLive_chat().equalsIgnoreCase("1")) {
                                    holder.ll_message.setVisibility(View.VISIBLE);

                                } else {
                                    holder.ll_message.setVisibility(View.INVISIBLE);

                                }
                            } else {
                                holder.ll_message.setVisibility(View.GONE);
                            }
                        } else {
                            holder.ll_message.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Built from the property number with a fixed prefix; e.g. 12 becomes "Unit No. #12".
            holder.tv_unit_no.setText("Unit No. #" + managementDetails.get(position).getPropertyNumber());
            // TextUtils.isEmpty treats null and "" alike, so charAt(0) below always sees at least
            // one character.
            if (TextUtils.isEmpty(managementDetails.get(position).getCell())) {
                holder.call.setVisibility(View.GONE);
            } else {
                holder.call.setVisibility(View.VISIBLE);
                String cellNo = managementDetails.get(position).getCell();
                // A single leading zero is dropped before the country code is added. With code 44,
                // cell "0123" shows "+44 123", and cell "123" shows the same text without
                // trimming.
                if (cellNo.charAt(0) == '0') {
                    cellNo = cellNo.substring(1);
                    holder.phone_no.setText("+" + managementDetails.get(position).getIcCode() + " " + cellNo);
                } else {
                    holder.phone_no.setText("+" + managementDetails.get(position).getIcCode() + " " + managementDetails.get(position).getCell());
                }
            }
            // The listener keeps the position given to this bind. The logged-in user is the sender
            // and this row's member is the receiver. The user id string goes through
            // Integer.parseInt, which throws NumberFormatException if the string is not a whole
            // number.
            holder.ll_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ActivityUserMessageListFirebase.class);
                    Conversation conversation=new Conversation();
                    conversation.setSenderId(Integer.parseInt(userdetail.getData().get(0).getId()));
                    conversation.setSenderRole(userdetail.getData().get(0).getUserRole());
                    conversation.setReceiverId(managementDetails.get(position).getId());
                    conversation.setUserRole(managementDetails.get(position).getRoleId());
                    conversation.setName(managementDetails.get(position).getName());
                    conversation.setSurName(managementDetails.get(position).getSurName());
                    intent.putExtra("message_list",conversation);
                    // The other user's status travels beside the conversation as a separate extra.
                    intent.putExtra("Other_user_status",managementDetails.get(position).getOther_user_status());
                    context.startActivity(intent);
                }
            });
            holder.call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call. Any exception, such as no activity to handle the intent,
                        // is printed and its message is shown in a long Toast.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ViewUtils.numberToDial(managementDetails.get(position).getIcCode(), managementDetails.get(position).getCell())));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            });
            // This block runs after the cell check and keeps the call hidden for an empty cell.
            // Privacy "1" hides the call, unit and calling rows together.
            if (managementDetails != null && managementDetails.size() > 0) {
                ManagementDetail managementDetail = managementDetails.get(position);
                if (managementDetails.get(position).getDetailPrivacy().equalsIgnoreCase("1")) {
                    holder.call.setVisibility(View.GONE);
                    holder.ll_unitno.setVisibility(View.GONE);
                    holder.ll_calling.setVisibility(View.GONE);

                } else {
                    // Both branches set all three controls, because holders are recycled and a row
                    // may still carry the visibility left by an earlier member. Here the call
                    // control again follows the cell check.
                    holder.call.setVisibility(TextUtils.isEmpty(managementDetail.getCell()) ? View.GONE : View.VISIBLE);
                    holder.ll_unitno.setVisibility(View.VISIBLE);
                    holder.ll_calling.setVisibility(View.VISIBLE);

                }
            }
            // The logged-in user's own row keeps its message and call controls hidden.
            if (userdetail != null && userdetail.getData() != null && (userdetail.getData().get(0).getId() + "").equals(managementDetails.get(position).getId() + "")) {
                // Needed because the chat and privacy passes above can switch these controls back
                // to VISIBLE on the user's own row.
                holder.ll_message.setVisibility(View.INVISIBLE);
                holder.call.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return managementDetails.size();
    }

    /**
     * Its annotated fields are filled by ButterKnife.bind in the constructor, and each id must
     * exist in the inflated adapter_management layout or binding throws.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        CustomTextView name;
        @BindView(R.id.phone_no)
        CustomTextView phone_no;
        @BindView(R.id.tv_unit_no)
        CustomTextView tv_unit_no;
        @BindView(R.id.tv_info)
        CustomTextView tv_info;
        @BindView(R.id.messages)
        LinearLayout ll_message;
        @BindView(R.id.call)
        LinearLayout call;
        @BindView(R.id.ll_unitno)
        LinearLayout ll_unitno;
        @BindView(R.id.ll_calling)
        LinearLayout ll_calling;
        @BindView(R.id.ll_info)
        LinearLayout ll_info;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
