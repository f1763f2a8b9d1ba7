package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.Fetchmore;
import com.app.OurCommunity.interfaces.voting.OnCurrentClick;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.tickets.voting.VotingItemResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows voting items with title, date, read/comment badge, reference number and vote status. Every
 * bind reads straight through votingItemResponse, so changes there appear after a notify call.
 */
public class AdapterCurrentVote extends RecyclerView.Adapter<AdapterCurrentVote.RecyclerViewHolder> {


    LayoutInflater inflater;
    Context context;


    String type;
    String isArchive;

    String restore_notification;
    Fetchmore fetchmore;

    int userrole;
    OnCurrentClick onNotificationClick;

    VotingItemResponse votingItemResponse;

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_notification_title)
        CustomTextView mNotificationTitle;

        @BindView(R.id.fetchmore)
        CustomTextView fetchmore;

        @BindView(R.id.tv_description)
        CustomTextView mDescriptionTv;

        @BindView(R.id.moreview)
        public LinearLayout moreview;

        @BindView(R.id.tv_date)
        CustomTextView tv_date;

        @BindView(R.id.tvNew)
        CustomTextView tvNew;

        @BindView(R.id.tv_ticket_no)
        CustomTextView tvTicketNo;

        @BindView(R.id.tv_ticket_status)
        CustomTextView tvTicketStatus;

        @BindView(R.id.pink_circle)
        View pink_circle;

        @BindView(R.id.delete_icon)
        ImageView delete_icon;

        @BindView(R.id.view_foreground)
        public RelativeLayout view_foreground;

        @BindView(R.id.view_background)
        public RelativeLayout view_background;


        public RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public AdapterCurrentVote(Context context, VotingItemResponse votingItemResponse, String type, OnCurrentClick onNotificationClick, String restore_notification, int userrole, Fetchmore fetchmore, String isArchive) {

        this.context = context;
        inflater = LayoutInflater.from(context);
        this.votingItemResponse = votingItemResponse;
        this.onNotificationClick = onNotificationClick;
        this.type = type;
        this.fetchmore = fetchmore;
        this.userrole = userrole;
        this.isArchive = isArchive;

        this.restore_notification = restore_notification;


    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_newsgeneral, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, final int position) {
        // The "more" strip is touched only for userrole 14 with a restore_notification that is
        // neither empty nor "0". It is then shown on the last row only. In every other case this
        // block leaves its visibility as it was.
        if (userrole == 14) {
            if (!restore_notification.equalsIgnoreCase("")) {
                if (!restore_notification.equalsIgnoreCase("0")) {
                    // Positions are compared as strings. For example, 5 items give "4", which
                    // matches only position 4.
                    if (String.valueOf(votingItemResponse.getDetailListing().getVotingList().size() - 1).equalsIgnoreCase(String.valueOf(position))) {
                        holder.moreview.setVisibility(View.VISIBLE);
                    } else {
                        holder.moreview.setVisibility(View.GONE);
                    }
                } else {
                    holder.moreview.setVisibility(View.GONE);
                }
            }
        }

        // isArchive "1" shows the open eye icon. Any other value shows the closed eye.
        if (isArchive.equalsIgnoreCase("1")) {
            holder.delete_icon.setImageDrawable(context.getDrawable(R.drawable.eye_icon));
        } else {
            holder.delete_icon.setImageDrawable(context.getDrawable(R.drawable.ic_closed_eye));
        }

        holder.mNotificationTitle.setText("General Vote");
        holder.mNotificationTitle.setTextColor(ContextCompat.getColor(context, R.color.home_icon_bg));


        if (votingItemResponse != null) {

            if (votingItemResponse != null && votingItemResponse.getDetailListing() != null && votingItemResponse.getDetailListing().getVotingList() != null) {

                if (votingItemResponse.getDetailListing().getVotingList().get(position).getvTitle() != null) {

                    // Backslashes are removed from the title, so "Pool\'s hours" is shown as
                    // "Pool's hours".
                    holder.mDescriptionTv.setText(votingItemResponse.getDetailListing().getVotingList().get(position).getvTitle().replace("\\", ""));


                }

                if (votingItemResponse.getDetailListing().getVotingList().get(position).getUpdatedAt() != null) {

                    String dateStr = votingItemResponse.getDetailListing().getVotingList().get(position).getUpdatedAt();

                    // updatedAt must match "yyyy-MM-dd HH:mm:ss" in the default time zone. The
                    // output keeps only short month, day and hours:minutes. On a parse failure the
                    // error is only printed and tv_date keeps its earlier text.
                    SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = null;
                    try {
                        date = curFormater.parse(dateStr);
                        SimpleDateFormat postFormater = new SimpleDateFormat("MMM dd, HH:mm");
                        String newDateStr = postFormater.format(date);
                        holder.tv_date.setText(newDateStr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }

                // Badge rules: unread with no comment shows "New". Unread with a comment shows
                // "New Comment". Read hides the label but keeps its space, and removes the circle.
                // Other isRead/iscomment values leave both views unchanged.
                if (votingItemResponse.getDetailListing().getVotingList().get(position).getIsRead().intValue() == 0 && votingItemResponse.getDetailListing().getVotingList().get(position).getIscomment().intValue() == 0) {
                    holder.tvNew.setVisibility(View.VISIBLE);
                    holder.pink_circle.setVisibility(View.VISIBLE);
                    holder.tvNew.setText("New");
                } else if (votingItemResponse.getDetailListing().getVotingList().get(position).getIsRead().intValue() == 0 && votingItemResponse.getDetailListing().getVotingList().get(position).getIscomment().intValue() == 1) {
                    holder.tvNew.setVisibility(View.VISIBLE);
                    holder.tvNew.setText("New Comment");
                    holder.pink_circle.setVisibility(View.VISIBLE);
                } else if (votingItemResponse.getDetailListing().getVotingList().get(position).getIsRead().intValue() == 1) {
                    holder.tvNew.setVisibility(View.INVISIBLE);
                    holder.pink_circle.setVisibility(View.GONE);
                }

                // The reference is "#VOT" plus the request id, so id 42 shows "#VOT42".
                holder.tvTicketNo.setText("#VOT" + votingItemResponse.getDetailListing().getVotingList().get(position).getRequestId());


                // Both statuses use the same colour; only the text differs.
                if (!votingItemResponse.getDetailListing().getVotingList().get(position).getVoted()) {

                    holder.tvTicketStatus.setText("Status: Awaiting Vote");
                    holder.tvTicketStatus.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
                } else {

                    holder.tvTicketStatus.setText("Status: Vote Received");
                    holder.tvTicketStatus.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
                }


            }
        }

        // The click passes the bind-time position, the read flag and a detail id. Type "1" sends
        // the management notification detail id; any other type sends the personal one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (type.equalsIgnoreCase("1")) {

                    onNotificationClick.onNotificationClick(votingItemResponse.getDetailListing().getVotingList().get(position).getIsRead(), position, votingItemResponse.getDetailListing().getVotingList().get(position).getManagementNotificationDetailId());
                } else {

                    onNotificationClick.onNotificationClick(votingItemResponse.getDetailListing().getVotingList().get(position).getIsRead(), position, votingItemResponse.getDetailListing().getVotingList().get(position).getPersonalNotificationDetailId());
                }
            }
        });

        holder.fetchmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The strip is hidden before the next page is requested, so this row offers no
                // second tap until a later bind shows it again.
                holder.moreview.setVisibility(View.GONE);
                fetchmore.fetch(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        // votingItemResponse, its detail listing and its voting list must all be non-null whenever
        // the count is asked for.
        return votingItemResponse.getDetailListing().getVotingList().size();
    }
}
