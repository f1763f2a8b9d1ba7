/*
 * Lists insurance claims for one user type and archive state, loading them ten at a time through
 * NewsGeneralListPresentImplt and showing them in InsuranceListAdapter. One list, detailListing,
 * is shared with the adapter: requests append pages to it, loadMore adds a null loading row that
 * the response handlers remove, and paging stops when a page comes back short. Search, archive
 * swipes and EventBus refresh events all restart from page 1 or change this same list. The flags
 * isLoading, isEnd and mPageSize tie the scroll listener, the requests and the response handlers
 * together.
 */
package com.app.OurCommunity.view.fragment.ticket.insurance;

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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.healper.swipeview.RecyclerItemTouchHelper;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Insurance claims list (category 5), filtered by the status type it was created with, with
 * paging, search and swipe to archive / unarchive. A row opens InsuranceDetailFragment on top.
 */
public class InsuranceListingFragment extends Fragment implements NewsGeneralListView,
        RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, DeletelistView {
    TextView title;
    TextView nodata;
    RecyclerView insurance_list;
    EditText edt_search;
    RelativeLayout lay_search;
    ImageView option_search;
    ImageView option_image;
    CustomLoaderDialog customLoaderDialog;
    ViewUtils viewUtils;
    NewsGeneralListPresenter newsGeneralListPresenter;
    InsuranceListAdapter adapter;
    /**
     * The adapter holds this same list instance, so every change here must be followed by an
     * adapter notify call.
     */
    List<DetailListing> detailListing = new ArrayList<>();
    LoginResponse loginResponse;
    /**
     * Read from the arguments in getdata; type, category and isArchive fall back to defaults when
     * missing, but userType does not.
     */
    String type, category, userType, isArchive;
    /**
     * Row index chosen for archiving; it is set when the swipe dialog is confirmed and used when
     * the delete reply arrives.
     */
    int selectedindex;
    /**
     * True from loadMore until a reply or error arrives, which stops the scroll listener from
     * asking for the same page twice.
     */
    boolean isLoading;
    /**
     * Set when a page comes back short or empty, which stops further loadMore calls until a
     * request for page 1 resets it.
     */
    boolean isEnd;
    /**
     * Chooses between the "No search results" and "No insurance claims" empty texts.
     */
    boolean isSearch_message;
    /**
     * The next page to request, not a page size. It starts at 1, rises by one after each non-empty
     * page, and is reset to 1 by a new search, by clearing the search or by a refresh event.
     */
    int mPageSize = 1;
    /**
     * Keeps its value between open_tool calls, so a file found once is reused when a later lookup
     * finds no match.
     */
    String tooltip = "";

    public InsuranceListingFragment() {
    }

    /**
     * Every argument is a String; nulls are replaced with defaults in getdata, except userType.
     */
    public static Fragment newInstance(String category, String type, String userType, String isArchive) {
        InsuranceListingFragment fragment = new InsuranceListingFragment();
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
        View view = inflater.inflate(R.layout.fragment_insurance_listing, container, false);
        title = view.findViewById(R.id.title);
        nodata = view.findViewById(R.id.nodata);
        insurance_list = view.findViewById(R.id.insurance_list);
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
        title.setText("Insurance Claims");
        option_image.setImageResource(R.drawable.black_info);
        customLoaderDialog = new CustomLoaderDialog(getActivity());
        // getdata also starts the first request and installs the search listeners, so it must run
        // after the views above are found.
        getdata();
        return view;
    }

    public void getdata() {
        // getArguments() must be non-null here; newInstance always sets arguments.
        type = getArguments().getString("type");
        userType = getArguments().getString("userType");
        category = getArguments().getString("category");
        isArchive = getArguments().getString("is_archive");
        if (isArchive == null) {
            isArchive = "0";
        }
        if (type == null) {
            type = "0";
        }
        if (category == null) {
            category = "5";
        }
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        insurance_list.setLayoutManager(layoutManager);
        // Dragging is disabled (0) and only a left swipe triggers onSwiped.
        RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(insurance_list);
        // The adapter gets the shared list and the archive flag once; a later change to isArchive
        // would not reach it.
        adapter = new InsuranceListAdapter(getActivity(), detailListing, isArchive, this);
        insurance_list.setAdapter(adapter);
        insurance_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reaching the last row while scrolling down asks for the next page once.
                if (dy > 0 && !isLoading && !isEnd
                        && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
                    // For example, with 10 rows loaded, a downward scroll that shows position 9
                    // satisfies 9 >= 10 - 1 and requests page 2.
                    loadMore();
                }
            }
        });
        getclaims();
        search();
    }

    void loadMore() {
        isLoading = true;
        // A null entry is the loading row; onSuccess removes it before adding the next page.
        detailListing.add(null);
        // The notify call is posted because RecyclerView rejects adapter change notifications made
        // during a scroll callback, which is where loadMore is called from.
        insurance_list.post(new Runnable() {
            public void run() {
                adapter.notifyItemInserted(detailListing.size() - 1);
            }
        });
        // The next page uses the same mode as the current list: search while there is text in the
        // box, the plain listing otherwise.
        if (edt_search.getText().toString().length() > 0) {
            getclaimsearch();
        } else {
            getclaims();
        }
    }

    public void search() {
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box, whether by hand or through cross(), reloads the plain list
                // from page 1.
                if (edt_search.getText().toString().equalsIgnoreCase("")) {
                    mPageSize = 1;
                    getclaims();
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
                // Search from the keyboard restarts at page 1. The action is consumed even when
                // the box is empty, in which case nothing is requested.
                if (edt_search.getText().toString().length() > 0) {
                    mPageSize = 1;
                    getclaimsearch();
                }
                return true;
            }
        });
    }

    /**
     * Builds the fields shared by listing and search. For the archive list on page 2 this gives
     * userid, page "2", limit "10", userType, is_archive "1" and categoryType.
     */
    private HashMap<String, String> listParams() {
        HashMap<String, String> queryMap = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null) {
            // userid is left out when no login is stored, and the request is still sent.
            queryMap.put("userid", loginResponse.getData().get(0).getId());
        }
        queryMap.put("page", "" + mPageSize);
        queryMap.put("limit", "10");
        queryMap.put("userType", userType);
        // is_archive is sent only for the archive list, never as "0".
        if (isArchive.equalsIgnoreCase("1")) {
            queryMap.put("is_archive", isArchive);
        }
        queryMap.put("categoryType", category);
        return queryMap;
    }

    public void getclaims() {
        HashMap<String, String> queryMap = listParams();
        // The status filter applies only to the plain listing; search always sends type "0".
        queryMap.put("type", type);
        // Only a first-page request resets isEnd and shows the blocking loader; later pages rely
        // on the loading row instead.
        if (mPageSize == 1) {
            isEnd = false;
            customLoaderDialog.show(false);
        }
        newsGeneralListPresenter = new NewsGeneralListPresentImplt(this);
        newsGeneralListPresenter.newgenral(queryMap);
    }

    public void getclaimsearch() {
        HashMap<String, String> queryMap = listParams();
        queryMap.put("type", "0");
        queryMap.put("searchcontent", edt_search.getText().toString());
        if (mPageSize == 1) {
            isEnd = false;
            customLoaderDialog.show(false);
        }
        newsGeneralListPresenter = new NewsGeneralListPresentImplt(this);
        newsGeneralListPresenter.newgenralsearch(queryMap);
    }

    void onBackBtnClick() {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // With more than one back stack entry the top fragment is popped; otherwise the host
        // activity is finished.
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStackImmediate();
            fragmentTransaction.commit();
        } else {
            getActivity().finish();
        }
    }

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
        // Clearing the text fires onTextChanged, which reloads the unfiltered list; when the box
        // is already empty nothing is reloaded.
        if (edt_search.getText().toString().length() > 0) {
            edt_search.setText("");
        }
    }

    @Override
    public void onSuccess(NewsAndGeneralResponse claimResponse) {
        customLoaderDialog.hide();
        // A null reply is routed to onError so that a pending loading row is still removed.
        if (claimResponse == null) {
            onError(null);
            return;
        }
        // Code 10 logs the user out and leaves the list unchanged.
        if (claimResponse.getSuccess() == 10) {
            ViewUtils.logoutFromApp(getActivity());
            return;
        }
        // A first-page reply replaces the list. A later page first removes the trailing null
        // loading row, but only if loadMore added one.
        if (mPageSize == 1) {
            detailListing.clear();
        } else if (isLoading && detailListing.size() > 0 && detailListing.get(detailListing.size() - 1) == null) {
            detailListing.remove(detailListing.size() - 1);
        }
        isLoading = false;
        if (claimResponse.getSuccess() == 1 && claimResponse.getDetailListing() != null
                && claimResponse.getDetailListing().size() > 0) {
            // The page counter moves on only after a non-empty successful page, so a failed page
            // is requested again with the same number.
            mPageSize++;
            detailListing.addAll(claimResponse.getDetailListing());
            // A short page means there is nothing more to load.
            isEnd = claimResponse.getDetailListing().size() < 10;
        } else {
            isEnd = true;
            // An error message is shown only for a first page that failed; running out of pages
            // later is silent.
            if (mPageSize == 1 && claimResponse.getSuccess() != 1 && claimResponse.getMessage() != null) {
                ViewUtils.showToast(getActivity(), claimResponse.getMessage());
            }
        }
        adapter.notifyDataSetChanged();
        if (detailListing.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
            // The empty text depends on whether the search bar was opened, not on whether the box
            // holds text.
            nodata.setText(isSearch_message ? "No search results" : "No insurance claims");
        }
    }

    @Override
    public void onSuccess(DeleteListViewResponse postResponse) {
        customLoaderDialog.hide();
        // A null reply or null code changes nothing, so a swiped row stays drawn as swiped until
        // the next redraw.
        if (postResponse != null && postResponse.getSuccess() != null) {
            if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                ViewUtils.logoutFromApp(getActivity());
            } else if (postResponse.getSuccess().equalsIgnoreCase("1")) {
                if (getActivity() != null) {
                    ViewUtils.showToast(getActivity(), postResponse.getMessage());
                }
                // The index is checked again because the list may have been reloaded between the
                // swipe and this reply.
                if (selectedindex >= 0 && selectedindex < detailListing.size()) {
                    detailListing.remove(selectedindex);
                }
                adapter.notifyDataSetChanged();
                if (detailListing.size() == 0) {
                    // Only shows the empty label; the label keeps whatever text it was last given.
                    nodata.setVisibility(View.VISIBLE);
                }
            } else {
                // On failure the list is redrawn so the swiped row slides back into place.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(String message) {
        customLoaderDialog.hide();
        // Removes the loading row only if a page request was pending; a failed first page keeps
        // whatever rows were already shown.
        if (isLoading) {
            isLoading = false;
            if (detailListing.size() > 0 && detailListing.get(detailListing.size() - 1) == null) {
                detailListing.remove(detailListing.size() - 1);
            }
            adapter.notifyDataSetChanged();
        }
        if (getActivity() != null && message != null) {
            ViewUtils.showToast(getActivity(), message);
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Opens the claim on top of this list with the arguments InsuranceDetailFragment reads.
     */
    void onClaimClick(int position) {
        // The position is the one captured when the row was bound.
        DetailListing item = detailListing.get(position);
        InsuranceDetailFragment detailFragment = InsuranceDetailFragment.newInstance();
        FragmentTransaction trans = getActivity().getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("requesttype", "" + item.getRequestType());
        bundle.putString("requestid", "" + item.getRequestId());
        bundle.putString("userType", userType);
        detailFragment.setArguments(bundle);
        // The detail is added on top rather than replacing this list, so the list keeps its rows
        // and scroll position and comes back when the detail is popped.
        trans.add(R.id.frame_container, detailFragment);
        trans.addToBackStack(detailFragment.getClass().getSimpleName());
        trans.commit();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, final int position) {
        // The dialog cannot be dismissed without a choice, because the swiped row stays drawn out
        // of place until a button redraws the list.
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
                // The swipe position is stored so the delete reply knows which row to remove.
                selectedindex = position;
                if (selectedindex >= 0 && selectedindex < detailListing.size() && detailListing.get(selectedindex) != null) {
                    DetailListing item = detailListing.get(selectedindex);
                    // Uses the management notification id when it is non-zero, and the personal
                    // notification id otherwise.
                    if (item.getManagementNotificationDetailId() != 0) {
                        removeview("" + item.getManagementNotificationDetailId());
                    } else {
                        removeview("" + item.getPersonalNotificationDetailId());
                    }
                } else {
                    // A swiped loading row or a stale position sends nothing; redrawing puts the
                    // row back.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                adapter.notifyDataSetChanged();
            }
        });
        alertDialog.show();
    }

    /**
     * The same call archives or unarchives. In the archive list it adds is_archive "0"; in the
     * normal list no archive field is sent.
     */
    public void removeview(String id) {
        HashMap<String, String> queryMap = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null) {
            queryMap.put("userid", loginResponse.getData().get(0).getId());
        }
        queryMap.put("userType", userType);
        queryMap.put("notification_id", id);
        if (isArchive.equalsIgnoreCase("1")) {
            queryMap.put("is_archive", "0");
        }
        customLoaderDialog.show(false);
        new DeletelistPresenterImplt(this).deletelistview(queryMap);
    }

    public void open_tool() {
        RulesPdfResponse rulesPdfResponse = new Gson().fromJson(Prefs.getString("tool_tip", ""), RulesPdfResponse.class);
        if (rulesPdfResponse != null && rulesPdfResponse.getData() != null) {
            // userType "2" looks for the "Tickets" help file; any other value looks for "Actions".
            String feature = "2".equalsIgnoreCase(userType) ? "Tickets" : "Actions";
            for (int i = 0; i < rulesPdfResponse.getData().size(); i++) {
                // Every entry is checked, so when several match the last one wins.
                if (rulesPdfResponse.getData().get(i).getFeature().equalsIgnoreCase(feature)) {
                    tooltip = rulesPdfResponse.getData().get(i).getFileName();
                }
            }
        }
        if (tooltip == null || tooltip.equalsIgnoreCase("")) {
            ViewUtils.showToast(getActivity(), getString(R.string.tool_tip_message));
        } else {
            Intent intent = new Intent(getActivity(), WebViewerActivity.class);
            intent.putExtra("titleMsg", tooltip);
            // Both extras hold the same URL, built from the API base, the tooltips upload path and
            // the file name.
            intent.putExtra("docURL", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
            intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
            startActivity(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers on each start but unregisters only in onDestroy, so refresh events still
        // arrive while the detail fragment sits on top.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Posted (sticky) by InsuranceDetailFragment and InsuranceForwardFragment.
        if (event.message.contains("refresh_insurance_list")) {
            // Removes the stored sticky copy once it is handled. Matching uses contains, so any
            // message that includes this text triggers the refresh.
            EventBus.getDefault().removeStickyEvent(event);
            // A refresh restarts at page 1 in the current mode, search or plain listing, and
            // replaces the list when the reply arrives.
            mPageSize = 1;
            if (edt_search.getText().toString().length() > 0) {
                getclaimsearch();
            } else {
                getclaims();
            }
        }
    }

    /**
     * Claim rows drawn with the shared notification row layout; a null entry is the loading row.
     */
    static class InsuranceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Row types: a claim for a non-null entry, a spinner for the null entry added by loadMore.
         */
        private static final int VIEW_TYPE_CLAIM = 1;
        private static final int VIEW_TYPE_LOADING = 0;
        Context context;
        List<DetailListing> items;
        /**
         * Captured when the adapter is created; it picks the row icon for the archive or the
         * normal list.
         */
        String isArchive;
        InsuranceListingFragment fragment;

        InsuranceListAdapter(Context context, List<DetailListing> items, String isArchive, InsuranceListingFragment fragment) {
            this.context = context;
            this.items = items;
            this.isArchive = isArchive;
            this.fragment = fragment;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position) != null ? VIEW_TYPE_CLAIM : VIEW_TYPE_LOADING;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_CLAIM) {
                return new ClaimViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_newsgeneral, parent, false));
            }
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Loading rows only start their spinner; nothing from the list is read for them.
            if (!(holder instanceof ClaimViewHolder)) {
                ProgressBar progressBar = ((LoadingViewHolder) holder).progressBar;
                if (progressBar != null) {
                    progressBar.setIndeterminate(true);
                }
                return;
            }
            ClaimViewHolder row = (ClaimViewHolder) holder;
            DetailListing item = items.get(position);
            // The shared row layout's extra menu is hidden for claims; the null checks let layouts
            // without these ids still bind.
            if (row.moreview != null) {
                row.moreview.setVisibility(View.GONE);
            }
            if (row.delete_icon != null) {
                // The archive list shows the open-eye icon and the normal list the closed-eye
                // icon.
                row.delete_icon.setImageResource(isArchive.equalsIgnoreCase("1") ? R.drawable.eye_icon : R.drawable.ic_closed_eye);
            }
            row.title.setText("Insurance Claim");
            // The title is preferred. Otherwise the sender's name is shown, with a missing surname
            // treated as empty, so a name of "Ann" with no surname gives "Ann ".
            if (item.getnTitle() != null) {
                row.description.setText(item.getnTitle().replace("\\", ""));
            } else if (item.getName() != null) {
                row.description.setText((item.getName() + " " + (item.getSurName() == null ? "" : item.getSurName())).replace("\\", ""));
            } else {
                row.description.setText("");
            }
            // The row number is built from requestId, so a requestId of 7 shows as "#INS7".
            row.ticketNo.setText("#INS" + item.getRequestId());
            // Status codes as on the claim detail: 0 Pending, 1 Approved, 2 Rejected, 3 Important,
            // anything else Forward.
            int status = item.getStatus();
            if (status == 0) {
                row.status.setText("Status: Pending");
                row.status.setTextColor(ContextCompat.getColor(context, R.color.pending_color));
            } else if (status == 1) {
                row.status.setText("Status: Approved");
                row.status.setTextColor(ContextCompat.getColor(context, R.color.color_dark_btn));
            } else if (status == 2) {
                row.status.setText("Status: Rejected");
                row.status.setTextColor(ContextCompat.getColor(context, R.color._colordark_red));
            } else if (status == 3) {
                row.status.setText("Status: Important");
                row.status.setTextColor(ContextCompat.getColor(context, R.color.color_light_yellow));
            } else {
                row.status.setText("Status: Forward");
                row.status.setTextColor(ContextCompat.getColor(context, R.color.color_verylight_pink));
            }
            String date = item.getUpdatedAt();
            row.date.setText("");
            if (date != null) {
                try {
                    // Converts the server's yyyy-MM-dd HH:mm:ss text to an abbreviated month, day
                    // and 24-hour time. Text that does not parse is shown as received, and a null
                    // value leaves the date blank.
                    Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
                    row.date.setText(new SimpleDateFormat("MMM dd, HH:mm").format(parsed));
                } catch (ParseException e) {
                    row.date.setText(date);
                }
            }
            // Unread rows show "New Comment" when iscomment is 1 and "New" otherwise. Read rows
            // keep the label's space (INVISIBLE) but drop the dot entirely (GONE).
            if (item.getIsRead() == 0) {
                row.tvNew.setVisibility(View.VISIBLE);
                row.tvNew.setText(item.getIscomment() == 1 ? "New Comment" : "New");
                if (row.pink_circle != null) {
                    row.pink_circle.setVisibility(View.VISIBLE);
                }
            } else {
                row.tvNew.setVisibility(View.INVISIBLE);
                if (row.pink_circle != null) {
                    row.pink_circle.setVisibility(View.GONE);
                }
            }
            // The position is frozen at bind time and passed to onClaimClick on tap.
            final int pos = position;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.onClaimClick(pos);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count includes the loading row while a page is pending.
            return items.size();
        }

        static class LoadingViewHolder extends RecyclerView.ViewHolder {
            ProgressBar progressBar;

            LoadingViewHolder(View itemView) {
                super(itemView);
                // May be null if the loading layout lacks the id; onBindViewHolder checks for
                // that.
                progressBar = itemView.findViewById(R.id.progressBar1);
            }
        }

        static class ClaimViewHolder extends RecyclerView.ViewHolder {
            TextView title, description, date, tvNew, ticketNo, status;
            View pink_circle, moreview;
            ImageView delete_icon;

            /**
             * Ids that may be absent from the shared row layout are looked up the same way;
             * onBindViewHolder null-checks moreview, delete_icon and pink_circle only.
             */
            ClaimViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_notification_title);
                description = itemView.findViewById(R.id.tv_description);
                date = itemView.findViewById(R.id.tv_date);
                tvNew = itemView.findViewById(R.id.tvNew);
                ticketNo = itemView.findViewById(R.id.tv_ticket_no);
                status = itemView.findViewById(R.id.tv_ticket_status);
                pink_circle = itemView.findViewById(R.id.pink_circle);
                moreview = itemView.findViewById(R.id.moreview);
                delete_icon = itemView.findViewById(R.id.delete_icon);
            }
        }
    }
}
