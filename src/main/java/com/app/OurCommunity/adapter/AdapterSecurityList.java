/*
 * Shows a paged list of alerts from the detail listing of a NewsAndGeneralResponse, labelling each
 * row as a tip-off, a panic button alert or a community alert. A null entry in that listing is
 * drawn as a loading row with a spinner. A scroll listener on the RecyclerView asks
 * OnLoadMoreListener for the next page when a downward scroll reaches the last item. isLoading
 * blocks repeat requests until setLoaded() is called, and isEnd() holds them off and hides the
 * spinner until then. Row taps go to OnNewGeneralListingClick with the row's ids, and the fetch
 * link in a row calls Fetchmore.fetch with its position.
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

public class AdapterSecurityList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater inflater;
    Context context;
    NewsAndGeneralResponse newsAndGeneralResponse;
    OnNewGeneralListingClick onNewsGeneralClick;
    /**
     * getItemViewType returns VIEW_TYPE_LOADING for a null listing entry and VIEW_TYPE_NOTI
     * otherwise. onCreateViewHolder treats any value other than VIEW_TYPE_NOTI as a loading row.
     */
    private final int VIEW_TYPE_NOTI = 1, VIEW_TYPE_LOADING = 0;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * The three scroll values are overwritten on every scroll event and read only inside it.
     * userrole matters only when it equals 14, which lets restore_notification drive the moreview
     * row.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems, userrole;
    boolean isLoading;
    Fetchmore fetchmore;
    /**
     * An isArchive value equal to "1", ignoring case, picks the eye icon for delete_icon, and any
     * other value picks the closed-eye icon. A null value would throw when a row is bound.
     */
    String isArchive;
    String restore_notification;

    public AdapterSecurityList(Context context, NewsAndGeneralResponse
            newsAndGeneralResponse, RecyclerView recyclerView, OnNewGeneralListingClick onNewsGeneralClick, String restore_notification, int userrole, Fetchmore fetchmore, String isArchive) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.newsAndGeneralResponse = newsAndGeneralResponse;
        this.onNewsGeneralClick = onNewsGeneralClick;
        this.userrole = userrole;
        this.fetchmore = fetchmore;
        this.isArchive = isArchive;
        this.restore_notification = restore_notification;
        // The load-more listener is attached only when the RecyclerView already has a
        // LinearLayoutManager when the adapter is built. With any other manager, or none,
        // onLoadMore never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    // Only downward scrolls (positive dy) can trigger a load, and scrolling up
                    // never does.
                    if (dy > 0) {

                        // The end is reached when the visible count plus the first visible
                        // position covers the total. With 5 rows on screen starting at position 15
                        // of 20, 5 + 15 = 20, which triggers the request.
                        if (!isLoading && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {

                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                            }

                            // The flag is raised even when no listener is set, so later scrolls
                            // stay quiet until setLoaded() lowers it.
                            isLoading = true;
                        }
                    }
                }
            });
        }
    }

    /**
     * Re-arms load-more after a page has arrived and clears the end marker, so loading rows show
     * their spinner again.
     */
    public void setLoaded() {
        isLoading = false;
        isEnd = false;
    }

    boolean isEnd;

    /**
     * Leaves isLoading true so no further page is requested. isEnd also makes every loading row
     * bound until setLoaded() hide its progress bar.
     */
    public void isEnd() {
        isLoading = true;
        isEnd = true;
    }

    @Override
    public int getItemViewType(int position) {
        return newsAndGeneralResponse.getDetailListing().get(position) != null ? VIEW_TYPE_NOTI : VIEW_TYPE_LOADING;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_TYPE_NOTI) {
            // Both layouts are inflated without attaching to parent, because RecyclerView adds the
            // view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_newsgeneral, parent, false);
            viewHolder = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            viewHolder = new ProgressViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int
            position) {
        if (holder instanceof ViewHolder) {

            // moreview is changed only for role 14 with a non-empty restore_notification. In every
            // other case the binding leaves it with whatever visibility it already has.
            if (userrole == 14 && !restore_notification.equalsIgnoreCase("")) {
                if (restore_notification.equalsIgnoreCase("0")) {
                    ((ViewHolder) holder).moreview.setVisibility(View.GONE);
                } else {
                    // When restore_notification is anything other than "0", moreview shows only if
                    // the "show_bottom" preference is "1" and this is the last row.
                    if (Prefs.getString("show_bottom", "").equalsIgnoreCase("1")) {
                        // This compares position + 1 with the list size as strings, which is true
                        // only for the last row. With 10 entries, position 9 gives "10" and
                        // matches.
                        if ((String.valueOf(position + 1)).equalsIgnoreCase("" + newsAndGeneralResponse.getDetailListing().size()))
                            ((ViewHolder) holder).moreview.setVisibility(View.VISIBLE);
                        else
                            ((ViewHolder) holder).moreview.setVisibility(View.GONE);
                    } else
                        ((ViewHolder) holder).moreview.setVisibility(View.GONE);
                }
            }
            if (isArchive.equalsIgnoreCase("1")) {
                ((ViewHolder) holder).delete_icon.setImageDrawable(context.getDrawable(R.drawable.eye_icon));
            } else {
                ((ViewHolder) holder).delete_icon.setImageDrawable(context.getDrawable(R.drawable.ic_closed_eye));
            }
            // The label is chosen in order: a positive tip-off id wins over a positive
            // silent-alert id, and anything else is a community alert. For example, tipOffId 3
            // with silentAlertid 7 gives "Anonymous Tip-Off" and "#ANON" plus the request id.
            // Backslashes are stripped from the shown text.
            if (newsAndGeneralResponse.getDetailListing().get(position).getTipOffId() > 0) {
                ((ViewHolder) holder).mNotificationTitle.setText("Anonymous Tip-Off");
                ((ViewHolder) holder).mDescriptionTv.setText(newsAndGeneralResponse.getDetailListing().
                        get(position).getTitle().replace("\\", ""));
                ((ViewHolder) holder).tvTicketNo.setText("#ANON" + newsAndGeneralResponse.getDetailListing().get(position).getRequestId());
            } else if (newsAndGeneralResponse.getDetailListing().get(position).getSilentAlertid() > 0) {
                ((ViewHolder) holder).mNotificationTitle.setText("Panic Button");
                ((ViewHolder) holder).mDescriptionTv.setText(("Property " + newsAndGeneralResponse.getDetailListing().
                        get(position).getPropertyNumber()
                        + " - Respond!").replace("\\", ""));
                ((ViewHolder) holder).tvTicketNo.setText("#SOS" + newsAndGeneralResponse.getDetailListing().get(position).getRequestId());
            } else {
                ((ViewHolder) holder).mNotificationTitle.setText("Community Alert");
                ((ViewHolder) holder).mDescriptionTv.setText(newsAndGeneralResponse.getDetailListing().
                        get(position).getTitle().replace("\\", ""));
                ((ViewHolder) holder).tvTicketNo.setText("#COM" + newsAndGeneralResponse.getDetailListing().get(position).getRequestId());
            }


            ((ViewHolder) holder).mNotificationTitle.setTextColor(ContextCompat.getColor(context, R.color._colordark_red));

            // updatedAt is parsed as yyyy-MM-dd HH:mm:ss and shown again as month abbreviation,
            // day and hour:minute in the default locale, which drops the year and seconds. If
            // parsing fails, the stack trace is printed and tv_date keeps its previous text.
            String dateStr = newsAndGeneralResponse.getDetailListing().get(position).getUpdatedAt();
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateObj2 = null;
            try {
                dateObj2 = curFormater.parse(dateStr);
                SimpleDateFormat postFormater = new SimpleDateFormat("MMM dd, HH:mm");

                String newDateStr = postFormater.format(dateObj2);
                ((ViewHolder) holder).tv_date.setText(newDateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // isRead 0 with iscomment 0 shows "New", and isRead 0 with iscomment 1 shows "New
            // Comment". isRead 1 hides the badge and the dot. Any other pair leaves both views as
            // they were.
            if (newsAndGeneralResponse.getDetailListing().get(position).getIsRead() == 0
                    && newsAndGeneralResponse.getDetailListing().get(position).getIscomment() == 0) {
                ((ViewHolder) holder).tvNew.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).pink_circle.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvNew.setText("New");
            } else if (newsAndGeneralResponse.getDetailListing().get(position).getIsRead() == 0
                    && newsAndGeneralResponse.getDetailListing().get(position).getIscomment() == 1) {
                ((ViewHolder) holder).tvNew.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).pink_circle.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvNew.setText("New Comment");
            } else if (newsAndGeneralResponse.getDetailListing().get(position).getIsRead() == 1) {
                ((ViewHolder) holder).tvNew.setVisibility(View.INVISIBLE);
                ((ViewHolder) holder).pink_circle.setVisibility(View.GONE);
            }
            ((ViewHolder) holder).tvTicketStatus.setText("Status: Open");

            ((ViewHolder) holder).fetchmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ViewHolder) holder).moreview.setVisibility(View.GONE);
                    // Hides this row's moreview first, then asks Fetchmore for more, passing the
                    // position captured at bind time.
                    fetchmore.fetch(position);
                }
            });
        } else {
            // A loading row normally shows an indeterminate spinner. After isEnd(), every loading
            // row bound hides its bar until setLoaded() clears the flag.
            if (!isEnd) {
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
            } else {
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
            }
        }

        // This listener is set on both row types, and the null check makes a tap on a loading row
        // do nothing. The position is the one captured at bind time. Each id is turned into a
        // String by appending an empty string.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsAndGeneralResponse.getDetailListing().get(position) == null) {
                    return;
                }
                onNewsGeneralClick.onNewGeneralClick(newsAndGeneralResponse.getDetailListing()
                                .get(position).getIsRead() + "",
                        position,
                        newsAndGeneralResponse.getDetailListing().get(position).getPersonalNotificationDetailId() + "",
                        newsAndGeneralResponse.getDetailListing().get(position).getRequestType() + "",
                        newsAndGeneralResponse.getDetailListing().get(position).getRequestId() + "");
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count includes null loading entries, since each of them takes a row.
        return newsAndGeneralResponse.getDetailListing().size();
    }

    /**
     * AdapterSecurityList$ViewHolder_ViewBinding fills these fields when ButterKnife.bind runs in
     * the constructor. moreview and the foreground and background layouts are public, so code
     * outside the adapter can reach them.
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
        @BindView(R.id.tv_ticket_status)
        CustomTextView tvTicketStatus;
        @BindView(R.id.moreview)
        public LinearLayout moreview;
        @BindView(R.id.fetchmore)
        CustomTextView fetchmore;
        @BindView(R.id.pink_circle)
        View pink_circle;
        @BindView(R.id.view_foreground)
        public RelativeLayout view_foreground;
        @BindView(R.id.view_background)
        public RelativeLayout view_background;
        @BindView(R.id.delete_icon)
        ImageView delete_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the spinner of a loading row, which is looked up directly by id without ButterKnife.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar1);
        }
    }
}
