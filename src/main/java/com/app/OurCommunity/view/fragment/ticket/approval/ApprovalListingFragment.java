/*
 * Lists approval requests page by page from a presenter, with optional text search,
 * swipe-to-archive or unarchive, and a flow for restoring older items. Fetches start in
 * getnewsgeneral or getnewsSearchgeneral, which post a parameter map to
 * NewsGeneralListPresentImplt; results come back through onSuccess or onError, which merge rows
 * into detailListing and drive the adapter. mPageSize, isLoading and the null placeholder row
 * added by onLoadMore are shared paging state, so any new fetch path must reset mPageSize to 1 for
 * a fresh list. Swipes confirm through a dialog, then removeview calls DeletelistPresenterImplt
 * and the matching onSuccess drops the row. The "more" view chains getRestore, showpopup and
 * restorenotification, which saves the latest restore status under the RESTORE_RESPONSE preference
 * that the fetch methods read back.
 */
package com.app.OurCommunity.view.fragment.ticket.approval;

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
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterApprovalList;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.healper.swipeview.RecyclerItemTouchHelperApproval;
import com.app.OurCommunity.interfaces.Fetchmore;
import com.app.OurCommunity.interfaces.OnApprovalListClick;
import com.app.OurCommunity.interfaces.OnLoadMoreListener;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.tickets.deletelisting.DeletelistPresenterImplt;
import com.app.OurCommunity.presenters.tickets.deletelisting.DeletelistView;
import com.app.OurCommunity.presenters.tickets.newsgeneral.NewsGeneralListPresentImplt;
import com.app.OurCommunity.presenters.tickets.newsgeneral.NewsGeneralListPresenter;
import com.app.OurCommunity.presenters.tickets.newsgeneral.NewsGeneralListView;
import com.app.OurCommunity.response.RestoreData;
import com.app.OurCommunity.response.home.RestoreNotification;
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

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Shows the approval requests list with search, paging and swipe to archive / unarchive.
 */
public class ApprovalListingFragment extends Fragment implements NewsGeneralListView, OnApprovalListClick,
        RecyclerItemTouchHelperApproval.RecyclerItemTouchHelperListener, DeletelistView, Fetchmore {

    /**
     * Built in getdata around newsAndGeneralResponse; it reports load-more requests, row clicks
     * and restore requests back to this fragment.
     */
    AdapterApprovalList adapterApprovalList;
    /**
     * userType, type and category come from the fragment arguments; isArchive is "1" when the
     * archived list is shown and is set to "0" when the argument is missing.
     */
    String userType, type, category, isArchive;
    @BindView(R.id.option_image)
    ImageView option_image;
    @BindView(R.id.option_search)
    ImageView option_search;
    @BindView(R.id.lay_search)
    RelativeLayout lay_search;
    LoginResponse loginResponse;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.nodata)
    CustomTextView nodata;
    @BindView(R.id.approval_list)
    RecyclerView approval_list;
    /**
     * Set once the search bar has been opened; after that an empty result shows the no_search_data
     * text instead of the default empty message.
     */
    boolean isSearch_message;
    NewsGeneralListPresenter newsGeneralListPresenter;
    /**
     * Next page number to request, not a page size: starts at 1, rises by one after each non-empty
     * page, and is reset to 1 before any fresh (non-paging) load.
     */
    int mPageSize = 1;
    /**
     * All rows loaded so far across pages; cleared when page 1 arrives and may end with a null
     * loading placeholder while a next page is fetched.
     */
    List<DetailListing> detailListing = new ArrayList<>();
    /**
     * True from onLoadMore until the response or error arrives, meaning a trailing placeholder row
     * must be removed before new rows are added.
     */
    boolean isLoading;
    CustomLoaderDialog customLoaderDialog;
    /**
     * Response object given to the adapter; its detail list is replaced with detailListing after
     * each successful page and is what clicks and swipes index into.
     */
    NewsAndGeneralResponse newsAndGeneralResponse = new NewsAndGeneralResponse();
    ViewUtils viewUtils;
    @BindView(R.id.title)
    CustomTextView title;
    /**
     * Row position confirmed for archiving in onSwiped; the delete onSuccess removes this index
     * once the server accepts.
     */
    int selectedindex;
    /**
     * Parsed from the RESTORE_RESPONSE preference for role 14 users of type "1"; its approval
     * value decides whether the "more" view and bottom flag apply.
     */
    RestoreNotification restoreNotification;
    @BindView(R.id.moreview)
    LinearLayout moreview;

    /**
     * String form of the restore approval value; stays empty unless set for role 14, and only "0"
     * hides the "more" view.
     */
    String restore_notification = "";
    /**
     * Document file name for the info button; keeps its last value between calls, so an earlier
     * match is reused if a later parse finds none.
     */
    String tooltip = "";

    /**
     * Handles a list page: 10 logs the user out, 1 merges rows, any other code ends paging and
     * toasts only on page 1.
     */
    @Override
    public void onSuccess(NewsAndGeneralResponse newsAndGeneralResponse) {
        customLoaderDialog.hide();
        if (newsAndGeneralResponse.getSuccess() == 10) {
            ViewUtils.logoutFromApp(getActivity());
        } else if (newsAndGeneralResponse.getSuccess() == 1) {
            // A page-1 response replaces the whole list, so old rows and any pending loading flag
            // are cleared first.
            if (mPageSize == 1) {
                if (detailListing.size() > 0) {
                    detailListing.clear();
                }
                isLoading = false;
            }
            // Drops the last row, the placeholder appended by onLoadMore, so it never stays
            // between the old and new rows.
            if (isLoading) {
                isLoading = false;
                detailListing.remove(detailListing.size() - 1);
                this.newsAndGeneralResponse.setDetailListing(detailListing);
                adapterApprovalList.notifyItemRemoved(detailListing.size());
            }

            if (newsAndGeneralResponse.getDetailListing().size() > 0) {

                // Only a non-empty page advances the page counter, so an empty page leaves the
                // next request at the same number.
                mPageSize++;
                for (int i = 0; i < newsAndGeneralResponse.getDetailListing().size(); i++) {
                    detailListing.add(newsAndGeneralResponse.getDetailListing().get(i));
                }

                // Example: a first page of 4 rows gives size 4, below 10, so show_bottom becomes
                // "1"; after two full pages of 10 the size is 20 and it becomes "0".
                if (detailListing.size() < 10) {
                    Prefs.putString("show_bottom", "1");
                } else {
                    Prefs.putString("show_bottom", "0");
                }
                this.newsAndGeneralResponse.setDetailListing(detailListing);
                adapterApprovalList.notifyItemInserted(detailListing.size());
                adapterApprovalList.setLoaded();
            } else {
                // An empty page sets show_bottom from the restore status: "0" when approval is 0,
                // otherwise "1"; with no restore status nothing is written.
                if (restoreNotification != null) {
                    if (restoreNotification.getApproval() == 0) {
                        Prefs.putString("show_bottom", "0");
                        adapterApprovalList.notifyItemInserted(detailListing.size());
                        adapterApprovalList.setLoaded();
                    } else {
                        Prefs.putString("show_bottom", "1");
                        adapterApprovalList.notifyItemInserted(detailListing.size());
                        adapterApprovalList.setLoaded();
                    }
                }
            }

            if (detailListing.size() > 0) {
                nodata.setVisibility(View.GONE);
                moreview.setVisibility(View.GONE);
            } else {

                // For user type "1" the "more" view appears on an empty list unless the restore
                // value is exactly "0"; the default empty string also shows it.
                if (userType.equalsIgnoreCase("1")) {
                    if (!restore_notification.equalsIgnoreCase("0")) {
                        moreview.setVisibility(View.VISIBLE);
                    }
                }

                nodata.setVisibility(View.VISIBLE);
                if (isSearch_message)
                    nodata.setText(R.string.no_search_data);
            }
            adapterApprovalList.notifyDataSetChanged();
        } else {
            // Unsuccessful code: isEnd stops further load-more calls, and the toast is limited to
            // page 1 so paging past the last page stays quiet.
            adapterApprovalList.notifyItemInserted(detailListing.size() - 1);
            adapterApprovalList.notifyDataSetChanged();
            adapterApprovalList.isEnd();
            if (mPageSize == 1)
                ViewUtils.showToast(getActivity(), newsAndGeneralResponse.getMessage());
        }

        // Guarded because the response can arrive after the fragment has left its activity.
        if (getActivity() != null && getActivity().getWindow() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Result of removeview; only success "1" removes the row at selectedindex, any other reply
     * leaves the list unchanged.
     */
    @Override
    public void onSuccess(DeleteListViewResponse postResponse) {
        customLoaderDialog.hide();
        if (postResponse != null) {
            if (postResponse.getSuccess().equalsIgnoreCase("1")) {
                ViewUtils.showToast(getActivity(), postResponse.getMessage());
                newsAndGeneralResponse.getDetailListing().remove(selectedindex);
                adapterApprovalList.notifyDataSetChanged();
            }
        }
    }

    /**
     * Undoes load-more state on failure: removes the placeholder row and re-enables loading so a
     * later scroll can retry the same page.
     */
    @Override
    public void onError(String message) {
        customLoaderDialog.hide();
        if (isLoading) {
            isLoading = false;
            if (!detailListing.isEmpty()) {
                detailListing.remove(detailListing.size() - 1);
                adapterApprovalList.notifyItemRemoved(detailListing.size());
            }
            adapterApprovalList.setLoaded();
        }
        ViewUtils.showToast(getActivity(), message);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Builds the fragment with its four string arguments under the keys getdata reads; is_archive
     * may be null and is then treated as "0".
     */
    public static ApprovalListingFragment newInstance(String category, String type, String usertype, String is_archive) {
        ApprovalListingFragment secondFragment = new ApprovalListingFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putString("type", type);
        args.putString("userType", usertype);
        args.putString("is_archive", is_archive);
        secondFragment.setArguments(args);
        return secondFragment;
    }

    public ApprovalListingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife must bind before getdata, which reads and changes the bound views.
        View view = inflater.inflate(R.layout.fragment_approval_listing, container, false);
        ButterKnife.bind(this, view);
        viewUtils = new ViewUtils(getActivity());
        viewUtils.statusbar_color();
        title.setText("Approvals");
        customLoaderDialog = new CustomLoaderDialog(getActivity());
        getdata();
        return view;
    }

    /**
     * Reads arguments and stored login, sets up the list, swipe handling and paging, then loads
     * page 1 and hooks up search.
     */
    public void getdata() {
        option_search.setVisibility(View.VISIBLE);
        option_image.setVisibility(View.VISIBLE);
        option_image.setImageResource(R.drawable.black_info);

        type = getArguments().getString("type");
        userType = getArguments().getString("userType");
        category = getArguments().getString("category");
        isArchive = getArguments().getString("is_archive");
        if (isArchive == null) {
            isArchive = "0";
        }
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        if (userType.equalsIgnoreCase("1")) {
            // Only role 14 users of type "1" read the stored restore status; when its approval is
            // 0 the "more" view is hidden at once.
            if (loginResponse != null && loginResponse.getData() != null && loginResponse.getData().get(0).getUserRole() == 14) {
                restoreNotification = new Gson().fromJson(Prefs.getString("RESTORE_RESPONSE", ""), RestoreNotification.class);
                if (restoreNotification.getApproval() != null) {
                    restore_notification = restoreNotification.getApproval() + "";
                }
                if (restore_notification.equalsIgnoreCase("0")) {
                    moreview.setVisibility(View.GONE);
                }
            }
        }
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        approval_list.setLayoutManager(llm);
        // Set up with ItemTouchHelper.LEFT so leftward swipes reach onSwiped.
        RecyclerItemTouchHelperApproval itemTouchHelperCallback = new RecyclerItemTouchHelperApproval(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(approval_list);
        if (loginResponse != null && loginResponse.getData() != null)
            adapterApprovalList = new AdapterApprovalList(getActivity(), newsAndGeneralResponse, approval_list, this, restore_notification, loginResponse.getData().get(0).getUserRole(), this, isArchive);
        approval_list.setAdapter(adapterApprovalList);
        // Triggered by the adapter at the end of the list; the page number is not reset here, so
        // the next page of the current mode is fetched.
        adapterApprovalList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoading = true;
                // The null entry is the loading row that onSuccess or onError later removes.
                newsAndGeneralResponse.getDetailListing().add(null);
                // Notifying through post runs after the current scroll callback, since
                // RecyclerView rejects adapter changes while it is computing layout or scrolling.
                approval_list.post(new Runnable() {
                    public void run() {
                        adapterApprovalList.notifyItemInserted(newsAndGeneralResponse.getDetailListing().size() - 1);
                    }
                });

                // Non-empty search text keeps paging within the search results; otherwise the
                // unfiltered list continues.
                if (edt_search.getText().toString().length() > 0)
                    getnewsSearchgeneral();
                else
                    getnewsgeneral();
            }
        });
        getnewsgeneral();
        search();
    }

    /**
     * Clearing the field reloads the unfiltered list from page 1; the search key runs a fresh
     * search from page 1 when text is present.
     */
    public void search() {
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit but only acts once the field is empty, so typing alone never
                // starts a request.
                if (edt_search.getText().toString().equalsIgnoreCase("")) {
                    mPageSize = 1;
                    getnewsgeneral();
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
                // Returns true in every case, so an empty search key press is consumed without a
                // request.
                if (edt_search.getText().toString().length() > 0) {
                    mPageSize = 1;
                    getnewsSearchgeneral();
                }
                return true;
            }
        });
    }

    /**
     * Sends the unfiltered list request for the current page; the loader shows only on page 1
     * because later pages use the placeholder row.
     */
    public void getnewsgeneral() {
        // Re-reads RESTORE_RESPONSE each time so a status saved by restorenotification is
        // reflected on the next load.
        if (userType.equalsIgnoreCase("1")) {
            if (loginResponse != null && loginResponse.getData() != null && loginResponse.getData().get(0).getUserRole() == 14) {
                restoreNotification = new Gson().fromJson(Prefs.getString("RESTORE_RESPONSE", ""), RestoreNotification.class);
                restore_notification = restoreNotification.getApproval() + "";
                if (restore_notification.equalsIgnoreCase("0")) {
                    moreview.setVisibility(View.GONE);
                }
            }
        }

        HashMap<String, String> map = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null)
            map.put("userid", loginResponse.getData().get(0).getId());
        map.put("page", mPageSize + "");
        map.put("limit", "10");
        map.put("userType", userType);
        map.put("type", type);
        // is_archive is sent only for the archived list; the active list omits the key.
        if (isArchive.equalsIgnoreCase("1")) {
            map.put("is_archive", isArchive);
        }
        map.put("categoryType", category);
        if (mPageSize == 1)
            customLoaderDialog.show(false);
        // A new presenter is made per request and reports back to this fragment's onSuccess or
        // onError.
        newsGeneralListPresenter = new NewsGeneralListPresentImplt(this);
        newsGeneralListPresenter.newgenral(map);
    }

    /**
     * Same request as getnewsgeneral with the search text added, sent through newgenralsearch, and
     * with type always "0" instead of the type argument.
     */
    public void getnewsSearchgeneral() {
        if (userType.equalsIgnoreCase("1")) {
            if (loginResponse != null && loginResponse.getData() != null && loginResponse.getData().get(0).getUserRole() == 14) {
                restoreNotification = new Gson().fromJson(Prefs.getString("RESTORE_RESPONSE", ""), RestoreNotification.class);
                restore_notification = restoreNotification.getApproval() + "";
                if (restore_notification.equalsIgnoreCase("0")) {
                    moreview.setVisibility(View.GONE);
                }
            }
        }

        HashMap<String, String> map = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null)
            map.put("userid", loginResponse.getData().get(0).getId());
        map.put("page", mPageSize + "");
        map.put("limit", "10");
        map.put("userType", userType);
        map.put("type", "0");
        if (isArchive.equalsIgnoreCase("1")) {
            map.put("is_archive", isArchive);
        }
        map.put("categoryType", category);
        map.put("searchcontent", edt_search.getText().toString());
        if (mPageSize == 1)
            customLoaderDialog.show(false);
        newsGeneralListPresenter = new NewsGeneralListPresentImplt(this);
        newsGeneralListPresenter.newgenralsearch(map);
    }

    /**
     * Pops the back stack when more than one entry exists; otherwise the hosting activity is
     * closed.
     */
    @OnClick(R.id.back)
    void onBackBtnClick() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStackImmediate();
            ft.commit();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Opens the search bar and forces the keyboard; also switches the empty-list text to the
     * search message.
     */
    @OnClick(R.id.option_search)
    void option_search() {
        edt_search.setFocusable(true);
        edt_search.requestFocus();
        edt_search.setCursorVisible(true);
        lay_search.setVisibility(View.VISIBLE);
        isSearch_message = true;
        InputMethodManager imgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imgr != null) {
            imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Hides the search bar and keyboard but leaves the typed query and the current results in
     * place.
     */
    @OnClick(R.id.cross)
    void cross() {
        lay_search.setVisibility(View.GONE);
        hideKeyBoardFromCurrentFocus();
        isSearch_message = true;
    }

    /**
     * Any exception is swallowed, for example when no view has focus and getCurrentFocus returns
     * null.
     */
    public void hideKeyBoardFromCurrentFocus() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            // Ignore exceptions if any
        }
    }

    /**
     * Picks the detail screen from the clicked row: a positive pet id opens the pet screen, else a
     * positive ar id opens the approval screen, else the user approval screen.
     */
    @Override
    public void onApprovalClick(String isread, int pos, String notofyid, String usertype, String requestid) {
        if (newsAndGeneralResponse.getDetailListing().get(pos).getPetId() > 0) {
            PetApprovalDetailFragment detailFragment = PetApprovalDetailFragment.newInstance();
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Added rather than replaced, with a back stack entry named after the detail class, so
            // going back returns to this list as it was.
            fragmentTransaction.add(R.id.frame_container, detailFragment);
            Bundle bundle = new Bundle();
            bundle.putString("requesttype", usertype);
            bundle.putString("requestid", requestid);
            bundle.putString("userType", userType);
            detailFragment.setArguments(bundle);
            fragmentTransaction.addToBackStack(detailFragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        } else {
            if (newsAndGeneralResponse.getDetailListing().get(pos).getArId() > 0) {
                ApprovalDetailFragment detailFragment = ApprovalDetailFragment.newInstance();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.frame_container, detailFragment);
                Bundle bundle = new Bundle();
                bundle.putString("requesttype", usertype);
                bundle.putString("requestid", requestid);
                bundle.putString("userType", userType);
                detailFragment.setArguments(bundle);
                fragmentTransaction.addToBackStack(detailFragment.getClass().getSimpleName());
                fragmentTransaction.commit();
            } else {
                UserApprovalFragment detailFragment = UserApprovalFragment.newInstance();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.frame_container, detailFragment);
                Bundle bundle = new Bundle();
                bundle.putString("requesttype", usertype);
                bundle.putString("requestid", requestid);
                bundle.putString("userType", userType);
                detailFragment.setArguments(bundle);
                fragmentTransaction.addToBackStack(detailFragment.getClass().getSimpleName());
                fragmentTransaction.commit();
            }
        }
    }

    /**
     * The isRegistered guard stops a second registration when onStart runs again; EventBus throws
     * on registering the same subscriber twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }


    /**
     * Only "refreshpet" is handled: the sticky event is cleared so it is not delivered again, and
     * the list reloads from page 1 in its current search mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (event.message.equalsIgnoreCase("refreshpet")) {
            EventBus.getDefault().removeStickyEvent(event);
            mPageSize = 1;
            if (edt_search.getText().toString().length() > 0)
                getnewsSearchgeneral();
            else
                getnewsgeneral();
        }
    }

    @OnClick(R.id.option_image)
    void white_infoClick() {
        open_tool();
    }

    /**
     * Finds the help document for this user type in the tool_tip preference and opens it in a web
     * viewer, or toasts when none is found.
     */
    public void open_tool() {
        RulesPdfResponse rulesPdfResponse = new Gson().fromJson(Prefs.getString("tool_tip", ""), RulesPdfResponse.class);

        if (rulesPdfResponse != null && rulesPdfResponse.getData() != null) {
            // The loop does not stop at a match, so the last entry with the feature wins; user
            // type "2" looks for "Tickets", others for "Actions".
            for (int i = 0; i < rulesPdfResponse.getData().size(); i++) {
                if (userType.equalsIgnoreCase("2")) {
                    if (rulesPdfResponse.getData().get(i).getFeature().equalsIgnoreCase("Tickets"))
                        tooltip = rulesPdfResponse.getData().get(i).getFileName();
                } else {
                    if (rulesPdfResponse.getData().get(i).getFeature().equalsIgnoreCase("Actions"))
                        tooltip = rulesPdfResponse.getData().get(i).getFileName();
                }
            }
        }

        if (tooltip != null) {
            if (tooltip.equalsIgnoreCase("")) {
                ViewUtils.showToast(getActivity(), getString(R.string.tool_tip_message));
            } else {
                Intent intent = new Intent(getActivity(), WebViewerActivity.class);
                intent.putExtra("titleMsg", tooltip);
                // Example: a file name of guide.pdf gives RestClient.apiUrl followed by
                // public/uploads/tooltips/guide.pdf.
                intent.putExtra("docURL", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                startActivity(intent);
            }
        }
    }

    /**
     * Shows the row background and asks for confirmation; the wording depends on whether the
     * archived list is shown.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, final int position) {
        viewHolder.itemView.findViewById(R.id.view_background).setVisibility(View.VISIBLE);

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setTitle("");
        // Not cancelable, so the user must choose; otherwise the swiped row could stay displaced.
        builder.setCancelable(false);
        if (isArchive.equalsIgnoreCase("1")) {
            builder.setMessage("Would you like to unarchive the following item from the list?");
        } else {
            builder.setMessage("Would you like to archive the following item from the list?");
        }
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
                // Saved for the delete onSuccess, which removes this index after the server
                // confirms.
                selectedindex = position;
                if (newsAndGeneralResponse != null) {
                    if (newsAndGeneralResponse.getDetailListing() != null) {
                        // The management detail id is used when non-zero, otherwise the personal
                        // detail id is sent.
                        if (newsAndGeneralResponse.getDetailListing().get(selectedindex).getManagementNotificationDetailId() != 0)
                            removeview(newsAndGeneralResponse.getDetailListing().get(selectedindex).getManagementNotificationDetailId() + "");
                        else
                            removeview(newsAndGeneralResponse.getDetailListing().get(selectedindex).getPersonalNotificationDetailId() + "");
                    }
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int which) {
                arg0.dismiss();
                // Redrawing the list brings the swiped row back to its normal position.
                adapterApprovalList.notifyDataSetChanged();
            }
        });

        builder.show();
    }

    /**
     * Sends the archive request for one notification; in the archived list it adds is_archive "0",
     * which moves the item back instead.
     */
    public void removeview(String notificationid) {
        HashMap<String, String> map = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null)
            map.put("userid", loginResponse.getData().get(0).getId());
        map.put("userType", userType);
        map.put("notification_id", notificationid);
        if (isArchive.equalsIgnoreCase("1")) {
            map.put("is_archive", "0");
        }
        customLoaderDialog.show(false);
        DeletelistPresenterImplt deletelistPresenterImplt = new DeletelistPresenterImplt(this);
        deletelistPresenterImplt.deletelistview(map);
    }

    /**
     * The type argument is ignored; every call starts the restore request.
     */
    @Override
    public void fetch(int type) {
        getRestore(loginResponse);
    }

    /**
     * Asks the server to restore older approval items and shows a popup when it succeeds.
     */
    public void getRestore(final LoginResponse loginResponse) {
        HashMap<String, String> map = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null)
            customLoaderDialog.show(false);

        // type "3" is the fixed value sent with every restore request from this screen.
        map.put("userid", loginResponse.getData().get(0).getId());
        map.put("type", "3");
        RestClient.get(map).getrestore(map, new retrofit.Callback<RestoreData>() {
            @Override
            public void success(RestoreData restoreData, Response response) {
                customLoaderDialog.hide();
                if (restoreData != null) {
                    if (restoreData.getSuccess() != null) {
                        // The confirmation popup appears only when success is "1" and a message is
                        // present; a failure just hides the loader.
                        if (restoreData.getSuccess().equalsIgnoreCase("1")) {
                            if (restoreData.getMessage() != null) {
                                showpopup();
                            }
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                customLoaderDialog.hide();
            }
        });
    }

    /**
     * Tapping the "more" view starts the same restore flow as fetch.
     */
    @OnClick(R.id.more_view)
    void moreview() {
        getRestore(loginResponse);
    }

    /**
     * Fetches the current restore status and stores it under RESTORE_RESPONSE for the fetch
     * methods to read back.
     */
    private void restorenotification() {
        HashMap<String, String> map = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null)
            map.put("userid", loginResponse.getData().get(0).getId());
        RestClient.get(map).restorenotification(map, new retrofit.Callback<RestoreNotification>() {
            @Override
            public void success(RestoreNotification restoreNotification, Response response) {
                if (restoreNotification != null && restoreNotification.getSuccess() == 1) {
                    Prefs.putString("RESTORE_RESPONSE", new Gson().toJson(restoreNotification));
                    // After a successful status fetch the "more" view is hidden; approval 0 also
                    // sets show_bottom to "0" and refreshes the list's end.
                    moreview.setVisibility(View.GONE);
                    if (restoreNotification.getApproval() == 0) {
                        Prefs.putString("show_bottom", "0");
                        adapterApprovalList.notifyItemInserted(detailListing.size());
                        adapterApprovalList.setLoaded();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                ViewUtils.showToast(getActivity(), error.getLocalizedMessage());
            }
        });
    }

    /**
     * Confirms that older items were requested; pressing ok fetches the new restore status.
     */
    public void showpopup() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setTitle("");
        builder.setMessage(R.string.fetch_more_data);
        builder.setCancelable(false);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                restorenotification();
            }
        });
        builder.show();
    }
}
