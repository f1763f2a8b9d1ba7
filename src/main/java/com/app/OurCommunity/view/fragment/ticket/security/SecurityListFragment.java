/*
 * Shows a paged, searchable list of security items for one category and type, lets the user swipe
 * an item left to archive or unarchive it, and offers a restore step for older items. onCreateView
 * calls getdata. getdata reads the arguments and the login and restore JSON from preferences,
 * builds the adapter with a load-more listener, loads page 1 and wires up search. Each list or
 * search reply arrives in onSuccess(NewsAndGeneralResponse), which appends to detailListing. The
 * adapter reads that same list through newsAndGeneralResponse, and mPageSize holds the next page
 * to ask for. A swipe goes through a confirm dialog to removeview and then to the delete
 * onSuccess, while the restore path runs getRestore, then showpopup, then restorenotification.
 */
package com.app.OurCommunity.view.fragment.ticket.security;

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
import com.app.OurCommunity.adapter.AdapterSecurityList;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.healper.swipeview.RecyclerItemTouchHelperSecurity;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as the view for both the list presenter and the delete presenter, and as the adapter's
 * row-click, swipe and fetch-more callback, so every result comes back into this class.
 */
public class SecurityListFragment extends Fragment implements NewsGeneralListView,
        OnNewGeneralListingClick, RecyclerItemTouchHelperSecurity.RecyclerItemTouchHelperListener,
        DeletelistView, Fetchmore {
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.moreview)
    LinearLayout moreview;
    @BindView(R.id.nodata)
    CustomTextView nodata;
    @BindView(R.id.security_list)
    RecyclerView security_list;
    /**
     * Created in onCreateView before getdata, because the first page request shows it straight
     * away.
     */
    CustomLoaderDialog customLoaderDialog;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.lay_search)
    RelativeLayout lay_search;
    @BindView(R.id.option_search)
    ImageView option_search;
    @BindView(R.id.option_image)
    ImageView option_image;
    ViewUtils viewUtils;
    /**
     * Parsed from the "RESTORE_RESPONSE" preference only when userType is "1" and the user role is
     * 14, so it can stay null for other users.
     */
    RestoreNotification restoreNotification;
    NewsGeneralListPresenter newsGeneralListPresenter;
    String type,  category;
    String userType;
    /**
     * String form of the stored security count; onSuccess compares it with "0" to decide whether
     * the restore row may appear on an empty list.
     */
    String restore_notification = "";
    /**
     * Row index captured when a swipe is confirmed; the delete success callback removes the row at
     * this index.
     */
    int selectedindex;
    //pagination
    boolean isLoading;
    /**
     * Next page number to request. It starts at 1, goes up by one after each non-empty page, and
     * is reset to 1 for a new query or refresh. For example, after a first page of 10 rows it
     * becomes 2.
     */
    int mPageSize = 1;
    AdapterSecurityList adapterSecurityList;
    /**
     * Handed to the adapter as its data source; each successful load sets detailListing back into
     * it, so both refer to the same list from then on.
     */
    NewsAndGeneralResponse newsAndGeneralResponse = new NewsAndGeneralResponse();
    List<DetailListing> detailListing = new ArrayList<>();
    LoginResponse loginResponse;
    String isArchive;
    boolean isSearch_message;
    String tooltip = "";

    public SecurityListFragment() {
    }

    /**
     * Stores the four values under the keys that getdata reads back; the archive flag goes under
     * "is_archive".
     */
    public static SecurityListFragment newInstance(String category, String type, String userType, String isArchive) {
        SecurityListFragment fragment = new SecurityListFragment();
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
        View view = inflater.inflate(R.layout.fragment_security_list, container, false);
        ButterKnife.bind(this, view);
        viewUtils = new ViewUtils(getActivity());
        viewUtils.statusbar_color();
        title.setText("Security");
        customLoaderDialog = new CustomLoaderDialog(getActivity());
        // Must run after the loader is created, since getnewsgeneral calls show on it for page 1.
        getdata();
        option_image.setVisibility(View.VISIBLE);
        option_image.setImageResource(R.drawable.black_info);
        return view;
    }

    public void getdata() {
        option_search.setVisibility(View.VISIBLE);
        type = getArguments().getString("type");
        userType = getArguments().getString("userType");
        category = getArguments().getString("category");
        isArchive = getArguments().getString("is_archive");
        // A missing archive flag means the active list; later code only checks for "1".
        if (isArchive == null) {
            isArchive = "0";
        }
        // Gson gives null for an empty stored string, which is why every use of loginResponse
        // below is null-checked.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        // Only user type "1" with role 14 reads the restore snapshot; a stored security count of 0
        // hides the restore row at once.
        if (userType.equalsIgnoreCase("1")) {
            if (loginResponse != null && loginResponse.getData() != null)
                if (loginResponse.getData().get(0).getUserRole() == 14) {
                    restoreNotification = new Gson().fromJson(Prefs.getString("RESTORE_RESPONSE", ""), RestoreNotification.class);
                    restore_notification = restoreNotification.getSecurity() + "";
                    if (restoreNotification.getSecurity() == 0) {
                        moreview.setVisibility(View.GONE);
                    }
                }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        security_list.setLayoutManager(linearLayoutManager);
        // Swipe-left only, with no drag directions; the result arrives in onSwiped.
        RecyclerItemTouchHelperSecurity itemTouchHelperCallback = new RecyclerItemTouchHelperSecurity(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(security_list);
        if (loginResponse != null && loginResponse.getData() != null) {
            // The adapter gets this fragment twice, as row-click listener and as the fetch-more
            // callback, plus the restore string, user role and archive flag.
            adapterSecurityList = new AdapterSecurityList(getActivity(), newsAndGeneralResponse, security_list, this, restore_notification, loginResponse.getData().get(0).getUserRole(), this, isArchive);
        }
        security_list.setAdapter(adapterSecurityList);
        /*on load more*/
        adapterSecurityList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Adds a null placeholder row for the loading indicator; onSuccess or onError
                // removes it again. The insert notification is posted so it runs after the
                // RecyclerView's current scroll or layout pass.
                isLoading = true;
                newsAndGeneralResponse.getDetailListing().add(null);
                security_list.post(new Runnable() {
                    public void run() {
                        adapterSecurityList.notifyItemInserted(newsAndGeneralResponse.getDetailListing().size() - 1);
                    }
                });
                // Picks the search endpoint while the box has text, so the next page continues the
                // same query.
                if (edt_search.getText().toString().length() > 0) {
                    getnewsSearchgeneral();
                } else {
                    getnewsgeneral();
                }

            }
        });
        // Loads the first page before the search listeners are attached.
        getnewsgeneral();
        search();
    }

    public void search() {
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, but only an emptied box does anything: it goes back to
                // page 1 of the unfiltered list.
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
                // Search runs only on the keyboard action and only for non-empty text; the action
                // is consumed either way.
                if (edt_search.getText().toString().length() > 0) {
                    mPageSize = 1;
                    getnewsSearchgeneral();
                }
                return true;
            }
        });
    }

    /**
     * Reads the restore snapshot again on each call, so moreview and restore_notification follow
     * whatever restorenotification last saved.
     */
    public void getnewsgeneral() {
        if (userType.equalsIgnoreCase("1")) {
            if (loginResponse != null && loginResponse.getData() != null)
                if (loginResponse.getData().get(0).getUserRole() == 14) {
                    restoreNotification = new Gson().fromJson(Prefs.getString("RESTORE_RESPONSE", ""), RestoreNotification.class);
                    restore_notification = restoreNotification.getSecurity() + "";
                    if (restoreNotification.getSecurity() == 0) {
                        moreview.setVisibility(View.GONE);
                    }
                }
        }
        Map<String, String> queryMap = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null) {
            queryMap.put("userid", loginResponse.getData().get(0).getId());
        }
        // Page size is fixed at 10, which matches the threshold onSuccess uses for the show_bottom
        // flag.
        queryMap.put("page", "" + mPageSize);
        queryMap.put("limit", 10 + "");
        queryMap.put("userType", userType);
        queryMap.put("type", type);
        // The archive parameter is sent only when listing archived items.
        if (isArchive.equalsIgnoreCase("1")) {
            queryMap.put("is_archive", isArchive);
        }
        queryMap.put("categoryType", category);
        // Only the first page shows the full-screen loader; later pages rely on the placeholder
        // row.
        if (mPageSize == 1) {
            customLoaderDialog.show(false);
        }
        newsGeneralListPresenter = new NewsGeneralListPresentImplt(this);
        newsGeneralListPresenter.newgenral(queryMap);
    }

    /**
     * Builds the same query as getnewsgeneral, but type is always "0" rather than the argument
     * type, it adds the box text as searchcontent, and it calls the search endpoint.
     */
    public void getnewsSearchgeneral() {
        if (userType.equalsIgnoreCase("1")) {
            if (loginResponse != null && loginResponse.getData() != null)
                if (loginResponse.getData().get(0).getUserRole() == 14) {
                    restoreNotification = new Gson().fromJson(Prefs.getString("RESTORE_RESPONSE", ""), RestoreNotification.class);
                    restore_notification = restoreNotification.getSecurity() + "";
                    if (restoreNotification.getSecurity() == 0) {
                        moreview.setVisibility(View.GONE);
                    }
                }
        }
        Map<String, String> queryMap = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null) {
            queryMap.put("userid", loginResponse.getData().get(0).getId());
        }
        queryMap.put("page", "" + mPageSize);
        queryMap.put("limit", 10 + "");
        queryMap.put("userType", userType);
        queryMap.put("type", "0");
        if (isArchive.equalsIgnoreCase("1")) {
            queryMap.put("is_archive", isArchive);
        }
        queryMap.put("categoryType", category);
        queryMap.put("searchcontent", edt_search.getText().toString());
        if (mPageSize == 1) {
            customLoaderDialog.show(false);
        }
        newsGeneralListPresenter = new NewsGeneralListPresentImplt(this);
        newsGeneralListPresenter.newgenralsearch(queryMap);
    }

    @OnClick(R.id.back_btn)
    void onBackBtnClick() {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // Pops this fragment when something else is on the back stack; otherwise it closes the
        // host activity.
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStackImmediate();
            fragmentTransaction.commit();
        } else {
            getActivity().finish();
        }
    }

    @OnClick(R.id.option_search)
    void option_search() {
        edt_search.setFocusable(true);
        edt_search.requestFocus();
        edt_search.setCursorVisible(true);
        lay_search.setVisibility(View.VISIBLE);
        isSearch_message = true;
        InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    @OnClick(R.id.cross)
    void cross() {
        lay_search.setVisibility(View.GONE);
        hideKeyBoardFromCurrentFocus();
        isSearch_message = false;
    }

    public void hideKeyBoardFromCurrentFocus() {
        // Any exception is swallowed, for example when no view has focus and getCurrentFocus
        // returns null.
        try {
            InputMethodManager inputManager = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    @Override
    public void onSuccess(NewsAndGeneralResponse securityRequestResponse) {
        customLoaderDialog.hide();
        if (securityRequestResponse.getSuccess() == 10) {
            ViewUtils.logoutFromApp(getActivity());
        } else {
            if (securityRequestResponse.getSuccess() == 1) {
                // A first-page reply replaces the list instead of appending, so a new search or
                // refresh starts clean.
                if (mPageSize == 1) {
                    if (detailListing.size() > 0) {
                        detailListing.clear();
                    }
                }
                // Drops the trailing null placeholder added by onLoadMore. The removed position
                // equals the new size, which is what notifyItemRemoved is given.
                if (isLoading) {
                    isLoading = false;
                    if (detailListing.size() > 0) {
                        detailListing.remove(detailListing.size() - 1);
                    }
                    newsAndGeneralResponse.setDetailListing(detailListing);
                    adapterSecurityList.notifyItemRemoved(detailListing.size());
                }
                // A non-empty page advances the page number and appends its rows. For example, a
                // first page of 7 rows sets mPageSize to 2 and, since 7 is under 10, stores
                // show_bottom "1".
                if (securityRequestResponse.getDetailListing().size() > 0) {
                    mPageSize++;
                    for (int i = 0; i < securityRequestResponse.getDetailListing().size(); i++) {
                        detailListing.add(securityRequestResponse.getDetailListing().get(i));
                    }
                    // Tested against the total rows loaded, not this page's size, so after 10 or
                    // more rows in all the flag is "0".
                    if (detailListing.size() < 10) {
                        Prefs.putString("show_bottom", "1");
                    } else {
                        Prefs.putString("show_bottom", "0");
                    }
                    newsAndGeneralResponse.setDetailListing(detailListing);
                    adapterSecurityList.notifyItemInserted(detailListing.size());
                    adapterSecurityList.setLoaded();
                } else {
                    // An empty page sets show_bottom from the restore snapshot: "0" when the
                    // security count is 0, otherwise "1". Nothing changes when no snapshot was
                    // loaded.
                    if (restoreNotification != null) {
                        if (restoreNotification.getSecurity() == 0) {
                            Prefs.putString("show_bottom", "0");
                            adapterSecurityList.notifyItemInserted(detailListing.size());
                            adapterSecurityList.setLoaded();
                        } else {
                            Prefs.putString("show_bottom", "1");
                            adapterSecurityList.notifyItemInserted(detailListing.size());
                            adapterSecurityList.setLoaded();
                        }
                    }
                }
                // Rows present hide both the empty text and the restore row. An empty list shows
                // the empty text, and for user type "1" also the restore row unless the stored
                // count is "0".
                if (detailListing.size() > 0) {
                    nodata.setVisibility(View.GONE);
                    moreview.setVisibility(View.GONE);
                } else {
                    if (this.userType.equalsIgnoreCase("1")) {
                        if (!restore_notification.equalsIgnoreCase("0")) {
                            moreview.setVisibility(View.VISIBLE);
                        }
                    }
                    nodata.setVisibility(View.VISIBLE);
                    if(isSearch_message){
                        nodata.setText(R.string.no_search_data);
                    }
                }
                adapterSecurityList.notifyDataSetChanged();
            } else {
                // A non-success code marks the adapter as at its end, so no further load-more
                // fires. The message is toasted only for a first-page request.
                adapterSecurityList.notifyItemInserted(detailListing.size() - 1);
                adapterSecurityList.notifyDataSetChanged();
                adapterSecurityList.isEnd();
                if (mPageSize == 1) {
                    ViewUtils.showToast(getActivity(), securityRequestResponse.getMessage());
                }
            }
            if (getActivity() != null && getActivity().getWindow() != null)
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    @Override
    public void onSuccess(DeleteListViewResponse postResponse) {
        customLoaderDialog.hide();
        if (postResponse != null) {
            if (postResponse.getSuccess().equalsIgnoreCase("1")) {
                if (getActivity() != null) {
                    ViewUtils.showToast(getActivity(), postResponse.getMessage());
                }
                newsAndGeneralResponse.getDetailListing().remove(selectedindex);
                adapterSecurityList.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(String message) {
        customLoaderDialog.hide();
        // A failed load-more page drops its loading row so paging can be tried again.
        if (isLoading) {
            isLoading = false;
            List<DetailListing> listing = newsAndGeneralResponse.getDetailListing();
            // The last row is removed only when it is the null placeholder, so a real item is
            // never dropped; setLoaded then lets the adapter fire load-more again.
            if (listing.size() > 0 && listing.get(listing.size() - 1) == null) {
                listing.remove(listing.size() - 1);
                adapterSecurityList.notifyItemRemoved(listing.size());
            }
            adapterSecurityList.setLoaded();
        }
    }

    @Override
    public void onNewGeneralClick(String isread , int position, String notificationid, String requesttype, String requestid) {
        // All three branches, chosen by tip-off id and then by silent-alert id, do the same thing:
        // they add the detail fragment on top of frame_container with the request type, request id
        // and userType as notificationType. Using add keeps this list underneath with its state
        // intact, and the back stack entry lets back return to it.
        if (newsAndGeneralResponse.getDetailListing().get(position).getTipOffId() > 0) {
            AnonymousDetailFragment pickerFragment = AnonymousDetailFragment.newInstance();
            FragmentTransaction trans = getActivity().getSupportFragmentManager().beginTransaction();
            trans.add(R.id.frame_container, pickerFragment);
            Bundle bundle = new Bundle();
            bundle.putString("requesttype", requesttype);
            bundle.putString("requestid", requestid);
            bundle.putString("notificationType", this.userType);
            pickerFragment.setArguments(bundle);
            trans.addToBackStack(pickerFragment.getClass().getSimpleName());
            trans.commit();
        } else if (newsAndGeneralResponse.getDetailListing().get(position).getSilentAlertid() > 0) {
            AnonymousDetailFragment pickerFragment = AnonymousDetailFragment.newInstance();
            FragmentTransaction trans = getActivity().getSupportFragmentManager().beginTransaction();
            trans.add(R.id.frame_container, pickerFragment);
            Bundle bundle = new Bundle();
            bundle.putString("requesttype", requesttype);
            bundle.putString("requestid", requestid);
            bundle.putString("notificationType", this.userType);
            pickerFragment.setArguments(bundle);
            trans.addToBackStack(pickerFragment.getClass().getSimpleName());
            trans.commit();
        } else {
            AnonymousDetailFragment pickerFragment = AnonymousDetailFragment.newInstance();
            FragmentTransaction trans = getActivity().getSupportFragmentManager().beginTransaction();
            trans.add(R.id.frame_container, pickerFragment);
            Bundle bundle = new Bundle();
            bundle.putString("requesttype", requesttype);
            bundle.putString("requestid", requestid);
            bundle.putString("notificationType", this.userType);
            pickerFragment.setArguments(bundle);
            trans.addToBackStack(pickerFragment.getClass().getSimpleName());
            trans.commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops a second register call on a repeat onStart, which EventBus
        // would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy means refresh events are still handled while the
        // fragment is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Any message containing "refresh_securitynotify" reloads from page 1, using search when
        // the box still has text.
        if (event.message.contains("refresh_securitynotify")) {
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

    public void open_tool() {
        // Scans every stored tooltip entry. User type "2" matches the "Tickets" feature and all
        // others match "Actions", and the last match wins since the loop never breaks. tooltip is
        // a field, so a value found on an earlier call stays when nothing matches. An empty name
        // shows a toast; otherwise the file opens in the web viewer under the API's tooltip upload
        // path.
        RulesPdfResponse rulesAndPrivacyDummy = new Gson().fromJson(Prefs.getString("tool_tip", ""), RulesPdfResponse.class);

        if (rulesAndPrivacyDummy != null && rulesAndPrivacyDummy.getData() != null) {
            for (int i = 0; i < rulesAndPrivacyDummy.getData().size(); i++) {
                if (userType.equalsIgnoreCase("2")) {
                    if(rulesAndPrivacyDummy.getData().get(i).getFeature().equalsIgnoreCase("Tickets")) {
                        tooltip = rulesAndPrivacyDummy.getData().get(i).getFileName();
                    }
                }else{
                    if(rulesAndPrivacyDummy.getData().get(i).getFeature().equalsIgnoreCase("Actions")) {
                        tooltip = rulesAndPrivacyDummy.getData().get(i).getFileName();
                    }
                }
            }
        }
        if (tooltip != null) {
            if (tooltip.equalsIgnoreCase("")) {
                ViewUtils.showToast(getActivity(),getString(R.string.tool_tip_message));
            } else {
                Intent intent = new Intent(getActivity(), WebViewerActivity.class);
                intent.putExtra("titleMsg", tooltip);
                intent.putExtra("docURL",  RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, final int position) {
        // Shows the row's background layer while the dialog is up. The dialog cannot be dismissed
        // without choosing, so every swipe ends in either a delete request or a redraw.
        viewHolder.itemView.findViewById(R.id.view_background).setVisibility(View.VISIBLE);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle("");
        alertDialog.setCancelable(false);
        if(isArchive.equalsIgnoreCase("1")){
            alertDialog.setMessage("Would you like to unarchive the following item from the list?");
        }else{
            alertDialog.setMessage("Would you like to archive the following item from the list?");
        }
        alertDialog.setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (newsAndGeneralResponse != null) {
                            // Saves the swiped position for the delete callback; the field
                            // initializer means this check always passes.
                            selectedindex = position;
                        }
                        if (selectedindex >= 0) {
                            if (newsAndGeneralResponse.getDetailListing() != null) {
                                // The management id is used when non-zero; otherwise the personal
                                // id is used. For example, management id 0 with personal id 57
                                // sends "57".
                                int managementNotificationDetailId = newsAndGeneralResponse.getDetailListing().get(selectedindex).getManagementNotificationDetailId();
                                if (managementNotificationDetailId != 0) {
                                    removeview("" + newsAndGeneralResponse.getDetailListing().get(selectedindex).getManagementNotificationDetailId());
                                } else {
                                    removeview("" + newsAndGeneralResponse.getDetailListing().get(selectedindex).getPersonalNotificationDetailId());
                                }
                            }
                        }
                    }
                });
        alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Redrawing the list brings the swiped-away row back into place.
                adapterSecurityList.notifyDataSetChanged();
            }
        });
        alertDialog.show();
    }

    /**
     * Sends the user, user type and row id. When viewing archived items it also sends is_archive
     * "0", which goes with the unarchive wording of the swipe dialog. The loader is hidden in the
     * delete onSuccess or in onError.
     */
    public void removeview(String id) {
        Map<String, String> queryMap = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null) {
            queryMap.put("userid", loginResponse.getData().get(0).getId());
        }
        queryMap.put("userType", userType);
        queryMap.put("notification_id", id);
        if (isArchive.equalsIgnoreCase("1")) {
            queryMap.put("is_archive", "0");
        }
        customLoaderDialog.show(false);
        DeletelistPresenterImplt newsGeneralListPresenter = new DeletelistPresenterImplt(this);
        newsGeneralListPresenter.deletelistview(queryMap);
    }

    /**
     * Asks the restore endpoint with type "6". A "1" reply with a message opens the confirm popup,
     * and failure only hides the loader. The loader is shown only when login data exists.
     */
    public void getRestore(LoginResponse loginResponse) {
        final Map<String, String> params = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null) {
            customLoaderDialog.show(true);
        }
        params.put("userid", loginResponse.getData().get(0).getId());
        params.put("type", "6");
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

    @Override
    public void fetch(int to) {
        getRestore(loginResponse);
    }

    @OnClick(R.id.moreview)
    void moreview() {
        getRestore(loginResponse);

    }

    private void restorenotification() {
        // Fetches the current restore counts. On success code 1 it saves them under
        // "RESTORE_RESPONSE" for later list loads, hides the restore row and, when the security
        // count is 0, sets show_bottom "0". Failure shows the error text as a toast.
        final Map<String, String> params = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null) {
            params.put("userid", loginResponse.getData().get(0).getId());
        }
        RestClient.get(params).restorenotification(params, new Callback<RestoreNotification>() {
            @Override
            public void success(RestoreNotification restoreNotification, Response response) {
                if (restoreNotification != null) {
                    if (restoreNotification.getSuccess() == 1) {
                        Prefs.putString("RESTORE_RESPONSE", new Gson().toJson(restoreNotification));
                        moreview.setVisibility(View.GONE);
                        if (restoreNotification.getSecurity() == 0) {
                            Prefs.putString("show_bottom", "0");
                            adapterSecurityList.notifyItemInserted(detailListing.size());
                            adapterSecurityList.setLoaded();
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                ViewUtils.showToast(getActivity(), error.getLocalizedMessage());
            }
        });
    }

    public void showpopup() {
        // OK is the only button and the dialog cannot be cancelled, so confirming always moves on
        // to restorenotification.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle("");
        alertDialog.setMessage(R.string.fetch_more_data);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        restorenotification();
                    }
                });
        alertDialog.show();
    }
}
