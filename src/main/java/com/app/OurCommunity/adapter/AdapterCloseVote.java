/*
 * Shows the closed-vote list from a VotingItemResponse as RecyclerView rows. Each row has the
 * title "General Vote", the vote's title, a read badge, a reformatted update time, a "#VOT"
 * request number and a status line. Every bind and the item count read through
 * getDetailListing().getClosevotingList(), so the rows follow whatever that list holds at the
 * time. A row click sends the read state, the position and a detail id to
 * OnCloseNotificationClick, and the fetch-more link sends its position to Fetchmore. The
 * constructor's string and role options choose which id is sent, where the more link shows and
 * which eye icon is drawn.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.Fetchmore;
import com.app.OurCommunity.interfaces.voting.OnCloseNotificationClick;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.tickets.voting.NewVotingList;
import com.app.OurCommunity.response.tickets.voting.VotingItemResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class AdapterCloseVote extends RecyclerView.Adapter<AdapterCloseVote.RecyclerViewHolder> {

    VotingItemResponse votingItemResponse;
    LayoutInflater inflater;
    Context context;
    OnCloseNotificationClick onCloseNotificationClick;
    /**
     * When type is "1" (case-insensitive), a row click sends the management notification detail
     * id; any other value sends the personal one.
     */
    String type;
    Fetchmore fetchmore;
    /**
     * Used only when userrole is 14 and this is non-empty: "0" hides the more link on every row,
     * and any other value shows it on the last row only.
     */
    String restore_notification;
    int userrole;
    /**
     * "1" draws eye_icon on delete_icon, and any other value draws ic_closed_eye.
     */
    String isArchive;


    public AdapterCloseVote(Context context, VotingItemResponse votingItemResponse, String type, OnCloseNotificationClick onCloseNotificationClick, String restore_notification, int userrole, Fetchmore fetchmore, String isArchive) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.votingItemResponse = votingItemResponse;
        this.onCloseNotificationClick = onCloseNotificationClick;
        this.type = type;
        this.fetchmore = fetchmore;
        this.userrole = userrole;
        this.isArchive = isArchive;
        this.restore_notification = restore_notification;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the row root's layout params are resolved.
        View view = inflater.inflate(R.layout.adapter_newsgeneral, parent, false);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

        if (userrole == 14 && !restore_notification.equalsIgnoreCase("")) {
            if (restore_notification.equalsIgnoreCase("0"))
                holder.moreview.setVisibility(View.GONE);
            else {
                // The last index is compared as text with the position. With 5 items, size is 4,
                // so the row at position 4 shows moreview and rows 0–3 hide it.
                int size = votingItemResponse.getDetailListing().getClosevotingList().size() - 1;
                String lastposition = String.valueOf(size);
                if (lastposition.equalsIgnoreCase(String.valueOf(position)))
                    holder.moreview.setVisibility(View.VISIBLE);
                else
                    holder.moreview.setVisibility(View.GONE);
            }
        }

        if (isArchive.equalsIgnoreCase("1"))
            holder.delete_icon.setImageDrawable(context.getDrawable(R.drawable.eye_icon));
        else
            holder.delete_icon.setImageDrawable(context.getDrawable(R.drawable.ic_closed_eye));


        holder.mNotificationTitle.setText("General Vote");
        holder.mNotificationTitle.setTextColor(ContextCompat.getColor(context, R.color.home_icon_bg));
        // Every backslash is removed, so a title stored as It\'s shows as It's; a null title
        // leaves the view's current text.
        if (votingItemResponse.getDetailListing().getClosevotingList().get(position).getvTitle() != null)
            holder.mDescriptionTv.setText(votingItemResponse.getDetailListing().getClosevotingList().get(position).getvTitle().replace("\\", ""));

        // isRead 0 with iscomment 0 shows "New", and isRead 0 with iscomment 1 shows "New
        // Comment". isRead 1 makes the text INVISIBLE, which keeps its space, and the dot GONE.
        // Any other combination leaves the badge as a recycled holder last had it.
        if (votingItemResponse.getDetailListing().getClosevotingList().get(position).getIsRead() == 0 && votingItemResponse.getDetailListing().getClosevotingList().get(position).getIscomment() == 0) {
            holder.tvNew.setVisibility(View.VISIBLE);
            holder.pink_circle.setVisibility(View.VISIBLE);
            holder.tvNew.setText("New");
        } else if (votingItemResponse.getDetailListing().getClosevotingList().get(position).getIsRead() == 0 && votingItemResponse.getDetailListing().getClosevotingList().get(position).getIscomment() == 1) {
            holder.tvNew.setVisibility(View.VISIBLE);
            holder.pink_circle.setVisibility(View.VISIBLE);
            holder.tvNew.setText("New Comment");
        } else if (votingItemResponse.getDetailListing().getClosevotingList().get(position).getIsRead() == 1) {
            holder.tvNew.setVisibility(View.INVISIBLE);
            holder.pink_circle.setVisibility(View.GONE);
        }


        if (votingItemResponse.getDetailListing().getClosevotingList().get(position).getUpdatedAt() != null) {

            String oldDate = votingItemResponse.getDetailListing().getClosevotingList().get(position).getUpdatedAt();


            // Parsing and formatting share one formatter in the device's default zone and locale.
            // The year and seconds are dropped, and applyPattern switches it to the output pattern
            // only after parsing succeeds.
            final String OLD_FORMAT = "yyyy-MM-dd HH:mm:ss";


            String NEW_FORMAT = "MMM dd, HH:mm";
            SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
            Date d = null;
            try {
                d = sdf.parse(oldDate);
                sdf.applyPattern(NEW_FORMAT);
                String newDateStr = sdf.format(d);
                holder.tv_date.setText(newDateStr);

            } catch (ParseException e) {
                // On a parse failure tv_date is not set, so a recycled row keeps its previous
                // text.
                e.printStackTrace();
            }
        }

        // The listener captures the position from this bind, hides the more link at once, then
        // passes that position to fetch.
        holder.fetchmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.moreview.setVisibility(View.GONE);
                fetchmore.fetch(position);
            }
        });

        // The request id is appended to the prefix, so a request id of 42 shows as "#VOT42".
        holder.tvTicketNo.setText("#VOT" + votingItemResponse.getDetailListing().getClosevotingList().get(position).getRequestId());

        // When getVoted is false the text is "Status: Close", and when it is true the text is
        // "Status: Closed"; both use darkGray.
        if (!votingItemResponse.getDetailListing().getClosevotingList().get(position).getVoted()) {
            holder.tvTicketStatus.setText("Status: Close");
            holder.tvTicketStatus.setTextColor(ContextCompat.getColor(context, R.color.darkGray));

        } else {
            holder.tvTicketStatus.setText("Status: Closed");
            holder.tvTicketStatus.setTextColor(ContextCompat.getColor(context, R.color.darkGray));

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The read flag and the position are sent unchanged; only the id argument depends
                // on type.
                if (type.equalsIgnoreCase("1"))
                    onCloseNotificationClick.onCloseNotificationClick(votingItemResponse.getDetailListing().getClosevotingList().get(position).getIsRead(), position, votingItemResponse.getDetailListing().getClosevotingList().get(position).getManagementNotificationDetailId());
                else
                    onCloseNotificationClick.onCloseNotificationClick(votingItemResponse.getDetailListing().getClosevotingList().get(position).getIsRead(), position, votingItemResponse.getDetailListing().getClosevotingList().get(position).getPersonalNotificationDetailId());

            }
        });


    }

    @Override
    public int getItemCount() {
        // The count is read from the same list on every call, so that list must be non-null
        // whenever the RecyclerView asks.
        return votingItemResponse.getDetailListing().getClosevotingList().size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor. moreview, view_foreground and
     * view_background are public so code outside the adapter can reach them.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_notification_title)
        CustomTextView mNotificationTitle;

        @BindView(R.id.tv_description)
        CustomTextView mDescriptionTv;

        @BindView(R.id.tv_date)
        CustomTextView tv_date;

        @BindView(R.id.tvNew)
        CustomTextView tvNew;

        @BindView(R.id.moreview)
        public LinearLayout moreview;

        @BindView(R.id.fetchmore)
        CustomTextView fetchmore;

        @BindView(R.id.tv_ticket_no)
        CustomTextView tvTicketNo;

        @BindView(R.id.tv_ticket_status)
        CustomTextView tvTicketStatus;

        @BindView(R.id.pink_circle)
        View pink_circle;

        @BindView(R.id.delete_icon)
        ImageView delete_icon;

        @BindView(R.id.shaded_bg)
        LinearLayout shaded_bg;

        @BindView(R.id.view_foreground)
        public RelativeLayout view_foreground;

        @BindView(R.id.view_background)
        public RelativeLayout view_background;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Treats timeStamp as seconds and multiplies by 1000 to get milliseconds, then formats in the
     * default zone. For example, 60 becomes 60000 ms, one minute after the epoch. Any exception,
     * such as an invalid pattern, is printed, and an empty string is returned.
     */
    public String getDate(long timeStamp, String dateFormate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormate);
            sdf.setTimeZone(TimeZone.getDefault());
            Calendar mCalendar = Calendar.getInstance(TimeZone.getDefault());
            mCalendar.setTimeInMillis(timeStamp * 1000L);
            String date = sdf.format(mCalendar.getTime());
            // The Calendar is cleared only after format has produced the string, so the returned
            // text is unaffected.
            mCalendar.clear();
            return date;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
