/*
 * Shows voting items in two lists, a current list and a closed list, fetched through
 * VotingListPresenterImplt and drawn in onSuccess. The arguments from newInstance and the login
 * JSON in Prefs set the request parameters, and search swaps the full request for a smaller search
 * request. The last response is kept in votingItemResponse, and click and swipe callbacks look
 * rows up in it by adapter position, so it must match what the adapters show. A swiped item is
 * confirmed in a dialog, sent to DeletelistPresenterImplt for archiving or unarchiving, and
 * removed locally. A restore chain (moreview, getRestore, showpopup, restorenotification)
 * refreshes the stored RESTORE_RESPONSE that controls the moreview button.
 */
package com.app.OurCommunity.view.fragment.ticket.voting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterCloseVote;
import com.app.OurCommunity.adapter.AdapterCurrentVote;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.healper.swipeview.RecyclerItemTouchHelperCloseVoting;
import com.app.OurCommunity.healper.swipeview.RecyclerItemTouchHelperVoting;
import com.app.OurCommunity.interfaces.Fetchmore;
import com.app.OurCommunity.interfaces.voting.OnCloseNotificationClick;
import com.app.OurCommunity.interfaces.voting.OnCurrentClick;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.tickets.deletelisting.DeletelistPresenterImplt;
import com.app.OurCommunity.presenters.tickets.deletelisting.DeletelistView;
import com.app.OurCommunity.presenters.tickets.votinglist.VotingListPresenterImplt;
import com.app.OurCommunity.presenters.tickets.votinglist.VotingListView;
import com.app.OurCommunity.response.RestoreData;
import com.app.OurCommunity.response.home.RestoreNotification;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.tickets.deletelistview.DeleteListViewResponse;
import com.app.OurCommunity.response.tickets.voting.VotingItemResponse;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Serves as the view for both presenters, the click listener for both adapters, the swipe listener
 * for both lists and the Fetchmore callback, so every response and user action comes back to this
 * one instance.
 */
public class VotingListFragment extends Fragment implements VotingListView, OnCurrentClick,
        OnCloseNotificationClick, RecyclerItemTouchHelperVoting.RecyclerItemTouchHelperListener,
        RecyclerItemTouchHelperCloseVoting.RecyclerItemTouchHelperListener, DeletelistView, Fetchmore {

    /**
     * Position of the row confirmed for archiving, set in the dialog's positive handler from the
     * swiped position.
     */
    int selectedindex;
    AdapterCurrentVote adapterCurrentVote;
    /**
     * Replaced in onSuccess only when a response carries a detail listing; click and swipe
     * positions are looked up in its two lists.
     */
    VotingItemResponse votingItemResponse = new VotingItemResponse();
    String userType, category;
    LoginResponse loginResponse;
    CustomLoaderDialog customLoaderDialog;
    AdapterCloseVote adapterCloseVote;
    String type, isArchive;
    @BindView(R.id.iv_current_list)
    RecyclerView iv_current_list;
    @BindView(R.id.iv_close_list)
    RecyclerView iv_close_list;
    @BindView(R.id.progressbar)
    ConstraintLayout progressbar;
    @BindView(R.id.nodata)
    CustomTextView nodata;
    @BindView(R.id.ll_welcome)
    CustomTextView ll_welcome;
    @BindView(R.id.ll_closevote)
    CustomTextView ll_closevote;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.lay_search)
    RelativeLayout lay_search;
    @BindView(R.id.option_search)
    ImageView option_search;
    @BindView(R.id.title)
    CustomTextView title;
    RestoreNotification restoreNotification;
    @BindView(R.id.moreview)
    LinearLayout moreview;
    /**
     * Sent as the "page" parameter; every path that starts a fresh request either resets it to 1
     * or leaves it at its initial 1, and nothing in this class increments it.
     */
    int mPageSize = 1;
    @BindView(R.id.option_image)
    ImageView option_image;
    /**
     * String form of the stored voting count from RESTORE_RESPONSE; a count of 0 gives "0", which
     * hides moreview. It stays "" unless the user type is "1" with role 14.
     */
    String restore_notification = "";
    ViewUtils viewUtils;
    /**
     * True while the search bar is open; onSuccess then uses the no-search-data text for an empty
     * result.
     */
    boolean isSearch_message;
    /**
     * File name chosen by open_tool; being a field, a name found on an earlier call remains when a
     * later call finds no match.
     */
    String tooltip = "";

    /**
     * Stores the four strings under the keys getdata reads; a null is_achive is stored as null and
     * later defaulted to "0".
     */
    public static VotingListFragment newInstance(String category, String type, String userType, String is_achive) {
        VotingListFragment createListFragment = new VotingListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("type", type);
        bundle.putString("is_archive", is_achive);
        bundle.putString("userType", userType);
        createListFragment.setArguments(bundle);
        return createListFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_voting_list, container, false);
        ButterKnife.bind(this, rootView);
        // Prefs must be built before getdata, which reads the login and restore JSON through it.
        new Prefs.Builder()
                .setContext(requireActivity())
                .build();
        viewUtils = new ViewUtils(requireActivity());
        viewUtils.statusbar_color();
        customLoaderDialog = new CustomLoaderDialog(requireActivity());
        title.setText("Voting Items");
        // Layout managers and swipe helpers are attached before getdata starts the request, so the
        // adapters set in onSuccess go onto lists that are already set up.
        recycleview_list();
        closerecycleview_list();
        getdata();
        // The progress bar stays up until onSuccess or onError hides it.
        progressbar.setVisibility(View.VISIBLE);
        return rootView;
    }

    /**
     * Reads the arguments and parses the stored login. For user type "1" with role 14, it hides
     * moreview when the stored voting count is 0. It then loads the list and wires up search.
     */
    public void getdata() {
        option_image.setVisibility(View.VISIBLE);
        option_image.setImageResource(R.drawable.black_info);
        type = getArguments().getString("type");
        userType = getArguments().getString("userType");
        category = getArguments().getString("category");
        isArchive = getArguments().getString("is_archive");
        // A missing is_archive means normal mode, so the later equalsIgnoreCase calls on isArchive
        // always have a string.
        if (isArchive == null)
            isArchive = "0";
        String strDefationary = Prefs.getString("loginresponse", "");
        // The parsed login is reused by each request builder below for the userid parameter and
        // the role check.
        loginResponse = new Gson().fromJson(strDefationary, LoginResponse.class);
        if (userType.equalsIgnoreCase("1")) {
            if (loginResponse != null) {
                if (loginResponse.getData() != null) {
                    // Only the first login entry is consulted, and role 14 is the only role whose
                    // restore state is read.
                    if (loginResponse.getData().get(0).getUserRole() == 14) {
                        String restore = Prefs.getString("RESTORE_RESPONSE", "");
                        restoreNotification = new Gson().fromJson(restore, RestoreNotification.class);
                        restore_notification = "" + restoreNotification.getVoting();
                        if (restoreNotification.getVoting() == 0) {
                            moreview.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        getvotinglist();
        option_search.setVisibility(View.VISIBLE);
        search();
    }

    /**
     * Sets up two triggers: clearing the text reloads the unfiltered list, and the keyboard search
     * action runs a search when text is present.
     */
    public void search() {
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the whole field rather than s, so any edit that leaves the field empty,
                // such as deleting the last character, reloads page 1 of the full list.
                if (edt_search.getText().toString().equalsIgnoreCase("")) {
                    mPageSize = 1;
                    getvotinglist();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edt_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Returning true consumes every editor action, including one with empty text, so the
        // keyboard takes no default action.
        edt_search.setOnEditorActionListener((v, actionId, event) -> {
            if (edt_search.getText().toString().length() > 0) {
                mPageSize = 1;
                getnewsSearchgeneral();
            }
            return true;
        });
    }

    /**
     * Builds the unfiltered request with the page from mPageSize and a limit of 200000, so one
     * page holds the whole list. The archive flag is sent only when it is "1". The presenter
     * reports back through onSuccess or onError.
     */
    public void getvotinglist() {
        if (userType.equalsIgnoreCase("1")) {
            if (loginResponse != null) {
                if (loginResponse.getData() != null) {
                    if (loginResponse.getData().get(0).getUserRole() == 14) {
                        String restore = Prefs.getString("RESTORE_RESPONSE", "");
                        restoreNotification = new Gson().fromJson(restore, RestoreNotification.class);
                        restore_notification = "" + restoreNotification.getVoting();
                        if (restore_notification.equalsIgnoreCase("0")) {
                            moreview.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        // userid is left out when no login data was stored.
        Map<String, String> params = new HashMap<>();
        if (loginResponse != null) {
            if (loginResponse.getData() != null) {
                params.put("userid", loginResponse.getData().get(0).getId());
            }
        }
        params.put("page", mPageSize + "");
        params.put("limit", "200000");
        params.put("userType", userType);
        if (isArchive.equalsIgnoreCase("1"))
            params.put("is_archive", isArchive);
        // A type argument stored as the text "null" is sent as "0"; for example newInstance(cat,
        // "null", "1", null) requests type 0.
        params.put("type", type.equalsIgnoreCase("null") ? "0" : type);
        params.put("categoryType", category);
        // A new presenter bound to this view is made for each request.
        VotingListPresenterImplt presenterImplt = new VotingListPresenterImplt(this);
        presenterImplt.votingList(params);
    }

    /**
     * Works like getvotinglist but adds the search text, uses a page limit of 10 and a fixed type
     * "0", and shows the loader dialog. The result arrives in the same onSuccess.
     */
    public void getnewsSearchgeneral() {
        if (userType.equalsIgnoreCase("1")) {
            if (loginResponse != null) {
                if (loginResponse.getData() != null) {
                    if (loginResponse.getData().get(0).getUserRole() == 14) {
                        String restore = Prefs.getString("RESTORE_RESPONSE", "");
                        restoreNotification = new Gson().fromJson(restore, RestoreNotification.class);
                        restore_notification = "" + restoreNotification.getVoting();
                        if (restore_notification.equalsIgnoreCase("0")) {
                            moreview.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        Map<String, String> params = new HashMap<>();
        if (loginResponse != null) {
            if (loginResponse.getData() != null) {
                params.put("userid", loginResponse.getData().get(0).getId());
            }
        }
        params.put("page", mPageSize + "");
        params.put("limit", "10");
        params.put("userType", userType);
        params.put("type", "0");
        params.put("categoryType", category);
        if (isArchive.equalsIgnoreCase("1"))
            params.put("is_archive", isArchive);
        params.put("searchcontent", edt_search.getText().toString());
        // The loader is hidden again by onSuccess or onError.
        customLoaderDialog.show(false);
        VotingListPresenterImplt presenterImplt = new VotingListPresenterImplt(this);
        presenterImplt.votingSearchList(params);
    }

    @OnClick(R.id.rv_left)
    void rv_leftClick() {
        requireActivity().finish();
    }

    /**
     * A left swipe on a current-list row calls onSwiped on this fragment; the 0 drag flags turn
     * dragging off.
     */
    public void recycleview_list() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        iv_current_list.setLayoutManager(linearLayoutManager);
        RecyclerItemTouchHelperVoting itemTouchHelperCallback = new RecyclerItemTouchHelperVoting(
                0, ItemTouchHelper.LEFT, this, requireContext());
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(iv_current_list);
    }

    /**
     * Same setup for the closed list, whose swipes arrive at onSwipedclosed.
     */
    public void closerecycleview_list() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        iv_close_list.setLayoutManager(linearLayoutManager);
        RecyclerItemTouchHelperCloseVoting itemTouchHelperCallback = new RecyclerItemTouchHelperCloseVoting(
                0, ItemTouchHelper.LEFT, this, requireContext());
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(iv_close_list);
    }

    /**
     * Opens the search bar and forces the soft keyboard up; isSearch_message switches the
     * empty-result message in onSuccess.
     */
    @OnClick(R.id.option_search)
    void option_search() {
        mPageSize = 1;
        edt_search.setFocusable(true);
        edt_search.requestFocus();
        edt_search.setCursorVisible(true);
        lay_search.setVisibility(View.VISIBLE);
        isSearch_message = true;
        InputMethodManager imm = (InputMethodManager) requireActivity().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Closes the search bar without reloading and leaves the text in the field, so a later delete
     * event still runs the search.
     */
    @OnClick(R.id.cross)
    void cross() {
        lay_search.setVisibility(View.GONE);
        hideKeyBoardFromCurrentFocus();
        isSearch_message = false;
    }

    /**
     * getCurrentFocus can return null when no view has focus; the catch swallows the exception
     * that follows along with any other.
     */
    public void hideKeyBoardFromCurrentFocus() {
        try {
            InputMethodManager inputManager = (InputMethodManager) requireActivity().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(
                    requireActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    /**
     * Progress is shown and hidden directly in onSuccess and onError, so these callbacks do
     * nothing.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Picks one of four layouts from the sizes of the current and closed lists: both, current
     * only, closed only, or neither. It builds the matching adapters from the whole response.
     */
    @Override
    public void onSuccess(VotingItemResponse postResponse) {
        progressbar.setVisibility(View.GONE);
        customLoaderDialog.hide();
        if (postResponse != null) {
            if (postResponse.getDetailListing() != null) {
                // Stored before drawing, so click and swipe positions refer to this response.
                this.votingItemResponse = postResponse;
                if (postResponse.getDetailListing().getVotingList().size() > 0 &&
                        postResponse.getDetailListing().getClosevotingList().size() > 0) {
                    ll_welcome.setVisibility(View.VISIBLE);
                    ll_closevote.setVisibility(View.VISIBLE);
                    nodata.setVisibility(View.GONE);
                    iv_current_list.setVisibility(View.VISIBLE);
                    iv_close_list.setVisibility(View.VISIBLE);
                    moreview.setVisibility(View.GONE);
                    if (loginResponse != null) {
                        if (loginResponse.getData() != null) {
                            // This branch already requires a non-empty closed list, so here the
                            // current adapter always gets "0" as its restore value.
                            if (postResponse.getDetailListing().getClosevotingList().size() > 0) {
                                adapterCurrentVote = new AdapterCurrentVote(
                                        requireActivity(),
                                        postResponse,
                                        type,
                                        this,
                                        "0",
                                        loginResponse.getData().get(0).getUserRole(), this,
                                        isArchive);
                                iv_current_list.setAdapter(adapterCurrentVote);
                            } else {
                                adapterCurrentVote = new AdapterCurrentVote(
                                        requireActivity(),
                                        postResponse,
                                        type,
                                        this,
                                        restore_notification,
                                        loginResponse.getData().get(0).getUserRole(), this,
                                        isArchive);
                                iv_current_list.setAdapter(adapterCurrentVote);
                            }

                        }
                    }
                    if (loginResponse != null) {
                        if (loginResponse.getData() != null) {
                            adapterCloseVote = new AdapterCloseVote(
                                    requireActivity(),
                                    postResponse,
                                    type,
                                    this,
                                    restore_notification,
                                    loginResponse.getData().get(0).getUserRole(), this, isArchive);
                        }
                    }
                    iv_close_list.setAdapter(adapterCloseVote);
                } else if (postResponse.getDetailListing().getVotingList().size() > 0) {
                    ll_welcome.setVisibility(View.VISIBLE);
                    ll_closevote.setVisibility(View.GONE);
                    nodata.setVisibility(View.GONE);
                    iv_current_list.setVisibility(View.VISIBLE);
                    iv_close_list.setVisibility(View.GONE);
                    moreview.setVisibility(View.GONE);
                    if (postResponse != null) {
                        if (postResponse.getDetailListing() != null) {
                            // The closed list is empty in this branch, so the else path runs and
                            // the current adapter gets restore_notification; a stored count of 3
                            // passes "3".
                            if (postResponse.getDetailListing().getClosevotingList().size() > 0) {
                                adapterCurrentVote = new AdapterCurrentVote(
                                        requireActivity(),
                                        postResponse,
                                        type,
                                        this,
                                        "0",
                                        loginResponse.getData().get(0).getUserRole(), this,
                                        isArchive);
                                iv_current_list.setAdapter(adapterCurrentVote);
                            } else {
                                adapterCurrentVote = new AdapterCurrentVote(
                                        requireActivity(),
                                        postResponse,
                                        type,
                                        this,
                                        restore_notification,
                                        loginResponse.getData().get(0).getUserRole(), this,
                                        isArchive);
                                iv_current_list.setAdapter(adapterCurrentVote);
                            }
                        }
                    }
                } else if (postResponse.getDetailListing().getClosevotingList().size() > 0) {
                    ll_welcome.setVisibility(View.GONE);
                    ll_closevote.setVisibility(View.VISIBLE);
                    iv_close_list.setVisibility(View.VISIBLE);
                    iv_current_list.setVisibility(View.GONE);
                    nodata.setVisibility(View.GONE);
                    moreview.setVisibility(View.GONE);
                    if (loginResponse != null) {
                        if (loginResponse.getData() != null) {
                            adapterCloseVote = new AdapterCloseVote(
                                    requireActivity(),
                                    postResponse,
                                    type,
                                    this,
                                    restore_notification,
                                    loginResponse.getData().get(0).getUserRole(), this, isArchive);
                        }
                    }
                    iv_close_list.setAdapter(adapterCloseVote);
                } else {
                    // With nothing to show, moreview is offered only to user type "1" when
                    // restore_notification is not "0". For a user who is not role 14 it stays "",
                    // which also shows the button.
                    if (userType.equalsIgnoreCase("1")) {
                        if (!restore_notification.equalsIgnoreCase("0")) {
                            moreview.setVisibility(View.VISIBLE);
                        } else {
                            moreview.setVisibility(View.GONE);
                        }
                    } else {
                        moreview.setVisibility(View.GONE);
                    }
                    ll_welcome.setVisibility(View.GONE);
                    ll_closevote.setVisibility(View.GONE);
                    nodata.setVisibility(View.VISIBLE);
                    iv_current_list.setVisibility(View.GONE);
                    iv_close_list.setVisibility(View.GONE);
                    // Only a result that arrives while the search bar is open swaps in the
                    // no-search-data text.
                    if (isSearch_message)
                        nodata.setText(R.string.no_search_data);
                    progressbar.setVisibility(View.GONE);
                }
            }
        }
        // Runs for every response, including null ones. The activity check keeps requireActivity
        // from throwing once the fragment is detached.
        if (getActivity() != null && getActivity().getWindow() != null)
            requireActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times in one lifetime, and EventBus throws if the same
        // subscriber registers twice, hence the check; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onSuccess(DeleteListViewResponse body) {
        customLoaderDialog.hide();
        if (body != null) {
            if (body.getSuccess().equalsIgnoreCase("1")) {
                ViewUtils.showToast(requireActivity(), body.getMessage());
            }
        }
    }

    /**
     * The list progress bar and the loader dialog are hidden here.
     */
    @Override
    public void onError(String error) {
        progressbar.setVisibility(View.GONE);
        customLoaderDialog.hide();
    }

    /**
     * Opens the detail screen for a current-list row; position indexes votingItemResponse, so it
     * must match the list the adapter was built from.
     */
    @Override
    public void onNotificationClick(int isRead, int position, int notificationId) {
        VotingDetailFragment votingDetailFragment = VotingDetailFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("requesttype",
                votingItemResponse.getDetailListing().getVotingList().get(position).getRequestType());
        bundle.putString("requestid",
                votingItemResponse.getDetailListing().getVotingList().get(position).getRequestId());
        bundle.putString("notificationType", userType);
        votingDetailFragment.setArguments(bundle);
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        // add keeps this fragment under the detail one, and the back-stack entry lets Back pop the
        // detail and return here.
        transaction.add(R.id.frame_container, votingDetailFragment);
        transaction.addToBackStack(votingDetailFragment.getClass().getSimpleName());
        transaction.commit();
    }

    @Override
    public void onCloseNotificationClick(int isRead, int position, int notificationId) {

        // Same navigation for a closed-list row, reading from the closed list instead.
        VotingDetailFragment votingDetailFragment = VotingDetailFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("requesttype",
                votingItemResponse.getDetailListing().getClosevotingList().get(position).getRequestType());
        bundle.putString("requestid",
                votingItemResponse.getDetailListing().getClosevotingList().get(position).getRequestId());
        bundle.putString("notificationType", userType);
        votingDetailFragment.setArguments(bundle);
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame_container, votingDetailFragment);
        transaction.addToBackStack(votingDetailFragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * Handles any message containing delete_voting_notification by reloading whichever list is in
     * use: the search when text is present, the full list otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (event.message.contains("delete_voting_notification")) {
            // Removing the sticky copy stops it from being delivered again to a later
            // registration.
            EventBus.getDefault().removeStickyEvent(event);
            if (edt_search.getText().toString().length() > 0) {
                getnewsSearchgeneral();
            } else {
                getvotinglist();
            }
        }
    }


    @OnClick(R.id.white_info)
    void white_infoClick() {
        open_tool();
    }

    /**
     * Picks the tooltip file by user type: "Tickets" for type "2", "Actions" otherwise. With
     * several matches the last one wins.
     */
    public void open_tool() {
        String strMyLuckyObject = Prefs.getString("tool_tip", "");
        RulesPdfResponse rulesPdfResponse = new Gson().fromJson(strMyLuckyObject, RulesPdfResponse.class);
        if (rulesPdfResponse != null) {
            if (rulesPdfResponse.getData() != null) {
                for (int i = 0; i < rulesPdfResponse.getData().size(); i++) {
                    if (userType.equalsIgnoreCase("2")) {
                        if (rulesPdfResponse.getData().get(i).getFeature().equalsIgnoreCase("Tickets")) {
                            tooltip = rulesPdfResponse.getData().get(i).getFileName();
                        }
                    } else {
                        if (rulesPdfResponse.getData().get(i).getFeature().equalsIgnoreCase("Actions")) {
                            tooltip = rulesPdfResponse.getData().get(i).getFileName();
                        }
                    }

                }
            }
        }
        if (tooltip != null) {
            // An empty file name gives a toast. Otherwise WebViewerActivity opens the file under
            // the API base's tooltips path, passed as both docURL and bucket.
            if (tooltip.equalsIgnoreCase("")) {
                ViewUtils.showToast(requireActivity(),
                        getString(R.string.tool_tip_message));
            } else {
                Intent intent = new Intent(requireActivity(),
                        WebViewerActivity.class);
                intent.putExtra("titleMsg", tooltip);
                intent.putExtra("docURL",
                        RestClient.apiUrl + "public/uploads/tooltips/"
                                + tooltip);
                intent.putExtra("bucket",
                        RestClient.apiUrl + "public/uploads/tooltips/"
                                + tooltip);
                startActivity(intent);
            }
        }
    }

    /**
     * Confirms archiving of a swiped current-list row, or unarchiving in archive mode. The dialog
     * can't be cancelled, so one of its two buttons always settles the swipe.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Shows the row's background layer while the dialog is open.
        viewHolder.itemView.findViewById(R.id.view_background).setVisibility(View.VISIBLE);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("");
        builder.setCancelable(false);
        if (isArchive.equalsIgnoreCase("1")) {
            builder.setMessage("Would you like to unarchive the following item from the list?");
        } else {
            builder.setMessage("Would you like to archive the following item from the list?");
        }
        builder.setPositiveButton(R.string.yes, (dialog, which) -> {
            dialog.dismiss();
            selectedindex = position;
            if (votingItemResponse != null) {
                if (votingItemResponse.getDetailListing() != null) {
                    // The management detail id is used when non-zero, otherwise the personal one;
                    // management 0 and personal 57 sends "57".
                    if (votingItemResponse.getDetailListing().getVotingList().get(selectedindex).
                            getManagementNotificationDetailId() != 0) {
                        removeview(votingItemResponse.getDetailListing().getVotingList().get(selectedindex).
                                getManagementNotificationDetailId() + "");
                    } else {
                        removeview(votingItemResponse.getDetailListing().getVotingList().get(selectedindex).
                                getPersonalNotificationDetailId() + "");
                    }
                }
            }
            // The row is removed locally right away, before the request from removeview reports
            // back, and the adapter is redrawn.
            votingItemResponse.getDetailListing().getVotingList().remove(selectedindex);
            adapterCurrentVote.notifyDataSetChanged();
        });
        builder.setNegativeButton(R.string.cancel, (dialog, i) -> {
            // Redrawing the adapters rebinds the swiped row, bringing it back into view.
            dialog.dismiss();
            if (adapterCloseVote != null) {
                adapterCloseVote.notifyDataSetChanged();
            }
            if (adapterCurrentVote != null) {
                adapterCurrentVote.notifyDataSetChanged();
            }
        });
        builder.show();
    }

    /**
     * Sends the archive request for one notification id. In archive mode it adds is_archive "0",
     * matching the unarchive prompt, and the result returns to onSuccess(DeleteListViewResponse).
     */
    public void removeview(String id) {
        Map<String, String> params = new HashMap<>();
        if (loginResponse != null) {
            if (loginResponse.getData() != null) {
                params.put("userid", loginResponse.getData().get(0).getId());
            }
        }
        params.put("userType", userType);
        params.put("notification_id", id);
        if (isArchive.equalsIgnoreCase("1"))
            params.put("is_archive", "0");
        customLoaderDialog.show(false);
        DeletelistPresenterImplt presenterImplt = new DeletelistPresenterImplt(this);
        presenterImplt.deletelistview(params);
    }

    /**
     * Closed-list counterpart of onSwiped; only the closed adapter is redrawn on either button.
     */
    @Override
    public void onSwipedclosed(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("");
        builder.setCancelable(false);
        if (isArchive.equalsIgnoreCase("1")) {
            builder.setMessage("Would you like to unarchive the following item from the list?");
        } else {
            builder.setMessage("Would you like to archive the following item from the list?");
        }
        builder.setPositiveButton(R.string.yes, (dialog, which) -> {
            dialog.dismiss();
            selectedindex = position;
            if (votingItemResponse != null) {
                if (votingItemResponse.getDetailListing() != null) {
                    if (votingItemResponse.getDetailListing().getClosevotingList().get(selectedindex).
                            getManagementNotificationDetailId() != 0) {
                        removeview(votingItemResponse.getDetailListing().getClosevotingList().get(selectedindex).
                                getManagementNotificationDetailId() + "");
                    } else {
                        removeview(votingItemResponse.getDetailListing().getClosevotingList().get(selectedindex).
                                getPersonalNotificationDetailId() + "");
                    }
                }
            }
            votingItemResponse.getDetailListing().getClosevotingList().remove(selectedindex);
            adapterCloseVote.notifyDataSetChanged();
        });
        builder.setNegativeButton(R.string.cancel, (dialog, i) -> {
            dialog.dismiss();
            adapterCloseVote.notifyDataSetChanged();
        });
        builder.show();
    }

    @Override
    public void fetch(int position) {
        // The position is not used; any fetch from an adapter starts the same restore flow as the
        // moreview button.
        getRestore(loginResponse);
    }

    /**
     * First step of the restore chain: sends a request with type "4", and on success "1" with a
     * message, shows the confirmation popup.
     */
    public void getRestore(LoginResponse loginResponse) {
        Map<String, String> params = new HashMap<>();
        if (loginResponse != null) {
            if (loginResponse.getData() != null) {
                // The loader is shown only when login data exists.
                customLoaderDialog.show(true);
            }
        }
        params.put("userid", loginResponse.getData().get(0).getId());
        params.put("type", "4");
        RestClient.get(params).getrestore(params, new Callback<RestoreData>() {
            @Override
            public void success(RestoreData restoreData, Response response) {
                customLoaderDialog.hide();
                if (restoreData != null) {
                    if (restoreData.getSuccess() != null) {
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

    @OnClick(R.id.moreview)
    void moreview() {
        getRestore(loginResponse);
    }

    /**
     * Last step of the restore chain. On success 1 it stores the response as RESTORE_RESPONSE,
     * which getvotinglist reads for the voting count, and hides moreview.
     */
    private void restorenotification() {
        Map<String, String> params = new HashMap<>();
        if (loginResponse != null) {
            if (loginResponse.getData() != null) {
                params.put("userid", loginResponse.getData().get(0).getId());
            }
        }
        RestClient.get(params).restorenotification(params, new Callback<RestoreNotification>() {
            @Override
            public void success(RestoreNotification subPostResponse, Response response) {
                if (subPostResponse != null) {
                    if (subPostResponse.getSuccess() == 1) {
                        Prefs.putString("RESTORE_RESPONSE", new Gson().toJson(subPostResponse));
                        moreview.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Failures here are shown as a toast; getRestore's failure only hides the loader.
                ViewUtils.showToast(requireActivity(), error.getLocalizedMessage());
            }
        });
    }

    /**
     * Non-cancellable popup whose only button goes on to restorenotification.
     */
    public void showpopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("");
        builder.setMessage(R.string.fetch_more_data);
        builder.setCancelable(false);
        builder.setPositiveButton("ok", (dialog, which) -> {
            dialog.dismiss();
            restorenotification();
        });
        builder.show();
    }
}
