/*
 * Feeds a paged RecyclerView of notifications held in a NewsAndGeneralResponse, where a null entry
 * in the detail listing stands for a loading row. For a list backed by a LinearLayoutManager, the
 * constructor adds a scroll listener that calls OnLoadMoreListener once the user scrolls down to
 * the last item. The isLoading flag then blocks repeat calls until the owner calls setLoaded(),
 * and isEnd() stops further loads and hides the spinners. Notification rows show the title, date,
 * read state, request id and a fetch-more strip. Taps on a row go to OnNewGeneralListingClick, and
 * taps on the strip go to Fetchmore.
 */
package com.app.OurCommunity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.Fetchmore;
import com.app.OurCommunity.interfaces.OnLoadMoreListener;
import com.app.OurCommunity.interfaces.OnNewGeneralListingClick;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.tickets.newgenerallist.DetailListing;
import com.app.OurCommunity.response.tickets.newgenerallist.NewsAndGeneralResponse;
import com.pixplicity.easyprefs.library.Prefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AdapterNewGeneral extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    OnNewGeneralListingClick onNewsGeneralClick;
    LayoutInflater inflater;
    /**
     * Must be non-null whenever userrole is 14, because equalsIgnoreCase is called on it before
     * any null check.
     */
    String restore_notification;
    NewsAndGeneralResponse newsAndGeneralResponse;
    /**
     * isArchive must be non-null, because every notification-row bind calls equalsIgnoreCase on it
     * to choose the delete_icon drawable.
     */
    String name, isArchive;
    Fetchmore fetchmore;
    int userrole;

    /**
     * These are the view-type ids returned by getItemViewType. onCreateViewHolder compares against
     * the literal 1 rather than VIEW_TYPE_NOTI, so the two must stay equal.
     */
    private final int VIEW_TYPE_NOTI = 1;
    private final int VIEW_TYPE_LOADING = 0;

    /**
     * Set by isEnd(), and cleared again by setLoaded().
     */
    boolean isEnd;

    private OnLoadMoreListener onLoadMoreListener;

    /**
     * True from the moment a load is triggered until setLoaded() is called; while it is true, the
     * scroll listener starts no further loads.
     */
    boolean isLoading;
    /**
     * Scratch values refreshed from the layout manager on each scroll event: the number of
     * children on screen, the total item count and the index of the first visible item.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;

    public AdapterNewGeneral(Context context, NewsAndGeneralResponse newsAndGeneralResponse, RecyclerView recyclerView, OnNewGeneralListingClick onNewsGeneralClick, String restore_notification, int userrole, Fetchmore fetchmore, String isArchive) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.onNewsGeneralClick = onNewsGeneralClick;
        this.fetchmore = fetchmore;
        this.userrole = userrole;
        this.isArchive = isArchive;
        this.restore_notification = restore_notification;
        this.newsAndGeneralResponse = newsAndGeneralResponse;
        // With any other layout manager no scroll listener is added, so this adapter never
        // triggers onLoadMore.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            visibleItemCount = linearLayoutManager.getChildCount();
                            totalItemCount = linearLayoutManager.getItemCount();
                            pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                            if (dy > 0) //check for scroll down
                            {

                                // Example: 5 rows on screen with the first visible at index 15
                                // gives 5 + 15 = 20, which meets a total of 20, so the end is
                                // reached and a load starts.
                                if (!isLoading && ((visibleItemCount + pastVisiblesItems) >= totalItemCount)) {
                                    if (onLoadMoreListener != null) {
                                        onLoadMoreListener.onLoadMore();
                                    }
                                    // This is set even when no listener is registered, so
                                    // setLoaded() is still needed before scrolling can trigger a
                                    // load.
                                    isLoading = true;
                                }

                            }
                        }
                    });
        }
    }

    /**
     * Call this after each load finishes and the listing is updated; it re-arms the scroll trigger
     * and lets loading rows show their spinner again.
     */
    public void setLoaded() {
        isLoading = false;
        isEnd = false;
    }

    /**
     * Leaves isLoading true, so no further loads fire. Every loading row bound until setLoaded()
     * hides its progress bar.
     */
    public void isEnd() {
        isLoading = true;
        isEnd = true;
    }


    @Override
    public int getItemViewType(int position) {
        // A null entry marks a loading row, so a spinner row appears only where the listing holds
        // a null; the same test decides which holder class onCreateViewHolder builds.
        return newsAndGeneralResponse.getDetailListing().get(position) != null ? VIEW_TYPE_NOTI : VIEW_TYPE_LOADING;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_newsgeneral, parent, false);
            vh = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            vh = new ProgressViewHolder(view);
        }
        return vh;
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {
            // moreview visibility is only set when userrole is 14 and restore_notification is
            // non-empty; for any other case it stays as the layout or an earlier bind left it.
            if (userrole == 14 && !restore_notification.equalsIgnoreCase("")) {
                if (!restore_notification.equalsIgnoreCase("0")) {
                    if (Prefs.getString("show_bottom", "").equalsIgnoreCase("1")) {
                        // Compares position + 1 with the listing size as strings, which matches
                        // only the last entry; for example, position 9 in a listing of 10 shows
                        // the strip.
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
            }
            else {
                ((ViewHolder) holder).delete_icon.setImageDrawable(context.getDrawable(R.drawable.ic_closed_eye));
            }

            ((ViewHolder) holder).mNotificationTitle.setText("Notification");

            // Backslashes are stripped from the title before display; a null title leaves the
            // holder's earlier text in place.
            if (newsAndGeneralResponse.getDetailListing().get(position).getnTitle() != null) {
                ((ViewHolder) holder).mDescriptionTv.setText(newsAndGeneralResponse.getDetailListing().get(position).getnTitle().replace("\\",""));
            }

            if (newsAndGeneralResponse.getDetailListing().get(position).getUpdatedAt() != null) {
                if (newsAndGeneralResponse.getDetailListing().get(position).getUpdatedAt().length() > 0) {
                    String oldFormatString = newsAndGeneralResponse.getDetailListing().get(position).getUpdatedAt();
                    // The stored pattern yyyy-MM-dd HH:mm:ss is reformatted as a short month name,
                    // the day and a 12-hour time with AM/PM, dropping the year and seconds; both
                    // formats use the device's default locale and time zone.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date mDate = null;
                    try {
                        mDate = sdf.parse(oldFormatString);
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat inputFormat1 = new SimpleDateFormat("MMM dd, hh:mm a");
                        String outDate = inputFormat1.format(mDate);
                        ((ViewHolder) holder).tv_date.setText(outDate);
                    } catch (ParseException e) {
                        // If parsing fails, the stack trace is printed and tv_date keeps its
                        // earlier text.
                        e.printStackTrace();
                    }
                }
            }

            // When isRead is 0, an iscomment of 0 shows "New" and an iscomment of 1 shows "New
            // Comment"; other iscomment values leave the badge as it was. When isRead is 1, the
            // badge and dot are hidden, and tvNew keeps its space because it is only INVISIBLE.
            if (newsAndGeneralResponse.getDetailListing().get(position).getIsRead() == 0) {
                if (newsAndGeneralResponse.getDetailListing().get(position).getIscomment() == 0) {
                    ((ViewHolder) holder).tvNew.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).pink_circle.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tvNew.setText("New");
                }
                else if (newsAndGeneralResponse.getDetailListing().get(position).getIscomment() == 1) {
                    ((ViewHolder) holder).tvNew.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).pink_circle.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tvNew.setText("New Comment");
                }
            }
            else if (newsAndGeneralResponse.getDetailListing().get(position).getIsRead() == 1) {
                ((ViewHolder) holder).tvNew.setVisibility(View.INVISIBLE);
                ((ViewHolder) holder).pink_circle.setVisibility(View.GONE);
            }

            ((ViewHolder) holder).tvTicketNo.setText( "#NOT" + newsAndGeneralResponse.getDetailListing().get(position).getRequestId());

            ((ViewHolder) holder).tvTicketStatus.setText("Status: Open");

            ((ViewHolder) holder).fetchmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bind-time position to Fetchmore and hides the strip at once,
                    // without waiting for the fetch to finish.
                    fetchmore.fetch(position);
                    ((ViewHolder) holder).moreview.setVisibility(View.GONE);
                }
            });

        } else {
            // On loading rows, the spinner shows while more data may still come and is hidden once
            // isEnd() has been called.
            if (!isEnd) {
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
            } else {
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
            }
        }

        // The listener is set on both kinds of row, but the null check on the entry means taps on
        // loading rows do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newsAndGeneralResponse != null) {
                    if (newsAndGeneralResponse.getDetailListing() != null && newsAndGeneralResponse.getDetailListing().get(position) != null) {
                        if ((newsAndGeneralResponse.getDetailListing().get(position).getManagementNotificationDetailId()) + "" != null) {
                            // A management detail id of 0 is forwarded as it is; otherwise the
                            // personal detail id is sent instead. Either way it goes along with
                            // the read state, request type and request id, all as strings.
                            if (newsAndGeneralResponse.getDetailListing().get(position).getManagementNotificationDetailId()==0) {
                                onNewsGeneralClick.onNewGeneralClick((newsAndGeneralResponse.getDetailListing().get(position).getIsRead() + ""), position, (newsAndGeneralResponse.getDetailListing().get(position).getManagementNotificationDetailId() + ""), newsAndGeneralResponse.getDetailListing().get(position).getRequestType() + "", newsAndGeneralResponse.getDetailListing().get(position).getRequestId() + "");
                            } else {
                                onNewsGeneralClick.onNewGeneralClick((newsAndGeneralResponse.getDetailListing().get(position).getIsRead() + ""), position, (newsAndGeneralResponse.getDetailListing().get(position).getPersonalNotificationDetailId() + ""), newsAndGeneralResponse.getDetailListing().get(position).getRequestType() + "", newsAndGeneralResponse.getDetailListing().get(position).getRequestId() + "");
                            }
                        }
                    }
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // The count includes loading placeholders, since null entries in the listing are rows too.
        return newsAndGeneralResponse.getDetailListing().size();
    }

    /**
     * Holder for a loading row; progressBar is found by id directly rather than through
     * ButterKnife.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Inner (non-static) holder whose annotated fields are filled by
     * AdapterNewGeneral$ViewHolder_ViewBinding when ButterKnife.bind runs in the constructor.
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
        @BindView(R.id.tv_ticket_no)
        CustomTextView tvTicketNo;
        @BindView(R.id.moreview)
        public LinearLayout moreview;
        @BindView(R.id.pink_circle)
        View pink_circle;
        @BindView(R.id.tv_ticket_status)
        CustomTextView tvTicketStatus;
        @BindView(R.id.fetchmore)
        CustomTextView fetchmore;
        @BindView(R.id.view_foreground)
        public RelativeLayout view_foreground;
        @BindView(R.id.view_background)
        public RelativeLayout view_background;
        @BindView(R.id.delete_icon)
        public ImageView delete_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
