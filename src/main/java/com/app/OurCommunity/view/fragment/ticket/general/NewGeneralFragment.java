/*
 * Shows a paged, searchable list of notifications for the signed-in user, fetched ten at a time
 * through a presenter that reports back to onSuccess or onError. Fragment arguments pick category,
 * type, user type and archive mode, and the stored login response supplies the user id and role.
 * Scrolling to the end appends a null placeholder row and requests the next page, either plain or
 * search depending on the search box text; mPageSize holds the next page to request and is reset
 * to 1 whenever the list must restart. Swiping left archives or unarchives an entry, and the
 * "more" view or the adapter's fetch callback runs a two-step restore: a check request, then a
 * confirm dialog that sends the restore request.
 */
package com.app.OurCommunity.view.fragment.ticket.general;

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
import com.app.OurCommunity.adapter.AdapterNewGeneral;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.healper.swipeview.RecyclerItemTouchHelper;
import com.app.OurCommunity.interfaces.Fetchmore;
import com.app.OurCommunity.interfaces.OnLoadMoreListener;
import com.app.OurCommunity.interfaces.OnNewGeneralListingClick;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.tickets.deletelisting.DeletelistPresenterImplt;
import com.app.OurCommunity.presenters.tickets.deletelisting.DeletelistView;
import com.app.OurCommunity.presenters.tickets.newsgeneral.NewsGeneralListPresentImplt;
import com.app.OurCommunity.presenters.tickets.newsgeneral.NewsGeneralListPresenter;
import com.app.OurCommunity.presenters.tickets.newsgeneral.NewsGeneralListView;
import com.app.OurCommunity.response.RestoreData;
import com.app.OurCommunity.response.home.Pdf;
import com.app.OurCommunity.response.home.RestoreNotification;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.Datum;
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

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Serves as list view, swipe listener, delete view and fetch callback at once, so its own adapter
 * and both presenters report every result back into methods of this class.
 */
public class NewGeneralFragment extends Fragment implements OnNewGeneralListingClick, NewsGeneralListView, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, DeletelistView, Fetchmore {
    @BindView(R.id.new_general_list)
    RecyclerView new_general_list;

    @BindView(R.id.title)
    CustomTextView title;

    @BindView(R.id.option_image)
    ImageView option_image;

    @BindView(R.id.edt_search)
    EditText edt_search;

    @BindView(R.id.lay_search)
    RelativeLayout lay_search;

    @BindView(R.id.option_search)
    ImageView option_search;

    @BindView(R.id.nodata)
    CustomTextView nodata;

    @BindView(R.id.moreview)
    LinearLayout moreview;

    /**
     * Replaced by a new presenter on each request, plain or search.
     */
    NewsGeneralListPresenter newsGeneralListPresenter;

    CustomLoaderDialog customLoaderDialog;

    AdapterNewGeneral adapterNewGeneral;

    /**
     * Next page number to request; starts at 1 and only grows when a page comes back with at least
     * one row.
     */
    int mPageSize = 1;
    /**
     * True from a load-more trigger until its result arrives; tells onSuccess and onError that a
     * placeholder row must be removed.
     */
    boolean isLoading;
    /**
     * Rows gathered across all pages so far; set back into newsAndGeneralResponse after each page
     * so the adapter sees the whole list.
     */
    List<DetailListing> detailListing = new ArrayList<>();
    /**
     * The object handed to the adapter at creation; its listing is swapped for detailListing as
     * pages arrive.
     */
    NewsAndGeneralResponse newsAndGeneralResponse = new NewsAndGeneralResponse();
    String type, category;
    /**
     * Row position confirmed in the swipe dialog; the delete success handler removes the row at
     * this index, so only one pending delete is tracked.
     */
    int selectedindex;
    String userType;
    LoginResponse loginResponse;
    RestoreNotification restoreNotification;
    /**
     * restore_notification is the restore count as a string, left "" unless the user type is "1"
     * and the role is 14; the adapter gets it and the empty-list branch compares it with "0".
     */
    String isArchive, restore_notification = "";
    /**
     * isSearch_message is true while the search bar is open and switches the empty-list text to
     * the search wording.
     */
    boolean adaptervalue = false, isSearch_message;
    String tooltip = "";

    ViewUtils viewUtils;

    /**
     * Stores the four values under the keys getlisting reads back; "is_archive" may be null and is
     * then treated as "0".
     */
    public static NewGeneralFragment newInstance(String category, String type, String userType, String isArchive) {
        NewGeneralFragment myFragment = new NewGeneralFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putString("type", type);
        args.putString("userType", userType);
        args.putString("is_archive", isArchive);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newsgeneral, container, false);
        // Views must be bound before getlisting runs, because it touches them right away.
        ButterKnife.bind(this, view);
        viewUtils = new ViewUtils(getActivity());
        viewUtils.statusbar_color();
        customLoaderDialog = new CustomLoaderDialog(getActivity());

        title.setText("Notifications");

        // Reads the arguments and sends the first page request while the view is being created.
        getlisting();
        return view;
    }

    /**
     * Sets up toolbar icons, the list's layout manager, the left-swipe helper, the adapter and its
     * load-more listener, then asks for page one and wires the search box.
     */
    public void getlisting() {
        option_search.setVisibility(View.VISIBLE);
        option_image.setVisibility(View.VISIBLE);
        option_image.setImageResource(R.drawable.black_info);

        type = getArguments().getString("type");
        userType = getArguments().getString("userType");
        category = getArguments().getString("category");
        isArchive = getArguments().getString("is_archive");
        // A missing archive argument means normal mode; later equalsIgnoreCase calls on isArchive
        // need it non-null.
        if (isArchive == null) {
            isArchive = "0";
        }
        // Gson returns null for an empty stored string, so a user with no saved login ends up with
        // loginResponse null, hence the null checks that follow.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        // Only user type "1" with role 14 reads the cached restore response; a restore count of 0
        // hides the "more" view.
        if (userType.equalsIgnoreCase("1")) {
            if (loginResponse != null && loginResponse.getData() != null && loginResponse.getData().get(0).getUserRole() == 14) {

                restoreNotification = new Gson().fromJson(Prefs.getString("RESTORE_RESPONSE", ""), RestoreNotification.class);
                restore_notification = "" + restoreNotification.getNotification();
                if (restoreNotification.getNotification() == 0) {
                    moreview.setVisibility(View.GONE);
                }
            }
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        new_general_list.setLayoutManager(mLayoutManager);

        // No drag directions and only LEFT swipes, which arrive in onSwiped.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(new_general_list);

        // The adapter is built only when login data exists; without it setAdapter gets null and no
        // load-more listener is registered.
        if (loginResponse != null && loginResponse.getData() != null) {
            adapterNewGeneral = new AdapterNewGeneral(getActivity(), newsAndGeneralResponse, new_general_list, this, restore_notification, loginResponse.getData().get(0).getUserRole(), this, isArchive);
        }
        new_general_list.setAdapter(adapterNewGeneral);
        if (adapterNewGeneral != null) {
            adapterNewGeneral.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Flags the pending load and appends a null entry as the placeholder row that
                    // onSuccess or onError later removes.
                    isLoading = true;
                    newsAndGeneralResponse.getDetailListing().add(null);
                    // The insert notice is posted to run after the current RecyclerView pass
                    // instead of from inside the scroll callback.
                    new_general_list.post(new Runnable() {
                        @Override
                        public void run() {
                            adapterNewGeneral.notifyItemInserted(newsAndGeneralResponse.getDetailListing().size() - 1);
                        }
                    });
                    // A non-empty search box continues paging through search results; otherwise
                    // the plain list continues.
                    if (edt_search.getText().toString().length() > 0) {
                        getnewsSearchgeneral();
                    } else {
                        getnewsgeneral();
                    }
                }
            });
        }


        getnewsgeneral();
        search();
    }

    /**
     * Clearing the box reloads the plain list from page 1, the IME search action with text starts
     * a search from page 1, and gaining focus brings up the keyboard.
     */
    public void search() {
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit but only acts when the box has just become empty.
                if (edt_search.getText().toString().equalsIgnoreCase("")) {
                    mPageSize = 1;
                    getnewsgeneral();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //Handle what happens when Enter key is pressed
        edt_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty query is ignored, yet the action is still consumed by returning true.
                if (edt_search.getText().toString().length() > 0) {
                    mPageSize = 1;
                    getnewsSearchgeneral();
                    edt_search.setCursorVisible(true);
                    edt_search.setFocusable(true);
                    edt_search.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edt_search, InputMethodManager.SHOW_FORCED);
                }
                return true;
            }
        });
        edt_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edt_search, InputMethodManager.SHOW_FORCED);
                }
            }
        });
    }


    /**
     * Builds the request map and sends it through a new presenter; the result comes back in
     * onSuccess(NewsAndGeneralResponse) or onError.
     */
    public void getnewsgeneral() {
        // Reads the cached restore state again on each request, so a restore saved by
        // restorenotification counts from the next load.
        if (userType.equalsIgnoreCase("1")) {
            if (loginResponse != null && loginResponse.getData() != null && loginResponse.getData().get(0).getUserRole() == 14) {

                restoreNotification = new Gson().fromJson(Prefs.getString("RESTORE_RESPONSE", ""), RestoreNotification.class);
                restore_notification = "" + restoreNotification.getNotification();
                if (restoreNotification.getNotification() == 0) {
                    moreview.setVisibility(View.GONE);
                }
            }
        }

        HashMap<String, String> map = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null) {
            map.put("userid", loginResponse.getData().get(0).getId());
        }

        // Page size is fixed at 10, the same figure onSuccess compares the running total against.
        map.put("page", mPageSize + "");
        map.put("limit", "10");
        map.put("userType", userType);

        map.put("type", type);
        // The is_archive key is sent only in archive mode; otherwise it is left out.
        if (isArchive.equalsIgnoreCase("1")) {
            map.put("is_archive", isArchive);
        }
        map.put("categoryType", category);

        // The blocking loader shows only for page one; later pages rely on the placeholder row.
        if (mPageSize == 1) {
            customLoaderDialog.show(false);
        }
        newsGeneralListPresenter = new NewsGeneralListPresentImplt(this);
        newsGeneralListPresenter.newgenral(map);
    }

    /**
     * Same request as getnewsgeneral except type is always "0", the box text goes in searchcontent
     * and the presenter's search call is used.
     */
    public void getnewsSearchgeneral() {
        if (userType.equalsIgnoreCase("1")) {
            if (loginResponse != null && loginResponse.getData() != null && loginResponse.getData().get(0).getUserRole() == 14) {

                restoreNotification = new Gson().fromJson(Prefs.getString("RESTORE_RESPONSE", ""), RestoreNotification.class);
                restore_notification = "" + restoreNotification.getNotification();
                if (restoreNotification.getNotification() == 0) {
                    moreview.setVisibility(View.GONE);
                }
            }
        }
        HashMap<String, String> map = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null) {
            map.put("userid", loginResponse.getData().get(0).getId());
        }

        map.put("page", mPageSize + "");
        map.put("limit", "10");
        map.put("userType", userType);

        map.put("type", "0");
        if (isArchive.equalsIgnoreCase("1")) {
            map.put("is_archive", isArchive);
        }
        map.put("categoryType", category);
        map.put("searchcontent", edt_search.getText().toString());

        if (mPageSize == 1) {
            customLoaderDialog.show(false);
        }
        newsGeneralListPresenter = new NewsGeneralListPresentImplt(this);
        newsGeneralListPresenter.newgenralsearch(map);
    }

    /**
     * Pops the back stack when more than one entry is on it; otherwise closes the activity.
     */
    @OnClick(R.id.leftmenu)
    void rv_leftClick() {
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
     * Only the position, request type and request id are used to open the detail screen.
     */
    @Override
    public void onNewGeneralClick(String isread, int position, String notificationid, String requesttype, String requestid) {
        getdetail(position, requesttype, requestid);

    }

    /**
     * Handles pages from both plain and search requests; success code 10 logs the user out, 1
     * merges the page, and any other code ends paging.
     */
    @Override
    public void onSuccess(NewsAndGeneralResponse newsAndGeneralResponse) {
        customLoaderDialog.hide();
        if (newsAndGeneralResponse != null) {
            if (newsAndGeneralResponse.getSuccess() == 10) {
                ViewUtils.logoutFromApp(getActivity());
                return;
            } else if (newsAndGeneralResponse.getSuccess() == 1) {
                // A page-one result replaces the rows instead of appending, which is how a reset
                // or new search clears the old list.
                if (mPageSize == 1 && detailListing.size() > 0) {
                    detailListing.clear();
                }
                // A pending load-more ends here: the last entry, the placeholder slot, is dropped
                // before new rows are added.
                if (isLoading) {
                    isLoading = false;
                    if (detailListing.size() > 0) {
                        detailListing.remove(detailListing.size() - 1);
                    }
                    this.newsAndGeneralResponse.setDetailListing(detailListing);
                    adapterNewGeneral.notifyItemRemoved(detailListing.size());
                }
                // A non-empty page moves mPageSize on and appends the rows; e.g. a first page of 7
                // rows gives mPageSize 2, total 7 and show_bottom "1", while a first page of 10
                // gives "0".
                if (newsAndGeneralResponse.getDetailListing().size() > 0) {
                    mPageSize++;
                    for (int i = 0; i < newsAndGeneralResponse.getDetailListing().size(); i++) {
                        detailListing.add(newsAndGeneralResponse.getDetailListing().get(i));
                    }
                    // Compares the running total, not this page, so after a full first page
                    // show_bottom stays "0".
                    if (detailListing.size() < 10) {
                        Prefs.putString("show_bottom", "1");
                    } else {
                        Prefs.putString("show_bottom", "0");
                    }
                    this.newsAndGeneralResponse.setDetailListing(detailListing);
                    adapterNewGeneral.notifyItemInserted(detailListing.size());
                    adapterNewGeneral.setLoaded();
                } else {
                    if (restoreNotification != null) {
                        if (restoreNotification.getNotification() == 0) {
                            Prefs.putString("show_bottom", "0");
                            adapterNewGeneral.notifyItemInserted(detailListing.size());
                            adapterNewGeneral.setLoaded();

                        } else {
                            Prefs.putString("show_bottom", "1");
                            adapterNewGeneral.notifyItemInserted(detailListing.size());
                            adapterNewGeneral.setLoaded();

                        }
                    }
                }

                // With no rows the no-data text shows, plus the "more" view for user type "1"
                // unless the restore count is "0"; the "" default passes that test.
                if (detailListing.size() > 0) {
                    nodata.setVisibility(View.GONE);
                    moreview.setVisibility(View.GONE);
                } else {
                    if (userType.equalsIgnoreCase("1") && !restore_notification.equalsIgnoreCase("0")) {
                        moreview.setVisibility(View.VISIBLE);
                    }
                    nodata.setVisibility(View.VISIBLE);
                    if (isSearch_message) {
                        nodata.setText(R.string.no_search_data);
                    }
                }
                adapterNewGeneral.notifyDataSetChanged();
            } else {
                if (detailListing.size() > 0) {
                    adapterNewGeneral.notifyItemInserted(detailListing.size() - 1);
                    adapterNewGeneral.notifyDataSetChanged();
                    adapterNewGeneral.isEnd();
                }
                if (mPageSize == 1) {
                    ViewUtils.showToast(getActivity(), newsAndGeneralResponse.getMessage());
                }
            }

        } else {
            // A null response is handled like a failed request.
            onError(null);
        }
        // The activity is checked first because the result can arrive after the fragment has left
        // it.
        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        }
    }

    /**
     * On success "1" the row at selectedindex is removed from the adapter's list and shown; any
     * other result leaves the list as it was.
     */
    @Override
    public void onSuccess(DeleteListViewResponse postResponse) {
        customLoaderDialog.hide();
        if (postResponse != null) {
            if (postResponse.getSuccess().equalsIgnoreCase("1")) {
                ViewUtils.showToast(getActivity(), postResponse.getMessage());
                newsAndGeneralResponse.getDetailListing().remove(selectedindex);
                adapterNewGeneral.notifyDataSetChanged();
            }
        }
    }

    /**
     * Hides the loader and, if a load-more was pending, removes the trailing entry only when it is
     * the null placeholder, then tells the adapter loading finished; the message is not used.
     */
    @Override
    public void onError(String message) {
        customLoaderDialog.hide();
        if (isLoading) {
            isLoading = false;
            List<DetailListing> listing = newsAndGeneralResponse.getDetailListing();
            if (listing != null && listing.size() > 0 && listing.get(listing.size() - 1) == null) {
                listing.remove(listing.size() - 1);
                adapterNewGeneral.notifyItemRemoved(listing.size());
            }
            adapterNewGeneral.setLoaded();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Adds the detail fragment on top of this one, not in its place, and pushes it onto the back
     * stack, so the back button's pop comes back here; the user type is passed as
     * "notificationType".
     */
    public void getdetail(int position, String requesttype, String requestid) {
        NewsGeneralDetailFragment myFragment = NewsGeneralDetailFragment.newInstance();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("requesttype", requesttype);
        bundle.putString("requestid", requestid);
        bundle.putString("notificationType", userType);
        myFragment.setArguments(bundle);

        fragmentTransaction.add(R.id.frame_container, myFragment);
        fragmentTransaction.addToBackStack(myFragment.getClass().getSimpleName());

        fragmentTransaction.commit();
    }


    /**
     * Registration lasts from onStart until onDestroy, so events still arrive while the fragment
     * is stopped.
     */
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
        // The guard keeps repeated onStart calls from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Both messages, matched as substrings, restart paging from page 1 in the current mode; the
     * delete message's sticky event is also removed so it is not delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (event.message.contains("delete_create_notification")) {
            EventBus.getDefault().removeStickyEvent(event);
            mPageSize = 1;
            if (edt_search.getText().toString().length() > 0) {
                getnewsSearchgeneral();
            } else {
                getnewsgeneral();
            }

        } else if (event.message.contains("refresh_count_notify")) {
            mPageSize = 1;
            if (edt_search.getText().toString().length() > 0) {
                getnewsSearchgeneral();
            } else {
                getnewsgeneral();
            }


        }
    }

    @OnClick(R.id.option_image)
    void white_infoClick() {
        open_tool();
    }

    @OnClick(R.id.option_search)
    void option_search() {
        // The first search request is sent only from the IME action, which resets paging.
        edt_search.setFocusable(true);
        edt_search.requestFocus();
        edt_search.setCursorVisible(true);
        lay_search.setVisibility(View.VISIBLE);
        // Switches the empty-list text to the search wording until the bar is closed.
        isSearch_message = true;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edt_search, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Closes the bar and keyboard but keeps the box text and current results; no reload happens
     * here.
     */
    @OnClick(R.id.cross)
    void cross() {
        lay_search.setVisibility(View.GONE);
        hideKeyBoardFromCurrentFocus();
        isSearch_message = false;
    }

    public void hideKeyBoardFromCurrentFocus() {
        // hiding soft keyboard
        try {
            ((InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    /**
     * User type "2" takes the "Tickets" entry and all others the "Actions" entry, the last match
     * winning; with no match the field keeps its previous value. A file name such as a.pdf opens
     * at apiUrl plus "public/uploads/tooltips/a.pdf".
     */
    public void open_tool() {
        RulesPdfResponse rulesPdfResponse = new Gson().fromJson(Prefs.getString("tool_tip", ""), RulesPdfResponse.class);
        if (rulesPdfResponse != null && rulesPdfResponse.getData() != null)
            for (int j = 0; j < rulesPdfResponse.getData().size(); j++) {
                if (userType.equalsIgnoreCase("2")) {
                    if (rulesPdfResponse.getData().get(j).getFeature().equalsIgnoreCase("Tickets")) {
                        tooltip = rulesPdfResponse.getData().get(j).getFileName();
                    }
                } else {
                    if (rulesPdfResponse.getData().get(j).getFeature().equalsIgnoreCase("Actions")) {
                        tooltip = rulesPdfResponse.getData().get(j).getFileName();
                    }
                }

            }
        // A null file name does nothing; an empty one shows the no-tooltip message.
        if (tooltip != null) {
            if (tooltip.equalsIgnoreCase("")) {
                ViewUtils.showToast(getActivity(), getString(R.string.tool_tip_message));
            } else {
                Intent intent = new Intent(getActivity(), WebViewerActivity.class);
                intent.putExtra("titleMsg", tooltip);
                intent.putExtra("docURL", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                startActivity(intent);
            }
        }
    }

    /**
     * Shows the row's background and a non-cancelable dialog whose wording depends on archive
     * mode; cancel redraws the list so the swiped row slides back.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, final int position) {
        ((View) viewHolder.itemView.findViewById(R.id.view_background)).setVisibility(View.VISIBLE);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("");
        builder.setCancelable(false);
        if (isArchive.equalsIgnoreCase("1")) {
            builder.setMessage("Would you like to unarchive the following item from the list?");
        } else {
            builder.setMessage("Would you like to archive the following item from the list?");
        }
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                selectedindex = position;
                if (newsAndGeneralResponse != null && newsAndGeneralResponse.getDetailListing() != null) {
                    // The management id is used when non-zero, otherwise the personal id.
                    if (newsAndGeneralResponse.getDetailListing().get(selectedindex).getManagementNotificationDetailId() != 0) {

                        removeview(newsAndGeneralResponse.getDetailListing().get(selectedindex).getManagementNotificationDetailId() + "");
                    } else {

                        removeview(newsAndGeneralResponse.getDetailListing().get(selectedindex).getPersonalNotificationDetailId() + "");
                    }
                }

            }
        });


        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        adapterNewGeneral.notifyDataSetChanged();

                    }
                });


        builder.show();
    }

    /**
     * Archive and unarchive share one endpoint; in archive mode is_archive is sent as "0",
     * otherwise it is left out. The result comes back in onSuccess(DeleteListViewResponse).
     */
    public void removeview(String id) {
        HashMap<String, String> map = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null) {
            map.put("userid", loginResponse.getData().get(0).getId());
        }

        map.put("userType", userType);
        map.put("notification_id", id);
        if (isArchive.equalsIgnoreCase("1")) {
            map.put("is_archive", "0");
        }
        customLoaderDialog.show(false);
        DeletelistPresenterImplt deletelistPresenterImplt = new DeletelistPresenterImplt(this);
        deletelistPresenterImplt.deletelistview(map);


    }

    /**
     * The position is not used; this runs the same restore check as tapping the "more" view.
     */
    @Override
    public void fetch(int position) {
        getRestore(loginResponse);
    }

    @OnClick(R.id.moreview)
    void moreview() {
        getRestore(loginResponse);
    }

    /**
     * Sends the restore check with type "1"; a success of "1" with a message opens the confirm
     * popup, and failure only hides the loader, which is shown only when login data exists.
     */
    public void getRestore(LoginResponse loginResponse) {


        HashMap<String, String> map = new HashMap<>();

        if (loginResponse != null && loginResponse.getData() != null) {


            customLoaderDialog.show(true);

        }
        map.put("userid", loginResponse.getData().get(0).getId());
        map.put("type", "1");
        RestClient.get(map).getrestore(map, new Callback<RestoreData>() {
            @Override
            public void success(RestoreData restoreData, Response response) {
                customLoaderDialog.hide();

                if (restoreData != null && restoreData.getSuccess() != null) {
                    if (restoreData.getSuccess().equalsIgnoreCase("1")) {
                        if (restoreData.getMessage() != null) {
                            showpopup();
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
     * Second restore step; on success 1 the response is saved under RESTORE_RESPONSE for later
     * list requests, the "more" view is hidden, and a count of 0 sets show_bottom "0"; the list
     * itself is not reloaded.
     */
    private void restorenotification() {
        HashMap<String, String> map2 = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null) {
            map2.put("userid", loginResponse.getData().get(0).getId());
        }
        RestClient.get(map2).restorenotification(map2, new Callback<RestoreNotification>() {
            @Override
            public void success(RestoreNotification restoreNotification, Response response) {
                if (restoreNotification != null && restoreNotification.getSuccess() == 1) {
                    Prefs.putString("RESTORE_RESPONSE", new Gson().toJson(restoreNotification));
                    moreview.setVisibility(View.GONE);
                    if (restoreNotification.getNotification() == 0) {
                        Prefs.putString("show_bottom", "0");
                        adapterNewGeneral.notifyItemInserted(detailListing.size());
                        adapterNewGeneral.setLoaded();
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
     * A non-cancelable popup whose OK button is the only way to send the restore request.
     */
    public void showpopup() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("");
        builder.setMessage(R.string.fetch_more_data);
        builder.setCancelable(false);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                restorenotification();

            }
        });
        builder.show();
    }
}
