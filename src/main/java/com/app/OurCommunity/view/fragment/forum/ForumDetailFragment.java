/*
 * Shows one discussion-forum post. It fetches the post's detail from the server using the request
 * type and id in the fragment arguments and the logged-in user stored in preferences. The response
 * then fills the title, author, HTML description, audience, image pager, date and comment list.
 * The three-dot menu can reopen, close, edit or delete the forum, or open a help document; close,
 * reopen and delete results arrive in onSuccess(PostResponse), which posts a sticky event and
 * navigates back. EventBus registration between onStart and onDestroyView lets other screens force
 * a reload through "update_forum_page" or "forum_comment" messages.
 */
package com.app.OurCommunity.view.fragment.forum;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.widget.NestedScrollView;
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
import com.app.OurCommunity.adapter.AdapterComment;
import com.app.OurCommunity.adapter.ImageViewPager;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.voting.OnCommentListClick;
import com.app.OurCommunity.model.ActionRequiredNotificationsPojo;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.model.ShareImageModel;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.forum.closeforum.CloseForumPresenterImplt;
import com.app.OurCommunity.presenters.forum.closeforum.CloseForumView;
import com.app.OurCommunity.presenters.tickets.deletenewsgeneral.DeleteNewsPresenterImplt;
import com.app.OurCommunity.presenters.tickets.deletenewsgeneral.DeleteNewsView;
import com.app.OurCommunity.presenters.tickets.newsgeneraldetail.NewsDetailPresenterImplt;
import com.app.OurCommunity.presenters.tickets.newsgeneraldetail.NewsDetailView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.forum.Forum;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.NewGeneralDetailResponse;
import com.app.OurCommunity.view.activity.forum.DiscussionForumActivity;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.view.activity.ticket.ActivitySelectedAudianceActivity;
import com.app.OurCommunity.view.activity.ticket.ViewFullCommentActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter view interfaces so the detail, delete and close presenters can call
 * back into it, and the comment-list listener so AdapterComment can route taps to the full comment
 * screen.
 */
public class ForumDetailFragment extends Fragment implements DeleteNewsView, CloseForumView, OnCommentListClick, NewsDetailView {

    /**
     * Forum status as text, assigned in setdata; "0" selects the forum_detail menu and any other
     * value selects the edit/delete menu. It stays null until a detail response has been applied,
     * so onOptionClick depends on setdata having run.
     */
    String show_delete;
    /**
     * When true, setdata shows the tinted three-dot icon, but the role check later in setdata sets
     * the icon's visibility again and has the final say.
     */
    boolean isDetailPage;
    @BindView(R.id.commentslist)
    RecyclerView commentslist;
    @BindView(R.id.option_image)
    ImageView option_image;

    @BindView(R.id.titlee)
    CustomTextView titlee;
    @BindView(R.id.userName)
    CustomTextView userName;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabDots)
    TabLayout tabDots;
    @BindView(R.id.date)
    CustomTextView date;
    /**
     * Read from the arguments in getdata; requestid is also sent as "notificationid" when the
     * forum is deleted.
     */
    String requestid;
    String requesttype;
    /**
     * Parsed from the "loginresponse" preference; element 0 of its data list is treated as the
     * current user everywhere in this class.
     */
    LoginResponse loginResponse;
    @BindView(R.id.tv_audience)
    CustomTextView tv_audience;
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.lay1)
    NestedScrollView lay1;
    @BindView(R.id.discussion)
    LinearLayout discussion;
    @BindView(R.id.audiance_title)
    CustomTextView audiance_title;
    @BindView(R.id.sendcomment)
    RelativeLayout sendcomment;
    @BindView(R.id.closedBy)
    CustomTextView closedBy;
    CustomLoaderDialog customLoaderDialog;
    AdapterComment adapterComment;
    ViewUtils viewUtils;
    /**
     * Gets one ShareImageModel per attachment path on every image setup, marked as an image unless
     * the path contains ".pdf".
     */
    List<ShareImageModel> imageViewsInstance = new ArrayList<>();
    /**
     * Starts as an empty object and is replaced by every detail response. The menu actions, the
     * audience screen and the comment screen all read its first request detail.
     */
    NewGeneralDetailResponse newGeneralDetailResponse = new NewGeneralDetailResponse();
    /**
     * File name of the help document for the "Discussion Forum" feature, filled by open_tool; an
     * empty value means no document was found.
     */
    String tooltip = "";

    public ForumDetailFragment() {
    }

    /**
     * Sets no arguments, so the caller must attach a bundle with "requesttype" and "requestid"
     * before the view is created, because getdata reads both.
     */
    public static ForumDetailFragment newInstance() {
        ForumDetailFragment fragment = new ForumDetailFragment();
        return fragment;
    }

    ImageViewPager imageViewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum_detail, container, false);
        // Binding must happen before recycleview_list and getdata, which use the bound views.
        ButterKnife.bind(this, view);
        viewUtils = new ViewUtils(getActivity());
        viewUtils.statusbar_color();
        title.setText("Discussion Forum");

        customLoaderDialog = new CustomLoaderDialog(getActivity());

        // Initialises the Prefs library with this activity before getdata reads the stored login.
        Prefs.Builder prefsBuilder = new Prefs.Builder();
        prefsBuilder.setContext(getActivity()).build();

        recycleview_list();
        getdata();

        return view;
    }

    /**
     * Reads the arguments again on every call, so reloads triggered by events fetch the same post.
     */
    public void getdata() {
        Prefs.Builder builder = new Prefs.Builder();
        builder.setContext(getActivity()).build();
        requesttype = getArguments().getString("requesttype");
        requestid = getArguments().getString("requestid");
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        getdetail(requesttype, requestid);
    }

    /**
     * Builds the request with the user id, type, id and a fixed notificationType of "0". The
     * presenter answers through onSuccess(NewGeneralDetailResponse) or onError, and both hide the
     * loader shown here. No request is sent if there is no stored login data.
     */
    public void getdetail(String requesttype, String requestid) {
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        customLoaderDialog.show(false);
        HashMap map = new HashMap();
        if (loginResponse != null) {
            if (loginResponse.getData() != null) {
                map.put("userid", loginResponse.getData().get(0).getId());
                map.put("requestType", requesttype);
                map.put("notificationType", "0");
                map.put("requestId", requestid);
                NewsDetailPresenterImplt newsDetailPresenterImplt = new NewsDetailPresenterImplt(this);
                newsDetailPresenterImplt.newgenraldetail(map);
            }
        }

    }

    /**
     * Only element 0 is read, and its path is a comma-separated list. For example, "a.jpg,b.pdf"
     * becomes two pages: position 0 is flagged as an image and position 1 is not. A null path
     * hides the pager. An empty path also hides the dots and leaves the array empty, so the
     * adapter gets no pages.
     */
    private void setRecyclerView(final ArrayList<ActionRequiredNotificationsPojo.ImgArr> imgarr) {
        String[] item = new String[0];
        if (imgarr.get(0).getImagePath() == null) {
            pager.setVisibility(View.GONE);
        }
        if (imgarr.get(0).getImagePath() != null) {
            if (imgarr.get(0).getImagePath().length() == 0) {
                pager.setVisibility(View.GONE);
                tabDots.setVisibility(View.GONE);
            } else {
                item = imgarr.get(0).getImagePath().split(",");
            }
        }
        Prefs.putBoolean("fromtodo", false);
        if (getActivity() != null) {
            imageViewPager = new ImageViewPager(getActivity(), item);
            pager.setAdapter(imageViewPager);
        }
        // Passing true makes the dot indicator rebuild itself whenever the pager's adapter
        // changes, so the dot count matches the page count.
        tabDots.setupWithViewPager(pager, true);
        if (item != null && item.length > 0) {
            for (int i = 0; i < item.length; i++) {
                ShareImageModel shareImageModel = new ShareImageModel();
                shareImageModel.setImageLoaded(false);
                shareImageModel.setPosition(i);
                if (!item[i].contains(".pdf")) {
                    shareImageModel.setImage(true);
                }
                imageViewsInstance.add(shareImageModel);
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

    public void recycleview_list() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        commentslist.setLayoutManager(layoutManager);
    }

    @OnClick(R.id.tv_audience)
    void selected_audiance() {
        // Compares the displayed text rather than the raw audience value, so this depends on
        // R.string.Selectedresidents rendering as "Selected Residents", ignoring case.
        if (tv_audience.getText().toString().equalsIgnoreCase("Selected Residents")) {
            Intent intent = new Intent(getActivity(), ActivitySelectedAudianceActivity.class);
            intent.putExtra("forumListingResponse", newGeneralDetailResponse);
            startActivity(intent);
        }
    }

    /**
     * Back navigation. With more than one back-stack entry, it pops this screen at once; otherwise
     * it opens HomeActivity and finishes the current activity. onSuccess(PostResponse) also calls
     * it after a successful delete or close.
     */
    @OnClick(R.id.rv_leftClick)
    void rv_leftClick() {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        FragmentManager manager = getActivity().getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStackImmediate();
            fragmentTransaction.commit();
        } else {
            startActivity(new Intent(getActivity(), HomeActivity.class));
            getActivity().finish();
        }
    }


    @OnClick(R.id.option_image)
    void onOptionClick() {
        PopupMenu popup = new PopupMenu(getActivity(), option_image);
        // Menu choice depends on show_delete, which setdata sets from the forum status.
        if (show_delete.equalsIgnoreCase("0")) {
            popup.inflate(R.menu.forum_detail);
        } else {
            popup.inflate(R.menu.action_edit_delete);
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // Reopen and close both call closeforum with the forum id of the first detail;
                    // only the action code differs, "1" for reopen and "2" for close.
                    case R.id.action_open:
                        if (loginResponse != null) {
                            if (loginResponse.getData() != null) {
                                HashMap hashMap = new HashMap();
                                hashMap.put("forumid", newGeneralDetailResponse.getRequestDetails().get(0).getFId());
                                hashMap.put("userid", loginResponse.getData().get(0).getId());
                                hashMap.put("action", "1");
                                closeforum(hashMap);
                            }
                        }
                        return true;
                    case R.id.action_close:
                        if (loginResponse != null) {
                            if (loginResponse.getData() != null) {
                                HashMap hashMap = new HashMap();
                                hashMap.put("forumid", newGeneralDetailResponse.getRequestDetails().get(0).getFId());
                                hashMap.put("userid", loginResponse.getData().get(0).getId());
                                hashMap.put("action", "2");
                                closeforum(hashMap);
                            }
                        }
                        return true;
                    // Opens the forum editor in edit mode with the whole detail response as its
                    // data.
                    case R.id.action_settings1:
                        Intent intent = new Intent(getActivity(), DiscussionForumActivity.class);
                        intent.putExtra("isEdit", true);
                        intent.putExtra("data", newGeneralDetailResponse);
                        intent.putExtra("is_discussion", true);
                        startActivity(intent);
                        return true;
                    // Delete sends type "2" and uses the argument requestid, not the forum id, as
                    // the notification id.
                    case R.id.action_settings2:
                        if (loginResponse != null) {
                            if (loginResponse.getData() != null) {
                                HashMap deletemap = new HashMap();
                                deletemap.put("type", "2");
                                deletemap.put("notificationid", requestid);
                                deletemap.put("userid", loginResponse.getData().get(0).getId());
                                deleteforum(deletemap);
                            }
                        }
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
     * Shows the loader, then the presenter's result ends in the PostResponse success handler or
     * onError, which both hide it.
     */
    public void deleteforum(HashMap hashmap) {
        customLoaderDialog.show(false);
        DeleteNewsPresenterImplt deleteNewsPresenterImplt = new DeleteNewsPresenterImplt(this);
        deleteNewsPresenterImplt.deletenewgenral(hashmap);
    }

    public void closeforum(HashMap hashmap) {
        customLoaderDialog.show(false);
        CloseForumPresenterImplt closeForumPresenterImplt = new CloseForumPresenterImplt(this);
        closeForumPresenterImplt.closeforumlisting(hashmap);
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * A success code of "10" logs the user out. A code of "1" shows the server message if present,
     * posts a sticky "delete_forum_notification" event and leaves the screen. Any other code only
     * hides the loader, with no message.
     */
    @Override
    public void onSuccess(PostResponse postResponse) {
        customLoaderDialog.hide();
        if (postResponse != null) {
            if (postResponse.getSuccess() != null) {
                if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                    ViewUtils.logoutFromApp(getActivity());
                } else {
                    if (postResponse.getSuccess().equalsIgnoreCase("1")) {
                        if (postResponse.getMessage() != null) {
                            ViewUtils.showToast(getActivity(), postResponse.getMessage());
                        }
                        EventBus.getDefault().postSticky(new MessageEvent("delete_forum_notification"));
                        rv_leftClick();
                    }
                }
            }
        }
    }

    @Override
    public void onSuccess(NewGeneralDetailResponse postResponse) {
        // Stored before any check, so even a null or empty response replaces the previous one; an
        // empty detail list shows a toast and leaves the views unchanged.
        newGeneralDetailResponse = postResponse;
        customLoaderDialog.hide();
        if (postResponse != null) {
            if (postResponse.getRequestDetails() != null) {
                if(postResponse.getRequestDetails().size() > 0) {
                    setdata(postResponse);
                }
                else {
                    ViewUtils.showToast(getActivity(),"This request does not exist anymore.");
                }
            }
        }
    }

    @Override
    public void onError(String error) {
        customLoaderDialog.hide();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered guard stops a second registration when onStart runs again after the
        // user returns to this screen.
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
     * Uses contains rather than equality, so any message holding these substrings matches, with
     * "update_forum_page" checked first. That sticky event is removed so a later registration does
     * not replay it; then the notification event is posted and the post reloaded. "forum_comment"
     * only reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        if (messageEvent.message.contains("update_forum_page")) {
            EventBus.getDefault().removeStickyEvent(messageEvent);
            EventBus.getDefault().postSticky(new MessageEvent("delete_forum_notification"));
            getdata();
        } else if (messageEvent.message.contains("forum_comment")) {
            getdata();
        }
    }

    @OnClick(R.id.comment_edittext)
    void onCommentClick() {
        // Needs a loaded detail, because it reads the forum id from the first request detail; the
        // comment screen gets request type "3".
        startActivity(new Intent(getActivity(), ViewFullCommentActivity.class).putExtra("screen", "forumdetail").putExtra("requestId", "" + newGeneralDetailResponse.getRequestDetails().get(0).getfId()).putExtra("requestType", "3"));
    }

    @Override
    public void OnCommentListClick() {
        onCommentClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Forum discussionForumResponse) {

    }

    public void setdata(NewGeneralDetailResponse postResponse) {
        lay1.setVisibility(View.VISIBLE);
        customLoaderDialog.hide();
        EventBus.getDefault().postSticky(new MessageEvent("delete_forum_notification"));
        if (postResponse.getRequestDetails().size() > 0) {
            if (postResponse.getRequestDetails().size() > 0) {
                commentslist.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    // The adapter gets the first detail's comments, the current user id as text
                    // and this fragment, whose OnCommentListClick forwards to onCommentClick.
                    adapterComment = new AdapterComment(getActivity(), postResponse.getRequestDetails().get(0).getComments(), "" + loginResponse.getData().get(0).getId(), this);
                    commentslist.setAdapter(adapterComment);
                }
            } else {
                sendcomment.setVisibility(View.VISIBLE);
            }
            // Status 0 both selects the forum_detail menu and makes the closed-by line visible
            // further down.
            show_delete = String.valueOf(postResponse.getRequestDetails().get(0).getStatus());
            if (isDetailPage) {
                option_image.setVisibility(View.VISIBLE);
                option_image.setImageResource(R.drawable.three_dot);
                if (getActivity() != null) {
                    if (getResources() != null) {
                        option_image.setColorFilter(getActivity().getResources().getColor(R.color.color_dark_btn));
                    }
                }
            } else {
                option_image.setVisibility(View.GONE);
            }
            if (postResponse.getRequestDetails().get(0).getTitle() != null) {
                // Strips every backslash, so a title such as It\'s displays as It's; the audience
                // text gets the same treatment.
                titlee.setText(postResponse.getRequestDetails().get(0).getTitle().replace("\\", ""));
            }
            // Sets the name with an empty surname first; the next block overwrites it when a
            // surname is present as well.
            if (postResponse.getRequestDetails().get(0).getName() != null) {
                String name = postResponse.getRequestDetails().get(0).getName();
                userName.setText(getString(R.string.forum_user_name, name, ""));
            }
            if (postResponse.getRequestDetails().get(0).getName() != null && postResponse.getRequestDetails().get(0).getSurName() != null) {
                String name = postResponse.getRequestDetails().get(0).getName();
                String surname = postResponse.getRequestDetails().get(0).getSurName();
                userName.setText(getString(R.string.forum_user_name, name, surname));
            }
            if (postResponse.getRequestDetails().get(0).getDescription() != null) {
                String comment = postResponse.getRequestDetails().get(0).getDescription();
                description.setTextSize(14);
                // The font asset path comes from the pro_text_regular string resource.
                Typeface myFont1 = Typeface.createFromAsset(requireContext().getAssets(), getResources().getString(R.string.pro_text_regular));
                description.setTypeface(myFont1);

                // Rewrites the pt and em unit strings in the description HTML before Html.fromHtml
                // renders it.
                String htmloutput = comment.replace(getString(R.string.pt), getString(R.string.px)).replace(getString(R.string.em), getString(R.string.px));
                description.setText(Html.fromHtml(htmloutput));
                // Runs after the HTML text is set, adding tappable spans for web, email, phone and
                // map matches; BetterLinkMovementMethod then handles taps on them.
                Linkify.addLinks(description, Linkify.ALL);
                description.setMovementMethod(BetterLinkMovementMethod.getInstance());
            }
            // Only user role 14 sees the discussion section and audience label. Known audience
            // values map to string resources, and any other value is shown as sent with
            // backslashes removed.
            if (loginResponse.getData().get(0).getUserRole() == 14) {
                discussion.setVisibility(View.VISIBLE);
                if (postResponse.getRequestDetails().get(0).getAudience() != null) {
                    if (postResponse.getRequestDetails().get(0).getAudience().equalsIgnoreCase("All")) {
                        tv_audience.setText(R.string.all_content);
                    } else if (postResponse.getRequestDetails().get(0).getAudience().equalsIgnoreCase("Owners")) {
                        tv_audience.setText(R.string.Ownersss);
                    } else if (postResponse.getRequestDetails().get(0).getAudience().equalsIgnoreCase("Tenants")) {
                        tv_audience.setText(R.string.Tenantss);
                    } else if (postResponse.getRequestDetails().get(0).getAudience().equalsIgnoreCase("Additional Users")) {
                        tv_audience.setText(R.string.AdditionalUsers);
                    } else if (postResponse.getRequestDetails().get(0).getAudience().equalsIgnoreCase("Selected Residents")) {
                        tv_audience.setText(R.string.Selectedresidents);
                    } else {
                        tv_audience.setText(postResponse.getRequestDetails().get(0).getAudience().replace("\\", ""));
                    }
                }
            }
            // The single image string is wrapped in a one-element ImgArr list so setRecyclerView
            // can split it into pages.
            if (postResponse.getRequestDetails().get(0).getImage() != null) {
                pager.setVisibility(View.VISIBLE);
                ArrayList<ActionRequiredNotificationsPojo.ImgArr> imgarr = new ArrayList<>();
                ActionRequiredNotificationsPojo.ImgArr as = new ActionRequiredNotificationsPojo.ImgArr();
                as.setImagePath(postResponse.getRequestDetails().get(0).getImage());
                imgarr.add(as);
                setRecyclerView(imgarr);
            } else {
                pager.setVisibility(View.GONE);
            }
            if (postResponse.getRequestDetails().get(0).getCreatedAt() != null) {
                // Converts the server's 24-hour "yyyy-MM-dd HH:mm:ss" text to day, short month,
                // year and 12-hour time with an AM/PM marker, in the device locale. If parsing
                // fails, the date view keeps its previous text.
                SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date newDate = null;
                try {
                    newDate = spf.parse(postResponse.getRequestDetails().get(0).getCreatedAt());
                    spf = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
                    String date1 = newDate != null ? spf.format(newDate) : null;
                    date.setText(date1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Runs after the isDetailPage block and overrides it: role 14 always gets the option
            // icon and audience rows, and every other role has them hidden.
            if (loginResponse != null) {
                if (loginResponse.getData() != null) {
                    if (loginResponse.getData().get(0).getUserRole() == 14) {
                        option_image.setVisibility(View.VISIBLE);
                        option_image.setImageResource(R.drawable.three_dot);
                        audiance_title.setVisibility(View.VISIBLE);
                        tv_audience.setVisibility(View.VISIBLE);
                    } else {
                        audiance_title.setVisibility(View.GONE);
                        tv_audience.setVisibility(View.GONE);
                        option_image.setVisibility(View.GONE);
                    }
                }
            }
            String changedBy = postResponse.getRequestDetails().get(0).getStatusChangedByUsername();
            // The closed-by line is shown only for status 0; a null or empty username is displayed
            // as "N/A".
            closedBy.setVisibility((postResponse.getRequestDetails().get(0).getStatus() == 0) ? View.VISIBLE : View.GONE);
            closedBy.setText(getString(R.string.closed_by, (changedBy == null || changedBy.equals("")) ? "N/A" : changedBy));
        }
    }

    /**
     * Looks up the help document for "Discussion Forum" in the "tool_tip" preference JSON. The
     * loop has no break, so the last matching entry wins, and the field keeps an earlier match if
     * a later lookup finds none. With no name it shows a toast; otherwise it opens the web viewer
     * on apiUrl + "public/uploads/tooltips/" + the name, passed as both docURL and bucket, with
     * the name as title.
     */
    public void open_tool() {
        RulesPdfResponse rulesPdfResponse;
        rulesPdfResponse = new Gson().fromJson(Prefs.getString("tool_tip", ""), RulesPdfResponse.class);
        if (rulesPdfResponse != null) {
            if (rulesPdfResponse.getData() != null) {
                for (int i = 0; i < rulesPdfResponse.getData().size(); i++) {
                    if (rulesPdfResponse.getData().get(i).getFeature().equalsIgnoreCase("Discussion Forum")) {
                        tooltip = rulesPdfResponse.getData().get(i).getFileName();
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
                intent.putExtra("docURL", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                startActivity(intent);
            }
        }
    }
}
