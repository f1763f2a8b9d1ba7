/*
 * Runs a pet search through SearchPresenterImplt and lists the matching UsersPet rows in a
 * RecyclerView, fetching more pages when the adapter asks for them. onCreateView binds the views,
 * creates the adapter, loads the stored login response and fires the first request, then hooks the
 * search button and the keyboard search key, both of which restart at page 1. onSuccess and
 * onError share pet_detailListing, mPageSize and isLoading with the load-more callback: page 1
 * clears the list, each non-empty page is appended and advances mPageSize, and a null row holds
 * the loading footer while a later page is pending.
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
import com.app.OurCommunity.adapter.AdapterSearchPet;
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
import com.app.OurCommunity.response.search.UsersPet;
import com.app.OurCommunity.view.activity.ticket.UserProfileActivity;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as row-click listener for its adapter and as view callback for the presenter it creates.
 */
public class PetSearchFragment extends Fragment implements OnSearchlistClick, SearchView {

    @BindView(R.id.rv_property_result)
    RecyclerView rv_property_result;
    @BindView(R.id.et_search)
    MyEditView et_search;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    AdapterSearchPet adapterSearchPet;
    /**
     * Set by a load-more trigger and cleared by the reply or error that follows, which then deals
     * with the footer placeholder.
     */
    boolean isLoading;
    SearchPresenter searchPresenter;
    LoginResponse userdetail;
    /**
     * Response object the adapter is built on; its pet list is replaced rather than the adapter
     * recreated.
     */
    SearchResponse pet_searchNewResponse = new SearchResponse();
    /**
     * All pet rows collected so far, handed to pet_searchNewResponse after each change.
     */
    List<UsersPet> pet_detailListing = new ArrayList<>();
    /**
     * Page to request next, beginning at 1 and advanced only when a successful page holds rows;
     * two such pages leave it at 3.
     */
    int mPageSize = 1;
    @BindView(R.id.nodata)
    CustomTextView nodata;
    CustomLoaderDialog customLoaderDialog;

    public static PetSearchFragment newInstance() {
        PetSearchFragment fragment = new PetSearchFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pet_search, container, false);
        // Binding precedes every call below, since they all use the bound views.
        ButterKnife.bind(this, view);
        // Built before getdata because the first setSearch_content call shows it.
        customLoaderDialog = new CustomLoaderDialog(getActivity());
        // Has to precede getdata, which sets the load-more listener on the adapter created here.
        setRecycleview();
        getdata();
        search();
        return view;
    }

    public void getdata() {
        // If no usable login data is stored, userdetail or its data is null, and the checks below
        // skip every request.
        userdetail = new Gson().fromJson(
                Prefs.getString("loginresponse", ""),
                LoginResponse.class);

        adapterSearchPet.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the placeholder so the reply handlers know to strip it.
                isLoading = true;
                // placeholder row for the loading footer
                pet_searchNewResponse.getUsersPet().add(null);
                // Posted so the insert notice reaches the adapter outside any layout or scroll
                // pass in progress.
                rv_property_result.post(new Runnable() {
                    @Override
                    public void run() {


                        adapterSearchPet.notifyItemInserted(pet_searchNewResponse.getUsersPet().size() - 1);

                    }
                });
                if (userdetail != null && userdetail.getData() != null) {
                    setSearch_content();
                }
            }
        });
        // Initial request when the view is created, with the field's current text.
        if (userdetail != null && userdetail.getData() != null) {
            setSearch_content();
        }

    }

    public void search() {
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty query restarts at page 1, searches and hides the keyboard; an empty
                // one still restarts the search but leaves the keyboard shown.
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
        // Adds a search key to the keyboard, handled the same as the search button below.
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

                // Every editor action is consumed, whatever its id.
                return true;
            }
        });
    }

    public void setSearch_content() {
        // Page 1 shows the blocking loader; later pages rely on the footer row.
        if (mPageSize == 1) {

            customLoaderDialog.show(false);
        }

        String search = et_search.getText().toString();
        if (search != null) {
            searchPresenter = new SearchPresenterImplt(this);
        }
        // Same request shape as the people search but with the literal "4"; getData() must be
        // non-empty for get(0) to succeed.
        searchPresenter.getsearch("" + userdetail.getData().get(0).getId(), "" + userdetail.getData().get(0).getEstateId(), search, "4", "" + mPageSize, "" + 20);
    }

    public void setRecycleview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_property_result.setLayoutManager(layoutManager);
        // The adapter holds pet_searchNewResponse and the RecyclerView and sends row clicks to
        // this fragment.
        adapterSearchPet = new AdapterSearchPet(getActivity(), pet_searchNewResponse, rv_property_result, this);
        rv_property_result.setAdapter(adapterSearchPet);
    }

    @Override
    public void SearchClick(View view, String searchPosition) {
        // The profile starts only when the row gave an id, passed as "residentid".
        Intent inte = new Intent(getActivity(), UserProfileActivity.class);
        if (searchPosition != null) {
            inte.putExtra("residentid", searchPosition);
            startActivity(inte);
        }
    }

    /**
     * No-op; the loader dialog is managed directly in setSearch_content and the reply handlers.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onSuccess(SearchResponse searchNewResponses) {
        // Hidden on every reply, even for pages where it was never shown.
        customLoaderDialog.hide();
        if (searchNewResponses.getSuccess() == 10) {
            ViewUtils.logoutFromApp(getActivity());
        } else {
            if (searchNewResponses.getSuccess() == 1) {

                // Page 1 replaces any rows left from an earlier query.
                if (mPageSize == 1 && pet_detailListing.size() > 0) {

                    pet_detailListing.clear();

                }

                // Load-more reply: the trailing placeholder row is taken off before the new page
                // is added.
                if (isLoading) {
                    isLoading = false;
                    if (pet_detailListing.size() > 0) {
                        pet_detailListing.remove(pet_detailListing.size() - 1);
                    }


                    pet_searchNewResponse.setUsersPet(pet_detailListing);
                    adapterSearchPet.notifyItemRemoved(pet_detailListing.size());
                }
                // Example: 20 held plus 15 returned for page 2 gives 35 rows and mPageSize 3; an
                // empty page changes neither and skips setLoaded.
                if (searchNewResponses.getUsersPet().size() > 0)

                {

                    mPageSize++;

                    for (int i = 0; i < searchNewResponses.getUsersPet().size(); i++) {
                        pet_detailListing.add(searchNewResponses.getUsersPet().get(i));
                    }

                    pet_searchNewResponse.setUsersPet(pet_detailListing);
                    adapterSearchPet.notifyItemInserted(pet_detailListing.size());

                    adapterSearchPet.setLoaded();

                }

                // The no-data label shows only when the list is still empty after this reply.
                if (pet_detailListing.size() > 0)

                {
                    nodata.setVisibility(View.GONE);
                } else {
                    nodata.setVisibility(View.VISIBLE);
                }
                adapterSearchPet.notifyDataSetChanged();
            } else {
                // Any non-success reply ends paging. The message is shown only for a first-page
                // request, so running past the last page stays silent. A first page with no
                // results drops the previous query's rows.
                if (mPageSize == 1) {
                    isLoading = false;
                    pet_detailListing.clear();
                    pet_searchNewResponse.setUsersPet(pet_detailListing);
                    adapterSearchPet.notifyDataSetChanged();
                }
                // Rows survive here only when a later page failed; they are refreshed and isEnd is
                // called on the adapter.
                if (pet_detailListing.size() > 0)

                {


                    adapterSearchPet.notifyItemInserted(pet_detailListing.size() - 1);

                    adapterSearchPet.notifyDataSetChanged();
                    adapterSearchPet.isEnd();

                }
                if (mPageSize == 1) {
                    ViewUtils.showToast(getActivity(), searchNewResponses.getMessage());
                }
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        customLoaderDialog.hide();
        if (isLoading) {
            isLoading = false;
            // Here the row is removed only when the last entry of the adapter's own list is the
            // null placeholder, so real rows are never dropped.
            List<UsersPet> pets = pet_searchNewResponse.getUsersPet();
            if (pets.size() > 0 && pets.get(pets.size() - 1) == null) {
                pets.remove(pets.size() - 1);
                adapterSearchPet.notifyItemRemoved(pets.size());
            }
            // setLoaded is called on the adapter whether or not a placeholder was found.
            adapterSearchPet.setLoaded();
        }
        // The error text is shown for first-page and load-more failures alike.
        ViewUtils.showToast(getActivity(), errorMsg);
    }
}
