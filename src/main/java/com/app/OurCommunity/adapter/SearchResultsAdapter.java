/*
 * Subclasses in this package supply the row list through items(), fill a row in bind() and give
 * the clicked id through id(). The base class picks the row type from whether an entry is null,
 * and asks for more pages as the user scrolls. Paging is a handshake: the scroll listener calls
 * onLoadMore once and sets isLoading, then the caller appends the page and calls setLoaded(), or
 * calls isEnd() when nothing is left. setLoaded and isEnd change only flags, so the caller
 * notifies the adapter after changing the list.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.OnLoadMoreListener;
import com.app.OurCommunity.interfaces.OnSearchlistClick;
import com.app.OurCommunity.response.search.SearchResponse;

/**
 * The rows of one kind of estate search result, read from the SearchResponse the caller keeps pointing at its growing
 * list. A null entry is drawn as the loading row at the end of the list. Tapping a result hands the user's id to
 * OnSearchlistClick. Each kind says which list it shows and how a row reads.
 */
public abstract class SearchResultsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_ITEM = 1, VIEW_TYPE_LOADING = 0;
    Context context;
    LayoutInflater inflater;
    SearchResponse searchResponse;
    OnSearchlistClick onSearchlistClick;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Layout counts sampled on each scroll event and used only by the load-more test.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    boolean isLoading;
    boolean isEnd;

    /**
     * Package-private, so only subclasses in this package can be created. Paging is wired only
     * when the RecyclerView already has a LinearLayoutManager, or a subclass of it, at
     * construction; with any other layout manager, or none, no page is ever requested.
     */
    SearchResultsAdapter(Context context, SearchResponse searchResponse, RecyclerView recyclerView, OnSearchlistClick onSearchlistClick) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.searchResponse = searchResponse;
        this.onSearchlistClick = onSearchlistClick;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Example: 6 rows on screen starting at position 14, with 20 rows in total,
                    // gives 6 + 14 = 20 ≥ 20, so the next page is asked for.
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    // Only a downward scroll that shows the last row asks for the next page, and
                    // only once until setLoaded().
                    if (dy > 0 && !isLoading && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is registered, so paging stays blocked until
                        // setLoaded() either way.
                        isLoading = true;
                    }
                }
            });
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLoaded() {
        isLoading = false;
        // Also clears the end state, so a later loading row shows its spinner again.
        isEnd = false;
    }

    /**
     * No further page is requested, and every loading row bound until setLoaded() hides its
     * spinner.
     */
    public void isEnd() {
        isLoading = true;
        isEnd = true;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry anywhere in the list, not only at the end, is drawn as a loading row.
        return items().get(position) != null ? VIEW_TYPE_ITEM : VIEW_TYPE_LOADING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            return new ViewHolder(inflater.inflate(R.layout.adapter_search, parent, false));
        }
        return new ProgressViewHolder(inflater.inflate(R.layout.layout_loading_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final T item = items().get(position);
            bind((ViewHolder) holder, item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is turned into a String by concatenation, so a numeric id such as 42
                    // arrives as "42".
                    onSearchlistClick.SearchClick(view, "" + id(item));
                }
            });
        } else {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            // isEnd is read at bind time, so a loading row already on screen keeps its spinner
            // until it is rebound.
            if (!isEnd) {
                progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                progressViewHolder.progressBar.setIndeterminate(true);
            } else {
                progressViewHolder.progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items() == null ? 0 : items().size();
    }

    /**
     * May return null, which getItemCount treats as an empty list.
     */
    abstract List<T> items();

    abstract void bind(ViewHolder row, T item);

    /**
     * Supplies the value handed to OnSearchlistClick for a tapped row.
     */
    abstract Object id(T item);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, category_title, estatename, rv_unit, model;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            category_title = (TextView) itemView.findViewById(R.id.category_title);
            estatename = (TextView) itemView.findViewById(R.id.estatename);
            rv_unit = (TextView) itemView.findViewById(R.id.rv_unit);
            model = (TextView) itemView.findViewById(R.id.edtVModel);
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
        }
    }
}
