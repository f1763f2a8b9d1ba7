/*
 * Lists closed forums in a RecyclerView, one Forum per row, using the same row layout as the
 * open-forum adapter. onBindViewHolder fills each row with a badge based on the read and comment
 * flags, the title without backslashes, the reformatted creation time, a "#FOR" request number and
 * a fixed closed status. For user role 14, when restore_notification is neither empty nor "0", the
 * last row also shows a load-more area. Its button passes the row position to fetchmore, and a tap
 * on a row passes the position to onForumCloseClick. The caller's list is stored as given, not
 * copied.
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
import com.app.OurCommunity.interfaces.forum.OnForumCloseClick;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.forum.Forum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdapterCloseForum extends RecyclerView.Adapter<AdapterCloseForum.RecyclerViewHolder> {

    /**
     * Receives the position of the row whose load-more button was tapped.
     */
    Fetchmore fetchmore;
    /**
     * Only compared with "" and "0". Any other value turns on the load-more area for role 14.
     */
    String restore_notification;
    int userrole;
    List<Forum> closedForums;
    Context context;
    OnForumCloseClick onForumCloseClick;
    LayoutInflater inflater;

    /**
     * The inflater is built once here from context and reused for every row.
     */
    public AdapterCloseForum(Context context, List<Forum> closedForums, OnForumCloseClick onForumCloseClick, String restore_notification, int userrole, Fetchmore fetchmore) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.closedForums = closedForums;
        this.onForumCloseClick = onForumCloseClick;
        this.userrole = userrole;
        this.fetchmore = fetchmore;
        this.restore_notification = restore_notification;

    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params apply.
        View view = inflater.inflate(R.layout.adapter_newsgeneral, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

        if (closedForums.size() > 0) {
            // moreview visibility is set only for role 14 with a non-empty restore_notification.
            // In every other case the recycled holder keeps whatever visibility it had before.
            if(userrole == 14){
                if (!restore_notification.equalsIgnoreCase("")){
                    if (!restore_notification.equalsIgnoreCase("0")){
                        // Comparing the numbers as strings matches an int comparison. With 5
                        // forums, "4" equals String.valueOf(position) only at position 4, the last
                        // row.
                        if (String.valueOf(closedForums.size() - 1).equalsIgnoreCase(String.valueOf(position))) {
                            holder.moreview.setVisibility(View.VISIBLE);
                        } else{
                            holder.moreview.setVisibility(View.GONE);
                        }
                    }else{
                        holder.moreview.setVisibility(View.GONE);
                    }
                }
            }
            holder.shaded_bg.setVisibility(View.VISIBLE);
            // new
            if ((closedForums.get(position).getIsRead() == 0) && (closedForums.get(position).getIscomment() == 0)) {
                holder.tvNew.setVisibility(View.VISIBLE);
                holder.pink_circle.setVisibility(View.VISIBLE);
                holder.tvNew.setText("New");
            } else if ((closedForums.get(position).getIsRead() == 0) && (closedForums.get(position).getIscomment() == 1)) {
                holder.tvNew.setVisibility(View.VISIBLE);
                holder.pink_circle.setVisibility(View.VISIBLE);
                holder.tvNew.setText("New Comment");
            } else if ((closedForums.get(position).getIsRead() == 1) && (closedForums.get(position).getIscomment() == 1)) {
                holder.tvNew.setVisibility(View.GONE);
                holder.pink_circle.setVisibility(View.GONE);
            } else {
                holder.tvNew.setVisibility(View.GONE);
                holder.pink_circle.setVisibility(View.GONE);
            }

            if (closedForums.get(position).getfTitle() != null) {
                // Removes every backslash, so a stored title It\'s is shown as It's. A null title
                // leaves the previous text in place.
                holder.mDescriptionTv.setText(closedForums.get(position).getfTitle().replace("\\", ""));
            }

            SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateObj = null;
            try {
                // createdAt must match yyyy-MM-dd HH:mm:ss. It is shown as a short month name, day
                // and time in the default locale. If parsing fails, only the stack trace is
                // printed and tv_date keeps its old text.
                dateObj = curFormater.parse(closedForums.get(position).getCreatedAt());
                SimpleDateFormat postFormater = new SimpleDateFormat("MMM dd, HH:mm");
                String newDateStr = null;
                if (dateObj != null) {
                    newDateStr = postFormater.format(dateObj);
                }
                holder.tv_date.setText(newDateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Request id 27 gives "#FOR27".
            holder.tvTicketNo.setText("#" + "FOR" + closedForums.get(position).getRequestId());
            holder.mNotificationTitle.setText("Forum");
            holder.tvTicketStatus.setText("Status: Close");
            // The lambda captures the position the row was bound at and reports that index to the
            // listener.
            holder.itemView.setOnClickListener((view) -> {
                onForumCloseClick.OnForumCloseClick(position);
            });

        }
     // This runs on every binding, including outside the size check. A tap requests more items for
     // this position and immediately hides moreview so the button is not visible for a second tap.
     holder.fetchmore.setOnClickListener((view) -> {
            fetchmore.fetch(position);
           holder.moreview.setVisibility(View.GONE);
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size of the stored list each time, so changes made by the caller are counted.
        return closedForums.size();
    }

    /**
     * Its fields are package-private or public, so the binding class in the same package can
     * assign them.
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
        @BindView(R.id.tv_ticket_no)
        CustomTextView tvTicketNo;
        @BindView(R.id.tv_ticket_status)
        CustomTextView tvTicketStatus;
        @BindView(R.id.fetchmore)
        CustomTextView fetchmore;
        @BindView(R.id.moreview) public LinearLayout moreview;
        @BindView(R.id.shaded_bg) LinearLayout shaded_bg;
        @BindView(R.id.pink_circle) View pink_circle;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. The returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
