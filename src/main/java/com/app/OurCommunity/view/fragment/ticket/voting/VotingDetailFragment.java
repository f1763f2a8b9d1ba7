/*
 * Shows one voting request, lets the user vote, and, for users with role 14, lets them edit,
 * delete or close it. onCreateView sets up the lists and calls getdata, which reads the stored
 * login and the fragment arguments, then getdetail asks a presenter for the details. The answer
 * comes back to onSuccess(VotingDetailResponse), which keeps the request details and calls
 * setdetail to render the text, images, option list and pie chart. The delete, close and vote-cast
 * presenters all answer through onSuccess(PostResponse), and the submitvote flag tells a cast
 * apart from the other two. A successful cast posts an EventBus event that this fragment receives
 * itself, which reloads the details.
 */
package com.app.OurCommunity.view.fragment.ticket.voting;

import android.content.Intent;
import android.graphics.Color;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterSelectedVotes;
import com.app.OurCommunity.adapter.AdapterVotingListOptions;
import com.app.OurCommunity.adapter.ImageViewPager;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.voting.OnSubmitVoteClick;
import com.app.OurCommunity.model.ActionRequiredNotificationsPojo;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.model.ShareImageModel;
import com.app.OurCommunity.model.VotingItemList;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.tickets.closevote.CloseVotePresenterImplt;
import com.app.OurCommunity.presenters.tickets.closevote.CloseVoteView;
import com.app.OurCommunity.presenters.tickets.deletenewsgeneral.DeleteNewsPresenterImplt;
import com.app.OurCommunity.presenters.tickets.deletenewsgeneral.DeleteNewsView;
import com.app.OurCommunity.presenters.tickets.votecast.VoteCastPresenterImplt;
import com.app.OurCommunity.presenters.tickets.votecast.VoteCastView;
import com.app.OurCommunity.presenters.tickets.votingdetail.VotingDetailPresenterImplt;
import com.app.OurCommunity.presenters.tickets.votingdetail.VotingDetailView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.home.Pdf;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.Datum;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.RequestDetail;
import com.app.OurCommunity.response.tickets.voting.Option;
import com.app.OurCommunity.response.tickets.voting.VotingDetailResponse;
import com.app.OurCommunity.view.activity.create.AddVotingItemsActivity;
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

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the callback view for four presenters (detail, delete, close, vote cast) and as the
 * option-click callback handed to AdapterSelectedVotes.
 */
public class VotingDetailFragment extends Fragment implements VotingDetailView, DeleteNewsView, OnSubmitVoteClick, CloseVoteView, VoteCastView
{

    /**
     * Each presenter call shows this loader first, and onError and both onSuccess methods hide it.
     * showProgress and hideProgress do nothing, so this dialog is the only progress indicator.
     */
    CustomLoaderDialog customLoaderDialog;
    ViewUtils viewUtils;


    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.subtitle)
    CustomTextView subtitle;
    @BindView(R.id.date)
    CustomTextView date;
    @BindView(R.id.option_image)
    ImageView option_image;
    @BindView(R.id.lstVotes)
    RecyclerView lstVotes;
    @BindView(R.id.ll_voting)
    LinearLayout ll_voting;

    @BindView(R.id.tv_submitvote)
    RelativeLayout tv_submitvote;


    /**
     * These three fields are read from the arguments bundle in getdata and sent with the detail
     * request.
     */
    String requesttype;
    String requestid;
    /**
     * Holds the loaded request's status as text. "0" picks the delete-only menu. While it is
     * empty, before details arrive, the edit/delete menu is used.
     */
    String show_delete = "";

    /**
     * onSuccess copies only the request details into this object. The edit action passes the whole
     * object on, while close and submit read element 0 of its details, so they depend on a
     * successful load first.
     */
    VotingDetailResponse votingDetailResponse = new VotingDetailResponse();
    AdapterSelectedVotes adapterSelectedVotes;
    LoginResponse loginResponse;

    @BindView(R.id.chart)
    PieChartView pieChartView;

    ImageViewPager imageViewPager;
    @BindView(R.id.pager)
    ViewPager pager;

    AdapterVotingListOptions adapterVotingListOptions;
    @BindView(R.id.voting_list)
    RecyclerView votingList;

    @BindView(R.id.pleasevotes)
    CustomTextView pleasevotes;

    /**
     * Index of the option the user tapped in lstVotes, or -1 when none is tapped yet.
     * onSubmitVoteClick sets it, and tv_submitvote checks it.
     */
    int selectedPosition = -1;
    /**
     * Sum of every option's total count, recomputed in each setdetail call. The chart and legend
     * are only built when it is positive.
     */
    int totalsum;

    @BindView(R.id.voting_layout)
    LinearLayout voting_layout;

    /**
     * Gets one entry per file shown in the pager. Each setRecyclerView call appends to it and
     * nothing here clears it.
     */
    List<ShareImageModel> imageViewsInstance = new ArrayList<>();

    @BindView(R.id.selected_audiance)
    CustomTextView selected_audiance;

    String notificationType;

    @BindView(R.id.layout_thankx)
    LinearLayout layout_thankx;

    /**
     * Index of the option whose id matches the request's opted option. It stays -1 until a match
     * is found and is passed to AdapterSelectedVotes.
     */
    int selectedVPosition = -1;

    @BindView(R.id.tabDots)
    TabLayout tabDots;

    /**
     * File name of the help document found by open_tool. It keeps its last value between calls.
     */
    String tooltip = "";

    /**
     * Sets no arguments. getdata reads requesttype, requestid and notificationType from
     * getArguments(), so the caller must attach a bundle with those keys before the view is
     * created.
     */
    public static VotingDetailFragment newInstance() {
        VotingDetailFragment fragment = new VotingDetailFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are bound before any of them is touched. The layout managers are set before
        // getdata, because the adapters attached later in setdetail need them.
        View rootView = inflater.inflate(R.layout.fragment_voting_detail, container, false);
        ButterKnife.bind(this, rootView);
        viewUtils = new ViewUtils(getActivity());

        option_image.setVisibility(View.VISIBLE);
        customLoaderDialog = new CustomLoaderDialog(getActivity());
        option_image.setImageResource(R.drawable.three_dot);
        viewUtils.statusbar_color();

        title.setText("Voting Polls");

        recycleview_list();
        getdata();

        return rootView;
    }

    public void recycleview_list() {
        lstVotes.setLayoutManager(new LinearLayoutManager(getActivity()));
        votingList.setLayoutManager(new LinearLayoutManager(getActivity()));

    }


    /**
     * Sends the detail request only when stored login data is present. It uses the first user
     * entry's id, so that list must hold at least one element. Without login data, no request is
     * made and the loader is never shown.
     */
    public void getdetail() {


        // Prefs is built with the activity context before the request goes out.
        new Prefs.Builder()
                .setContext(getActivity())
                .build();

        if (loginResponse != null) {
            if (loginResponse.getData() != null) {
                HashMap map = new HashMap<>();
                map.put("userid", loginResponse.getData().get(0).getId());
                map.put("requestType", requesttype);
                map.put("requestId", requestid);
                map.put("notificationType", notificationType);

                customLoaderDialog.show(false);
                new VotingDetailPresenterImplt(this).votingdetail(map);
            }
        }
    }

    /**
     * Builds the overflow menu from the loaded status. For example, status 0 gives show_delete "0"
     * and the delete-only menu, and any other value gives the edit/delete menu. Both menus are
     * handled by the same listener below.
     */
    @OnClick({R.id.option_image})
    void onOptionClick() {
        PopupMenu popup = new PopupMenu(getActivity(), option_image);
        if (show_delete.equalsIgnoreCase("0")) {
            popup.inflate(R.menu.delete_menu);
        } else {
            popup.inflate(R.menu.action_edit_delete);
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // The edit screen gets the whole loaded response, with isEdit set to true.
                    case R.id.action_settings1:

                        Intent i = new Intent(getActivity(), AddVotingItemsActivity.class);
                        i.putExtra("isEdit", true);
                        i.putExtra("votingDetailResponse", votingDetailResponse);
                        startActivity(i);
                        return true;

                    // Deletion goes through the shared delete presenter with type "3", using the
                    // request id as the notification id. Its success leads back through
                    // rv_leftClick, because submitvote is false.
                    case R.id.action_settings2:
                        HashMap map = new HashMap<>();
                        map.put("type", "3");
                        map.put("notificationid", requestid);
                        if (loginResponse != null) {
                            if (loginResponse.getData() != null) {
                                map.put("userid", loginResponse.getData().get(0).getId());
                            }
                        }
                        deletevote(map);
                        return true;

                    // Closing sends the vId of the first request detail, so it needs the details
                    // to be loaded already.
                    case R.id.action_close:

                        HashMap hashMap = new HashMap<>();
                        hashMap.put("votingid", votingDetailResponse.getRequestDetails().get(0).getvId());
                        if (loginResponse != null) {
                            if (loginResponse.getData() != null) {
                                hashMap.put("userid", loginResponse.getData().get(0).getId());
                            }
                        }

                        Closevote(hashMap);
                        return true;

                    case R.id.action_pdf:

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
     * Picks the help document for this screen from the tooltip list stored in Prefs.
     * notificationType "2" matches the entry whose feature is "Tickets", and any other type
     * matches "Actions". The loop does not stop early, so the last matching entry wins. With no
     * match, the previous tooltip value stays, which is empty at first, and a toast is shown. For
     * example, the name guide.pdf opens the viewer on RestClient.apiUrl followed by
     * public/uploads/tooltips/guide.pdf.
     */
    public void open_tool() {

        // This local variable named loginResponse hides the field and holds the parsed tooltip
        // list, not login data.
        RulesPdfResponse loginResponse = new Gson().fromJson(Prefs.getString("tool_tip", ""), RulesPdfResponse.class);

        if (loginResponse != null) {
            if (loginResponse.getData() != null) {
                for (int i = 0; i < loginResponse.getData().size(); i++) {
                    if (notificationType.equalsIgnoreCase("2")) {
                        if (loginResponse.getData().get(i).getFeature().equalsIgnoreCase("Tickets")) {
                            tooltip = loginResponse.getData().get(i).getFileName();
                        }
                    } else {
                        if (loginResponse.getData().get(i).getFeature().equalsIgnoreCase("Actions")) {
                            tooltip = loginResponse.getData().get(i).getFileName();
                        }
                    }
                }
            }
        }

        if (tooltip != null) {
            if (tooltip.equalsIgnoreCase("")) {
                ViewUtils.showToast(getActivity(), getString(R.string.tool_tip_message));
            } else {
                Intent i = new Intent(getActivity(), WebViewerActivity.class);
                i.putExtra("titleMsg", tooltip);
                i.putExtra("docURL", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                i.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                startActivity(i);
            }
        }
    }

    //Delete Vote Request
    public void deletevote(HashMap hashMap) {
        // Like Closevote and VoteCast, this shows the loader and hands the map to a new presenter.
        // All three report back through onSuccess(PostResponse) or onError.
        customLoaderDialog.show(false);
        new DeleteNewsPresenterImplt(this).deletenewgenral(hashMap);
    }

    public void Closevote(HashMap hashMap) {
        customLoaderDialog.show(false);
        new CloseVotePresenterImplt(this).closevote(hashMap);
    }

    public void VoteCast(HashMap hashMap) {
        customLoaderDialog.show(false);
        new VoteCastPresenterImplt(this).votecast(hashMap);
    }


    /**
     * Loads the stored login JSON and the three request arguments, then decides whether the admin
     * controls are visible. It calls getdetail last, so the request fields are set before they are
     * sent.
     */
    public void getdata() {
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);


        requesttype = getArguments().getString("requesttype");
        requestid = getArguments().getString("requestid");
        notificationType = getArguments().getString("notificationType");

        if (loginResponse != null) {
            if (loginResponse.getData() != null) {
                // Only role 14 sees the tinted overflow button and the audience row. Every other
                // role has both hidden.
                if (loginResponse.getData().get(0).getUserRole() == 14) {

                    option_image.setVisibility(View.VISIBLE);
                    option_image.setImageResource(R.drawable.three_dot);
                    option_image.setColorFilter(getContext().getResources().getColor(R.color.color_dark_btn));
                    ll_voting.setVisibility(View.VISIBLE);
                } else {
                    ll_voting.setVisibility(View.GONE);
                    option_image.setVisibility(View.GONE);
                }
            }
        }
        getdetail();
    }


    /**
     * With more than one back-stack entry, it pops the top one right away. With one or none, it
     * opens HomeActivity and finishes the current activity. For example, a count of 1 goes home.
     */
    @OnClick({R.id.rv_leftClick})
    void rv_leftClick() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        if (count > 1) {
            fragmentManager.popBackStackImmediate();
            ft.commit();
        } else {
            startActivity(new Intent(getActivity(), HomeActivity.class));
            getActivity().finish();
        }
    }

    @OnClick({R.id.tv_submitvote})
    void tv_submitvote() {

        // -1 means no option has been reported by the adapter yet, so nothing is sent.
        if (selectedPosition == -1) {
            ViewUtils.showToast(getActivity(), getString(R.string.no_vote_selected));
        } else {

            HashMap hashMap = new HashMap<>();
            if (loginResponse != null) {
                if (loginResponse.getData() != null) {
                    hashMap.put("userid", loginResponse.getData().get(0).getId());
                }
            }
            // The selected index points into the options of the first request detail, and both the
            // voting id and the option id come from that option.
            hashMap.put("votingid", votingDetailResponse.getRequestDetails().get(0).getOptions().get(selectedPosition).getvId());
            hashMap.put("optionid", votingDetailResponse.getRequestDetails().get(0).getOptions().get(selectedPosition).getVotingOptionsId());
            // Set before the call so that onSuccess(PostResponse) treats the reply as a cast vote
            // rather than a delete or close.
            submitvote = true;
            VoteCast(hashMap);
        }

    }

    @OnClick({R.id.selected_audiance})
    void selected_audiance() {

        // The residents list opens only when the label text equals "Selected Residents", ignoring
        // case.
        if (selected_audiance.getText().toString().equalsIgnoreCase("Selected Residents")) {

            Intent i = new Intent(getActivity(), ActivitySelectedAudianceActivity.class);
            i.putExtra("selectedaudiance", votingDetailResponse);
            startActivity(i);
        }
    }

    /**
     * True from a vote submission until its successful reply, and false otherwise.
     */
    boolean submitvote;

    @Override
    public void hideProgress() {

    }

    @Override
    public void onError(String error) {
        customLoaderDialog.hide();
        ViewUtils.showToast(getActivity(), error);
    }

    @Override
    public void showProgress() {

    }

    /**
     * Renders only when success is 1 and the detail list is non-empty. An empty list shows a
     * toast. Any other outcome just hides the loader.
     */
    @Override
    public void onSuccess(VotingDetailResponse message) {
        customLoaderDialog.hide();
        if (message != null) {
            if (message.getSuccess() == 1) {
                if (message.getRequestDetails() != null) {

                    if (message.getRequestDetails().size() > 0) {
                        votingDetailResponse.setRequestDetails(message.getRequestDetails());
                        setdetail(message);
                    } else {
                        ViewUtils.showToast(getActivity(), "This request does not exist anymore.");
                    }
                }
            }
        }
    }

    /**
     * Shared by delete, close and vote cast. Success "10" logs the user out, and "1" shows the
     * server message and posts a sticky event. After a vote, the update event makes this
     * fragment's own subscriber reload the details. After delete or close, it navigates back.
     * Other codes only hide the loader.
     */
    @Override
    public void onSuccess(PostResponse message) {
        customLoaderDialog.hide();
        if (message.getSuccess().equalsIgnoreCase("10")) {
            ViewUtils.logoutFromApp(getActivity());
            return;
        }
        if (message.getSuccess().equalsIgnoreCase("1")) {
            if (message.getMessage() != null) {
                ViewUtils.showToast(getActivity(), message.getMessage());
            }
            EventBus.getDefault().postSticky(new MessageEvent("delete_voting_notification"));
            if (submitvote) {
                EventBus.getDefault().postSticky(new MessageEvent("update_voting_page"));
                submitvote = false;
            } else
                rv_leftClick();
        }

    }

    /**
     * Fills the screen from the first request detail: audience label, voted state, description,
     * date, title, image pager, option list and vote-share chart. Status 0 hides voting at the
     * end.
     */
    public void setdetail(VotingDetailResponse message1) {
        voting_layout.setVisibility(View.VISIBLE);
        // This sticky event is posted on every render, including reloads after a vote.
        EventBus.getDefault().postSticky(new MessageEvent("delete_voting_notification"));
        if (message1 != null) {
            if (message1.getRequestDetails() != null) {
                if (message1.getRequestDetails().size() > 0) {
                    // Example: status 1 becomes "1", which selects the edit/delete menu in
                    // onOptionClick.
                    show_delete = String.valueOf(message1.getRequestDetails().get(0).getStatus());
                    if (loginResponse.getData().get(0).getUserRole() == 14) {
                        ll_voting.setVisibility(View.VISIBLE);
                        if (message1.getRequestDetails().get(0).getAudience() != null) {
                            // Known audience values map to string resources. Any other value is
                            // shown with its backslashes removed.
                            if (message1.getRequestDetails().get(0).getAudience().equalsIgnoreCase("All")) {
                                selected_audiance.setText(R.string.all_content);
                            } else if (message1.getRequestDetails().get(0).getAudience().equalsIgnoreCase("Owners")) {
                                selected_audiance.setText(R.string.Ownersss);
                            } else if (message1.getRequestDetails().get(0).getAudience().equalsIgnoreCase("Tenants")) {
                                selected_audiance.setText(R.string.Tenantss);
                            } else if (message1.getRequestDetails().get(0).getAudience().equalsIgnoreCase("Additional Users")) {
                                selected_audiance.setText(R.string.AdditionalUsers);
                            } else if (message1.getRequestDetails().get(0).getAudience().equalsIgnoreCase("Selected Residents")) {
                                selected_audiance.setText(R.string.Selectedresidents);
                            } else {
                                selected_audiance.setText(message1.getRequestDetails().get(0).getAudience().replace("\\", ""));
                            }
                        }
                    } else {
                        ll_voting.setVisibility(View.GONE);
                    }

                    // A user who has already voted sees the thank-you layout instead of the submit
                    // button.
                    if (message1.getRequestDetails().get(0).isVoted()) {
                        layout_thankx.setVisibility(View.VISIBLE);
                        tv_submitvote.setVisibility(View.GONE);
                    } else {
                        tv_submitvote.setVisibility(View.VISIBLE);
                        layout_thankx.setVisibility(View.GONE);

                    }

                    // The description is treated as HTML. Units named by the pt and em string
                    // resources are replaced with the px one before parsing, then links are
                    // detected and made tappable.
                    if (message1.getRequestDetails().get(0).getDescription().length() > 0) {
                        String htmlText = message1.getRequestDetails().get(0).getDescription();
                        description.setTextSize(14);
                        Typeface type = Typeface.createFromAsset(requireContext().getAssets(),getResources().getString(R.string.pro_text_regular));
                        description.setTypeface(type);
                        String modifiedHTMLText = htmlText.
                                replace(getString(R.string.pt),getString(R.string.px)).
                                replace(getString(R.string.em),getString(R.string.px));
                        description.setText(Html.fromHtml(modifiedHTMLText));
                        Linkify.addLinks(description, Linkify.ALL);
                        description.setMovementMethod(BetterLinkMovementMethod.getInstance());
                    } else {
                        description.setVisibility(View.GONE);
                    }

                    // The server time must match yyyy-MM-dd HH:mm:ss for the "Sent on:" text to be
                    // set.
                    if (message1.getRequestDetails().get(0).getUpdatedAt().length() > 0) {
                        date.setVisibility(View.VISIBLE);
                        String dateToConvert = message1.getRequestDetails().get(0).getUpdatedAt();
                        String myFormat = "yyyy-MM-dd HH:mm:ss";
                        // Parses and formats with the default locale. The output pattern pairs a
                        // 12-hour hh with an AM/PM marker. If parsing fails, the date view stays
                        // visible with its earlier text.
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                        try {
                            Date date = sdf.parse(dateToConvert);
                            String response = new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(date);
                            this.date.setText("Sent on: " + response);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    } else {
                        date.setVisibility(View.GONE);
                    }
                    // Backslashes are removed from the title before it is shown, as with the
                    // free-text audience.
                    subtitle.setText(message1.getRequestDetails().get(0).getTitle().replace("\\", ""));

                    if (message1.getRequestDetails().get(0).getOptions() != null) {
                        if (message1.getRequestDetails().get(0).getOptions().size() > 0) {


                            // The image field can hold several comma-separated paths. It is
                            // wrapped as a single entry, and setRecyclerView splits it into pages.
                            if (message1.getRequestDetails().get(0).getImage() != null) {
                                if (message1.getRequestDetails().get(0).getImage().length() != 0) {
                                    pager.setVisibility(View.VISIBLE);
                                    tabDots.setVisibility(View.VISIBLE);
                                    ArrayList<ActionRequiredNotificationsPojo.ImgArr> imagesList = new ArrayList<>();
                                    ActionRequiredNotificationsPojo.ImgArr imgArr = new ActionRequiredNotificationsPojo.ImgArr();
                                    imgArr.setImagePath(message1.getRequestDetails().get(0).getImage());
                                    imagesList.add(imgArr);
                                    setRecyclerView(imagesList);
                                } else {
                                    pager.setVisibility(View.GONE);
                                    tabDots.setVisibility(View.GONE);
                                }
                            } else {
                                pager.setVisibility(View.GONE);
                                tabDots.setVisibility(View.GONE);
                            }
                        } else {
                            pager.setVisibility(View.GONE);
                            tabDots.setVisibility(View.GONE);
                        }

                        // Option ids are compared as text with the opted option. The last match
                        // wins, and no match leaves the earlier value.
                        if (message1.getRequestDetails().get(0).getOptions().size() > 0) {
                            for (int v = 0; v < message1.getRequestDetails().get(0).getOptions().size(); v++) {
                                String sdt = "" + message1.getRequestDetails().get(0).getOptions().get(v).getVotingOptionsId();
                                if (sdt.equals(message1.getRequestDetails().get(0).getOptedOption())) {
                                    selectedVPosition = v;
                                }
                            }
                        }
                        // The adapter gets this fragment as its click callback, which is how
                        // selectedPosition is updated.
                        adapterSelectedVotes = new AdapterSelectedVotes(getActivity(), message1, this, message1.getRequestDetails().get(0).isVoted(), selectedVPosition);
                        lstVotes.setAdapter(adapterSelectedVotes);

                        // Example: counts 3, 1 and 0 give a totalsum of 4, so the shares are
                        // 75.00%, 25.00% and 0.00%.
                        ArrayList<Integer> ecount = new ArrayList<>();
                        List<SliceValue> values = new ArrayList<>();
                        for (int count = 0; count < message1.getRequestDetails().get(0).getOptions().size(); count++) {

                            ecount.add(message1.getRequestDetails().get(0).getOptions().get(count).getTotalcount());

                        }
                        totalsum = 0;
                        for (int sum = 0; sum < ecount.size(); sum++) {

                            totalsum = totalsum + ecount.get(sum);
                        }

                        // When no votes are counted, no chart data or legend adapter is set in
                        // this call.
                        if (totalsum > 0) {

                            List<VotingItemList> votingItemLists = new ArrayList<>();

                            for (int index = 0; index < message1.getRequestDetails().get(0).getOptions().size(); index++) {
                                ecount.add(message1.getRequestDetails().get(0).getOptions().get(index).getTotalcount());

                                // The cast to float keeps the fraction. Example: 1 / 4 gives 0.25,
                                // which becomes 25.0 and is labelled "25.00%".
                                float value = (((float) message1.getRequestDetails().get(0).getOptions().get(index).getTotalcount() / totalsum) * 100);

                                VotingItemList votingItemList = new VotingItemList();

                                // Only indices 0 to 4 have a fixed colour and slice. An option at
                                // index 5 or later adds no slice and gets no colour on its legend
                                // entry.
                                if (index == 0) {
                                    values.add(new SliceValue(value, Color.parseColor("#A8009D")).setLabel(String.format("%.2f", value) + "%"));
                                    votingItemList.setColor(Color.parseColor("#A8009D"));
                                } else if (index == 1) {
                                    values.add(new SliceValue(value, Color.parseColor("#315AD3")).setLabel(String.format("%.2f", value) + "%"));
                                    votingItemList.setColor(Color.parseColor("#315AD3"));
                                } else if (index == 2) {
                                    values.add(new SliceValue(value, Color.parseColor("#009E00")).setLabel(String.format("%.2f", value) + "%"));
                                    votingItemList.setColor(Color.parseColor("#009E00"));
                                } else if (index == 3) {
                                    values.add(new SliceValue(value, Color.parseColor("#FF9700")).setLabel(String.format("%.2f", value) + "%"));
                                    votingItemList.setColor(Color.parseColor("#FF9700"));
                                } else if (index == 4) {
                                    values.add(new SliceValue(value, Color.parseColor("#ED1700")).setLabel(String.format("%.2f", value) + "%"));
                                    votingItemList.setColor(Color.parseColor("#ED1700"));
                                }

                                // The legend lists only options with at least one vote. For
                                // example, counts 3, 1 and 0 give two entries.
                                if (message1.getRequestDetails().get(0).getOptions().get(index).getTotalcount() > 0) {
                                    votingItemList.setVote(message1.getRequestDetails().get(0).getOptions().get(index).getOption());
                                    votingItemLists.add(votingItemList);
                                }

                            }


                            // Without an attached activity, no new adapter is built and the
                            // field's previous value is attached.
                            if (getActivity() != null) {
                                adapterVotingListOptions = new AdapterVotingListOptions(getActivity(), votingItemLists);
                            }
                            votingList.setAdapter(adapterVotingListOptions);


                            // Slice labels show the formatted percentages built above.
                            PieChartData data;
                            data = new PieChartData(values);
                            data.setHasLabels(true);
                            pieChartView.setPieChartData(data);
                            pieChartView.setVisibility(View.VISIBLE);


                        }
                    } else {
                        lstVotes.setVisibility(View.GONE);

                    }

                    // Status 0 hides the submit button, the option list and the prompt, and shows
                    // the chart view whether or not data was set on it.
                    if (message1.getRequestDetails().get(0).getStatus() == 0) {
                        tv_submitvote.setVisibility(View.GONE);
                        lstVotes.setVisibility(View.GONE);
                        pleasevotes.setVisibility(View.GONE);
                        pieChartView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Splits the comma-separated path into pages for the pager and binds the dots to it. It
     * records one ShareImageModel per page, and any name containing ".pdf" is not marked as an
     * image. For example, "a.jpg,b.pdf" gives two pages, with only the first flagged as an image.
     * An empty path leaves an empty array, so the pager has no pages.
     */
    private void setRecyclerView(final ArrayList<ActionRequiredNotificationsPojo.ImgArr> list) {
        String[] s = new String[0];
        if (list.get(0).getImagePath() == null) pager.setVisibility(View.GONE);
        if (list.get(0).getImagePath() != null) {
            if (list.get(0).getImagePath().length() == 0) {
                pager.setVisibility(View.GONE);
                tabDots.setVisibility(View.GONE);
            } else s = list.get(0).getImagePath().split(",");
        }
        if (getActivity() != null)
            Prefs.putBoolean("fromtodo", false);
        if (getActivity() != null) {
            imageViewPager = new ImageViewPager(getActivity(), s);
            pager.setAdapter(imageViewPager);
        }

        // Passing true makes the dots refresh when the pager's adapter changes.
        tabDots.setupWithViewPager(pager, true);


        if (s != null) {
            if (s.length > 0) {
                for (int i = 0; i < s.length; i++) {
                    ShareImageModel imgModel = new ShareImageModel();
                    imgModel.setImageLoaded(false);
                    imgModel.setPosition(i);

                    if (!s[i].contains(".pdf"))
                        imgModel.setImage(true);

                    imageViewsInstance.add(imgModel);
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
     * Called by AdapterSelectedVotes with the tapped index into the first request detail's
     * options.
     */
    @Override
    public void onSubmitVoteClick(int pos) {
        selectedPosition = pos;
    }

    /**
     * Turns a timestamp in seconds into text in the default time zone. For example, 1 becomes 1000
     * ms before formatting. Any exception gives an empty string.
     */
    public String getDate(long timeStamp, String dateFormat) {
        try {

            // Create a DateFormatter object for displaying date in specified format.
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
            formatter.setTimeZone(TimeZone.getDefault());

            // The timestamp is in seconds; the calendar works in milliseconds.
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

            calendar.setTimeInMillis(timeStamp * 1000);
            String date = formatter.format(calendar.getTime());

            // Clearing the calendar happens after the text has been built, so the result is not
            // affected.
            calendar.clear();


            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Pairs with onStart: the fragment is registered from its first start until it is destroyed,
     * and the checks keep repeated starts from registering twice.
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
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The subscriber is not marked sticky, so it only gets events posted while it is registered.
     * postSticky still reaches it at that time. The sticky copy is removed here before reloading,
     * so it does not stay around for later subscribers. Any message that contains the text
     * "update_voting_page" triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (event.message.contains("update_voting_page")) {
            EventBus.getDefault().removeStickyEvent(event);
            getdetail();
        }
    }
}
