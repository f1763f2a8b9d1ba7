/*
 * Shows a paged list of vehicle search results for the logged-in user and opens a user profile
 * when a row is tapped. onCreateView builds the adapter over the shared vehicle_searchNewResponse,
 * then getdata reads the stored login record and requests page 1, and search wires the search
 * button and keyboard action. Each request goes through SearchPresenterImplt with type "3", and
 * results return through onSuccess or onError. Those callbacks merge each page into
 * vehicle_detailListing, advance mPageSize and toggle the empty-state label, while the adapter's
 * load-more callback adds a null loading row and asks for the next page.
 */
package com.app.OurCommunity.view.fragment.search;

import android.content.Context;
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
import com.app.OurCommunity.adapter.AdapterSearchVehicle;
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
import com.app.OurCommunity.response.search.UsersVehicle;
import com.app.OurCommunity.view.activity.ticket.UserProfileActivity;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

public class VehicleSearchFragment extends Fragment implements OnSearchlistClick , SearchView {

    @BindView(R.id.rv_property_result)
    RecyclerView rv_property_result;
    @BindView(R.id.et_search)
    MyEditView et_search;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.nodata)
    CustomTextView nodata;
    AdapterSearchVehicle adapterSearchVehicle;
    LoginResponse userdetail;
    /**
     * Vehicles gathered across all pages of the current query; cleared for page 1 and appended to
     * for each later page.
     */
    List<UsersVehicle> vehicle_detailListing=new ArrayList<>();
    /**
     * Set when load-more starts and cleared by its response, telling onSuccess and onError to drop
     * the trailing loading row.
     */
    boolean isLoading;
    /**
     * Number of the next page to request, not its size: 1 at first and after each new search, plus
     * 1 after each successful non-empty page.
     */
    int mPageSize=1;
    CustomLoaderDialog customLoaderDialog;
    /**
     * Object the adapter reads rows from; its vehicle list is replaced after each response.
     */
    SearchResponse vehicle_searchNewResponse = new SearchResponse();
    SearchPresenter searchPresenter;
    public static VehicleSearchFragment newInstance() {
        return new VehicleSearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle_search, container, false);
        ButterKnife.bind(this, view);
        customLoaderDialog = new CustomLoaderDialog(getActivity());
        // The adapter is created before getdata, which registers the load-more listener on it.
        setRecycleview();
        getdata();
        search();
        return view;
    }
    public void getdata(){

        // Login record kept as JSON in preferences; if it or its data is null, setSearch_content
        // sends nothing.
        userdetail = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        adapterSearchVehicle.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                isLoading = true;

                // null entry acts as the loading row at the end of the list
                vehicle_searchNewResponse.getUsersVehicle().add(null);
                // The insert notification waits on the RecyclerView's queue and runs after the
                // listener returns.
                rv_property_result.post(new Runnable() {
                    @Override
                    public void run() {

                      adapterSearchVehicle.notifyItemInserted(vehicle_searchNewResponse.getUsersVehicle().size() - 1);
                    }
                });

                if(userdetail!=null) {
                    if (userdetail.getData() != null) {
                        setSearch_content();
                    }
                }
            }
        });

        // Initial load of page 1 using the current, usually empty, search text.
        if(userdetail!=null) {
            if (userdetail.getData() != null) {
                setSearch_content();
            }

        }
    }
    public void search(){

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Either branch starts a fresh search at page 1; only non-empty text also hides
                // the keyboard.
                if(et_search.getText().toString().length()>0){
                    mPageSize = 1;
                    setSearch_content();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                }else{
                    if(userdetail!=null) {
                        if (userdetail.getData()!= null) {
                            mPageSize = 1;
                            setSearch_content();
                        }
                    }
                }
            }
        });
        // The keyboard's search action goes to the listener below, which mirrors the search
        // button.
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(et_search.getText().toString().length()>0){
                    mPageSize = 1;
                    setSearch_content();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                }else{
                    if(userdetail!=null) {
                        if (userdetail.getData()!= null) {
                            mPageSize = 1;
                            setSearch_content();
                        }
                    }
                }
                // The action is always consumed, so the keyboard does nothing further with it.
                return true;
            }
        });
    }
    public void setRecycleview(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        rv_property_result.setLayoutManager(layoutManager);
        // The same RecyclerView id as the property layout is used for the list here.
        adapterSearchVehicle = new AdapterSearchVehicle(getActivity(), vehicle_searchNewResponse, rv_property_result, this);
        rv_property_result.setAdapter(adapterSearchVehicle);
    }
    public void setSearch_content(){
        if (userdetail == null || userdetail.getData() == null) {
            return;
        }
        // Loader only for a first page; later pages show the list's loading row instead.
        if(mPageSize ==1) {
            customLoaderDialog.show(false);
        }
        String searchtext=et_search.getText().toString();
        if(searchtext!=null){
            // Each request uses a fresh presenter that reports back to this fragment.
            searchPresenter=new SearchPresenterImplt(VehicleSearchFragment.this);
        }
        // Same request as the property search except for the fourth argument, "3"; the page number
        // is sent as text, for example page 2 as "2".
        searchPresenter.getsearch(""+userdetail.getData().get(0).getId(), ""+userdetail.getData().get(0).getEstateId(), searchtext, "3" , mPageSize +"", "20");

    }

    @Override
    public void SearchClick(View view, String id) {

        Intent i=new Intent(getActivity(),UserProfileActivity.class);
        if(id!=null) {
            i.putExtra("residentid", id);
            startActivity(i);
        }

    }

    @Override
    public void showProgress() {


    }

    @Override
    public void hideProgress() {


    }

    @Override
    public void onSuccess(SearchResponse searchNewResponse) {

        // The loader is hidden for every response, even load-more ones that never showed it.
        customLoaderDialog.hide();
        // Code 10 logs out without touching the list; code 1 merges the page; anything else ends
        // paging below.
        if (searchNewResponse.getSuccess() == 10) {
            ViewUtils.logoutFromApp(getActivity());
            return;
        } else if (searchNewResponse.getSuccess() == 1) {

            // A first-page answer discards rows left from an earlier query.
            if (mPageSize ==1 && vehicle_detailListing.size() > 0) {
                vehicle_detailListing.clear();
            }
            if (isLoading) {
                isLoading = false;
                if (vehicle_detailListing.size() > 0) {
                    // Removes the last entry, expected to be the null loading row.
                    vehicle_detailListing.remove(vehicle_detailListing.size() - 1);
                }
                vehicle_searchNewResponse.setUsersVehicle(vehicle_detailListing);
                adapterSearchVehicle.notifyItemRemoved(vehicle_detailListing.size());
            }
            // The counter moves only when the page has vehicles; for example a second page of 20
            // after 20 rows gives 40 rows and mPageSize 3.
            if (searchNewResponse.getUsersVehicle().size() > 0) {
                mPageSize++;

                for (int i = 0; i < searchNewResponse.getUsersVehicle().size(); i++) {
                    vehicle_detailListing.add(searchNewResponse.getUsersVehicle().get(i));
                }
                vehicle_searchNewResponse.setUsersVehicle(vehicle_detailListing);
                adapterSearchVehicle.notifyItemInserted(vehicle_detailListing.size());
                adapterSearchVehicle.setLoaded();
            }
            // The empty-state label is shown only when no vehicles remain after the merge.
            if (vehicle_detailListing.size() > 0) {

                nodata.setVisibility(View.GONE);
            } else {
                nodata.setVisibility(View.VISIBLE);
            }
            // Full refresh after the targeted notifications keeps the list and adapter in step.
            adapterSearchVehicle.notifyDataSetChanged();
        }else{
            // Any other code ends paging. With rows shown, isEnd stops further load-more, and the
            // message is toasted only for a first-page request. A first page with no results
            // drops the previous query's rows.
            if (mPageSize ==1) {
                isLoading = false;
                vehicle_detailListing.clear();
                vehicle_searchNewResponse.setUsersVehicle(vehicle_detailListing);
                adapterSearchVehicle.notifyDataSetChanged();
            }
            if (vehicle_detailListing.size() > 0) {
                adapterSearchVehicle.notifyItemInserted(vehicle_detailListing.size() - 1);
                adapterSearchVehicle.notifyDataSetChanged();
                adapterSearchVehicle.isEnd();
            }
            if (mPageSize ==1) {
                ViewUtils.showToast(getActivity(), searchNewResponse.getMessage());
            }
        }

    }

    @Override
    public void onError(String message) {

        // The loader is dismissed, the message shown and any trailing loading row removed; the
        // page counter stays as it was.
        customLoaderDialog.hide();
        if (isLoading) {
            isLoading = false;
            // Only a trailing null is removed, so a failure with no loading row keeps every
            // vehicle; the index reported is the size after removal, which is the old last index.
            if (vehicle_detailListing.size() > 0 && vehicle_detailListing.get(vehicle_detailListing.size() - 1) == null) {
                vehicle_detailListing.remove(vehicle_detailListing.size() - 1);
                adapterSearchVehicle.notifyItemRemoved(vehicle_detailListing.size());
            }
            adapterSearchVehicle.setLoaded();
        }
        ViewUtils.showToast(getActivity(), message);
    }


}
