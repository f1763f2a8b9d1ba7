/*
 * Runs a people search through SearchPresenterImplt and shows the matching UsersDetail rows in a
 * RecyclerView, asking for further pages when the adapter signals load-more. onCreateView binds
 * the views, builds the adapter, reads the stored login response and sends the first request, then
 * wires the search button and the keyboard search key, each of which restarts at page 1. Replies
 * arrive in onSuccess or onError, which share people_detailListing, mPageSize and isLoading with
 * the load-more callback. Page 1 clears the list, each non-empty page is appended and advances
 * mPageSize, and a null row stands in for the loading footer while a later page is fetched.
 */
package com.app.OurCommunity.view.fragment.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterSearchPeople;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.OnLoadMoreListener;
import com.app.OurCommunity.interfaces.OnSearchlistClick;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.other.MyEditView;
import com.app.OurCommunity.presenters.search.SearchPresenter;
import com.app.OurCommunity.presenters.search.SearchPresenterImplt;
import com.app.OurCommunity.presenters.search.SearchView;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.search.SearchResponse;
import com.app.OurCommunity.response.search.UsersDetail;
import com.app.OurCommunity.view.activity.ticket.UserProfileActivity;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the row-click listener for the adapter it creates and as the view callback for the
 * presenter.
 */
public class PeopleSearchFragment extends Fragment implements OnSearchlistClick, SearchView {

    @BindView(R.id.rv_property_result)
    RecyclerView rv_property_result;
    @BindView(R.id.nodata)
    CustomTextView nodata;
    @BindView(R.id.et_search)
    MyEditView et_search;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    AdapterSearchPeople adapterSearchPeople;
    /**
     * True from a load-more trigger until its reply or error arrives; onSuccess and onError then
     * remove the last row, the footer placeholder.
     */
    boolean isLoading;
    SearchPresenter searchPresenter;
    /**
     * Rows gathered across all pages; after each change onSuccess hands this list to
     * people_searchNewResponse, which the adapter reads.
     */
    List<UsersDetail> people_detailListing = new ArrayList<>();
    /**
     * Next page to ask for, starting at 1 and raised only after a successful page with at least
     * one row; after pages 1 and 2 both return rows it is 3.
     */
    int mPageSize = 1;
    /**
     * Response object the adapter was built on; its row list is swapped rather than the adapter
     * rebuilt.
     */
    SearchResponse people_searchNewResponse = new SearchResponse();
    LoginResponse userdetail;
    CustomLoaderDialog customLoaderDialog;

    public static PeopleSearchFragment newInstance() {
        PeopleSearchFragment fragment = new PeopleSearchFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_people_search, container, false);
        // Binding has to come first because setRecycleview, getdata and search all use the bound
        // views.
        ButterKnife.bind(this, view);

        // Created before getdata, whose first setSearch_content call shows it for page 1.
        customLoaderDialog = new CustomLoaderDialog(getActivity());
        // Must run before getdata, which registers the load-more listener on the adapter built
        // here.
        setRecycleview();
        getdata();
        search();
        return view;
    }

    public void getdata() {
        // If no usable login data is stored, userdetail or its data is null, and every null check
        // below then skips searching.
        userdetail = new Gson().fromJson(
                Prefs.getString("loginresponse", ""),
                LoginResponse.class);

        adapterSearchPeople.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the placeholder is added so the reply handlers know to strip it.
                isLoading = true;
                // placeholder row for the loading footer
                people_searchNewResponse.getUsersDetails().add(null);
                // Posted to the view's queue so the adapter is notified outside any layout or
                // scroll pass currently running.
                rv_property_result.post(new Runnable() {
                    @Override
                    public void run() {
                        adapterSearchPeople.notifyItemInserted(people_searchNewResponse.getUsersDetails().size() - 1);

                    }
                });
                if (userdetail != null && userdetail.getData() != null) {
                    setSearch_content();
                }
            }
        });
        // First request on creation, using whatever text the field holds.
        if (userdetail != null && userdetail.getData() != null) {
            setSearch_content();
        }
    }

    public void search() {
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With text: restart at page 1, search and hide the keyboard. With an empty field
                // the search still restarts at page 1, but the keyboard stays open.
                if (et_search.getText().toString().length() > 0) {
                    mPageSize = 1;
                    if (userdetail != null && userdetail.getData() != null) {
                        setSearch_content();
                    }
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);

                } else {
                    if (userdetail != null && userdetail.getData() != null) {
                        mPageSize = 1;
                        setSearch_content();
                    }
                }
            }
        });

        // Gives the keyboard a search key; the listener below treats it exactly like the search
        // button.
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (et_search.getText().toString().length() > 0) {
                    mPageSize = 1;
                    if (userdetail != null && userdetail.getData() != null) {
                        setSearch_content();
                    }
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);

                } else {
                    if (userdetail != null && userdetail.getData() != null) {
                        mPageSize = 1;
                        setSearch_content();
                    }
                }

                // Returns true for every action id, so all editor actions are consumed here.
                return true;
            }
        });
    }

    public void setSearch_content() {
        // The blocking loader appears only for page 1; later pages show the footer row instead.
        if (mPageSize == 1) {

            customLoaderDialog.show(false);
        }

        String search = et_search.getText().toString();
        if (search != null) {
            searchPresenter = new SearchPresenterImplt(this);
        }
        // Sends the first stored user's id and estate id, the query, the literal "1", mPageSize
        // and 20, all as strings; getData() must hold at least one entry for get(0) to succeed.
        searchPresenter.getsearch("" + userdetail.getData().get(0).getId(), "" + userdetail.getData().get(0).getEstateId(), search, "1", "" + mPageSize, "" + 20);

    }

    public void setRecycleview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_property_result.setLayoutManager(layoutManager);
        // The adapter keeps people_searchNewResponse and the RecyclerView and reports row clicks
        // back to this fragment.
        adapterSearchPeople = new AdapterSearchPeople(getActivity(), people_searchNewResponse, rv_property_result, this);
        rv_property_result.setAdapter(adapterSearchPeople);
    }

    @Override
    public void SearchClick(View view, String searchPosition) {
        // The profile opens only when the row supplied an id, passed as the "residentid" extra.
        Intent inte = new Intent(getActivity(), UserProfileActivity.class);
        if (searchPosition != null) {
            inte.putExtra("residentid", searchPosition);
            startActivity(inte);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onSuccess(SearchResponse searchNewResponses) {
        // Hidden for every reply, including later pages where it was never shown.
        customLoaderDialog.hide();
        if (searchNewResponses.getSuccess() == 10) {
            ViewUtils.logoutFromApp(getActivity());
        } else {
            if (searchNewResponses.getSuccess() == 1) {

                // A page-1 reply replaces the previous query's rows instead of appending to them.
                if (mPageSize == 1 && people_detailListing.size() > 0) {

                    people_detailListing.clear();

                }

                // Reply to a load-more: the last row, the placeholder from onLoadMore, is removed
                // before new rows are appended.
                if (isLoading) {
                    isLoading = false;
                    if (people_detailListing.size() > 0) {
                        people_detailListing.remove(people_detailListing.size() - 1);
                    }
                    people_searchNewResponse.setUsersDetails(people_detailListing);
                    adapterSearchPeople.notifyItemRemoved(people_detailListing.size());
                }
                // Example: page 2 brings 20 rows on top of 20 held, giving 40 rows and mPageSize
                // 3; an empty page changes neither and skips setLoaded.
                if (searchNewResponses.getUsersDetails().size() > 0)

                {

                    mPageSize++;

                    for (int i = 0; i < searchNewResponses.getUsersDetails().size(); i++) {
                        people_detailListing.add(searchNewResponses.getUsersDetails().get(i));
                    }

                    people_searchNewResponse.setUsersDetails(people_detailListing);
                    adapterSearchPeople.notifyItemInserted(people_detailListing.size());

                    adapterSearchPeople.setLoaded();

                }

                // The empty-state text shows only when no rows are held after this reply.
                if (people_detailListing.size() > 0)

                {
                    nodata.setVisibility(View.GONE);
                } else {
                    nodata.setVisibility(View.VISIBLE);
                }
                adapterSearchPeople.notifyDataSetChanged();

            } else {
                // Any non-success reply ends paging. The message is shown only for a first-page
                // request, so running past the last page stays silent. A first page with no
                // results drops the previous query's rows.
                if (mPageSize == 1) {
                    isLoading = false;
                    people_detailListing.clear();
                    people_searchNewResponse.setUsersDetails(people_detailListing);
                    adapterSearchPeople.notifyDataSetChanged();
                }
                // Rows remain here only when a later page failed; they are refreshed and isEnd is
                // called on the adapter.
                if (people_detailListing.size() > 0)

                {


                    adapterSearchPeople.notifyItemInserted(people_detailListing.size() - 1);

                    adapterSearchPeople.notifyDataSetChanged();
                    adapterSearchPeople.isEnd();

                }
                if (mPageSize == 1) {
                    ViewUtils.showToast(getActivity(), searchNewResponses.getMessage());
                }
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        // A failed load-more clears the flag, drops the last row and calls setLoaded on the
        // adapter; the error text is shown in every case.
        customLoaderDialog.hide();
        if (isLoading) {
            isLoading = false;
            if (people_detailListing.size() > 0) {
                people_detailListing.remove(people_detailListing.size() - 1);
            }
            adapterSearchPeople.notifyDataSetChanged();
            adapterSearchPeople.setLoaded();
        }
        ViewUtils.showToast(getActivity(), errorMsg);
    }
}
