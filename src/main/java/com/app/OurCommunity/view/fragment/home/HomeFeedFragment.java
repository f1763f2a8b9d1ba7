/*
 * Loads the news feed page by page into one growing list shown by a RecyclerView, with a
 * horizontal filter strip above it. onCreateView sets up both lists and requests page 1; the
 * scroll listener asks for page + 1 once the last item is visible. loadFeed and its callbacks
 * share the page, loading and lastPage fields. loading blocks overlapping requests, page advances
 * only after a non-empty reply, and an empty reply sets lastPage, which stops further requests.
 */
package com.app.OurCommunity.view.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterFeedFilterList;
import com.app.OurCommunity.adapter.AdapterHomeCardFeed;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.response.homefeed.HomefeedResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The community news feed hosted by HomeFeedActivity: article cards, ten a page. Scrolling to the
 * end loads the next page until the server returns an empty page.
 */
public class HomeFeedFragment extends Fragment {

    RecyclerView rv_feed, rv_filter;
    TextView tv_no_feed;
    AdapterHomeCardFeed adapterHomeCardFeed;
    /**
     * The adapter is built on this same list, so appending here and calling notifyDataSetChanged
     * updates the screen.
     */
    ArrayList<HomefeedResponse> feeds = new ArrayList<>();
    CustomLoaderDialog loadingDialog;
    /**
     * The last page number that came back non-empty; it stays 1 until page 2 succeeds.
     */
    int page = 1;
    boolean loading = false;
    /**
     * Set by the first empty reply and never reset in this class, so no more pages are requested
     * after it.
     */
    boolean lastPage = false;

    public static HomeFeedFragment newInstance() {
        return new HomeFeedFragment();
    }

    public HomeFeedFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_feed, container, false);
        loadingDialog = new CustomLoaderDialog(getActivity());
        rv_filter = view.findViewById(R.id.rv_filter);
        rv_feed = view.findViewById(R.id.rv_feed);
        tv_no_feed = view.findViewById(R.id.tv_no_feed);
        rv_filter.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_filter.setAdapter(new AdapterFeedFilterList(getActivity()));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_feed.setLayoutManager(layoutManager);
        adapterHomeCardFeed = new AdapterHomeCardFeed(getActivity(), feeds);
        rv_feed.setAdapter(adapterHomeCardFeed);
        rv_feed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls. With 10 items and the last visible
                // position at 9, 9 >= 9 holds and page 2 is requested; while that request is in
                // flight, loading blocks repeats.
                if (dy > 0 && !loading && !lastPage && layoutManager.findLastVisibleItemPosition() >= feeds.size() - 1) {
                    loadFeed(page + 1);
                }
            }
        });
        loadFeed(1);
        return view;
    }

    void loadFeed(final int pageToLoad) {
        // Set before the call so the scroll listener cannot start a second request at the same
        // time.
        loading = true;
        if (pageToLoad == 1) {
            // The blocking dialog shows only for the first page; later pages load behind the list.
            loadingDialog.show(true);
        }
        HashMap<String, String> params = new HashMap<>();
        // An empty stored string makes Gson return null, so the request then goes out without a
        // userid.
        LoginResponse loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        if (loginResponse != null && loginResponse.getData() != null && loginResponse.getData().size() > 0) {
            params.put("userid", loginResponse.getData().get(0).getId());
        }
        params.put("page", String.valueOf(pageToLoad));
        params.put("per_page", "10");
        RestClient.get(params).homefeed(params, new Callback<ArrayList<HomefeedResponse>>() {
            @Override
            public void success(ArrayList<HomefeedResponse> homefeedResponses, Response response) {
                loading = false;
                loadingDialog.hide();
                // loading and the dialog are reset before this check, so they recover even when
                // the fragment has been detached.
                if (getActivity() == null) {
                    return;
                }
                // A null or empty reply only marks the end; page stays unchanged.
                if (homefeedResponses == null || homefeedResponses.size() == 0) {
                    lastPage = true;
                } else {
                    // page moves to the loaded number only here. A failed request leaves it as it
                    // was, so the next downward scroll asks for the same page again.
                    page = pageToLoad;
                    feeds.addAll(homefeedResponses);
                    adapterHomeCardFeed.notifyDataSetChanged();
                }
                // The empty-state text shows only when nothing at all has loaded, for example when
                // page 1 comes back empty.
                tv_no_feed.setVisibility(feeds.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void failure(RetrofitError error) {
                loading = false;
                loadingDialog.hide();
                if (getActivity() != null) {
                    ViewUtils.showToast(getActivity(), error.getLocalizedMessage());
                }
            }
        });
    }
}
