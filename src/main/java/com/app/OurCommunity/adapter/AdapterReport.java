/*
 * Shows a paged list of reported-issue tickets, with a loading row at the end while more entries
 * are fetched. The list comes from the response object, and a null entry in it marks a loading
 * row; getItemViewType picks the row type from that, and onCreateViewHolder and onBindViewHolder
 * follow it. A scroll listener set up in the constructor asks the load-more listener for the next
 * page when the last row comes into view. The isLoading flag blocks repeat requests until
 * setLoaded is called, and isEnd also hides the next spinner. Taps on rows and on the fetch-more
 * text go to the two callbacks given to the constructor.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.Fetchmore;
import com.app.OurCommunity.interfaces.OnLoadMoreListener;
import com.app.OurCommunity.interfaces.OnNewGeneralListingClick;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.tickets.newgenerallist.NewsAndGeneralResponse;
import com.pixplicity.easyprefs.library.Prefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AdapterReport extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    String name;
    Context context;
    OnNewGeneralListingClick onNewsGeneralClick;
    String restore_notification;
    /**
     * Scroll figures refreshed on each scroll event and read only by the load-more check.
     */
    int totalItemCount,visibleItemCount,userrole,pastVisiblesItems;
    NewsAndGeneralResponse newsAndGeneralResponse;
    Fetchmore fetchmore;
    LayoutInflater inflater;
    String isArchive;
    /**
     * isLoading blocks further load-more requests; isEnd makes the next loading row bind with its
     * spinner hidden.
     */
    boolean isLoading,isEnd;
    private OnLoadMoreListener onLoadMoreListener;
    private final int VIEW_TYPE_NOTI = 1;
    private final int VIEW_TYPE_LOADING = 0;


    /**
     * The response object is kept as given, so changes the caller makes to its list show up after
     * a notify call.
     */
    public AdapterReport(Context context, NewsAndGeneralResponse detailListing, RecyclerView recyclerView, OnNewGeneralListingClick onNewsGeneralClick, String restore_notification, int userrole, Fetchmore fetchmore, String isArchive) {
        this.context = context;

        inflater = LayoutInflater.from(context);
        this.onNewsGeneralClick = onNewsGeneralClick;
        this.restore_notification = restore_notification;
        this.userrole = userrole;
        this.fetchmore = fetchmore;
        this.isArchive = isArchive;
        this.newsAndGeneralResponse = detailListing;


        // Paging is wired only for linear layout managers; with any other manager no load-more
        // request is ever made.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    // Upward scrolls and scroll events with no vertical movement never request a
                    // page.
                    if (dy > 0) //check for scroll down
                    {
                        if (!isLoading) {
                            // Triggers once the last row is on screen: with 5 rows visible, the
                            // first at position 15 and 20 rows in all, 5 + 15 reaches 20 and a
                            // page is requested.
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                // Set even when no listener is attached, so paging stays blocked
                                // until setLoaded.
                                isLoading = true;
                            }
                        }
                    }
                }
            });
        }
    }

    public void setLoaded() {
        isLoading = false;
    }

    /**
     * Also sets isLoading, so no further page is requested until setLoaded clears it.
     */
    public void isEnd() {
        isLoading = true;
        isEnd = true;
    }

    @Override
    public int getItemViewType(int position) {


        // A null entry stands for the loading row; any other entry is a ticket row.
        return newsAndGeneralResponse.getDetailListing().get(position) != null ? VIEW_TYPE_NOTI : VIEW_TYPE_LOADING;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        if (viewType == VIEW_TYPE_NOTI) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_newsgeneral, parent, false);

            vh = new ViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);

            vh = new ProgressViewHolder(v);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {
            // The fetch-more bar is managed only for user role 14; for other roles, or an empty
            // restore_notification value, its visibility is left as the recycled view had it.
            if (userrole == 14) {
                if (!restore_notification.equalsIgnoreCase("")) {
                    if (!restore_notification.equalsIgnoreCase("0")) {
                        if (Prefs.getString("show_bottom", "").equalsIgnoreCase("1")) {
                            // Shows the bar only on the last row: with 10 entries, only position 9
                            // gives 9 + 1 matching the size 10.
                            if ((String.valueOf((position + 1))).equalsIgnoreCase("" + newsAndGeneralResponse.getDetailListing().size())) {
                                ((ViewHolder) holder).moreview.setVisibility(View.VISIBLE);
                            } else {
                                ((ViewHolder) holder).moreview.setVisibility(View.GONE);
                            }
                        } else {
                            ((ViewHolder) holder).moreview.setVisibility(View.GONE);
                        }
                    } else {
                        ((ViewHolder) holder).moreview.setVisibility(View.GONE);
                    }
                }
            }
            // The icon follows the isArchive flag: "1" gets the eye_icon drawable, anything else
            // gets ic_closed_eye.
            if (isArchive.equalsIgnoreCase("1")) {
                ((ViewHolder) holder).delete_icon.setImageDrawable(context.getDrawable(R.drawable.eye_icon));
            } else {
                ((ViewHolder) holder).delete_icon.setImageDrawable(context.getDrawable(R.drawable.ic_closed_eye));
            }

            ((ViewHolder) holder).mNotificationTitle.setText("Reported Issue");
            // The description is the type with backslashes removed, followed by " - " and the
            // sub-category when one is set, so a type "Noise" with sub-category "Night" shows
            // "Noise - Night". With a null type the text is left unchanged.
            if (newsAndGeneralResponse.getDetailListing().get(position).getSub_category() != null) {
                if (newsAndGeneralResponse.getDetailListing().get(position).getSub_category().equalsIgnoreCase("")) {
                    if (newsAndGeneralResponse.getDetailListing().get(position).getRType() != null) {
                        ((ViewHolder) holder).mDescriptionTv.setText(newsAndGeneralResponse.getDetailListing().get(position).getRType().replace("\\", ""));
                    }
                } else {
                    if (newsAndGeneralResponse.getDetailListing().get(position).getRType() != null) {
                        ((ViewHolder) holder).mDescriptionTv.setText(newsAndGeneralResponse.getDetailListing().get(position).getRType().replace("\\", "") + " - " + newsAndGeneralResponse.getDetailListing().get(position).getSub_category());
                    }
                }
            } else {
                if (newsAndGeneralResponse.getDetailListing().get(position).getRType() != null) {
                    ((ViewHolder) holder).mDescriptionTv.setText(newsAndGeneralResponse.getDetailListing().get(position).getRType().replace("\\", ""));
                }
            }

            String date = newsAndGeneralResponse.getDetailListing().get(position).getUpdatedAt();
            // The timestamp is read in the pattern yyyy-MM-dd HH:mm:ss and shown without the year
            // or seconds.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date datemm = inputFormat.parse(date);
                SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd, HH:mm");
                String dateValue = outputFormat.format(datemm);
                ((ViewHolder) holder).tv_date.setText(dateValue);
            } catch (ParseException e) {
                // On a timestamp in another pattern the date text keeps whatever the recycled view
                // last showed.
                e.printStackTrace();
            }

            // Sets a first visibility for the badge; the read and comment check further down
            // overrides it for read values of 0 and 1.
            if (newsAndGeneralResponse.getDetailListing().get(position).getIsRead() == 0) {
                ((ViewHolder) holder).tvNew.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).tvNew.setVisibility(View.INVISIBLE);
            }
            ((ViewHolder) holder).tvTicketNo.setText("#REP" + newsAndGeneralResponse.getDetailListing().get(position).getRequestId());
            // Any status outside 0 to 3 is shown as Forward.
            if (newsAndGeneralResponse.getDetailListing().get(position).getStatus() == 0) {//pending
                ((ViewHolder) holder).tvTicketStatus.setText("Status: Pending");
                ((ViewHolder) holder).tvTicketStatus.setTextColor(ContextCompat.getColor(context, R.color.pending_color));
            } else if (newsAndGeneralResponse.getDetailListing().get(position).getStatus() == 1) {//resolved
                ((ViewHolder) holder).tvTicketStatus.setText("Status: Resolved");
                ((ViewHolder) holder).tvTicketStatus.setTextColor(ContextCompat.getColor(context, R.color.color_dark_btn));
            } else if (newsAndGeneralResponse.getDetailListing().get(position).getStatus() == 2) {//important
                ((ViewHolder) holder).tvTicketStatus.setText("Status: Important");
                ((ViewHolder) holder).tvTicketStatus.setTextColor(ContextCompat.getColor(context, R.color.color_light_yellow));
            } else if (newsAndGeneralResponse.getDetailListing().get(position).getStatus() == 3) {//read
                ((ViewHolder) holder).tvTicketStatus.setText("Status: Read");
                ((ViewHolder) holder).tvTicketStatus.setTextColor(ContextCompat.getColor(context, R.color.color_blue));
            } else//forward
            {
                ((ViewHolder) holder).tvTicketStatus.setText("Status: Forward");
                ((ViewHolder) holder).tvTicketStatus.setTextColor(ContextCompat.getColor(context, R.color.color_verylight_pink));
            }

            // An unread ticket shows the dot with "New", or with "New Comment" when its comment
            // flag is 1; a read ticket hides both. For other flag combinations the dot keeps its
            // previous visibility.
            if ((newsAndGeneralResponse.getDetailListing().get(position).getIsRead() == 0) && (newsAndGeneralResponse.getDetailListing().get(position).getIscomment() == 0)) {
                ((ViewHolder) holder).tvNew.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).pink_circle.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvNew.setText("New");
            } else if ((newsAndGeneralResponse.getDetailListing().get(position).getIsRead() == 0) && (newsAndGeneralResponse.getDetailListing().get(position).getIscomment() == 1)) {
                ((ViewHolder) holder).tvNew.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).pink_circle.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvNew.setText("New Comment");
            } else if (newsAndGeneralResponse.getDetailListing().get(position).getIsRead() == 1) {
                ((ViewHolder) holder).tvNew.setVisibility(View.INVISIBLE);
                ((ViewHolder) holder).pink_circle.setVisibility(View.GONE);
            }

            ((ViewHolder) holder).fetchmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bound position to the fetch callback, then hides the bar on this
                    // row.
                    fetchmore.fetch(position);
                    ((ViewHolder) holder).moreview.setVisibility(View.GONE);
                }
            });
        }else{
            // After isEnd, the next loading row bound hides its spinner and clears the flag, so a
            // later loading row shows its spinner again.
            if (!isEnd) {
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
            }else{
                isEnd = false;
                ((ProgressViewHolder)holder).progressBar.setVisibility(View.GONE);
            }
        }

        // Attached to both row types. The listener reads the entry at the bound position, so a
        // loading row's null entry is skipped on tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsAndGeneralResponse.getDetailListing().get(position) == null) {
                    return;
                }
                // Values go to the callback as strings built by appending to an empty string, so a
                // request id of 42 arrives as "42".
                onNewsGeneralClick.onNewGeneralClick("" + newsAndGeneralResponse.getDetailListing().get(position).getIsRead(), position,
                        "" + newsAndGeneralResponse.getDetailListing().get(position).getPersonalNotificationDetailId(),
                        "" + newsAndGeneralResponse.getDetailListing().get(position).getRequestType(),
                        "" + newsAndGeneralResponse.getDetailListing().get(position).getRequestId());
            }
        });

    }

    @Override
    public int getItemCount() {

        // Loading rows count as rows, since they are entries in the same list.
        return newsAndGeneralResponse.getDetailListing().size();
    }


    /**
     * Holder for the loading row; its only view is the spinner.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Holder for a ticket row; its fields are filled by the ButterKnife bind call in the
     * constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_notification_title)
        CustomTextView mNotificationTitle;
        @BindView(R.id.tv_description)
        CustomTextView mDescriptionTv;
        @BindView(R.id.tv_date)
        CustomTextView tv_date;
        @BindView(R.id.tvNew)
        CustomTextView tvNew;
        @BindView(R.id.fetchmore)
        CustomTextView fetchmore;
        @BindView(R.id.tv_ticket_no)
        CustomTextView tvTicketNo;
        @BindView(R.id.tv_ticket_status)
        CustomTextView tvTicketStatus;
        @BindView(R.id.pink_circle)
        View pink_circle;
        @BindView(R.id.view_foreground)
        public RelativeLayout view_foreground;
        @BindView(R.id.view_background)
        public RelativeLayout view_background;
        @BindView(R.id.delete_icon)
        ImageView delete_icon;
        @BindView(R.id.moreview)
        public LinearLayout moreview;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }



    }

}
