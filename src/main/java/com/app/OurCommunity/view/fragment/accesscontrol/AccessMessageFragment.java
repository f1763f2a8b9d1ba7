/*
 * Lists the user's access messages in a vertical list. onCreateView sets up the screen and calls
 * recycleview_list, which reads the stored login response and configures the list. getmessages
 * then sends the request through the presenter, with this fragment as the view callback. The
 * presenter answers through onSuccess or onError, and each hides the loading dialog shown before
 * the request. onSuccess either fills the list with a new adapter or shows the empty-message
 * label.
 */
package com.app.OurCommunity.view.fragment.accesscontrol;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterAccessMessages;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.accesscontrol.accessmessages.AccessMessagePresenterImplt;
import com.app.OurCommunity.presenters.accesscontrol.accessmessages.AccessMessageView;
import com.app.OurCommunity.response.accesscontrol.AccessMessageResponse;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

public class AccessMessageFragment extends Fragment implements AccessMessageView {

    @BindView(R.id.acces_message_list)
    RecyclerView acces_message_list;

    ViewUtils viewUtils;
    AdapterAccessMessages adapterAccessMessages;
    /**
     * Null when nothing is stored under loginresponse, since Gson returns null for the empty
     * default; getmessages then sends no user id.
     */
    LoginResponse loginResponse;

    private CustomLoaderDialog loadingDialog;

    @BindView(R.id.title)
    CustomTextView title;

    @BindView(R.id.option_image)
    ImageView option_image;

    @BindView(R.id.no_message)
    CustomTextView no_message;

    String tooltip = "";

    public static AccessMessageFragment newInstance() {
        AccessMessageFragment fragment= new AccessMessageFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_access_message, container, false);
        ButterKnife.bind(this,view);

        viewUtils = new ViewUtils(getActivity());
        // Prefs must be built with a context before recycleview_list reads from it a few lines
        // later.
        new Prefs.Builder().setContext(getActivity()).build();
        viewUtils.statusbar_color();

        // Created before recycleview_list runs, because getmessages shows this dialog as soon as
        // it sends the request.
        loadingDialog = new CustomLoaderDialog(getActivity());

        title.setText("Access Messages");

        recycleview_list();

        return view;
    }

    public void recycleview_list() {
        // Made invisible, so the info icon takes no taps on this screen even though its click
        // handler is bound.
        option_image.setVisibility(View.INVISIBLE);
        option_image.setImageResource(R.drawable.black_info);

        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        acces_message_list.setLayoutManager(linearLayoutManager);
        getmessages();
    }

    public void getmessages() {

        // The user id comes from the first entry of the login data when logged in. A single page
        // of up to 1000 messages is requested, so the list arrives in one call rather than page by
        // page.
        HashMap<String, String> params = new HashMap<>();

        if (loginResponse != null) {
            params.put("userid", loginResponse.getData().get(0).getId());
        }
        params.put("page", "1");
        params.put("limit", "1000");
        // The dialog is shown before the call and hidden only in onSuccess or onError, so the
        // presenter must answer with one of them for it to close.
        loadingDialog.show(false);
        // A new presenter is made on every call, holding this fragment as its view.
        AccessMessagePresenterImplt presenterImpl = new AccessMessagePresenterImplt(this);
        presenterImpl.access_message(params);
    }


    /**
     * Pops the top back stack entry when more than one exists, otherwise closes the activity.
     */
    @OnClick(R.id.rv_left)
    void rv_leftClick() {
        FragmentTransaction trasection = getActivity().getSupportFragmentManager().beginTransaction();
        FragmentManager fm= getActivity().getSupportFragmentManager();
        if(fm.getBackStackEntryCount()>1){
            fm.popBackStackImmediate();
            trasection.commit();
        }
        else {
            getActivity().finish();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onSuccess(AccessMessageResponse visitorModeJobResponse) {
        loadingDialog.hide();
        if (visitorModeJobResponse != null) {
            if (visitorModeJobResponse.getSuccess()== 1) {
                if (visitorModeJobResponse.getData().size() > 0) {
                    no_message.setVisibility(View.GONE);
                    adapterAccessMessages = new AdapterAccessMessages(getActivity(), visitorModeJobResponse.getData());
                    acces_message_list.setAdapter(adapterAccessMessages);
                }
                else {
                    no_message.setVisibility(View.VISIBLE);
                }
            }
            else {
                no_message.setVisibility(View.VISIBLE);
                ViewUtils.showToast(getActivity(), visitorModeJobResponse.getMessage());
            }
        }
    }

    @Override
    public void onError(String error) {
        loadingDialog.hide();
    }

    @OnClick(R.id.option_image)
    void white_infoClick() {
        open_tool();
    }

    /**
     * Same lookup as the access request screen: the last cached entry for "Access Control"
     * supplies the document name, and an empty name shows a toast.
     */
    public void open_tool() {
        RulesPdfResponse rules_res = new Gson().fromJson(Prefs.getString("tool_tip",""), RulesPdfResponse.class);
        if (rules_res != null) {
            if (rules_res.getData() != null) {
                for (int i = 0; i < rules_res.getData().size(); i++) {
                    if (rules_res.getData().get(i).getFeature().equalsIgnoreCase("Access Control")) {
                        tooltip = rules_res.getData().get(i).getFileName();
                    }
                }
            }
        }
        if (tooltip != null) {
            if (tooltip.equalsIgnoreCase("")) {
                ViewUtils.showToast(getActivity(), getString(R.string.tool_tip_message));
            }
            else {
                Intent in = new Intent(getActivity(), WebViewerActivity.class);
                in.putExtra("titleMsg", tooltip);
                in.putExtra("docURL", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                in.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                startActivity(in);
            }
        }
    }
}
