/*
 * Shows a paged list of approval requests held in the detail listing of a NewsAndGeneralResponse:
 * a null entry becomes a loading row with a spinner, and every other entry becomes a request row.
 * The constructor attaches a scroll listener that asks onLoadMoreListener for more items once the
 * last item comes into view while scrolling down. It then sets isLoading, so only one request is
 * made until setLoaded() allows the next one or isEnd() stops paging. Binding a request row picks
 * its title, description, ticket prefix and status colour by request kind, and sets the unread
 * badge and the date. Row taps go to OnApprovalListClick and taps on the fetch-more text go to
 * Fetchmore.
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
import com.app.OurCommunity.interfaces.OnApprovalListClick;
import com.app.OurCommunity.interfaces.OnLoadMoreListener;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.tickets.newgenerallist.DetailListing;
import com.app.OurCommunity.response.tickets.newgenerallist.NewsAndGeneralResponse;
import com.pixplicity.easyprefs.library.Prefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AdapterApprovalList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * True from the moment a load-more request is made until setLoaded() runs; while it is true,
     * scrolling asks for nothing more.
     */
    boolean isLoading;

    OnApprovalListClick onApprovalListClick;
    /**
     * View type for a non-null entry in the listing; VIEW_TYPE_LOADING is used for a null entry.
     */
    private final int VIEW_TYPE_NOTI = 1;
    private final int VIEW_TYPE_LOADING = 0;
    private OnLoadMoreListener onLoadMoreListener;
    Context context;
    LayoutInflater inflater;
    NewsAndGeneralResponse newsAndGeneralResponse;
    // to set the status of the loadMore in view
    boolean isEnd;
    /**
     * Receives the position of a row whose fetch-more text is tapped.
     */
    Fetchmore fetchmore;
    /**
     * Scratch values refreshed from the layout manager on each scroll event and used only by the
     * load-more check.
     */
    int totalItemCount, pastVisiblesItems, visibleItemCount;

    /**
     * Only the value 14 makes onBindViewHolder manage the visibility of moreview.
     */
    int userrole;
    /**
     * Read only when userrole is 14, and then it must not be null; an empty value leaves moreview
     * untouched while "0" hides it.
     */
    String restore_notification;
    /**
     * "1" gives each request row the open-eye icon and any other value the closed-eye icon; it
     * must not be null because equalsIgnoreCase is called on it.
     */
    String isArchive;

    /**
     * Keeps the given listing itself, not a copy, so later changes to it are what the adapter
     * reads. recyclerView must already have its layout manager when this runs for paging to be
     * wired.
     */
    public AdapterApprovalList(Context context, NewsAndGeneralResponse newsAndGeneralResponse, RecyclerView recyclerView, OnApprovalListClick onApprovalListClick, String restore_notification, int userrole, Fetchmore fetchmore, String isArchive) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.newsAndGeneralResponse = newsAndGeneralResponse;
        this.restore_notification = restore_notification;
        this.userrole = userrole;
        this.fetchmore = fetchmore;
        this.isArchive = isArchive;
        this.onApprovalListClick = onApprovalListClick;
        // Paging is wired only for a LinearLayoutManager; with any other layout manager the list
        // never asks for more items.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    if (dy > 0) //check for scroll down
                    {
                        if (!isLoading) {
                            // Fires once the last visible position reaches the end. For example,
                            // with 5 children on screen, the first at position 15 and 20 items in
                            // all, 5 + 15 >= 20 triggers a load.
                            if ((visibleItemCount + pastVisiblesItems >= totalItemCount)) {
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                // Set even when no listener is registered, so no further check
                                // passes until setLoaded() is called.
                                isLoading = true;
                            }
                        }
                    }
                }

            });
        }
    }


    /**
     * Also clears isEnd, so loading rows bound from now on show their spinner again.
     */
    public void setLoaded() {
        isLoading = false;
        isEnd = false;
    }

    /**
     * Stops paging until setLoaded(): isLoading stays true, and isEnd makes every loading row bound
     * until then hide its progress bar.
     */
    public void isEnd() {
        isLoading = true;
        isEnd = true;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry in the listing stands for the loading row; every other entry is a request.
        return newsAndGeneralResponse.getDetailListing().get(position) != null ? VIEW_TYPE_NOTI : VIEW_TYPE_LOADING;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Inflates the request layout for VIEW_TYPE_NOTI and the loading layout for any other type.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v1;
        if (viewType == VIEW_TYPE_NOTI) {
            v1 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_newsgeneral, parent, false);
            vh = new AdapterApprovalList.ViewHolder(v1);
        } else {
            v1 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_loading_item, parent, false);
            vh = new AdapterApprovalList.ProgressViewHolder(v1);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AdapterApprovalList.ViewHolder) {
            // moreview is only changed for role 14 with a non-empty restore_notification. In other
            // cases it keeps the visibility from the layout or from the row this holder showed
            // before.
            if (userrole == 14 && !restore_notification.equalsIgnoreCase("")) {
                if (!restore_notification.equalsIgnoreCase("0")) {
                    if (Prefs.getString("show_bottom", "").equalsIgnoreCase("1")) {
                        // Shows moreview only on the last position, compared as text, and only
                        // when the "show_bottom" preference is "1". At position 9 of a 10-entry
                        // listing, "10" equals "10" and moreview appears.
                        if (String.valueOf(position + 1).equalsIgnoreCase("" + newsAndGeneralResponse.getDetailListing().size())) {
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
            if (isArchive.equalsIgnoreCase("1")) {
                ((ViewHolder) holder).delete_icon.setImageDrawable(context.getDrawable(R.drawable.eye_icon));
            } else {
                ((ViewHolder) holder).delete_icon.setImageDrawable(context.getDrawable(R.drawable.ic_closed_eye));
            }
            // The kind of request is chosen by the first positive id: a pet id makes a pet
            // approval; otherwise an approval-request id makes a general approval; otherwise the
            // row is a user approval.
            if (newsAndGeneralResponse.getDetailListing().get(position).getPetId() > 0) {
                ((ViewHolder) holder).mNotificationTitle.setTextColor(ContextCompat.getColor(context, R.color.home_icon_bg));
                ((ViewHolder) holder).mNotificationTitle.setText("Pet Approval");
                ((ViewHolder) holder).mDescriptionTv.setText("" + newsAndGeneralResponse.getDetailListing().get(position).getPetName() + " - " + newsAndGeneralResponse.getDetailListing().get(position).getBreedName().replace("\\", ""));
                ((ViewHolder) holder).tvTicketNo.setText("#PET" + newsAndGeneralResponse.getDetailListing().get(position).getRequestId());
                // Status 0 reads Pending, 1 reads Approved and any other value reads Rejected,
                // each with its own colour. The same mapping is repeated for the other two kinds.
                if (newsAndGeneralResponse.getDetailListing().get(position).getStatus() == 0) {
                    ((ViewHolder) holder).tvTicketStatus.setText("Status: " + "Pending");
                    ((ViewHolder) holder).tvTicketStatus.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
                } else if (newsAndGeneralResponse.getDetailListing().get(position).getStatus() == 1) {
                    ((ViewHolder) holder).tvTicketStatus.setText("Status: " + "Approved");
                    ((ViewHolder) holder).tvTicketStatus.setTextColor(ContextCompat.getColor(context, R.color.color_dark_btn));
                } else {
                    ((ViewHolder) holder).tvTicketStatus.setText("Status: " + "Rejected");
                    ((ViewHolder) holder).tvTicketStatus.setTextColor(ContextCompat.getColor(context, R.color._colordark_red));
                }
            } else if (newsAndGeneralResponse.getDetailListing().get(position).getArId() > 0) {
                ((ViewHolder) holder).mNotificationTitle.setTextColor(ContextCompat.getColor(context, R.color.color_dark_btn));
                ((ViewHolder) holder).mNotificationTitle.setText("General Approval");
                ((ViewHolder) holder).mDescriptionTv.setText(newsAndGeneralResponse.getDetailListing().get(position).getArType());
                ((ViewHolder) holder).tvTicketNo.setText("#APP" + newsAndGeneralResponse.getDetailListing().get(position).getRequestId());
                if (newsAndGeneralResponse.getDetailListing().get(position).getStatus() == 0) {
                    ((ViewHolder) holder).tvTicketStatus.setText("Status: " + "Pending");
                    ((ViewHolder) holder).tvTicketStatus.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
                } else if (newsAndGeneralResponse.getDetailListing().get(position).getStatus() == 1) {
                    ((ViewHolder) holder).tvTicketStatus.setText("Status: " + "Approved");
                    ((ViewHolder) holder).tvTicketStatus.setTextColor(ContextCompat.getColor(context, R.color.color_dark_btn));
                } else {
                    ((ViewHolder) holder).tvTicketStatus.setText("Status: " + "Rejected");
                    ((ViewHolder) holder).tvTicketStatus.setTextColor(ContextCompat.getColor(context, R.color._colordark_red));
                }
            } else {
                ((ViewHolder) holder).mNotificationTitle.setTextColor(ContextCompat.getColor(context, R.color.color_dark_btn));
                ((ViewHolder) holder).mNotificationTitle.setText("User Approval");
                ((ViewHolder) holder).mDescriptionTv.setText(newsAndGeneralResponse.getDetailListing().get(position).getName() + " " + newsAndGeneralResponse.getDetailListing().get(position).getSurName().replace("\\", ""));
                ((ViewHolder) holder).tvTicketNo.setText("#REG" + newsAndGeneralResponse.getDetailListing().get(position).getRequestId());
                // User approvals take their state from getApproved() instead of getStatus(), with
                // the same mapping for 0, 1 and other values.
                if (newsAndGeneralResponse.getDetailListing().get(position).getApproved() == 0) {
                    ((ViewHolder) holder).tvTicketStatus.setText("Status: " + "Pending");
                    ((ViewHolder) holder).tvTicketStatus.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
                } else if (newsAndGeneralResponse.getDetailListing().get(position).getApproved() == 1) {
                    ((ViewHolder) holder).tvTicketStatus.setText("Status: " + "Approved");
                    ((ViewHolder) holder).tvTicketStatus.setTextColor(ContextCompat.getColor(context, R.color.color_dark_btn));
                } else {
                    ((ViewHolder) holder).tvTicketStatus.setText("Status: " + "Rejected");
                    ((ViewHolder) holder).tvTicketStatus.setTextColor(ContextCompat.getColor(context, R.color._colordark_red));
                }
            }
            // isRead 0 with iscomment 0 shows "New", isRead 0 with iscomment 1 shows "New
            // Comment", and isRead 1 hides the badge and the dot. Any other combination leaves the
            // badge as this recycled holder last had it.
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
            String dt = newsAndGeneralResponse.getDetailListing().get(position).getUpdatedAt();

            // The stored time is read as year-month-day hours:minutes:seconds and shown as
            // abbreviated month, day and hours:minutes, both in the device's default locale and
            // time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = null;
            try {
                d = sdf.parse(dt);
                String date_first = new SimpleDateFormat("MMM dd, HH:mm").format(d);

                ((ViewHolder) holder).tv_date.setText(date_first);
            } catch (ParseException e) {
                // When the time does not match the pattern, the failure is only logged and tv_date
                // keeps whatever text it showed before.
                e.printStackTrace();
            }
            ((ViewHolder) holder).fetchmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured when this row was bound, then hides moreview at
                    // once.
                    fetchmore.fetch(position);
                    ((ViewHolder) holder).moreview.setVisibility(View.GONE);

                }
            });

        } else {
            // The loading row spins until isEnd() was called. From then on every loading row bound
            // is hidden, until setLoaded() lets paging start again.
            if (!isEnd) {
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
            } else {
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
            }
        }
        // Attached to every row, loading rows included; the entry at the bound position is read
        // only when the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the loading row has no item behind it
                if (newsAndGeneralResponse.getDetailListing().get(position) == null) {
                    return;
                }
                // All values are passed as strings: read flag, position, management notification
                // detail id, request type and request id.
                onApprovalListClick.onApprovalClick(newsAndGeneralResponse.getDetailListing().get(position).getIsRead() + "", position, newsAndGeneralResponse.getDetailListing().get(position).getManagementNotificationDetailId() + "", newsAndGeneralResponse.getDetailListing().get(position).getRequestType() + "", newsAndGeneralResponse.getDetailListing().get(position).getRequestId() + "");


            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts null loading entries too, so a loading row takes a position like any item.
        return newsAndGeneralResponse.getDetailListing().size();
    }

    /**
     * Row views are filled by ButterKnife.bind in the constructor; moreview and the foreground and
     * background layouts are public so code outside the adapter can reach them.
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

        @BindView(R.id.moreview)
        public LinearLayout moreview;

        @BindView(R.id.tv_ticket_no)
        CustomTextView tvTicketNo;
        @BindView(R.id.tv_ticket_status)
        CustomTextView tvTicketStatus;
        @BindView(R.id.pink_circle)
        View pink_circle;
        @BindView(R.id.delete_icon)
        ImageView delete_icon;
        @BindView(R.id.fetchmore)
        CustomTextView fetchmore;
        @BindView(R.id.view_foreground)
        public RelativeLayout view_foreground;
        @BindView(R.id.view_background)
        public RelativeLayout view_background;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Finds its spinner by id directly; it holds no data, so binding only sets the spinner's
     * visibility.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }
}
