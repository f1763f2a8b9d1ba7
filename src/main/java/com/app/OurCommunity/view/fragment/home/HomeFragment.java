/*
 * Drives the resident home screen: a time-of-day greeting with the user's name, a profile picture
 * or initials, up to three latest-notification rows, badge counts and a four-column grid of
 * feature tiles. onCreateView reads the stored login JSON from Prefs and requests user detail.
 * onResume repeats that request and also asks for notification counts and the live-chat
 * preference. The count reply rebuilds the tile list from the stored login data, may append
 * market-partner tiles from a further request, then writes badge counts onto matching tiles.
 * Presenter replies arrive through the overloaded onSuccess methods, and several reply codes end
 * the session or offer a logout-or-vote dialog.
 */
package com.app.OurCommunity.view.fragment.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.HomeIconAdapter;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.OnHomeIconsClick;
import com.app.OurCommunity.model.HomeListModel;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.accesscontrol.authorisation.AuthorisationPresenterImplt;
import com.app.OurCommunity.presenters.accesscontrol.authorisation.AuthorisationView;
import com.app.OurCommunity.presenters.home.totalnotification.NotificationCountPresenter;
import com.app.OurCommunity.presenters.home.totalnotification.NotificationCountPresenterImplt;
import com.app.OurCommunity.presenters.home.totalnotification.NotificationCountView;
import com.app.OurCommunity.presenters.home.userdetail.UserDetailPresenter;
import com.app.OurCommunity.presenters.home.userdetail.UserDetailPresenterImplt;
import com.app.OurCommunity.presenters.home.userdetail.UserDetailView;
import com.app.OurCommunity.presenters.logout.LogoutPresenterImplt;
import com.app.OurCommunity.presenters.logout.LogoutView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.accesscontrol.UserAuthorisationResponse;
import com.app.OurCommunity.response.home.GetAppReviewData;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.home.TotalNotificationResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.login.LoginVoteResponse;
import com.app.OurCommunity.response.notificationsetting.GetNotificationResponse;
import com.app.OurCommunity.response.pulsefibre.MarketPartnerListResponse;
import com.app.OurCommunity.view.activity.accesscontrol.AccessControlActivity;
import com.app.OurCommunity.view.activity.chat.ChatActivity;
import com.app.OurCommunity.view.activity.create.CreationCenterctivity;
import com.app.OurCommunity.view.activity.drawer.EditProfileActivity;
import com.app.OurCommunity.view.activity.facility.FaciltyActivity;
import com.app.OurCommunity.view.activity.forum.DiscusionForumListingActivity;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.view.activity.loginsignup.LoginActivity;
import com.app.OurCommunity.view.activity.mail.MailActivity;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.view.activity.nearbyplaces.NearbyPlacesActivity;
import com.app.OurCommunity.view.activity.pulsefibre.PulseFibreActivity;
import com.app.OurCommunity.view.activity.ratingactivity.ActivityAppRating1;
import com.app.OurCommunity.view.activity.ratingactivity.ActivityAppRating4;
import com.app.OurCommunity.view.activity.ratingactivity.ActivityAppRating5;
import com.app.OurCommunity.view.activity.search.SearchActivity;
import com.app.OurCommunity.view.activity.security.HomeSecurityActivity;
import com.app.OurCommunity.view.activity.ticket.TicketActivity;
import com.app.OurCommunity.view.activity.todotask.ToDoActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as the view for the user-detail, notification-count, authorisation and logout presenters,
 * and as the OnHomeIconsClick listener for HomeIconAdapter. The four onSuccess overloads are told
 * apart only by their response type, and onError, showProgress and hideProgress are shared by
 * every presenter that calls back here.
 */
public class HomeFragment extends Fragment implements UserDetailView, NotificationCountView, AuthorisationView, OnHomeIconsClick, LogoutView {

    /**
     * The views below are bound by ButterKnife.bind in onCreateView, so none of them may be
     * touched before that call has run.
     */
    @BindView(R.id.option_menu)
    TextView option_menu;
    @BindView(R.id.editprofile)
    FrameLayout editprofile;
    @BindView(R.id.creation_centre)
    FrameLayout creation_centre;
    @BindView(R.id.ll_ticket)
    FrameLayout ll_ticket;
    @BindView(R.id.action_layout)
    FrameLayout action_layout;
    /**
     * Loading indicator over the tile grid; show_view, MarketPartnerList and the partner callbacks
     * hide it once tiles are ready.
     */
    @BindView(R.id.grid_progress)
    AVLoadingIndicatorView grid_progress;
    /**
     * The three latest-notification rows that setimage fills, one per entry of
     * getLatestnotifications, in list order.
     */
    @BindView(R.id.latest1)
    CustomTextView latest1;
    @BindView(R.id.latest2)
    CustomTextView latest2;
    @BindView(R.id.latest3)
    CustomTextView latest3;
    @BindView(R.id.discussion_forum)
    FrameLayout discussion_forum;
    @BindView(R.id.layout_chat)
    FrameLayout layout_chat;
    @BindView(R.id.layoutmail)
    FrameLayout layoutmail;
    @BindView(R.id.security)
    LinearLayout security;
    @BindView(R.id.access_control)
    LinearLayout access_control;
    @BindView(R.id.nearby_layout)
    LinearLayout nearby_layout;
    @BindView(R.id.booking)
    FrameLayout booking;
    @BindView(R.id.layout_todo)
    FrameLayout layout_todo;
    @BindView(R.id.search_layout)
    LinearLayout search_layout;
    /**
     * Indicator for the latest-notification area; every path in setimage that reaches the
     * notification list leaves it hidden.
     */
    @BindView(R.id.progress_bar)
    AVLoadingIndicatorView progressBar;
    @BindView(R.id.layoutlatest)
    LinearLayout latest_layout;
    /**
     * Shows the initials inside text_name whenever the profile picture is absent or fails to load;
     * text_name and user_img are switched together so that only one of them is visible.
     */
    @BindView(R.id.namefirstletter)
    CustomTextView namefirstletter;
    @BindView(R.id.tv_user_name)
    CustomTextView tv_user_name;
    @BindView(R.id.user_img)
    CircleImageView user_img;
    @BindView(R.id.homelayout)
    ScrollView homelayout;
    /**
     * Holds the greeting set in onCreateView; setimage and onSuccess read its text back to prefix
     * the user's name, so the greeting must be set before either of them runs.
     */
    @BindView(R.id.tvfrm1Title1)
    CustomTextView tvfrm1Title1;
    @BindView(R.id.text_name)
    LinearLayout text_name;
    @BindView(R.id.home_icons_grid)
    RecyclerView homeIconsGrid;

    /**
     * Badge counters; onSuccess for the notification counts shows each one only while its count is
     * above zero.
     */
    @BindView(R.id.chatcount)
    CustomTextView chatcount;
    @BindView(R.id.ticketcount)
    CustomTextView ticketcount;
    @BindView(R.id.mailcount)
    CustomTextView mailcount;
    @BindView(R.id.forumcount)
    CustomTextView forumcount;
    @BindView(R.id.todocount)
    CustomTextView todocount;
    @BindView(R.id.bookings)
    ImageView bookings;
    @BindView(R.id.actioncount)
    CustomTextView actioncount;


    @BindView(R.id.manager_layout)
    View manager_layout;


    HomeIconAdapter homeIconAdapter;
    /**
     * Tile list given to the adapter at creation. show_view and MarketPartnerList change it in
     * place (only a null list is replaced) and then call notifyDataSetChanged, and the count reply
     * writes badge numbers into its entries.
     */
    ArrayList<HomeListModel> homeListModels = new ArrayList<>();
    UserDetailPresenter userDetailPresenter;
    NotificationCountPresenter notificationCountPresenter;
    ViewUtils viewUtils;
    /**
     * Initials taken from the first character of the name and the surname, kept as fields because
     * the Glide failure listener in setimage also writes them.
     */
    String first = "", second = "";
    /**
     * Label and reference prefix for the notification row being built; every branch of the type
     * lookup assigns both, so a row never shows the previous row's values.
     */
    String String_type = "", Refrence = "";
    /**
     * Shown by checkauthrisation, logout and UserVote, and hidden by their callbacks or by
     * onError.
     */
    private CustomLoaderDialog loadingDialog;
    /**
     * loginResponse is the stored login record, read again from Prefs by getdata, show_view and
     * the userimage event. userdetail is the latest user-detail reply and decides where a tap on
     * the latest-notifications area leads.
     */
    LoginResponse loginResponse, userdetail = new LoginResponse();
    /**
     * Last market-partner reply; show_view empties its data list before each rebuild.
     */
    MarketPartnerListResponse marketPartnerListResponse = new MarketPartnerListResponse();
    /**
     * Tool-tip documents, read once from Prefs in getdata and searched by open_tool.
     */
    RulesPdfResponse rulesPdfResponse;
    /**
     * File name of the Homepage tool-tip; it keeps the value from an earlier open_tool call when
     * no Homepage entry is found.
     */
    String homepage_pdf = "";

    /**
     * Inflates and binds the layout, registers for events and attaches the grid adapter. It then
     * sets the greeting before loading stored data, so that setimage can prefix the name with it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);

        ButterKnife.bind(this, v);

        // Released in onDestroy. The view can be created again for the same fragment, so
        // registration happens only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // Four columns, so the tiles wrap after every fourth entry of homeListModels.
        homeIconsGrid.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The adapter receives this fragment as its OnHomeIconsClick listener, so taps on built-in
        // tiles come back to onHomeIconClick.
        homeIconAdapter = new HomeIconAdapter(getActivity(), homeListModels, this);
        homeIconsGrid.setAdapter(homeIconAdapter);
        viewUtils = new ViewUtils(getActivity());
        // Prefs must be built before getdata and before every other Prefs read in this class.
        new Prefs.Builder().setContext(getActivity()).build();
        loadingDialog = new CustomLoaderDialog(getActivity());
        // HOUR_OF_DAY runs from 0 to 23, so exactly one greeting is chosen. For example, 14 falls
        // in the range 12 to 17 and gives Good Afternoon, while 18 gives Good Evening.
        Calendar c = Calendar.getInstance();
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);
        if (timeOfDay >= 0 && timeOfDay < 12) {
            tvfrm1Title1.setText("Good Morning");
        } else if (timeOfDay >= 12 && timeOfDay < 18) {
            tvfrm1Title1.setText("Good Afternoon");
        } else if (timeOfDay >= 18 && timeOfDay < 24) {
            tvfrm1Title1.setText("Good Evening");
        }
        // Loads loginResponse. Gson returns null for the empty default string, so with nothing
        // stored both calls below are skipped.
        getdata();

        // Starts the user-detail request; its reply arrives in onSuccess(LoginResponse), which
        // stores the record and redraws the profile.
        if (loginResponse != null) {
            setUserDetailPresenter(loginResponse);
        }
        // Draws the greeting, picture and latest notifications from the stored copy at once,
        // before the fresh user detail returns.
        if (loginResponse != null && loginResponse.getData() != null)
            setimage(loginResponse);


        return v;
    }

    /**
     * This method call api and get App ReviewData...
     */
    void getAppReviewStatus() {
        // Skipped while the fragment is detached; without a stored login the request goes out with
        // an empty map.
        if (getActivity() != null) {
            HashMap<String, Object> userMap = new HashMap<>();
            if (loginResponse != null && loginResponse.getData() != null) {
                userMap.put("userid", loginResponse.getData().get(0).getId());
            }
            // The reply picks one rating screen from the pair of ratingstatus and isactive. For
            // example, 0 and 1 opens ActivityAppRating1, 0 or 1 with 2 opens ActivityAppRating5,
            // and -1 with 2 opens ActivityAppRating4; any other pair opens nothing.
            RestClient.get(userMap).getAppReviewData(userMap, new Callback<GetAppReviewData>() {
                @Override
                public void success(GetAppReviewData getAppReviewData, Response response) {
                    // Code 10 ends the session through ViewUtils.logoutFromApp before any rating
                    // screen is considered.
                    if (getActivity() != null && getAppReviewData.getSuccess() == 10) {
                        if (getActivity() != null) {
                            ViewUtils.logoutFromApp(getActivity());
                        }
                        return;
                    }
                    if (getActivity() != null) {
                        // Codes 2, -2 and 3 are checked first, so getData is read only for the
                        // remaining codes.
                        if (getAppReviewData.getSuccess() == 2 || getAppReviewData.getSuccess() == -2 || getAppReviewData.getSuccess() == 3) {
                            // do nothing
                        } else if (getAppReviewData.getData().getRatingstatus() == 0 && getAppReviewData.getData().getIsactive() == 1) {
                            // show ActivityAppRating1
                            if (getActivity() != null) {
                                startActivity(new Intent(getActivity(), ActivityAppRating1.class));
                            }
                        } else if (getAppReviewData.getData().getRatingstatus() == 0 && getAppReviewData.getData().getIsactive() == 2) {
                            // show ActivityAppRating5
                            if (getActivity() != null) {
                                startActivity(new Intent(getActivity(), ActivityAppRating5.class));
                            }
                        } else if (getAppReviewData.getData().getRatingstatus() == 1 && getAppReviewData.getData().getIsactive() == 2) {
                            // show ActivityAppRating5
                            if (getActivity() != null) {
                                startActivity(new Intent(getActivity(), ActivityAppRating5.class));
                            }
                        } else if (getAppReviewData.getData().getRatingstatus() == -1 && getAppReviewData.getData().getIsactive() == 2) {
                            // show ActivityAppRating4
                            if (getActivity() != null) {
                                startActivity(new Intent(getActivity(), ActivityAppRating4.class));
                            }
                        }
                    }
                }

                // Network failures are ignored and no rating screen is shown.
                @Override
                public void failure(RetrofitError error) {

                }
            });
        }
    }

    /**
     * Reads the saved login and tool-tip JSON strings; either field becomes null when its key was
     * never saved. It also starts the review check, so each call can open a rating screen.
     */
    public void getdata() {
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        rulesPdfResponse = new Gson().fromJson(Prefs.getString("tool_tip", ""), RulesPdfResponse.class);
        getAppReviewStatus();
    }

    /**
     * Each tap handler in this class plays the rotate1 animation on the tapped view and acts only
     * in onAnimationEnd, so the action follows the animation rather than the tap itself.
     */
    @OnClick(R.id.option_menu)
    void onSkipClick() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            // Opens the drawer through the host activity; the cast requires this fragment to sit
            // inside HomeActivity, and any other host throws a ClassCastException.
            @Override
            public void onAnimationEnd(Animation arg0) {
                ((HomeActivity) getActivity()).setDrawer_layout();

            }
        });
        option_menu.startAnimation(animation);
    }

    /**
     * Opens EditProfileActivity when the rotation ends.
     */
    @OnClick(R.id.editprofile)
    void editprofileClick() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                startActivity(intent);

            }
        });
        editprofile.startAnimation(animation);
    }

    /**
     * The creation-centre shortcut, made visible by show_view, opens CreationCenterctivity.
     */
    @OnClick(R.id.creation_centre)
    void creation_centreClick() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                Intent intent = new Intent(getActivity(), CreationCenterctivity.class);
                startActivity(intent);

            }
        });
        creation_centre.startAnimation(animation);
    }

    @OnClick(R.id.ll_ticket)
    void ll_ticketClick() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Sends the same extras as the TICKETS tile in onHomeIconClick, so both entry
                // points open the same list.
                Intent intent = new Intent(getActivity(), TicketActivity.class);
                // userType "2" is the value this class pairs with the "My Tickets" title.
                intent.putExtra("userType", "2");
                intent.putExtra("markunread", "0");
                intent.putExtra("title", "My Tickets");
                startActivity(intent);

            }
        });
        ll_ticket.startAnimation(animation);
    }

    /**
     * Opens the ticket list in its Actions form, with userType 1 and markunread 1, the same extras
     * that the ACTIONS tile sends.
     */
    @OnClick(R.id.action_layout)
    void action_layoutClick() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                Intent intent = new Intent(getActivity(), TicketActivity.class);
                intent.putExtra("userType", "1");
                intent.putExtra("markunread", "1");
                intent.putExtra("title", "Actions");
                startActivity(intent);

            }
        });
        action_layout.startAnimation(animation);
    }

    /**
     * Chooses between the Actions list and the My Tickets list from the user role in the most
     * recent user-detail reply.
     */
    @OnClick(R.id.layoutlatest)
    void latest_layoutClick() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                Intent intent = new Intent(getActivity(), TicketActivity.class);
                // Without at least one data row in userdetail no activity starts, so a tap before
                // the first user-detail reply only plays the animation.
                if (userdetail != null && userdetail.getData() != null && userdetail.getData().size() > 0) {
                    // Role 14 gets the Actions list and every other role gets My Tickets;
                    // show_view uses the same role split to add the ACTIONS tile.
                    if (userdetail.getData().get(0).getUserRole() == 14) {
                        intent.putExtra("userType", "1");
                        intent.putExtra("markunread", "1");
                        intent.putExtra("title", "Actions");
                    } else {
                        intent.putExtra("userType", "2");
                        intent.putExtra("markunread", "0");
                        intent.putExtra("title", "My Tickets");
                    }

                    startActivity(intent);
                }

            }
        });
        latest_layout.startAnimation(animation);
    }

    /**
     * Header shortcut to the forum list; the FORUM grid tile opens the same activity.
     */
    @OnClick(R.id.discussion_forum)
    void discussion_forumClick() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                Intent intent = new Intent(getActivity(), DiscusionForumListingActivity.class);
                startActivity(intent);

            }
        });
        discussion_forum.startAnimation(animation);
    }

    /**
     * Header shortcut to ChatActivity, the same target as the CHAT tile.
     */
    @OnClick(R.id.layout_chat)
    void layout_chatClick() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                startActivity(intent);

            }
        });
        layout_chat.startAnimation(animation);
    }

    /**
     * Header shortcut to MailActivity, the same target as the MAIL tile.
     */
    @OnClick(R.id.layoutmail)
    void layoutmailClick() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                Intent intent = new Intent(getActivity(), MailActivity.class);
                startActivity(intent);

            }
        });
        layoutmail.startAnimation(animation);
    }

    /**
     * Header shortcut to HomeSecurityActivity, the same target as the SECURITY tile.
     */
    @OnClick(R.id.security)
    void securityClick() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                Intent intent = new Intent(getActivity(), HomeSecurityActivity.class);
                startActivity(intent);

            }
        });
        security.startAnimation(animation);
    }

    /**
     * Opens no activity directly: checkauthrisation asks the server first, and
     * onSuccess(UserAuthorisationResponse) picks the screen.
     */
    @OnClick(R.id.access_control)
    void access_controlClick() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                checkauthrisation();

            }
        });
        access_control.startAnimation(animation);
    }

    /**
     * Offline, only the internet dialog appears and no request is made. Online, it shows the
     * loader and sends the user id under both user_id and userid to the authorisation presenter;
     * onSuccess or onError hides the loader again. It reads the first data row of loginResponse
     * without checks, so a stored login with at least one row is required.
     */
    public void checkauthrisation() {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {
            loadingDialog.show(false);
            HashMap<String, Object> params = new HashMap<>();
            params.put("user_id", loginResponse.getData().get(0).getId());
            params.put("userid", loginResponse.getData().get(0).getId());
            params.put("id_number", "");
            new AuthorisationPresenterImplt(this).authorisation(params);
        }
    }

    /**
     * Header shortcut to NearbyPlacesActivity, the same target as the NEARBY tile.
     */
    @OnClick(R.id.nearby_layout)
    void nearby_layoutClick() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                Intent intent = new Intent(getActivity(), NearbyPlacesActivity.class);
                startActivity(intent);

            }
        });
        nearby_layout.startAnimation(animation);
    }

    /**
     * Header shortcut to FaciltyActivity, the same target as the BOOKING tile.
     */
    @OnClick(R.id.booking)
    void bookingClick() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                Intent intent = new Intent(getActivity(), FaciltyActivity.class);
                startActivity(intent);

            }
        });
        booking.startAnimation(animation);
    }

    @OnClick(R.id.layout_todo)
    void layout_todoClick() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                Intent intent = new Intent(getActivity(), ToDoActivity.class);
                startActivity(intent);

            }
        });
        layout_todo.startAnimation(animation);
    }

    /**
     * Header shortcut to SearchActivity, the same target as the SEARCH tile.
     */
    @OnClick(R.id.search_layout)
    void search_layoutClick() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);

            }
        });
        search_layout.startAnimation(animation);
    }


    /**
     * Runs on every return to the screen, so user detail, badge counts and the live-chat
     * preference are refreshed each time; offline, only the internet dialog appears.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {
            // A local copy that shadows the field; the field itself is read again later by
            // show_view when the counts arrive.
            LoginResponse loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);

            if (loginResponse != null) {
                setUserDetailPresenter(loginResponse);
            }

            // Counts are requested only when a first data row exists. Their reply drives
            // onSuccess(TotalNotificationResponse), which also rebuilds the tiles.
            if (loginResponse != null && loginResponse.getData() != null && loginResponse.getData().get(0) != null) {
                notificationCountPresenter = new NotificationCountPresenterImplt(this);
                notificationCountPresenter.settotalcount("" + loginResponse.getData().get(0).getId());
            }

            // Called even when loginResponse is null; get_notifications then sends an empty map.
            get_notifications(loginResponse);

        }


    }

    /**
     * Fetches the notification settings and records only the management live-chat flag in Prefs
     * under LiveChat. The value 0 stores 0, any other non-null value stores 1, and a missing value
     * leaves the stored entry unchanged. Offline, only the internet dialog appears.
     */
    public void get_notifications(LoginResponse loginResponse) {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {


            HashMap<String, Object> userMap = new HashMap<>();
            if (loginResponse != null && loginResponse.getData() != null)
                userMap.put("userid", loginResponse.getData().get(0).getId());
            RestClient.get(userMap).getnotification(userMap, new Callback<GetNotificationResponse>() {
                @Override
                public void success(GetNotificationResponse getClalimsResponse, Response response) {

                    if (getClalimsResponse != null && getClalimsResponse.getManagementPreferences() != null && getClalimsResponse.getManagementPreferences().getLiveChat() != null) {
                        if (getClalimsResponse.getManagementPreferences().getLiveChat().equalsIgnoreCase("0")) {
                            Prefs.putString("LiveChat", "0");
                        } else {
                            Prefs.putString("LiveChat", "1");
                        }
                    }

                }

                // A failure leaves the stored LiveChat value as it was.
                @Override
                public void failure(RetrofitError error) {

                }
            });

        }
    }


    /**
     * Writes the greeting with the user's first name, chooses between picture and initials, and
     * fills the latest-notification rows, all from the first data row. Nothing changes when
     * getData is null or empty.
     */
    public void setimage(LoginResponse loginResponse) {
        if (loginResponse != null && loginResponse.getData() != null && loginResponse.getData().size() > 0) {
            // For example, the greeting Good Morning and the name Anna give "Good Morning, Anna".
            tv_user_name.setText(tvfrm1Title1.getText().toString().trim() + ", " + loginResponse.getData().get(0).getName());
            if (loginResponse.getData().get(0).getImage() != null) {
                // An empty image name means there is no uploaded picture, so the initials view
                // replaces it; the name Anna and the surname Berg show "A B".
                if (
                        loginResponse.getData().get(0).getImage().equalsIgnoreCase("")) {
                    user_img.setVisibility(View.GONE);
                    text_name.setVisibility(View.VISIBLE);
                    if (loginResponse.getData().get(0).getName() != null && loginResponse.getData().get(0).getName().length() > 0) {
                        first = loginResponse.getData().get(0).getName().substring(0, 1);
                    }
                    if (loginResponse.getData().get(0).getSurName() != null && loginResponse.getData().get(0).getSurName().length() > 0) {
                        second = loginResponse.getData().get(0).getSurName().substring(0, 1);
                    }

                    namefirstletter.setText(first + " " + second);
                } else {
                    user_img.setVisibility(View.VISIBLE);
                    text_name.setVisibility(View.GONE);
                    // Pictures are fetched by file name from the uploads folder under
                    // RestClient.apiUrl.
                    Glide.with(getActivity()).load(RestClient.apiUrl + "public/uploads/" + loginResponse.getData().get(0).getImage()).into(user_img);
                }
                // fall back to the initials when the picture cannot be loaded
                Glide.with(requireActivity()).load(RestClient.apiUrl + "public/uploads/" + loginResponse.getData().get(0).getImage())
                        .addListener(new RequestListener<Drawable>() {
                            // Returning false lets Glide carry on with its own failure handling
                            // for the target after the initials are shown.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                user_img.setVisibility(View.GONE);
                                text_name.setVisibility(View.VISIBLE);
                                if (loginResponse.getData().get(0).getName() != null && loginResponse.getData().get(0).getName().length() > 0) {
                                    first = loginResponse.getData().get(0).getName().substring(0, 1);
                                }
                                if (loginResponse.getData().get(0).getSurName() != null && loginResponse.getData().get(0).getSurName().length() > 0) {
                                    second = loginResponse.getData().get(0).getSurName().substring(0, 1);
                                }
                                namefirstletter.setText(first + " " + second);
                                return false;
                            }

                            // Returning false lets Glide place the loaded drawable into user_img
                            // as usual.
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(user_img);

            } else {
                // A null image name goes straight to the initials. This branch takes the first
                // character of the name and the surname directly, so both must be non-empty here.
                user_img.setVisibility(View.GONE);
                text_name.setVisibility(View.VISIBLE);
                // Locals that shadow the first and second fields, so this branch leaves those
                // fields untouched.
                String first = loginResponse.getData().get(0).getName().substring(0, 1);
                String second = loginResponse.getData().get(0).getSurName().substring(0, 1);
                namefirstletter.setText(first + " " + second);
            }


            // Fills up to three rows from getLatestnotifications in order; rows two and three are
            // hidden when the list has no entry at their index.
            if (loginResponse.getData().get(0).getLatestnotifications().size() > 0) {
                progressBar.setVisibility(View.VISIBLE);
                latest_layout.setVisibility(View.VISIBLE);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (loginResponse.getData().get(0).getLatestnotifications() != null) {
                    if (loginResponse.getData().get(0).getLatestnotifications().get(0) != null) {


                        // The type code selects a reference prefix and a label, and the row reads
                        // prefix, request id, label and title. For example, type 4 with id 57 and
                        // title Leak shows "#INS57 - Insurance Claim - Leak". Unlisted codes leave
                        // prefix and label empty, giving "57 -  - Leak".
                        if (loginResponse.getData().get(0).getLatestnotifications().get(0).getRequestId() != null) {
                            latest1.setVisibility(View.VISIBLE);
                            if (loginResponse.getData().get(0).getLatestnotifications().get(0).getRequestType() == 1) {
                                String_type = "General Request";
                                Refrence = "#APP";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(0).getRequestType() == 2) {
                                String_type = "Community Alert";
                                Refrence = "#COM";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(0).getRequestType() == 3) {
                                String_type = "Forum";
                                Refrence = "#FOR";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(0).getRequestType() == 4) {
                                String_type = "Insurance Claim";
                                Refrence = "#INS";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(0).getRequestType() == 5) {
                                String_type = "Notification";
                                Refrence = "#NOT";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(0).getRequestType() == 6) {
                                String_type = "Pet Request";
                                Refrence = "#PET";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(0).getRequestType() == 7) {
                                String_type = "Report";
                                Refrence = "#REP";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(0).getRequestType() == 8) {
                                String_type = "Tip Off";
                                Refrence = "#ANON";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(0).getRequestType() == 9) {
                                String_type = "Voting Item";
                                Refrence = "#VOT";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(0).getRequestType() == 10) {
                                String_type = "Registration";
                                Refrence = "#REG";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(0).getRequestType() == 27) {
                                String_type = "Silent Alert";
                                Refrence = "#SOS";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(0).getRequestType() == 29) {
                                String_type = "Task";
                                Refrence = "#TDL";
                            } else {
                                String_type = "";
                                Refrence = "";
                            }

                            latest1.setText(Refrence + loginResponse.getData().get(0).getLatestnotifications().get(0).getRequestId() + " - " + String_type + " - " + loginResponse.getData().get(0).getLatestnotifications().get(0).getTitle());
                        }
                    } else {
                        latest1.setVisibility(View.GONE);
                    }

                    // The second row applies the same type lookup to index 1.
                    if (loginResponse.getData().get(0).getLatestnotifications().size() > 1) {
                        if (loginResponse.getData().get(0).getLatestnotifications().get(1) != null && loginResponse.getData().get(0).getLatestnotifications().get(1).getRequestId() != null) {
                            latest2.setVisibility(View.VISIBLE);
                            if (loginResponse.getData().get(0).getLatestnotifications().get(1).getRequestType() == 1) {
                                String_type = "General Request";
                                Refrence = "#APP";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(1).getRequestType() == 2) {
                                String_type = "Community Alert";
                                Refrence = "#COM";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(1).getRequestType() == 3) {
                                String_type = "Forum";
                                Refrence = "#FOR";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(1).getRequestType() == 4) {
                                String_type = "Insurance Claim";
                                Refrence = "#INS";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(1).getRequestType() == 5) {
                                String_type = "Notification";
                                Refrence = "#NOT";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(1).getRequestType() == 6) {
                                String_type = "Pet Request";
                                Refrence = "#PET";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(1).getRequestType() == 7) {
                                String_type = "Report";
                                Refrence = "#REP";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(1).getRequestType() == 8) {
                                String_type = "Tip Off";
                                Refrence = "#ANON";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(1).getRequestType() == 9) {
                                String_type = "Voting Item";
                                Refrence = "#VOT";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(1).getRequestType() == 10) {
                                String_type = "Registration";
                                Refrence = "#REG";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(1).getRequestType() == 27) {
                                String_type = "Silent Alert";
                                Refrence = "#SOS";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(1).getRequestType() == 29) {
                                String_type = "Task";
                                Refrence = "#TDL";
                            } else {
                                String_type = "";
                                Refrence = "";
                            }
                            latest2.setText(Refrence + loginResponse.getData().get(0).getLatestnotifications().get(1).getRequestId() + " - " + String_type + " - " + loginResponse.getData().get(0).getLatestnotifications().get(1).getTitle());
                        }
                    } else {
                        latest2.setVisibility(View.GONE);
                    }

                    // The third row applies the type lookup to index 2.
                    if (loginResponse.getData().get(0).getLatestnotifications().size() > 2) {
                        if (loginResponse.getData().get(0).getLatestnotifications().get(2) != null && loginResponse.getData().get(0).getLatestnotifications().get(2).getRequestId() != null) {
                            latest3.setVisibility(View.VISIBLE);
                            if (loginResponse.getData().get(0).getLatestnotifications().get(2).getRequestType() == 1) {
                                String_type = "General Request";
                                Refrence = "#APP";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(2).getRequestType() == 2) {
                                String_type = "Community Alert";
                                Refrence = "#COM";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(2).getRequestType() == 3) {
                                String_type = "Forum";
                                Refrence = "#FOR";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(2).getRequestType() == 4) {
                                String_type = "Insurance Claim";
                                Refrence = "#INS";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(2).getRequestType() == 5) {
                                String_type = "Notification";
                                Refrence = "#NOT";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(2).getRequestType() == 6) {
                                String_type = "Pet Request";
                                Refrence = "#PET";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(2).getRequestType() == 7) {
                                String_type = "Report";
                                Refrence = "#REP";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(2).getRequestType() == 8) {
                                String_type = "Tip Off";
                                Refrence = "#ANON";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(2).getRequestType() == 9) {
                                String_type = "Voting Item";
                                Refrence = "#VOT";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(2).getRequestType() == 10) {
                                String_type = "Registration";
                                Refrence = "#REG";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(2).getRequestType() == 27) {
                                String_type = "Silent Alert";
                                Refrence = "#SOS";
                            } else if (loginResponse.getData().get(0).getLatestnotifications().get(2).getRequestType() == 29) {
                                String_type = "To Do";
                                Refrence = "#TDL";
                            } else {
                                String_type = "";
                                Refrence = "";
                            }

                            latest3.setText(Refrence + loginResponse.getData().get(0).getLatestnotifications().get(2).getRequestId() + " - " + String_type + " - " + loginResponse.getData().get(0).getLatestnotifications().get(2).getTitle());
                        }
                    } else {
                        latest3.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    latest_layout.setVisibility(View.GONE);
                }
            } else {
                // An empty notification list hides both the progress indicator and the whole
                // latest area.
                progressBar.setVisibility(View.GONE);
                latest_layout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Sends the first data row's id to a new UserDetailPresenterImplt, and the reply comes back to
     * onSuccess(LoginResponse). A new presenter is created on every call, and the caller must pass
     * a response with at least one data row.
     */
    public void setUserDetailPresenter(LoginResponse loginResponse) {
        userDetailPresenter = new UserDetailPresenterImplt(this);
        userDetailPresenter.setuserdetailt(String.valueOf(loginResponse.getData().get(0).getId()));
    }

    /**
     * Handles the user-detail reply, which is kept in userdetail before its code is checked. Code
     * 10 logs out. Code 1 with estate status 1 replaces the stored login JSON, redraws the header
     * and posts a sticky userdetail event, while code 1 with any other estate status does nothing.
     * Every other code shows the logout-or-vote dialog.
     */
    @Override
    public void onSuccess(LoginResponse loginResponse) {
        userdetail = loginResponse;
        if (loginResponse != null) {
            if (loginResponse.getSuccess().equalsIgnoreCase("10")) {
                ViewUtils.logoutFromApp(getActivity());
            } else if (loginResponse.getSuccess().equalsIgnoreCase("1")) {
                if (loginResponse.getData() != null && loginResponse.getData().size() > 0 && loginResponse.getData().get(0).getEstatestatus() != null && loginResponse.getData().get(0).getEstatestatus().equalsIgnoreCase("1")) {
                    if (getActivity() != null) {
                        // Saved first, so later reads of loginresponse, such as the one in
                        // show_view, see this reply.
                        Prefs.putString("loginresponse", new Gson().toJson(loginResponse));
                        setimage(loginResponse);
                        tv_user_name.setText(tvfrm1Title1.getText().toString().trim() + ", " + loginResponse.getData().get(0).getName());
                        // Posted sticky, so subscribers that register later still receive it; this
                        // fragment's own handler reacts only to userimage and ignores it.
                        EventBus.getDefault().postSticky(new MessageEvent("userdetail"));

                    }
                }
            } else {
                // Any code other than "1" and "10" shows the community-unavailable message with Logout and
                // Vote choices.
                errorAlert("Dear Resident,\n" +
                        "\n" +
                        "Unfortunately your community is no longer available on the platform and the subscription between your community and acme has been cancelled or placed on hold. For more information on this, please contact your management or alternatively contact us. You obviously tried to login for a reason and if you would like to motivate your community to keep this platform then please vote on doing so below.\n" +
                        "\n" +
                        "I'd like to see the mobile app back in our community!");
            }
        }
    }

    /**
     * Builds the two-button dialog only while the fragment is attached. Logout calls logout
     * directly. Vote calls UserVote, which logs out after a successful vote and only shows a toast
     * when the vote fails.
     */
    public void errorAlert(String msg) {
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("");
            builder.setMessage(msg);
            builder.setPositiveButton("Logout", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    if(getActivity()!=null) {
                        dialog.dismiss();
                    }
                    logout();

                }
            });
            builder.setNegativeButton("Vote", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    UserVote();
                }
            });
            builder.show();
        }
    }

    /**
     * Only success code 1 updates anything. show_view runs first because it rebuilds
     * homeListModels from scratch; the counts are then copied onto tiles matched by name, so
     * counts written before the rebuild would be lost.
     */
    @Override
    public void onSuccess(TotalNotificationResponse loginResponse) {
        if (loginResponse != null && loginResponse.getSuccess() == 1) {
            show_view();
            // Each header badge shows its number only when it is above zero; zero or a negative
            // value hides it.
            if (loginResponse.getPersonalNotificationCount() > 0) {
                ticketcount.setVisibility(View.VISIBLE);
                ticketcount.setText("" + loginResponse.getPersonalNotificationCount());
            } else {
                ticketcount.setVisibility(View.GONE);
            }

            if (loginResponse.getMail_count() > 0) {
                mailcount.setVisibility(View.VISIBLE);
                mailcount.setText("" + loginResponse.getMail_count());
            } else {
                mailcount.setVisibility(View.GONE);
            }

            if (loginResponse.getManageNotificationCount() > 0) {
                actioncount.setVisibility(View.VISIBLE);
                actioncount.setText("" + loginResponse.getManageNotificationCount());
            } else {
                actioncount.setVisibility(View.GONE);
            }

            if (loginResponse.getChatNotification() > 0) {
                chatcount.setVisibility(View.VISIBLE);
                chatcount.setText("" + loginResponse.getChatNotification());
            } else {
                chatcount.setVisibility(View.GONE);
            }
            if (loginResponse.getForumcount() > 0) {
                forumcount.setVisibility(View.VISIBLE);
                forumcount.setText("" + loginResponse.getForumcount());
            } else {
                forumcount.setVisibility(View.GONE);
            }

            // Tiles are matched by name without regard to case: TICKETS, MAIL, ACTIONS, CHAT,
            // FORUM and TO DO. A tile missing from the list, such as ACTIONS for roles other than
            // 14, gets no count, and counts of zero are never written.
            if (homeListModels != null) {
                for (int i = 0; i < homeListModels.size(); i++) {
                    if (loginResponse.getPersonalNotificationCount() > 0) {
                        if (homeListModels.get(i).getIconName().equalsIgnoreCase("TICKETS")) {
                            homeListModels.get(i).setCount(loginResponse.getPersonalNotificationCount());
                        }
                    }
                    if (loginResponse.getMail_count() > 0) {
                        if (homeListModels.get(i).getIconName().equalsIgnoreCase("MAIL")) {
                            homeListModels.get(i).setCount(loginResponse.getMail_count());
                        }
                    }
                    if (loginResponse.getManageNotificationCount() > 0) {
                        if (homeListModels.get(i).getIconName().equalsIgnoreCase("ACTIONS")) {
                            homeListModels.get(i).setCount(loginResponse.getManageNotificationCount());
                        }
                    }
                    if (loginResponse.getChatNotification() > 0) {
                        if (homeListModels.get(i).getIconName().equalsIgnoreCase("CHAT")) {
                            homeListModels.get(i).setCount(loginResponse.getChatNotification());
                        }
                    }
                    if (loginResponse.getForumcount() > 0) {
                        if (homeListModels.get(i).getIconName().equalsIgnoreCase("FORUM")) {
                            homeListModels.get(i).setCount(loginResponse.getForumcount());
                        }
                    }
                    if (loginResponse.getTaskNotification() > 0) {
                        if (homeListModels.get(i).getIconName().equalsIgnoreCase("TO DO")) {
                            homeListModels.get(i).setCount(loginResponse.getTaskNotification());
                        }
                    }
                }
            }
            // Only tiles present when the loop ran carry counts; partner tiles appended later by
            // the MarketPartnerList callback are not touched here.
            homeIconAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Codes 1 and 3 open AccessControlActivity with the whole reply as the authorisation extra,
     * and code 2 shows the visitor dialog. Any other code shows the server message as a toast.
     * Code 3 starts the activity without the attachment check used for code 1.
     */
    @Override
    public void onSuccess(UserAuthorisationResponse userdetailResponse) {
        loadingDialog.hide();
        if (userdetailResponse.getSuccess().equalsIgnoreCase("1")) {

            if (getActivity() != null) {
                startActivity(new Intent(getActivity(), AccessControlActivity.class).putExtra("authorisation", userdetailResponse));
            }
        } else if (userdetailResponse.getSuccess().equalsIgnoreCase("2")) {
            showVisitorDialogue();
        } else if (userdetailResponse.getSuccess().equalsIgnoreCase("3")) {
            startActivity(new Intent(getActivity(), AccessControlActivity.class).putExtra("authorisation", userdetailResponse));
        } else {
            ViewUtils.showToast(getActivity(), userdetailResponse.getMessage());
        }

    }

    /**
     * Code 10 goes through ViewUtils.logoutFromApp. Any other code clears the app's notifications,
     * sets the login flag to false, opens LoginActivity and finishes the host, so the local
     * session ends whatever else the reply says.
     */
    @Override
    public void onSuccess(PostResponse logoutResponse) {
        loadingDialog.hide();
        if (logoutResponse != null) {
            if (logoutResponse.getSuccess().equalsIgnoreCase("10")) {
                ViewUtils.logoutFromApp(getActivity());
            } else {
                if (getActivity() != null) {
                    // NotificationManager.cancelAll removes every notification this app has
                    // posted.
                    NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();
                    Prefs.putBoolean("login", false);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * The progress callbacks stay empty; the request methods drive loadingDialog directly instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Shared error path for every presenter; it only hides the loader and shows the user no
     * message.
     */
    @Override
    public void onError(String message) {
        if (getActivity() != null) {
            loadingDialog.hide();
        }
    }

    /**
     * Shows dialogue_visitor_access at wrap-content size on a transparent window background;
     * tv_okay only dismisses it.
     */
    public void showVisitorDialogue() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialogue_visitor_access);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView ok_btn = dialog.findViewById(R.id.tv_okay);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    /**
     * Rebuilds the tile list in place from the stored login JSON. NEARBY and SECURITY are always
     * added, while CHAT depends on role and chat flags. SEARCH, TO DO and ACTIONS are added for
     * role 14 only, and MAIL, FORUM, BOOKING and ACCESS each need their estate feature flag to
     * equal 1. A create tile is inserted at the first checkpoint that finds exactly three tiles.
     * It needs a stored login with a data row and estate features.
     */
    public void show_view() {
        // Read again because onSuccess(LoginResponse) may have saved a newer copy since getdata
        // ran.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);


        if (homeListModels == null) {
            homeListModels = new ArrayList<>();
        }
        if (homeListModels.size() > 0) {
            homeListModels.clear();
        }

        // The previous partner list is emptied; partner tiles themselves leave with the clear
        // above and are added back by MarketPartnerList.
        if (marketPartnerListResponse != null && marketPartnerListResponse.getData() != null && marketPartnerListResponse.getData().size() > 0) {
            marketPartnerListResponse.getData().clear();
        }

        creation_centre.setVisibility(View.VISIBLE);

        HomeListModel homeListModel = new HomeListModel();
        homeListModel.setIconName("NEARBY");
        if (getActivity() != null) {
            homeListModel.setIcon(getActivity().getString(R.string.icon_nearby));
        }
        homeListModels.add(homeListModel);

        // Role 14 gets the chat tile when either live chat or group chat is enabled; other roles
        // get it only when live chat is enabled.
        if (loginResponse.getData().get(0).getUserRole() == 14) {
            if (loginResponse.getData().get(0).getEstatefeature().getLiveChat().equalsIgnoreCase("1") || loginResponse.getData().get(0).getEstatefeature().getGroupChat().equalsIgnoreCase("1")) {
                HomeListModel homeListModel1 = new HomeListModel();
                homeListModel1.setIconName("CHAT");
                if (getActivity() != null) {
                    homeListModel1.setIcon(getActivity().getString(R.string.icon_chat_new));
                }
                homeListModels.add(homeListModel1);
            }
        } else {
            if (loginResponse.getData().get(0).getEstatefeature().getLiveChat().equalsIgnoreCase("1")) {
                HomeListModel homeListModel1 = new HomeListModel();
                homeListModel1.setIconName("CHAT");
                if (getActivity() != null) {
                    homeListModel1.setIcon(getActivity().getString(R.string.icon_chat_new));
                }
                homeListModels.add(homeListModel1);
            }
        }

        HomeListModel homeListModel2 = new HomeListModel();
        homeListModel2.setIconName("TICKETS");
        if (getActivity() != null) {
            homeListModel2.setIcon(getActivity().getString(R.string.fa_bell));
        }
        homeListModels.add(homeListModel2);

        // the create tile takes the fourth slot of the grid
        if (homeListModels.size() == 3) {
            HomeListModel homeListModel4 = new HomeListModel();
            homeListModel4.setCreate(true);
            homeListModels.add(homeListModel4);
        }

        if (loginResponse.getData().get(0).getUserRole() == 14) {
            HomeListModel homeListModel3 = new HomeListModel();
            homeListModel3.setIconName("SEARCH");
            if (getActivity() != null) {
                homeListModel3.setIcon(getActivity().getString(R.string.icon_search));
            }
            homeListModels.add(homeListModel3);
        }

        // Checked again after each optional tile, so the create tile lands fourth whatever came
        // before. For example, a role other than 14 without chat has NEARBY and TICKETS here, and
        // an enabled MAIL tile makes three, so the check after MAIL adds it. Sizes grow by at most
        // one between checks, so at most one create tile is added, and with no chat, SEARCH or
        // MAIL tile there is none.
        if (homeListModels.size() == 3) {
            HomeListModel homeListModel4 = new HomeListModel();
            homeListModel4.setCreate(true);
            homeListModels.add(homeListModel4);
        }

        if (loginResponse.getData().get(0).getEstatefeature().getMyMail().equalsIgnoreCase("1")) {
            HomeListModel homeListModel3 = new HomeListModel();
            homeListModel3.setIconName("MAIL");
            if (getActivity() != null) {
                homeListModel3.setIcon(getActivity().getString(R.string.fa_envelope));
            }
            homeListModels.add(homeListModel3);
        }

        if (homeListModels.size() == 3) {
            HomeListModel homeListModel4 = new HomeListModel();
            homeListModel4.setCreate(true);
            homeListModels.add(homeListModel4);
        }


        if (loginResponse.getData().get(0).getEstatefeature().getDiscussionForum().equalsIgnoreCase("1")) {
            HomeListModel homeListModel3 = new HomeListModel();
            homeListModel3.setIconName("FORUM");
            if (getActivity() != null) {
                homeListModel3.setIcon(getActivity().getString(R.string.fa_chating));
            }
            homeListModels.add(homeListModel3);
        }


        // SECURITY is added whatever the role or features.
        HomeListModel homeListModel6 = new HomeListModel();
        homeListModel6.setIconName("SECURITY");
        if (getActivity() != null) {
            homeListModel6.setIcon(getActivity().getString(R.string.icon_security));
        }
        homeListModels.add(homeListModel6);

        if (loginResponse.getData().get(0).getUserRole() == 14) {
            // TO DO needs both role 14 and the task-manager feature.
            if (loginResponse.getData().get(0).getEstatefeature().getTaskManager().equalsIgnoreCase("1")) {
                HomeListModel homeListModel7 = new HomeListModel();
                homeListModel7.setIconName("TO DO");
                if (getActivity() != null) {
                    homeListModel7.setIcon(getActivity().getString(R.string.icon_todo));
                }
                homeListModels.add(homeListModel7);

            }
        }

        if (loginResponse.getData().get(0).getEstatefeature().getBookingFacilities().equalsIgnoreCase("1")) {
            HomeListModel homeListModel8 = new HomeListModel();
            homeListModel8.setIconName("BOOKING");
            if (getActivity() != null) {
                homeListModel8.setIcon(getActivity().getString(R.string.fa_booking));
            }
            homeListModels.add(homeListModel8);
        }

        if (loginResponse.getData().get(0).getUserRole() == 14) {
            HomeListModel homeListModel9 = new HomeListModel();
            homeListModel9.setIconName("ACTIONS");
            if (getActivity() != null) {
                homeListModel9.setIcon(getActivity().getString(R.string.icon_actions));
            }
            homeListModels.add(homeListModel9);
        }

        if (loginResponse.getData().get(0).getEstatefeature().getAccessControl().equalsIgnoreCase("1")) {
            HomeListModel homeListModel10 = new HomeListModel();
            homeListModel10.setIconName("ACCESS");
            if (getActivity() != null) {
                homeListModel10.setIcon(getActivity().getString(R.string.fa_access));
            }
            homeListModels.add(homeListModel10);
        }


        // With market partners enabled, the refresh of the grid is left to MarketPartnerList;
        // otherwise the grid is shown and refreshed here.
        if (loginResponse.getData().get(0).getEstatefeature().getMarketPartners().equalsIgnoreCase("1")) {
            MarketPartnerList();
        } else {
            homeIconsGrid.setVisibility(View.VISIBLE);
            grid_progress.setVisibility(View.GONE);
            homeIconAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Maps a tile name to its screen; TICKETS and ACTIONS carry the same extras as the header
     * shortcuts. ACCESS goes through checkauthrisation and returns early, because the server reply
     * decides the screen.
     */
    @Override
    public void onHomeIconClick(HomeListModel homeListModel) {
        Intent intent = null;
        if (homeListModel.getIconName().equalsIgnoreCase("NEARBY")) {
            intent = new Intent(getActivity(), NearbyPlacesActivity.class);
        } else if (homeListModel.getIconName().equalsIgnoreCase("CHAT")) {
            intent = new Intent(getActivity(), ChatActivity.class);
        } else if (homeListModel.getIconName().equalsIgnoreCase("TICKETS")) {
            intent = new Intent(getActivity(), TicketActivity.class).putExtra("userType", "2").putExtra("title", "My Tickets").putExtra("markunread", "0");
        } else if (homeListModel.getIconName().equalsIgnoreCase("SEARCH")) {
            intent = new Intent(getActivity(), SearchActivity.class);
        } else if (homeListModel.getIconName().equalsIgnoreCase("MAIL")) {
            intent = new Intent(getActivity(), MailActivity.class);
        } else if (homeListModel.getIconName().equalsIgnoreCase("FORUM")) {
            intent = new Intent(getActivity(), DiscusionForumListingActivity.class);
        } else if (homeListModel.getIconName().equalsIgnoreCase("SECURITY")) {
            intent = new Intent(getActivity(), HomeSecurityActivity.class);
        } else if (homeListModel.getIconName().equalsIgnoreCase("TO DO")) {
            intent = new Intent(getActivity(), ToDoActivity.class);
        } else if (homeListModel.getIconName().equalsIgnoreCase("BOOKING")) {
            intent = new Intent(getActivity(), FaciltyActivity.class);
        } else if (homeListModel.getIconName().equalsIgnoreCase("ACTIONS")) {
            intent = new Intent(getActivity(), TicketActivity.class).putExtra("userType", "1").putExtra("title", "Actions").putExtra("markunread", "1");
        } else if (homeListModel.getIconName().equalsIgnoreCase("ACCESS")) {
            checkauthrisation();
            return;
        }
        startActivity(intent);


    }

    /**
     * For market-partner tiles, the partner id and title are saved in Prefs under the
     * for_return_home keys and also passed as extras, with back set to 1, before
     * PulseFibreActivity opens.
     */
    @Override
    public void onAPIHomeIconClick(HomeListModel homeListModel, String marketpartnerid, String titlename) {
        Prefs.putString("for_return_home_marketpartnerid", marketpartnerid);
        Prefs.putString("for_return_home_titlename", titlename);
        startActivity(new Intent(getActivity(), PulseFibreActivity.class).putExtra("marketpartnerid", marketpartnerid).putExtra("titlename", titlename).putExtra("back", "1"));
    }

    /**
     * Checks registration first, so unregister is called only for a subscriber that onCreateView
     * registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Runs on the main thread, so it may touch views. Only the userimage message matters: the
     * login is read again from Prefs and user detail fetched again, and that reply redraws the
     * header through onSuccess(LoginResponse).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        if (messageEvent.message.equalsIgnoreCase("userimage")) {
            loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
            if (loginResponse != null) {
                setUserDetailPresenter(loginResponse);
            }
        }
    }

    /**
     * Sends the user id and the saved device token to the logout presenter behind a loader, and
     * onSuccess(PostResponse) then ends the session. It needs a stored login with a data row.
     */
    private void logout() {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {
            loadingDialog.show(true);
            LogoutPresenterImplt logoutPresenter = new LogoutPresenterImplt(this);
            logoutPresenter.setlogout(String.valueOf(loginResponse.getData().get(0).getId()), Prefs.getString("devicetoken", ""));

        }
    }


    /**
     * Requests market partners and appends one tile for each partner id not already among the
     * fromapi tiles. Each new tile is tagged fromapi and carries the partner id, the feature name
     * as its icon name, the shape_access background and an icon URL under uploads/Market-files.
     * Offline, only the internet dialog appears and the adapter is not refreshed.
     */
    private void MarketPartnerList() {
        grid_progress.setVisibility(View.GONE);
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {
            HashMap<String, Object> userMap = new HashMap<>();
            if (loginResponse != null && loginResponse.getData() != null) {
                userMap.put("userid", loginResponse.getData().get(0).getId());
            }

            RestClient.get(userMap).marketpartnerlist(userMap, new Callback<MarketPartnerListResponse>() {
                @Override
                public void success(MarketPartnerListResponse getClalimsResponse, Response response) {
                    homeIconsGrid.setVisibility(View.VISIBLE);
                    grid_progress.setVisibility(View.GONE);

                    if (getClalimsResponse.getData() != null && getClalimsResponse.getData().size() > 0) {
                        marketPartnerListResponse = getClalimsResponse;
                        for (int i = 0; i < getClalimsResponse.getData().size(); i++) {
                            boolean isPresent = false;
                            // A linear scan that stops at the first matching partner id, so a
                            // partner repeated within one reply, or already present from an
                            // earlier reply, is added only once.
                            for (int j = 0; j < homeListModels.size(); j++) {
                                if (homeListModels.get(j).getFromapi().equalsIgnoreCase("fromapi")) {
                                    if ((getClalimsResponse.getData().get(i).getAppDisplay().getMarketPartnerId() + "").equalsIgnoreCase(homeListModels.get(j).getMarketpartnerid())) {
                                        isPresent = true;
                                        break;
                                    } else {
                                        isPresent = false;
                                    }
                                } else {
                                    isPresent = false;
                                }
                            }
                            if (!isPresent) {
                                HomeListModel homeListModel = new HomeListModel();
                                homeListModel.setBackgroundDrawable(R.drawable.shape_access);
                                homeListModel.setFromapi("fromapi");
                                homeListModel.setMarketpartnerid("" + getClalimsResponse.getData().get(i).getAppDisplay().getMarketPartnerId());
                                homeListModel.setIconName(getClalimsResponse.getData().get(i).getAppDisplay().getAppFeatureName());
                                if (getActivity() != null) {
                                    // Partner tiles hold a full URL in their icon field, whereas
                                    // built-in tiles hold a string resource.
                                    homeListModel.setIcon(RestClient.apiUrl + "public/uploads/Market-files/" + getClalimsResponse.getData().get(i).getAppDisplay().getFeatureIcon());
                                }
                                homeListModels.add(homeListModel);
                            }
                        }
                        // The adapter is refreshed only when the reply has data; an empty reply
                        // shows the grid without refreshing it.
                        homeIconAdapter.notifyDataSetChanged();
                    }
                }

                // The error text appears as a toast and the grid's indicator is hidden; tiles
                // already built stay in place.
                @Override
                public void failure(RetrofitError error) {
                    if (getActivity() != null) {
                        ViewUtils.showToast(getActivity(), error.getLocalizedMessage());
                    }
                    grid_progress.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * Sends the user and estate ids to the vote endpoint; on success it logs out, and on failure
     * it only shows the error. Without a stored login the request goes out with an empty map.
     */
    private void UserVote() {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {
            loadingDialog.show(true);
            HashMap<String, Object> userMap = new HashMap<>();
            if (loginResponse != null && loginResponse.getData() != null) {
                userMap.put("userid", loginResponse.getData().get(0).getId());
                userMap.put("estateid", loginResponse.getData().get(0).getEstateId());
            }

            RestClient.get(userMap).uservote(userMap, new Callback<LoginVoteResponse>() {
                @Override
                public void success(LoginVoteResponse getClalimsResponse, Response response) {
                    loadingDialog.hide();

                    logout();


                }

                @Override
                public void failure(RetrofitError error) {
                    loadingDialog.hide();
                    ViewUtils.showToast(getActivity(), error.getLocalizedMessage());

                }
            });
        }
    }

    /**
     * Info button; opens the homepage tool-tip document.
     */
    @OnClick(R.id.white_info)
    void white_infoClick() {
        open_tool();
    }

    /**
     * Picks the file name of the last tool-tip entry whose feature is Homepage, in any case. An
     * empty name shows the tool_tip_message toast. Otherwise WebViewerActivity opens with the name
     * as its title and its URL under uploads/tooltips passed as both docURL and bucket.
     */
    public void open_tool() {
        if (rulesPdfResponse != null && rulesPdfResponse.getData() != null) {
            for (int i = 0; i < rulesPdfResponse.getData().size(); i++) {
                if (rulesPdfResponse.getData().get(i).getFeature().equalsIgnoreCase("Homepage")) {
                    homepage_pdf = rulesPdfResponse.getData().get(i).getFileName();
                }
            }
        }
        if (homepage_pdf != null) {
            if (homepage_pdf.equalsIgnoreCase("")) {
                ViewUtils.showToast(getActivity(), getString(R.string.tool_tip_message));
                return;
            } else {
                Intent intent = new Intent(getActivity(), WebViewerActivity.class);
                intent.putExtra("titleMsg", homepage_pdf);
                intent.putExtra("docURL", RestClient.apiUrl + "public/uploads/tooltips/" + homepage_pdf);
                intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + homepage_pdf);
                startActivity(intent);
            }
        }
    }

}
