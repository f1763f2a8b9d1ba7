package com.app.OurCommunity.view.fragment.chat;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterChatUserList;
import com.app.OurCommunity.adapter.UserMessagesListManagementAdapter;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.OnNewsGeneralClick;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.model.general_tab_data.GeneralTabResponse;
import com.app.OurCommunity.model.general_tab_data.ManagementDetail;
import com.app.OurCommunity.model.user_chat.UserChatListResponse;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.view.activity.user_msg_n_search.ActivityUserMessageListFirebase;
import com.app.OurCommunity.view.activity.user_msg_n_search.EstateSearchNew;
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
 * Chat entry screen. Users with role 14 see their own inbox conversations. Other users see the
 * registered management members, with unread counts and status merged in from the inbox.
 */
public class ChatListFragment extends Fragment implements OnNewsGeneralClick {

    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.user_list)
    RecyclerView userList;
    @BindView(R.id.tv_team_chat_btn)
    TextView tvTeamChatBtn;
    @BindView(R.id.tv_add_btn)
    ImageView tvAddBtn;
    @BindView(R.id.tv_group_chats)
    TextView tvGroupChats;
    @BindView(R.id.tv_individual_chats)
    TextView tvIndividualChats;
    @BindView(R.id.tv_group_chat_lay)
    RelativeLayout tvGroupChatLay;
    @BindView(R.id.option_image)
    ImageView option_image;
    ViewUtils viewUtils;
    AdapterChatUserList adapterChatUserList;
    UserMessagesListManagementAdapter userMessagesListManagementAdapter;
    private LoginResponse currentUser = null;
    private IntentFilter intentFilter = null;
    List<ManagementDetail> managementDetailList = new ArrayList<>();
    private CustomLoaderDialog loadingDialog;
    boolean showloader = false;
    String tooltip = "";
    /**
     * Static, so it is shared by every instance. It is true from onCreateView or onResume until
     * onPause or onDestroy.
     */
    public static boolean isRunning = false;

    public static ChatListFragment newInstance() {
        ChatListFragment ui_notification_fm = new ChatListFragment();
        return ui_notification_fm;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_chat_list, container, false);
        ButterKnife.bind(this, v);
        // Prefs must be built with a context before getString below reads the stored login
        // response.
        new Prefs.Builder().setContext(getActivity()).build();
        isRunning = true;
        option_image.setVisibility(View.VISIBLE);
        option_image.setImageResource(R.drawable.black_info);
        // The login response is kept as JSON in prefs. Only the first data entry is used anywhere
        // on this screen.
        currentUser = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        RecyclerView.LayoutManager layoutManger = new LinearLayoutManager(getActivity());
        userList.setLayoutManager(layoutManger);
        loadingDialog = new CustomLoaderDialog(getActivity());
        if (currentUser != null && currentUser.getData() != null) {
            // A live chat flag of "1", compared ignoring case, shows the individual chat list and
            // the add button.
            if (currentUser.getData().get(0).getEstatefeature().getLiveChat().equalsIgnoreCase("1")) {
                tvIndividualChats.setVisibility(View.VISIBLE);
                userList.setVisibility(View.VISIBLE);
                tvAddBtn.setVisibility(View.VISIBLE);
            } else {
                tvIndividualChats.setVisibility(View.GONE);
                userList.setVisibility(View.GONE);
                tvAddBtn.setVisibility(View.GONE);
            }
        }

        // Role 14 loads the inbox directly. Other roles load the management list first and merge
        // the inbox into it.
        if (currentUser == null || currentUser.getData() == null) {
            // Without a stored login there is no list to load.
        } else if (currentUser.getData().get(0).getUserRole() == 14) {
            if (currentUser.getData().get(0).getEstatefeature().getGroupChat().equalsIgnoreCase("1")) {
                tvGroupChats.setVisibility(View.VISIBLE);
                tvTeamChatBtn.setVisibility(View.VISIBLE);
                tvGroupChatLay.setVisibility(View.VISIBLE);
            } else {
                tvGroupChats.setVisibility(View.GONE);
                tvTeamChatBtn.setVisibility(View.GONE);
                tvGroupChatLay.setVisibility(View.GONE);
            }
            callWS();
        } else {
            tvGroupChats.setText("Chat To Management");
            tvTeamChatBtn.setVisibility(View.GONE);
            tvAddBtn.setVisibility(View.GONE);
            tvGroupChatLay.setVisibility(View.GONE);
            tvIndividualChats.setVisibility(View.GONE);
            HashMap paraqe = new HashMap<>();
            paraqe.put("userid", currentUser.getData().get(0).getId());
            paraqe.put("estateid", currentUser.getData().get(0).getEstateId());
            // The loader is shown before the request, and both callbacks hide it.
            loadingDialog.show(false);
            RestClient.get(paraqe).generalTabDataForChat(paraqe, new Callback<GeneralTabResponse>() {
                @Override
                public void success(GeneralTabResponse generalTabResponse, Response response) {
                    loadingDialog.hide();
                    // Code 10 ends the session through logoutFromApp, and nothing else in the
                    // response is used.
                    if (generalTabResponse.getSuccess() == 10) {
                        ViewUtils.logoutFromApp(getActivity());
                        return;
                    } else {
                        // Cleared first, so a repeated load does not list a member twice.
                        if (managementDetailList.size() > 0) {
                            managementDetailList.clear();
                        }
                        // only registered management members can be chatted with
                        if (generalTabResponse.getGeneralData().getManagementDetails().size() > 0) {
                            for (int i = 0; i < generalTabResponse.getGeneralData().getManagementDetails().size(); i++) {
                                if (generalTabResponse.getGeneralData().getManagementDetails().get(i).getRegistered() == 1) {
                                    managementDetailList.add(generalTabResponse.getGeneralData().getManagementDetails().get(i));
                                }
                            }
                        }
                        // The reply can arrive after the fragment is detached. getActivity is then
                        // null and no adapter is built.
                        if (getActivity() != null) {
                            userMessagesListManagementAdapter = new UserMessagesListManagementAdapter(getActivity(), managementDetailList, Integer.parseInt(currentUser.getData().get(0).getId()), currentUser.getData().get(0).getUserRole());
                            userList.setAdapter(userMessagesListManagementAdapter);
                        }
                        // This must run after managementDetailList is filled, because the inbox
                        // merge for these roles loops over that list.
                        callWS();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    loadingDialog.hide();
                    ViewUtils.showToast(getActivity(), error.getLocalizedMessage());
                }
            });
        }
        viewUtils = new ViewUtils(getActivity());
        viewUtils.statusbar_color();
        title.setText("Chat");
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        isRunning = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.rv_left)
    void rv_leftClick() {
        getActivity().finish();
    }

    @Override
    public void onNewsClick() {
        // ChatFragment is added on top of this one in frame_container. Because the transaction is
        // on the back stack under the class name, Back removes it.
        ChatFragment commentlist_fragment = ChatFragment.newInstance();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.frame_container, commentlist_fragment);
        String tag = commentlist_fragment.getClass().getSimpleName();
        ft.addToBackStack(tag);
        ft.commit();
    }

    private UserChatListResponse userListMessagesModels;

    /**
     * Fetches the inbox. userid is sent as a string here, but as the raw id in the general tab
     * request.
     */
    private void callWS() {
        try {
            HashMap param = new HashMap<>();
            param.put("userid", currentUser.getData().get(0).getId() + "");
            if (currentUser.getData().get(0).getUserRole() == 14) {
                // Only role 14 shows the loader here. Once showloader is true, later refreshes
                // hide it and do not block the screen.
                if (!showloader) {
                    loadingDialog.show(false);
                } else {
                    loadingDialog.hide();
                }
            }
            RestClient.get(param).inboxListing(param, new Callback<UserChatListResponse>() {
                @Override
                public void success(UserChatListResponse userChatListResponse, Response response) {
                    loadingDialog.hide();
                    // Here success is a string, so it is compared with "10". The general tab
                    // response uses an int.
                    if (userChatListResponse.getSuccess().equalsIgnoreCase("10")) {
                        ViewUtils.logoutFromApp(getActivity());
                        return;
                    }

                    if (userChatListResponse != null && userChatListResponse.getChat_prefrences() != null) {
                        // The chat preference is stored for every role. Only role 14 uses it below
                        // to show the add button.
                        Prefs.putString("Chat_prefrences", userChatListResponse.getChat_prefrences());
                    }
                    if (userChatListResponse != null && userChatListResponse.getChat_prefrences() != null && currentUser.getData().get(0).getUserRole() == 14) {
                        if (userChatListResponse.getChat_prefrences().equalsIgnoreCase("1")) {
                            tvAddBtn.setVisibility(View.VISIBLE);
                        } else {
                            // INVISIBLE keeps the button's space in the layout, while GONE would
                            // not.
                            tvAddBtn.setVisibility(View.INVISIBLE);
                        }
                    }
                    if (userChatListResponse.getSuccess().equalsIgnoreCase("1")) {
                        if (userListMessagesModels != null && userListMessagesModels.getConversations() != null && userListMessagesModels.getConversations().size() > 0) {
                            // The old conversation list is emptied before a new holder replaces
                            // it.
                            userListMessagesModels.getConversations().clear();
                        }
                        userListMessagesModels = new UserChatListResponse();
                        userListMessagesModels.setConversations(userChatListResponse.getConversations());
                        if (currentUser.getData().get(0).getUserRole() == 14) {
                            if (getActivity() != null) {
                                adapterChatUserList = new AdapterChatUserList(getActivity(), userListMessagesModels, Integer.parseInt(currentUser.getData().get(0).getId()));
                            }
                            userList.setAdapter(adapterChatUserList);
                        } else {
                            // match each management member to the conversation with them
                            for (int i = 0; i < managementDetailList.size(); i++) {
                                // The other party in a conversation is its sender, or its receiver
                                // when the current user sent it. On a match, the member's unread
                                // count and status are copied and the scan stops.
                                for (int j = 0; j < userChatListResponse.getConversations().size(); j++) {
                                    int userId = userChatListResponse.getConversations().get(j).getSenderId();
                                    if (userId == Integer.parseInt(currentUser.getData().get(0).getId())) {
                                        userId = userChatListResponse.getConversations().get(j).getReceiverId();
                                    }
                                    if (userId == managementDetailList.get(i).getId()) {
                                        managementDetailList.get(i).setTotalUnRead(userChatListResponse.getConversations().get(j).getTotalUnRead());
                                        // The status comes from the same matching conversation.
                                        String userStatus = userChatListResponse.getConversations().get(j).getOtherUserStatus();
                                        managementDetailList.get(i).setOther_user_status(userStatus);
                                        break;
                                    }
                                }
                            }
                            if (getActivity() != null) {
                                userMessagesListManagementAdapter = new UserMessagesListManagementAdapter(getActivity(), managementDetailList, Integer.parseInt(currentUser.getData().get(0).getId()), currentUser.getData().get(0).getUserRole());
                                userList.setAdapter(userMessagesListManagementAdapter);
                            }
                        }
                    } else {
                        // Any code other than "1" or "10" shows the server's message.
                        ViewUtils.showToast(getActivity(), userChatListResponse.getMessage());
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // On failure the loader is hidden and no message is shown.
                    loadingDialog.hide();
                }
            });
        } catch (Exception e) {
            // Any exception, such as missing user data, is printed and not rethrown. The list
            // stays as it was.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_add_btn)
    void onTvAddBtnClick() {
        Intent intent = new Intent(getActivity(), EstateSearchNew.class);
        // This extra tells EstateSearchNew it was opened from the message list.
        intent.putExtra("isUserMessageList", true);
        startActivity(intent);
    }

    @OnClick(R.id.tv_team_chat_btn)
    void onTeamChatClick() {
        Intent chat_intent = new Intent(getActivity(), ActivityUserMessageListFirebase.class);
        chat_intent.putExtra("isTeamChat", true);
        chat_intent.putExtra("Other_user_status", "3");
        // The team flag is stored before launch, so the next screen can read it from prefs.
        Prefs.putBoolean("by_team", true);
        startActivity(chat_intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen returns. Registering twice would make EventBus throw,
        // so it checks first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // Messages are matched by substring. Removing the sticky copy stops it being delivered
        // again on the next registration.
        if (messageEvent.message.contains("update_message_list")) {
            EventBus.getDefault().removeStickyEvent(messageEvent);
            callWS();
            // This is set after callWS, so the refresh started here still uses the old loader
            // setting.
            showloader = true;
        } else if (messageEvent.message.contains("update_count")) {
            EventBus.getDefault().removeStickyEvent(messageEvent);
            callWS();
        }
    }

    @OnClick(R.id.option_image)
    void white_infoClick() {
        open_tool();
    }

    public void open_tool() {
        // If several entries have the feature "Chat", the last one wins. tooltip keeps its value
        // from earlier calls when nothing matches.
        RulesPdfResponse pdfResponses = new Gson().fromJson(Prefs.getString("tool_tip", ""), RulesPdfResponse.class);
        if (pdfResponses != null && pdfResponses.getData() != null) {
            for (int i = 0; i < pdfResponses.getData().size(); i++) {
                if (pdfResponses.getData().get(i).getFeature().equalsIgnoreCase("Chat")) {
                    tooltip = pdfResponses.getData().get(i).getFileName();
                }
            }
        }
        if (tooltip != null) {
            // An empty file name means no tooltip document exists, so a message is shown instead.
            if (tooltip.equalsIgnoreCase("")) {
                ViewUtils.showToast(getActivity(), getString(R.string.tool_tip_message));
            } else {
                Intent mpdfWVIntent = new Intent(getActivity(), WebViewerActivity.class);
                mpdfWVIntent.putExtra("titleMsg", tooltip);
                // docURL and bucket both get the same path with the file name appended.
                mpdfWVIntent.putExtra("docURL", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                mpdfWVIntent.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                startActivity(mpdfWVIntent);
            }
        }
    }
}
