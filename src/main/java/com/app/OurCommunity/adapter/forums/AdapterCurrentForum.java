/*
 * Lists open forums in a RecyclerView, one Forum per row, using the same row layout as the
 * closed-forum adapter. onBindViewHolder sets a badge from the read and comment flags, the title
 * without backslashes, the reformatted creation time, a "#FOR" request number and an open status.
 * The load-more area appears only on the last row, and only for user role 14 when
 * restore_notification is neither empty nor "0". Its button hides the area and passes the row
 * position to fetchmore. A tap on a row passes the position to onForumListClick.
 */
package com.app.OurCommunity.adapter.forums;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.Fetchmore;
import com.app.OurCommunity.interfaces.forum.OnForumListClick;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.forum.Forum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdapterCurrentForum extends RecyclerView.Adapter<AdapterCurrentForum.RecyclerViewHolder> {

    /**
     * Called with the position of the last row when its load-more button is tapped.
     */
    Fetchmore fetchmore;
    OnForumListClick onForumListClick;
    /**
     * Only compared with "" and "0". For role 14, an empty value leaves moreview unchanged.
     */
    String restore_notification;
    int userrole;
    List<Forum> forums;
    Context context;
    LayoutInflater inflater;

    /**
     * Stores the caller's list without copying it and builds the inflater once from context.
     */
    public AdapterCurrentForum(Context context, List<Forum> forums, OnForumListClick onForumListClick, String restore_notification, int userrole, Fetchmore fetchmore) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.forums = forums;
        this.userrole = userrole;
        this.restore_notification = restore_notification;
        this.fetchmore = fetchmore;
        this.onForumListClick = onForumListClick;

    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.adapter_newsgeneral, parent, false);
        return new RecyclerViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        if (forums.size() > 0) {

            // Any role other than 14 hides moreview explicitly. Role 14 with an empty
            // restore_notification does not change it.
            if (userrole == 14) {
                if (!restore_notification.equalsIgnoreCase("")) {
                    if (!restore_notification.equalsIgnoreCase("0")) {
                        // With 3 forums, the string "2" matches only position 2, so only the last
                        // row can show load more.
                        if (String.valueOf(forums.size() - 1).equalsIgnoreCase(String.valueOf(position))) {
                            holder.moreview.setVisibility(View.VISIBLE);
                        } else {
                            holder.moreview.setVisibility(View.GONE);
                        }
                    } else {
                        holder.moreview.setVisibility(View.GONE);
                    }
                }
            }else {
                // Hiding it here keeps a recycled holder from showing a load-more area left by an
                // earlier role-14 binding.
                holder.moreview.setVisibility(View.GONE);
            }

            // new
            if ((forums.get(position).getIsRead() == 0) && (forums.get(position).getIscomment() == 0)) {
                holder.tvNew.setVisibility(View.VISIBLE);
                holder.pink_circle.setVisibility(View.VISIBLE);
                holder.tvNew.setText("New");

            } else if ((forums.get(position).getIsRead() == 0) && (forums.get(position).getIscomment() == 1)) {
                holder.tvNew.setVisibility(View.VISIBLE);
                holder.pink_circle.setVisibility(View.VISIBLE);
                holder.tvNew.setText("New Comment");
            } else if ((forums.get(position).getIsRead() == 1) && (forums.get(position).getIscomment() == 1)) {
                holder.tvNew.setVisibility(View.GONE);
                holder.pink_circle.setVisibility(View.GONE);
            } else {
                holder.tvNew.setVisibility(View.GONE);
                holder.pink_circle.setVisibility(View.GONE);
            }

            if (forums.get(position).getfTitle() != null) {
                // Strips every backslash from the title. A null title keeps the previous text.
                holder.mDescriptionTv.setText(forums.get(position).getfTitle().replace("\\", ""));
            }

            SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateObj = null;
            try {
                // Expects createdAt as yyyy-MM-dd HH:mm:ss and shows it as month abbreviation, day
                // and time in the default locale. On a ParseException only the trace is printed
                // and tv_date is left unchanged.
                dateObj = curFormater.parse(forums.get(position).getCreatedAt());
                SimpleDateFormat postFormater = new SimpleDateFormat("MMM dd, HH:mm");
                String newDateStr = null;
                if (dateObj != null) {
                    newDateStr = postFormater.format(dateObj);
                }
                holder.tv_date.setText(newDateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Builds labels such as "#FOR27" from request id 27.
            holder.tvTicketNo.setText("#" + "FOR" + forums.get(position).getRequestId());
            holder.mNotificationTitle.setText("Forum" );
            holder.tvTicketStatus.setText("Status: Open");
            // This listener is set only when the list is non-empty. It hides moreview before
            // asking for more so the area disappears as soon as it is tapped.
            holder.fetchmore.setOnClickListener((view) -> {
                holder.moreview.setVisibility(View.GONE);
                fetchmore.fetch(position);
            });
            // The lambda reports the position captured at bind time.
            holder.itemView.setOnClickListener((view) -> {
                onForumListClick.OnForumlistClick(position);

            });

        } else {
            // Keeps moreview hidden when the list is empty.
            holder.moreview.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the stored list's size on each call.
        return forums.size();
    }

    /**
     * The fields are package-private or public so the binding class in this package can assign and
     * clear them.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_notification_title)
        CustomTextView mNotificationTitle;
        @BindView(R.id.moreview)
        public LinearLayout moreview;
        @BindView(R.id.fetchmore)
        CustomTextView fetchmore;
        @BindView(R.id.tv_description)
        CustomTextView mDescriptionTv;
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

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView and discards the returned Unbinder.
            ButterKnife.bind(this, itemView);
        }
    }
}
