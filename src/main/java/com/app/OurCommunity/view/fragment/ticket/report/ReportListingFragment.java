/*
 * Shows a paged list of reported issues for one user type and archive state, and lets the user
 * search it, archive or unarchive a row by swiping, and open a row's detail. getdata() reads the
 * arguments, builds the adapter around the shared detailListing and requests the first page.
 * Replies come back through the two onSuccess overloads and onError, which rebuild that list and
 * the empty-state text. mPageSize, isLoading and a trailing null loading row form the paging state
 * that onLoadMore, onSuccess and onError pass between them; every reset to the first page sets
 * mPageSize to 1 before the request. An EventBus subscription reloads the list when a refresh
 * message arrives.
 */
package com.app.OurCommunity.view.fragment.ticket.report;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterReport;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.healper.swipeview.RecyclerItemTouchHelper;
import com.app.OurCommunity.interfaces.Fetchmore;
import com.app.OurCommunity.interfaces.OnLoadMoreListener;
import com.app.OurCommunity.interfaces.OnNewGeneralListingClick;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.presenters.tickets.deletelisting.DeletelistPresenterImplt;
import com.app.OurCommunity.presenters.tickets.deletelisting.DeletelistView;
import com.app.OurCommunity.presenters.tickets.newsgeneral.NewsGeneralListPresentImplt;
import com.app.OurCommunity.presenters.tickets.newsgeneral.NewsGeneralListPresenter;
import com.app.OurCommunity.presenters.tickets.newsgeneral.NewsGeneralListView;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.tickets.deletelistview.DeleteListViewResponse;
import com.app.OurCommunity.response.tickets.newgenerallist.DetailListing;
import com.app.OurCommunity.response.tickets.newgenerallist.NewsAndGeneralResponse;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reported issues list (category 3) with paging, search and swipe to archive / unarchive. A row
 * opens ReportDetailFragment on top of this list. The server keeps no restorable older reports,
 * so the adapter's "fetch more" row is never offered (restore value "0").
 */
public class ReportListingFragment extends Fragment implements NewsGeneralListView, OnNewGeneralListingClick,
        RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, DeletelistView, Fetchmore {
    /**
     * View references filled by findViewById in onCreateView; they must be set before getdata()
     * runs.
     */
    TextView title;
    TextView nodata;
    RecyclerView report_list;
    EditText edt_search;
    RelativeLayout lay_search;
    ImageView option_search;
    ImageView option_image;
    CustomLoaderDialog customLoaderDialog;
    ViewUtils viewUtils;
    NewsGeneralListPresenter newsGeneralListPresenter;
    AdapterReport adapterReport;
    /**
     * detailListing is handed to this wrapper in getdata(). Every change below edits detailListing
     * in place and then notifies the adapter.
     */
    NewsAndGeneralResponse newsAndGeneralResponse = new NewsAndGeneralResponse();
    List<DetailListing> detailListing = new ArrayList<>();
    LoginResponse loginResponse;
    /**
     * Arguments read in getdata(). An isArchive of "1" marks the archive view, which changes the
     * request parameters, the swipe wording and what removeview sends.
     */
    String type, category, userType, isArchive;
    /**
     * Row position confirmed in the swipe dialog, read again when the archive reply arrives.
     */
    int selectedindex;
    /**
     * True from onLoadMore until the reply or error arrives, while a null loading row sits at the
     * end of detailListing.
     */
    boolean isLoading;
    /**
     * True while the search bar is open; it only picks the wording of the empty-list message.
     */
    boolean isSearch_message;
    /**
     * Number of the next page to request, not a size. It starts at 1 and grows by one after each
     * non-empty page, so after pages 1 and 2 have loaded it is 3.
     */
    int mPageSize = 1;
    /**
     * File name of the help document found by open_tool(); it keeps its last value between calls.
     */
    String tooltip = "";

    public ReportListingFragment() {
    }

    /**
     * The isArchive value is stored under "is_archive", the key that getdata() reads back.
     */
    public static ReportListingFragment newInstance(String category, String type, String userType, String isArchive) {
        ReportListingFragment fragment = new ReportListingFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putString("type", type);
        args.putString("userType", userType);
        args.putString("is_archive", isArchive);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and wires the screen, then calls getdata(), which needs the views found above.
        View view = inflater.inflate(R.layout.fragment_report_listing, container, false);
        title = view.findViewById(R.id.title);
        nodata = view.findViewById(R.id.nodata);
        report_list = view.findViewById(R.id.report_list);
        edt_search = view.findViewById(R.id.edt_search);
        lay_search = view.findViewById(R.id.lay_search);
        option_search = view.findViewById(R.id.option_search);
        option_image = view.findViewById(R.id.option_image);
        view.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackBtnClick();
            }
        });
        view.findViewById(R.id.cross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cross();
            }
        });
        option_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option_search();
            }
        });
        option_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_tool();
            }
        });
        viewUtils = new ViewUtils(getActivity());
        viewUtils.statusbar_color();
        title.setText("Issues Reported");
        option_image.setImageResource(R.drawable.black_info);
        customLoaderDialog = new CustomLoaderDialog(getActivity());
        getdata();
        return view;
    }

    /**
     * Reads the arguments set by newInstance, builds the list and its adapter, and starts loading
     * page 1. It runs on each view creation.
     */
    public void getdata() {
        type = getArguments().getString("type");
        userType = getArguments().getString("userType");
        category = getArguments().getString("category");
        isArchive = getArguments().getString("is_archive");
        // Missing extras fall back to the plain (non-archive) list of every status.
        if (isArchive == null) {
            isArchive = "0";
        }
        if (type == null) {
            type = "0";
        }
        if (category == null) {
            category = "3";
        }
        // The stored login may be absent, so every use of loginResponse below checks it for null
        // and then takes the first data entry.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        report_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Drag directions are 0 and the swipe direction is LEFT, so rows can only be swiped left,
        // which leads to onSwiped.
        RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(report_list);
        // Role passed to the adapter; it stays 0 when no login is stored.
        int role = 0;
        if (loginResponse != null && loginResponse.getData() != null) {
            role = loginResponse.getData().get(0).getUserRole();
        }
        newsAndGeneralResponse.setDetailListing(detailListing);
        // "0": nothing to restore, so the adapter keeps each row's "fetch more" part hidden.
        adapterReport = new AdapterReport(getActivity(), newsAndGeneralResponse, report_list, this, "0", role, this, isArchive);
        report_list.setAdapter(adapterReport);
        // Chooses the search request or the plain request from the current search text, so the
        // next page continues the same query.
        adapterReport.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoading = true;
                // A null entry is the loading row; onSuccess drops it before adding the next page.
                detailListing.add(null);
                // The insert notification is posted to a later frame because this callback can run
                // while the RecyclerView is scrolling, when adapter changes are not allowed.
                report_list.post(new Runnable() {
                    public void run() {
                        adapterReport.notifyItemInserted(detailListing.size() - 1);
                    }
                });
                if (edt_search.getText().toString().length() > 0) {
                    getreportsearch();
                } else {
                    getreports();
                }
            }
        });
        // Loads page 1 with the loader shown, then attaches the search listeners.
        getreports();
        search();
    }

    /**
     * Two triggers: emptying the box reloads the plain list, and the keyboard search action starts
     * a filtered query from page 1. Typing alone sends no request.
     */
    public void search() {
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box reloads the unfiltered list from page 1.
                if (edt_search.getText().toString().equalsIgnoreCase("")) {
                    mPageSize = 1;
                    getreports();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edt_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty box is ignored, but the action is still consumed by returning true.
                if (edt_search.getText().toString().length() > 0) {
                    mPageSize = 1;
                    getreportsearch();
                }
                return true;
            }
        });
    }

    /**
     * Parameters shared by the plain and search requests, in pages of 10 rows with the page taken
     * from mPageSize. Example: after two pages have loaded in the archive view, the next request
     * sends page 3, limit 10 and is_archive 1.
     */
    private HashMap<String, String> listParams() {
        HashMap<String, String> queryMap = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null) {
            queryMap.put("userid", loginResponse.getData().get(0).getId());
        }
        queryMap.put("page", "" + mPageSize);
        queryMap.put("limit", "10");
        queryMap.put("userType", userType);
        // is_archive is sent only for the archive view.
        if (isArchive.equalsIgnoreCase("1")) {
            queryMap.put("is_archive", isArchive);
        }
        queryMap.put("categoryType", category);
        return queryMap;
    }

    /**
     * The loader is shown only for page 1; later pages show the loading row instead.
     */
    public void getreports() {
        HashMap<String, String> queryMap = listParams();
        queryMap.put("type", type);
        if (mPageSize == 1) {
            customLoaderDialog.show(false);
        }
        // A new presenter is made for each request, with this fragment as its view.
        newsGeneralListPresenter = new NewsGeneralListPresentImplt(this);
        newsGeneralListPresenter.newgenral(queryMap);
    }

    public void getreportsearch() {
        HashMap<String, String> queryMap = listParams();
        // A search always covers every status.
        queryMap.put("type", "0");
        // searchcontent is the raw text in the box, sent with the same paging as the plain list.
        queryMap.put("searchcontent", edt_search.getText().toString());
        if (mPageSize == 1) {
            customLoaderDialog.show(false);
        }
        newsGeneralListPresenter = new NewsGeneralListPresentImplt(this);
        newsGeneralListPresenter.newgenralsearch(queryMap);
    }

    /**
     * With more than one back stack entry, the top fragment is popped; otherwise the activity
     * finishes.
     */
    void onBackBtnClick() {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStackImmediate();
            fragmentTransaction.commit();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Opens the search bar and asks for the keyboard. The flag switches the empty message to the
     * search wording.
     */
    void option_search() {
        lay_search.setVisibility(View.VISIBLE);
        edt_search.requestFocus();
        isSearch_message = true;
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(edt_search, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    void cross() {
        lay_search.setVisibility(View.GONE);
        isSearch_message = false;
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(edt_search.getWindowToken(), 0);
        }
        // Closing the search shows the unfiltered list again.
        if (edt_search.getText().toString().length() > 0) {
            // setText("") fires onTextChanged, which resets mPageSize and reloads page 1. A box
            // that is already empty needs no reload.
            edt_search.setText("");
        }
    }

    /**
     * Handles a list page: code 10 logs out, page 1 replaces the list, and later pages drop the
     * loading row and append. Example: with 10 rows plus the loading row and a reply of 10 more,
     * the null is removed and 10 rows are added for 20 in all, and mPageSize goes from 2 to 3.
     */
    @Override
    public void onSuccess(NewsAndGeneralResponse reportResponse) {
        customLoaderDialog.hide();
        // A null reply is treated as an error with no message, which only resets the paging state.
        if (reportResponse == null) {
            onError(null);
            return;
        }
        if (reportResponse.getSuccess() == 10) {
            ViewUtils.logoutFromApp(getActivity());
            return;
        }
        // mPageSize still holds the requested page at this point, so 1 means a fresh load.
        if (mPageSize == 1) {
            detailListing.clear();
        } else if (isLoading && detailListing.size() > 0 && detailListing.get(detailListing.size() - 1) == null) {
            // Drops the loading row added by onLoadMore.
            detailListing.remove(detailListing.size() - 1);
        }
        isLoading = false;
        if (reportResponse.getSuccess() == 1 && reportResponse.getDetailListing() != null
                && reportResponse.getDetailListing().size() > 0) {
            // The page advances only on a non-empty reply, so an empty reply leaves it pointing at
            // the same page.
            mPageSize++;
            detailListing.addAll(reportResponse.getDetailListing());
            adapterReport.notifyDataSetChanged();
            // setLoaded lets the adapter ask for more again.
            adapterReport.setLoaded();
        } else {
            // No further page: stop asking for more while scrolling.
            adapterReport.notifyDataSetChanged();
            adapterReport.isEnd();
            // A message is shown only for a failed first page; an empty later page ends paging
            // without a message.
            if (mPageSize == 1 && reportResponse.getSuccess() != 1 && reportResponse.getMessage() != null) {
                ViewUtils.showToast(getActivity(), reportResponse.getMessage());
            }
        }
        if (detailListing.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
            // The empty text depends on whether the search bar is open, not on what the box holds.
            nodata.setText(isSearch_message ? "No search results" : "No reported issues");
        }
    }

    /**
     * Handles the archive or unarchive reply, whose success code is a string. "10" logs out, "1"
     * removes the confirmed row, and any other code redraws the swiped row back in place. A null
     * reply or a null code only hides the loader.
     */
    @Override
    public void onSuccess(DeleteListViewResponse postResponse) {
        customLoaderDialog.hide();
        if (postResponse != null && postResponse.getSuccess() != null) {
            if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                ViewUtils.logoutFromApp(getActivity());
            } else if (postResponse.getSuccess().equalsIgnoreCase("1")) {
                if (getActivity() != null) {
                    ViewUtils.showToast(getActivity(), postResponse.getMessage());
                }
                // Checked again because the list may have been reloaded between the swipe and this
                // reply.
                if (selectedindex >= 0 && selectedindex < detailListing.size()) {
                    detailListing.remove(selectedindex);
                }
                adapterReport.notifyDataSetChanged();
                if (detailListing.size() == 0) {
                    nodata.setVisibility(View.VISIBLE);
                }
            } else {
                adapterReport.notifyDataSetChanged();
            }
        }
    }

    /**
     * Undoes a pending page load by removing the loading row and enabling paging again, so
     * scrolling can retry. A null message, as from onSuccess(null), shows no toast.
     */
    @Override
    public void onError(String message) {
        customLoaderDialog.hide();
        if (isLoading) {
            isLoading = false;
            if (detailListing.size() > 0 && detailListing.get(detailListing.size() - 1) == null) {
                detailListing.remove(detailListing.size() - 1);
            }
            adapterReport.notifyDataSetChanged();
            adapterReport.setLoaded();
        }
        if (getActivity() != null && message != null) {
            ViewUtils.showToast(getActivity(), message);
        }
    }

    /**
     * Progress is shown through customLoaderDialog instead, so this callback and hideProgress are
     * left empty.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Passes requesttype, requestid and this list's userType to the detail screen.
     */
    @Override
    public void onNewGeneralClick(String isread, int position, String notificationid, String requesttype, String requestid) {
        // The detail is added on top, so this list stays underneath and back returns to it.
        ReportDetailFragment reportDetailFragment = ReportDetailFragment.newInstance();
        FragmentTransaction trans = getActivity().getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("requesttype", requesttype);
        bundle.putString("requestid", requestid);
        bundle.putString("userType", userType);
        reportDetailFragment.setArguments(bundle);
        trans.add(R.id.frame_container, reportDetailFragment);
        // Adding the detail to the back stack means a back press removes it again and shows this
        // list.
        trans.addToBackStack(reportDetailFragment.getClass().getSimpleName());
        trans.commit();
    }

    /**
     * Asks before archiving or unarchiving the swiped row. The dialog cannot be cancelled, so one
     * of its buttons always decides whether the row goes to removeview or is redrawn.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, final int position) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle("");
        alertDialog.setCancelable(false);
        if (isArchive.equalsIgnoreCase("1")) {
            alertDialog.setMessage("Would you like to unarchive the following item from the list?");
        } else {
            alertDialog.setMessage("Would you like to archive the following item from the list?");
        }
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Stored so the reply handler knows which row to remove.
                selectedindex = position;
                if (selectedindex >= 0 && selectedindex < detailListing.size() && detailListing.get(selectedindex) != null) {
                    // A row is identified by its management notification id; 0 means it has none
                    // and the personal notification id is sent instead.
                    DetailListing item = detailListing.get(selectedindex);
                    if (item.getManagementNotificationDetailId() != 0) {
                        removeview("" + item.getManagementNotificationDetailId());
                    } else {
                        removeview("" + item.getPersonalNotificationDetailId());
                    }
                } else {
                    // A position outside the list, or one on the loading row, sends nothing and
                    // only redraws the list.
                    adapterReport.notifyDataSetChanged();
                }
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Redraws the swiped row back into place.
                adapterReport.notifyDataSetChanged();
            }
        });
        alertDialog.show();
    }

    /**
     * Sends the archive request for one notification id. Example: in the archive view, a row with
     * management id 42 sends notification_id "42" and is_archive "0"; in the normal view
     * is_archive is left out.
     */
    public void removeview(String id) {
        HashMap<String, String> queryMap = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null) {
            queryMap.put("userid", loginResponse.getData().get(0).getId());
        }
        queryMap.put("userType", userType);
        queryMap.put("notification_id", id);
        // In the archive view is_archive "0" unarchives; otherwise the item is archived.
        if (isArchive.equalsIgnoreCase("1")) {
            queryMap.put("is_archive", "0");
        }
        // The loader is shown here and hidden by whichever reply callback runs.
        customLoaderDialog.show(false);
        DeletelistPresenterImplt deletelistPresenterImplt = new DeletelistPresenterImplt(this);
        deletelistPresenterImplt.deletelistview(queryMap);
    }

    @Override
    public void fetch(int to) {
        // Reports have no restorable older items; the request reloads the list from page 1.
        mPageSize = 1;
        getreports();
    }

    /**
     * Looks up the help file for this screen in the cached tooltip list. When several entries
     * share the feature, the last one wins.
     */
    public void open_tool() {
        RulesPdfResponse rulesPdfResponse = new Gson().fromJson(Prefs.getString("tool_tip", ""), RulesPdfResponse.class);
        if (rulesPdfResponse != null && rulesPdfResponse.getData() != null) {
            for (int i = 0; i < rulesPdfResponse.getData().size(); i++) {
                // userType "2" (My Tickets) uses the "Tickets" help file, others "Actions".
                String feature = "2".equalsIgnoreCase(userType) ? "Tickets" : "Actions";
                if (rulesPdfResponse.getData().get(i).getFeature().equalsIgnoreCase(feature)) {
                    tooltip = rulesPdfResponse.getData().get(i).getFileName();
                }
            }
        }
        // If no file name has been found, a message is shown instead of opening the viewer.
        if (tooltip == null || tooltip.equalsIgnoreCase("")) {
            ViewUtils.showToast(getActivity(), getString(R.string.tool_tip_message));
        } else {
            Intent intent = new Intent(getActivity(), WebViewerActivity.class);
            intent.putExtra("titleMsg", tooltip);
            // docURL and bucket carry the same address, built from the API base and the file name.
            intent.putExtra("docURL", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
            intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
            startActivity(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice, since onStart runs again each time the fragment
        // starts.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps the list subscribed while the detail screen sits
        // on top of it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Posted (sticky) by ReportDetailFragment after a detail load or a status change.
        if (event.message.contains("refresh_issue_list")) {
            // Removing the sticky event stops it from being delivered again on a later
            // registration. The reload keeps any active search filter.
            EventBus.getDefault().removeStickyEvent(event);
            mPageSize = 1;
            if (edt_search.getText().toString().length() > 0) {
                getreportsearch();
            } else {
                getreports();
            }
        }
    }
}
