/*
 * Shows the signed-in user's mail list and handles the actions around it. onCreateView binds views
 * and reads the stored login response. It then asks GetMailPresenterImplt for type "1" mails, and
 * the answer comes back in onSuccess(GetEmailResponse). That method fills the
 * communityEmailsResponse object the adapter already holds, rebuilds the unread id string and
 * switches the empty screen. The popup menu can toggle that screen, mark unread mails as read
 * through MailCountPresenterImplt, or open a help document. Marking posts a sticky "REFRESH_MAIL"
 * event, which the EventBus subscriber answers by reloading the list.
 */
package com.app.OurCommunity.view.fragment.mail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterMailListing;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.OnEmailClick;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.mail.getmail.GetMailPresenterImplt;
import com.app.OurCommunity.presenters.mail.getmail.GetMailView;
import com.app.OurCommunity.presenters.mail.mail_unread_count.MailCountPresenterImplt;
import com.app.OurCommunity.presenters.mail.mail_unread_count.MailCountView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.mail.GetEmailResponse;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Serves as the row-click listener for the adapter and as the callback view for both presenters,
 * so all results land in this fragment's methods.
 */
public class MailListingFragment extends Fragment implements OnEmailClick, GetMailView, MailCountView {

    @BindView(R.id.title)
    CustomTextView title;

    @BindView(R.id.noadata_screen)
    LinearLayout noadata_screen;

    @BindView(R.id.ll_share)
    RelativeLayout ll_share;


    @BindView(R.id.lstMails)
    RecyclerView mail_list;

    @BindView(R.id.system_mail)
    CustomTextView system_mail;

    @BindView(R.id.filter_image)
    TextView filter_image;


    /**
     * Rebuilt on every share tap; the dialog's own views are kept in the fields below.
     */
    Dialog unlinkDialog;
    AdapterMailListing adapterMailListing;
    String mail = "";
    /**
     * The one object handed to the adapter, so loads must replace its email list in place and
     * notify the adapter rather than swap in a new object.
     */
    GetEmailResponse communityEmailsResponse = new GetEmailResponse();
    ViewUtils viewUtils;
    private CustomLoaderDialog loadingDialog;

    /**
     * Flipped by each tap on the first menu item to show, then hide, the empty-state screen.
     */
    boolean click_quest_mark = false;
    /**
     * Parsed from preferences in onCreateView; requests use the id of its first data entry and
     * leave out "userid" when it or its data is null.
     */
    LoginResponse loginResponse;
    // comma-separated ids of the unread mails
    String mailIds = "";

    RelativeLayout tvcancel, share;
    EditText email;
    @BindView(R.id.option_image)
    ImageView option_image;

    public static MailListingFragment newInstance() {
        return new MailListingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mail_listing, container, false);


        ButterKnife.bind(this, view);
        viewUtils = new ViewUtils(getActivity());
        // Prefs must be initialised with a context before the Prefs.getString call below.
        new Prefs.Builder()
                .setContext(getActivity())
                .build();

        viewUtils.statusbar_color();
        title.setText("Mails");
        loadingDialog = new CustomLoaderDialog(getActivity());

        // The adapter has to exist before the request starts, because onSuccess notifies it.
        recycleview_list();

        // Read before getmail, which builds its request from this value.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        getmail();

        return view;
    }


    /**
     * Sends the list request and shows the loader; the presenter answers through onSuccess or
     * onError, and both hide it again.
     */
    public void getmail() {

        option_image.setVisibility(View.VISIBLE);
        option_image.setImageResource(R.drawable.three_dot);

        HashMap<String, String> mapNew = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null) {
            mapNew.put("userid", loginResponse.getData().get(0).getId());
        }
        mapNew.put("type", "1");

        loadingDialog.show(false);
        (new GetMailPresenterImplt(this)).getemail(mapNew);
    }

    /**
     * The adapter is only built while attached to an activity; the RecyclerView gets whatever
     * adapterMailListing holds at that point.
     */
    public void recycleview_list() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mail_list.setLayoutManager(mLayoutManager);
        if (getActivity() != null) {
            adapterMailListing = new AdapterMailListing(getActivity(), communityEmailsResponse, this);
        }
        mail_list.setAdapter(adapterMailListing);

    }

    /**
     * Null until the first successful load, then true when mails came back and false when none
     * did; while null the menu item keeps its layout default.
     */
    Boolean show_option;

    @OnClick(R.id.option_image)
    void notifycountClick() {
        PopupMenu popup = new PopupMenu(getActivity(), option_image);
        popup.inflate(R.menu.mail_popup_menu);
        if (show_option != null) {
            if (show_option) {
                popup.getMenu().findItem(R.id.action_settings1).setVisible(true);
            } else {
                popup.getMenu().findItem(R.id.action_settings1).setVisible(false);
            }
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.action_settings1:

                        if (!click_quest_mark) {
                            noadata_screen.setVisibility(View.VISIBLE);
                            click_quest_mark = true;


                        } else {
                            noadata_screen.setVisibility(View.GONE);

                            click_quest_mark = false;


                        }
                        return true;

                    case R.id.mark_as_read:
                        // Skipped when no unread ids were collected by the last load.
                        if (!mailIds.equalsIgnoreCase("")) {
                            set_mark_as_read();
                        }
                        return true;

                    case R.id.action_settings2:
                        open_tool();
                        return true;

                    default:
                        return false;
                }
            }
        });
        popup.show();
    }

    /**
     * Sends every unread id in one request as "email_id" and shows the loader; nothing is sent
     * without login data, and the answer arrives in onSuccess(PostResponse) or onError.
     */
    public void set_mark_as_read() {
        HashMap<String, String> mapNew = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null) {
            mapNew.put("userid", loginResponse.getData().get(0).getId());
            mapNew.put("email_id", mailIds);
            loadingDialog.show(false);
            (new MailCountPresenterImplt(this)).emailcount(mapNew);
        }
    }

    /**
     * With more than one back-stack entry the top one is popped, otherwise the activity closes.
     * For example, list plus an open detail (2 entries) pops the detail, while the list alone (1
     * entry) finishes.
     */
    @OnClick(R.id.rv_left)
    void onrvLeftClick() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        FragmentManager fm = getActivity().getSupportFragmentManager();

        if (fm.getBackStackEntryCount() > 1) {

            fm.popBackStackImmediate();
            ft.commitAllowingStateLoss();
        } else {
            getActivity().finish();
        }
    }

    @OnClick(R.id.ll_share)
    void ll_shareClick() {
        showShareDialog();
    }


    private void showShareDialog() {

        unlinkDialog = new Dialog(getActivity());
        unlinkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        unlinkDialog.setCancelable(true);
        unlinkDialog.setContentView(R.layout.share_popup);
        unlinkDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        email = (EditText) unlinkDialog.findViewById(R.id.email_address);
        tvcancel = (RelativeLayout) unlinkDialog.findViewById(R.id.tvcancel);
        share = (RelativeLayout) unlinkDialog.findViewById(R.id.share);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order (empty, then address pattern), and the dialog stays open
                // until an address passes both.
                if (email.getText().toString().equalsIgnoreCase("")) {
                    ViewUtils.showToast(getActivity(), "Please enter Email address.");
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches()) {

                    viewUtils.showToast(getContext(), getString(R.string.enter_valid_email));
                } else {
                    updateNotification(email.getText().toString());
                    unlinkDialog.dismiss();
                }


            }
        });


        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unlinkDialog.dismiss();
            }
        });
        unlinkDialog.show();

    }


    /**
     * When offline only the connectivity dialog is shown; otherwise the user id and receiver
     * address go to the share endpoint.
     */
    public void updateNotification(String email) {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {
            loadingDialog.show(false);
            HashMap<String, String> map = new HashMap<>();
            if (loginResponse != null && loginResponse.getData() != null) {
                map.put("userid", loginResponse.getData().get(0).getId());
            }
            map.put("receiver_email", email);
            RestClient.get(map).shareit(map, new Callback<PostResponse>() {
                @Override
                public void success(PostResponse postResponse, Response response) {
                    loadingDialog.hide();
                    // Code "10" logs the user out; every other code just shows the server's
                    // message.
                    if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                        ViewUtils.logoutFromApp(getActivity());
                    } else {
                        if (postResponse.getSuccess().equalsIgnoreCase("1")) {
                            ViewUtils.showToast(getActivity(), postResponse.getMessage());
                        } else {
                            ViewUtils.showToast(getActivity(), postResponse.getMessage());
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    loadingDialog.hide();
                    ViewUtils.showToast(getActivity(), "Could not share. Please try again.");
                }
            });
        }
    }

    /**
     * Left empty because the loader dialog is shown and hidden directly around each request.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Success code 10 logs out, 1 updates the list, and any other code shows the server message.
     */
    @Override
    public void onSuccess(GetEmailResponse communityEmailsResponse) {

        loadingDialog.hide();

        if (communityEmailsResponse != null && communityEmailsResponse.getSuccess() == 10) {
            ViewUtils.logoutFromApp(getActivity());

        } else if (communityEmailsResponse.getSuccess() == 1) {
            system_mail.setText(communityEmailsResponse.getSystem_email());
            // Cleared before the loop so ids from an earlier load are not kept.
            mailIds = "";

            if (communityEmailsResponse.getEmails().size() > 0) {
                noadata_screen.setVisibility(View.GONE);
                filter_image.setVisibility(View.INVISIBLE);

                filter_image.setText(R.string.fa_mail_info);
                show_option = true;
                // Copies the new list into the shared object so the adapter, which holds that
                // object, shows it.
                this.communityEmailsResponse.setEmails(communityEmailsResponse.getEmails());

                adapterMailListing.notifyDataSetChanged();


                // Builds a comma-separated id string from mails whose read flag is "0". For
                // example, ids 4, 7 and 9 with 4 and 9 unread give "4,9" when starting from empty.
                // The string is reset on every successful load.
                for (int i = 0; i < communityEmailsResponse.getEmails().size(); i++) {
                    if (communityEmailsResponse.getEmails().get(i).getRead().equalsIgnoreCase("0")) {
                        if (mailIds.length() > 0) {
                            mailIds = mailIds + "," + communityEmailsResponse.getEmails().get(i).getEmId();
                        } else {
                            mailIds = String.valueOf(communityEmailsResponse.getEmails().get(i).getEmId());
                        }
                    }
                }


            } else {
                noadata_screen.setVisibility(View.VISIBLE);
                filter_image.setVisibility(View.INVISIBLE);
                show_option = false;
                this.communityEmailsResponse.setEmails(communityEmailsResponse.getEmails());
                adapterMailListing.notifyDataSetChanged();

            }
        } else {
            ViewUtils.showToast(getActivity(), communityEmailsResponse.getMessage());
        }
    }

    /**
     * Reached after mark-as-read; the loader stays up until the reload answer hides it.
     */
    @Override
    public void onSuccess(PostResponse communityEmailsResponse) {

        if (communityEmailsResponse != null) {
            // Sticky, so the event is also delivered to subscribers that register after it is
            // posted.
            EventBus.getDefault().postSticky(new MessageEvent("REFRESH_MAIL"));
        }
    }

    /**
     * Only hides the loader; no message is shown.
     */
    @Override
    public void onError(String message) {

        loadingDialog.hide();
    }

    /**
     * Adds, rather than replaces, so the list stays underneath and returns when the detail entry
     * is popped.
     */
    @Override
    public void onEmailClickInterface(int position) {

        MailDetailFragment mailDetailFragment = MailDetailFragment.newInstance(communityEmailsResponse.getEmails().get(position));
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.frame_container, mailDetailFragment);
        fragmentTransaction.addToBackStack(mailDetailFragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * Kept as a field, so a name found by an earlier call stays when a later read finds no match.
     */
    String tooltip = "";

    /**
     * Takes the file name from the stored help entries whose feature is "Mails"; the loop does not
     * stop, so the last match wins.
     */
    public void open_tool() {
        RulesPdfResponse getSendOTPResponse = new Gson().fromJson(Prefs.getString("tool_tip", ""), RulesPdfResponse.class);
        if (getSendOTPResponse != null && getSendOTPResponse.getData() != null) {
            for (int i = 0; i < getSendOTPResponse.getData().size(); i++) {
                if (getSendOTPResponse.getData().get(i).getFeature().equalsIgnoreCase("Mails")) {
                    tooltip = getSendOTPResponse.getData().get(i).getFileName();
                }
            }
        }

        if (tooltip != null) {
            if (tooltip.equalsIgnoreCase("")) {
                ViewUtils.showToast(getActivity(), getString(R.string.tool_tip_message));
            } else {
                Intent intent = new Intent(getActivity(), WebViewerActivity.class);
                intent.putExtra("titleMsg", tooltip);
                // For a file name "guide.pdf" the URL becomes apiUrl followed by
                // "public/uploads/tooltips/guide.pdf", passed as both "docURL" and "bucket".
                String url = RestClient.apiUrl + "public/uploads/tooltips/" + tooltip;
                intent.putExtra("docURL", url);
                intent.putExtra("bucket", url);
                startActivity(intent);
            }
        }
    }


    //-------------------------------------REFRESH COUT TO GET DATA----------------------------------
    @Override
    public void onStart() {
        super.onStart();
        // The check avoids a second registration when onStart runs again. Unregistering only in
        // onDestroy keeps events arriving while the fragment is stopped.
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

    /**
     * Runs on the main thread and reloads without showing the loader; a successful answer still
     * goes through onSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent response) {

        if (response.message.equalsIgnoreCase("REFRESH_MAIL")) {
            HashMap<String, String> map = new HashMap<>();
            // reload the mail list
            if (loginResponse != null && loginResponse.getData() != null) {
                map.put("userid", loginResponse.getData().get(0).getId());
                map.put("type", "1");
                GetMailPresenterImplt agendaPresenterImpl = new GetMailPresenterImplt(this);
                agendaPresenterImpl.getemail(map);
            }
        }
    }
}
