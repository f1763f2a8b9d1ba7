/*
 * Shows the detail of one news or general notification: getdata reads the request arguments and
 * the stored login JSON, getdetail asks NewsDetailPresenterImplt for the record, and the onSuccess
 * callback fills the views through setdetaildata and setRecyclerView. Users with role 14 also see
 * the audience and get edit and delete items in the options menu. A delete goes through
 * DeleteNewsPresenterImplt, and a success posts a sticky "delete_create_notification" event and
 * navigates back. While registered on EventBus, an "update_create_notification" event reloads the
 * screen by running getdata again.
 */
package com.app.OurCommunity.view.fragment.ticket.general;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.ImageViewPager;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.model.ActionRequiredNotificationsPojo;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.model.ShareImageModel;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.tickets.deletenewsgeneral.DeleteNewsPresenterImplt;
import com.app.OurCommunity.presenters.tickets.deletenewsgeneral.DeleteNewsView;
import com.app.OurCommunity.presenters.tickets.newsgeneraldetail.NewsDetailPresenterImplt;
import com.app.OurCommunity.presenters.tickets.newsgeneraldetail.NewsDetailView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.home.Pdf;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.Datum;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.NewGeneralDetailResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.RequestDetail;
import com.app.OurCommunity.view.activity.create.NewsNotificationActivity;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.view.activity.ticket.ActivitySelectedAudianceActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsGeneralDetailFragment extends Fragment implements NewsDetailView, DeleteNewsView {


    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.detail_layout)
    LinearLayout detail_layout;
    @BindView(R.id.titles)
    CustomTextView titles;
    @BindView(R.id.date)
    CustomTextView date;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.audiance)
    CustomTextView audiance;
    @BindView(R.id.audiancetitle)
    CustomTextView audiancetitle;
    @BindView(R.id.pager)
    ViewPager pager;
    ImageViewPager imageViewPager;
    @BindView(R.id.tabDots)
    TabLayout tabDots;
    ViewUtils viewUtils;
    CustomLoaderDialog customLoaderDialog;
    @BindView(R.id.option_image)
    ImageView option_image;
    /**
     * Set in getdata from the user's role and read whenever the options menu opens, to show or
     * hide the edit and delete items.
     */
    Boolean show_option;
    /**
     * Copied from the fragment arguments in getdata and sent with every detail request; requestid
     * is also the notification id in a delete.
     */
    String requesttype;
    String requestid;
    LoginResponse loginResponse;
    String notificationType;

    /**
     * No arguments are attached here, so the caller must set a Bundle holding "requesttype",
     * "requestid" and "notificationType" before the fragment is shown, because getdata reads them
     * from getArguments().
     */
    public static NewsGeneralDetailFragment newInstance() {
        return new NewsGeneralDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_general_detail, container, false);
        // Binding must come before getdata, which writes to the bound title and option_image
        // views.
        ButterKnife.bind(this, view);


        getdata();

        return view;
    }


    public void getdata() {
        // The Prefs store is initialised with the activity context here so the later
        // Prefs.getString calls can read the saved login and tooltip data.
        new Prefs.Builder()
                .setContext(getActivity())
                .build();

        viewUtils = new ViewUtils(getActivity());
        viewUtils.statusbar_color();
        customLoaderDialog = new CustomLoaderDialog(getActivity());
        title.setText("Notifications");
        requesttype = getArguments().getString("requesttype");

        requestid = getArguments().getString("requestid");

        notificationType = getArguments().getString("notificationType");

        String loginResponseString = Prefs.getString("loginresponse", "");
        // Gson returns null for the empty default, so with no saved login loginResponse stays
        // null, getdetail sends nothing and show_option stays unset.
        loginResponse = new Gson().fromJson(loginResponseString, LoginResponse.class);

        // Runs after loginResponse is parsed because the request needs the user id from it.
        getdetail(requesttype, requestid);

        // Both branches show the three-dot button; only show_option differs, so users with role 14
        // get edit and delete and others get only the remaining menu items.
        if (loginResponse != null && loginResponse.getData() != null) {
            if (loginResponse.getData().get(0).getUserRole() == 14) {
                option_image.setVisibility(View.VISIBLE);
                option_image.setImageResource(R.drawable.three_dot);
                show_option = true;
            } else {
                option_image.setVisibility(View.VISIBLE);
                option_image.setImageResource(R.drawable.three_dot);
                show_option = false;
            }
        }

    }

    /**
     * Builds the request map from the first login record plus the request fields; the answer
     * arrives later in onSuccess(NewGeneralDetailResponse) or onError. With no login data no
     * request is made.
     */
    public void getdetail(String requesttype, String requestid) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null) {
            hashMap.put("userid", loginResponse.getData().get(0).getId());
            hashMap.put("requestType", requesttype);
            hashMap.put("requestId", requestid);
            hashMap.put("notificationType", notificationType);

            NewsDetailPresenterImplt implt = new NewsDetailPresenterImplt(this);
            implt.newgenraldetail(hashMap);
        }
    }

    @OnClick(R.id.option_image)
    void notifycountClick() {
        PopupMenu popup = new PopupMenu(getActivity(), option_image);
        //inflating menu from xml resource
        popup.inflate(R.menu.menuoption7);

        // Edit and delete are only offered when getdata set show_option for role 14.
        if (show_option) {
            popup.getMenu().findItem(R.id.action_settings1).setVisible(true);
            popup.getMenu().findItem(R.id.action_settings2).setVisible(true);
        } else {
            popup.getMenu().findItem(R.id.action_settings1).setVisible(false);
            popup.getMenu().findItem(R.id.action_settings2).setVisible(false);
        }
        //adding click listener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // Passes the last loaded response to the edit screen; it is null if no detail
                    // has loaded yet.
                    case R.id.action_settings1:
                        // edit the notification
                        Intent intent2 = new Intent(getActivity(), NewsNotificationActivity.class);
                        intent2.putExtra("isEdit", true);
                        intent2.putExtra("newGeneralDetailResponse", newGeneralDetailResponse);
                        startActivity(intent2);
                        return true;
                    // The delete request needs the notification id from the arguments and the
                    // logged-in user id; its result comes back in onSuccess(PostResponse).
                    case R.id.action_settings2:
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("type", "1");
                        hashMap.put("notificationid", requestid);
                        hashMap.put("userid", loginResponse.getData().get(0).getId());
                        deletegeneral(hashMap);
                        return true;
                    case R.id.action_pdf:
                        open_tool();
                        return true;
                    default:
                        return false;
                }
            }
        });
        //displaying the popup
        popup.show();
    }

    /**
     * Kept as a field, so a file name found on an earlier open_tool call stays in place if a later
     * scan finds no match.
     */
    String tooltip = "";

    /**
     * Looks up a help document name in the stored "tool_tip" JSON and opens it in
     * WebViewerActivity, or shows a toast when none is known.
     */
    public void open_tool() {
        String todo_mode = Prefs.getString("tool_tip", "");
        RulesPdfResponse toolResponse = new Gson().fromJson(todo_mode, RulesPdfResponse.class);
        if (toolResponse != null && toolResponse.getData() != null) {
            for (int i = 0; i < toolResponse.getData().size(); i++) {
                // Notification type "2" selects the entry whose feature is "Tickets", any other
                // type selects "Actions"; the loop runs over every entry, so the last matching
                // entry wins.
                if (notificationType.equalsIgnoreCase("2")) {
                    if (toolResponse.getData().get(i).getFeature().equalsIgnoreCase("Tickets")) {
                        tooltip = toolResponse.getData().get(i).getFileName();
                    }
                } else {
                    if (toolResponse.getData().get(i).getFeature().equalsIgnoreCase("Actions")) {
                        tooltip = toolResponse.getData().get(i).getFileName();
                    }
                }
            }
        }

        if (tooltip != null) {
            if (tooltip.equalsIgnoreCase("")) {
                ViewUtils.showToast(getActivity(), getString(R.string.tool_tip_message));
            } else {
                Intent intent = new Intent(getActivity(), WebViewerActivity.class);
                intent.putExtra("titleMsg", tooltip);
                // The same URL, the API base plus the tooltips upload folder plus the file name,
                // goes into both the "docURL" and "bucket" extras.
                intent.putExtra("docURL", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                startActivity(intent);
            }
        }
    }

    /**
     * Shows the loader before the request; onSuccess(PostResponse) or onError hides it again.
     */
    public void deletegeneral(HashMap hashMap) {

        customLoaderDialog.show(false);

        DeleteNewsPresenterImplt implt = new DeleteNewsPresenterImplt(this);
        implt.deletenewgenral(hashMap);

    }

    /**
     * Back button handler, also called after a successful delete.
     */
    @OnClick(R.id.rv_left)
    void rv_leftClick() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // With more than one back stack entry the top fragment is popped at once; otherwise
        // HomeActivity is started and the host activity is finished, so the user lands on the home
        // screen.
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStackImmediate();
            ft.commit();
        } else {
            startActivity(new Intent(getActivity(), HomeActivity.class));
            getActivity().finish();
        }
    }

    /**
     * Stored only when a detail response holds at least one request detail; read by the edit menu
     * item and by audianceClick.
     */
    NewGeneralDetailResponse newGeneralDetailResponse;

    @OnClick(R.id.audiance)
    void audianceClick() {
        // Opens the resident list only when the shown audience text equals "Selected Residents",
        // ignoring case; any other audience text makes the click do nothing.
        if (audiance.getText().toString().equalsIgnoreCase("Selected Residents")) {
            Intent intent = new Intent(getActivity(), ActivitySelectedAudianceActivity.class);
            intent.putExtra("audiance", newGeneralDetailResponse);
            startActivity(intent);
        }
    }

    /**
     * Left empty; progress is shown and hidden through customLoaderDialog directly.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }


    @Override
    public void onSuccess(NewGeneralDetailResponse newGeneralDetailResponse) {
        customLoaderDialog.hide();
        if (newGeneralDetailResponse != null) {

            // An empty detail list means the request no longer exists, so a toast is shown and
            // detail_layout keeps whatever visibility the layout gave it.
            if (newGeneralDetailResponse.getRequestDetails().size() > 0) {
                this.newGeneralDetailResponse = newGeneralDetailResponse;
                detail_layout.setVisibility(View.VISIBLE);
                setdetaildata(newGeneralDetailResponse);
            } else {
                ViewUtils.showToast(getActivity(), "This request does not exist anymore.");
            }

        }
    }

    @Override
    public void onSuccess(PostResponse getResponse) {
        customLoaderDialog.hide();
        // A success code of "10" logs the user out and "1" means the delete worked; for any other
        // code only the loader is hidden.
        if (getResponse.getSuccess().equalsIgnoreCase("10")) {
            ViewUtils.logoutFromApp(getActivity());

        } else if (getResponse.getSuccess().equalsIgnoreCase("1")) {
            if (getResponse.getMessage() != null) {
                ViewUtils.showToast(getActivity(), getResponse.getMessage());
            }
            // The sticky event is posted before leaving, so a screen that registers later still
            // receives it.
            EventBus.getDefault().postSticky(new MessageEvent("delete_create_notification"));
            rv_leftClick();
        }
    }


    /**
     * Only the loader is hidden; the failure message is not shown to the user.
     */
    @Override
    public void onError(String failed_msg) {
        customLoaderDialog.hide();
    }

    public void setdetaildata(NewGeneralDetailResponse newGeneralDetailResponse) {

        // The count-refresh event is posted on every call, even when the response holds no
        // details.
        EventBus.getDefault().postSticky(new MessageEvent("refresh_count_notify"));
        if (newGeneralDetailResponse != null && newGeneralDetailResponse.getRequestDetails() != null && newGeneralDetailResponse.getRequestDetails().size() > 0) {

            // The audience row is shown only to role 14; known audience values map to localised
            // strings, and any other value is shown as sent with its backslashes removed.
            if (loginResponse.getData().get(0).getUserRole() == 14) {
                if (newGeneralDetailResponse.getRequestDetails().get(0).getAudience() != null) {
                    if (newGeneralDetailResponse.getRequestDetails().get(0).getAudience().equalsIgnoreCase("All")) {
                        audiance.setText(R.string.all_content);
                    } else if (newGeneralDetailResponse.getRequestDetails().get(0).getAudience().equalsIgnoreCase("Owners")) {
                        audiance.setText(R.string.Ownersss);
                    } else if (newGeneralDetailResponse.getRequestDetails().get(0).getAudience().equalsIgnoreCase("Tenants")) {
                        audiance.setText(R.string.Tenantss);
                    } else if (newGeneralDetailResponse.getRequestDetails().get(0).getAudience().equalsIgnoreCase("Additional Users")) {
                        audiance.setText(R.string.AdditionalUsers);
                    } else if (newGeneralDetailResponse.getRequestDetails().get(0).getAudience().equalsIgnoreCase("Selected Residents")) {
                        audiance.setText(R.string.Selectedresidents);
                    } else {
                        audiance.setText(newGeneralDetailResponse.getRequestDetails().get(0).getAudience().replace("\\", ""));
                    }
                }
            } else {
                audiancetitle.setVisibility(View.GONE);
                audiance.setVisibility(View.GONE);
            }

            // A null or empty image string hides both the pager and the dots; otherwise the whole
            // string goes into one ImgArr and setRecyclerView splits it into single images.
            if (newGeneralDetailResponse.getRequestDetails().get(0).getImage() != null) {
                if (newGeneralDetailResponse.getRequestDetails().get(0).getImage().length() == 0) {
                    pager.setVisibility(View.GONE);
                    tabDots.setVisibility(View.GONE);
                } else {
                    pager.setVisibility(View.VISIBLE);
                    ArrayList<ActionRequiredNotificationsPojo.ImgArr> imgArrArrayList = new ArrayList<>();
                    ActionRequiredNotificationsPojo.ImgArr imgArr = new ActionRequiredNotificationsPojo.ImgArr();
                    imgArr.setImagePath(newGeneralDetailResponse.getRequestDetails().get(0).getImage());
                    imgArrArrayList.add(imgArr);
                    setRecyclerView(imgArrArrayList);
                }
            } else {
                pager.setVisibility(View.GONE);
                tabDots.setVisibility(View.GONE);
            }

            if (newGeneralDetailResponse.getRequestDetails().get(0).getTitle() != null) {
                titles.setText(newGeneralDetailResponse.getRequestDetails().get(0).getTitle().replace("\\", ""));
            }


            if (newGeneralDetailResponse.getRequestDetails().get(0).getDescription() != null) {
                String descriptions = newGeneralDetailResponse.getRequestDetails().get(0).getDescription();
                if (descriptions.length() > 0) {
                    description.setTextSize(14);
                    Typeface typeface = Typeface.createFromAsset(requireContext().getAssets(), getResources().getString(R.string.pro_text_regular));
                    description.setTypeface(typeface);
                    // Each occurrence of the pt string and of the em string becomes the px string.
                    descriptions = descriptions.replace(getString(R.string.pt), getString(R.string.px)).replace(getString(R.string.em), getString(R.string.px));
                    // The description is rendered as HTML, and Linkify then turns plain URLs,
                    // emails, phone numbers and addresses into links that BetterLinkMovementMethod
                    // makes clickable.
                    description.setText(Html.fromHtml(descriptions));
                    Linkify.addLinks(description, Linkify.ALL);
                    description.setMovementMethod(BetterLinkMovementMethod.getInstance());
                }
            }


            // The updatedAt time, not a creation time, is shown, converted from 24-hour form to a
            // 12-hour form with AM/PM, so 14:05:00 appears as 02:05 PM. If parsing fails, the
            // stack trace is printed and the date view keeps its old text.
            String createdat = newGeneralDetailResponse.getRequestDetails().get(0).getUpdatedAt();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = null;
            try {
                date1 = sdf.parse(createdat);
                sdf = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
                String formated = sdf.format(date1);
                date.setText(formated);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Splits the comma-separated image paths, feeds them to an ImageViewPager, links the dot tabs
     * to the pager and records one ShareImageModel per path.
     */
    private void setRecyclerView(final ArrayList<ActionRequiredNotificationsPojo.ImgArr> imageList) {
        // Starts as an empty array, so a null or empty path gives the adapter zero pages instead
        // of null.
        String[] urls = new String[0];
        if (imageList.get(0).getImagePath() == null)

            pager.setVisibility(View.GONE);

        if (imageList.get(0).getImagePath() != null) {

            if (imageList.get(0).getImagePath().length() == 0) {
                pager.setVisibility(View.GONE);
                tabDots.setVisibility(View.GONE);
            } else {
                // For example "a.jpg,b.pdf" becomes two URLs and therefore two pages with two
                // dots.
                urls = imageList.get(0).getImagePath().split(",");// split the string with comma (,)
            }
        }
        Prefs.putBoolean("fromtodo", false);
        if (getActivity() != null) {
            // The adapter is only built while the fragment is attached to an activity, since
            // ImageViewPager needs it as context.
            imageViewPager = new ImageViewPager(getActivity(), urls);
            pager.setAdapter(imageViewPager);
        }
        // The true flag makes the dot tabs follow later changes to the pager's adapter.
        tabDots.setupWithViewPager(pager, true);

        if (urls != null) {
            if (urls.length > 0) {

                for (int i = 0; i < urls.length; i++) {
                    ShareImageModel shareImageModel = new ShareImageModel();
                    shareImageModel.setImageLoaded(false);
                    shareImageModel.setPosition(i);

                    // Paths containing ".pdf" keep the model's default image flag; all others are
                    // flagged as images.
                    if (!urls[i].contains(".pdf")) {
                        shareImageModel.setImage(true);
                    }
                    imageViewsInstance.add(shareImageModel);
                }
            }
        }

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Filled by setRecyclerView with one entry per image URL, holding its position and whether it
     * is an image.
     */
    List<ShareImageModel> imageViewsInstance = new ArrayList<>();

    /**
     * Formats a timestamp in the device's default time zone with the given pattern; the input is
     * multiplied by 1000, so 60 becomes 60000 ms. On any exception the empty string is returned.
     */
    public String getDate(long milliSeconds, String dateFormat) {
        String requestTime = "";
        try {
            // Create a DateFormatter object for displaying date in specified format.
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
            formatter.setTimeZone(TimeZone.getDefault());
            // Create a calendar object that will convert the timestamp (given in seconds) to date.
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

            calendar.setTimeInMillis(milliSeconds * 1000);
            requestTime = formatter.format(calendar.getTime());
            calendar.clear();
            return requestTime;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestTime;
    }

    //bus event register

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering only in onDestroy keeps the fragment receiving events while it is stopped
        // but still alive.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice when onStart runs again, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (event.message.contains("update_create_notification")) {
            // The sticky event is removed before reloading so it is not delivered again on the
            // next registration.
            EventBus.getDefault().removeStickyEvent(event);
            getdata();
        }


    }
}
