/*
 * Shows the visitors linked to a host in a list, loads them through a presenter, and opens other
 * screens to add, edit or view a visitor, or to unlink access. onCreateView binds views, builds
 * Prefs and reads the UserAuthorisationResponse argument. getdata then restores the logged-in user
 * from Prefs before getvisitor sends the request, so that order must hold. The presenters call
 * back onSuccess with a GetVisitorResponse, which fills the adapter, or with a PostResponse from
 * the unlink dialog, which leaves the screen when it succeeds. EventBus events reload the list or
 * set the country code that the unlink request sends.
 */
package com.app.OurCommunity.view.fragment.accesscontrol;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterVisitorList;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.accesscontrol.OnEditAccessClick;
import com.app.OurCommunity.model.CountryList;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.accesscontrol.getvisitor.GetVisitorPresenterImplt;
import com.app.OurCommunity.presenters.accesscontrol.getvisitor.GetVisitorView;
import com.app.OurCommunity.presenters.accesscontrol.unlink_access.UnLinkPresenterImplt;
import com.app.OurCommunity.presenters.accesscontrol.unlink_access.UnLinkView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.accesscontrol.GetVisitorResponse;
import com.app.OurCommunity.response.accesscontrol.UserAuthorisationResponse;
import com.app.OurCommunity.response.login.Datum;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.view.activity.countrycode.CountryCodeActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the adapter's click listener and as the view for both presenters, so both onSuccess
 * overloads and onError land here.
 */
public class VisitorListFragment extends Fragment implements OnEditAccessClick,GetVisitorView, UnLinkView {
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.textbottom)
    CustomTextView textbottom;
    @BindView(R.id.tv_visitor)
    RelativeLayout tv_visitor;
    @BindView(R.id.tvclickUnLink)
    RelativeLayout tvclickUnLink;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.img_logo)
    ImageView img_logo;
    @BindView(R.id.nodata)
    View nodata;
    @BindView(R.id.filter_image)
    TextView filter_image;

    @BindView(R.id.acces_visitor_list)
    RecyclerView acces_visitor_list;

    /**
     * Parsed from the stored login JSON in getdata; its first Datum supplies the user id for both
     * requests and the estate id for the unlink request.
     */
    LoginResponse loginResponse;
    ViewUtils viewUtils;
    GetVisitorResponse getVisitorResponse = new GetVisitorResponse();
    boolean isLoading;
    /**
     * Page number sent with the visitor request; getvisitor resets it to 1 on every call, so only
     * the first page of up to 100 entries is requested.
     */
    int mPageSize = 1;
    /**
     * Request parameters kept across calls; each getvisitor call overwrites the same four keys.
     */
    HashMap hashMap = new HashMap<>();
    UserAuthorisationResponse userAuthorisationResponse;
    AdapterVisitorList adapterVisitorList;
    /**
     * Defaults used until a CountryList event replaces them; only countryCode is sent with the
     * unlink request.
     */
    String icCode = "ZA";
    String countryCode = "27";

    /**
     * Views of the unlink dialog, looked up each time showAddPetDialog builds it, and null until
     * then.
     */
    RelativeLayout cancel;
    EditText edtIdnumber;
    CustomTextView et_country_code;
    RelativeLayout tvUnLink;

    private CustomLoaderDialog loadingDialog;

    /**
     * The bundle key must match the one read back in onCreateView.
     */
    public static VisitorListFragment newInstance(UserAuthorisationResponse _userAuthorisationResponse) {
        VisitorListFragment fragment = new VisitorListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userAuthorisationResponse", _userAuthorisationResponse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_visitor_list, container, false);
        ButterKnife.bind(this, rootView);

        // Prefs is built here so that getdata can read the stored login response.
        viewUtils = new ViewUtils(getActivity());
        new Prefs.Builder()
                .setContext(getActivity())
                .build();

        viewUtils.statusbar_color();
        loadingDialog = new CustomLoaderDialog(getActivity());

        title.setText("Request Access");

        userAuthorisationResponse = (UserAuthorisationResponse) getArguments().getSerializable("userAuthorisationResponse");

        // The layout manager is set before onSuccess can attach an adapter.
        recycleview_list();

        // getdata must run first, because getvisitor reads loginResponse, which getdata fills.
        getdata();
        getvisitor();
        return rootView;
    }

    public void getdata() {

        filter_image.setVisibility(View.VISIBLE);
        filter_image.setText(R.string.fa_chain);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists only after a non-empty result, so text typed before then
                // filters nothing.
                if (adapterVisitorList != null)
                    adapterVisitorList.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The estate logo URL is the API base URL, the upload folder and the logo file name; the
        // placeholder shows while the image loads.
        Glide.with(this).load(RestClient.apiUrl + "public/uploads/EstateFiles/" + userAuthorisationResponse.getEstateSettings().getCompany_logo()).placeholder(R.drawable.our_community).into(img_logo);

        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
    }

    /**
     * Reloads the first page of visitors for the host; the loader stays up until onSuccess or
     * onError hides it.
     */
    public void getvisitor() {
        mPageSize = 1;
        hashMap.put("host_id", userAuthorisationResponse.getHostId());
        hashMap.put("userid", loginResponse.getData().get(0).getId());
        hashMap.put("page", "" + mPageSize);
        hashMap.put("limit", "100");
        loadingDialog.show(false);
        GetVisitorPresenterImplt tradesListPresenterImplt = new GetVisitorPresenterImplt(this);
        tradesListPresenterImplt.getvisitor(hashMap);
    }

    @OnClick(R.id.rv_left)
    void rv_leftClick() {

        androidx.fragment.app.FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // With two or more entries the top one is popped at once; otherwise the activity is
        // closed, so a count of 1 finishes the activity.
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStackImmediate();
            fragmentTransaction.commit();
        } else {
            getActivity().finish();
        }
    }

    @OnClick(R.id.filter_image)
    void filter_imageClick() {
        showAddPetDialog();
    }

    @OnClick(R.id.tv_visitor)
    void tv_visitorClick() {

        // Opens the add form with false and an empty Datum, where EditPost passes true and the
        // tapped item.
        AddVisitorFragment visitorFragment = AddVisitorFragment.newInstance(false, userAuthorisationResponse, new com.app.OurCommunity.response.accesscontrol.Datum());
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // add keeps this fragment under the new one, and the back stack entry is named after the
        // new fragment's class.
        fragmentTransaction.add(R.id.frame_container, visitorFragment);
        fragmentTransaction.addToBackStack(visitorFragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    @OnClick(R.id.tvclickUnLink)
    void tvUnLinkClick() {
        AccessMessageFragment accessMessageFragment = AccessMessageFragment.newInstance();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame_container, accessMessageFragment);
        fragmentTransaction.addToBackStack(accessMessageFragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    @OnClick(R.id.textbottom)
    void textbottomClick() {
        Bundle bundle = new Bundle();
        bundle.putString("number", userAuthorisationResponse.getEstateSettings().getNotRegisteredContact());
        bundle.putString("email", userAuthorisationResponse.getEstateSettings().getNotRegisteredEmail());

        ImportantNoticeFragment importantnotice = ImportantNoticeFragment.newInstance();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame_container, importantnotice);
        fragmentTransaction.addToBackStack(importantnotice.getClass().getSimpleName());
        // The arguments carry the estate's contact number and email for people who are not
        // registered; they are set before commit runs the transaction.
        importantnotice.setArguments(bundle);
        fragmentTransaction.commit();

    }

    Dialog unlinkDialog;

    /**
     * Builds a new unlink dialog on each tap of the chain icon, replacing the earlier dialog
     * reference and its view fields.
     */
    private void showAddPetDialog() {
        unlinkDialog = new Dialog(getActivity());
        unlinkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        unlinkDialog.setCancelable(true);
        unlinkDialog.setContentView(R.layout.unlink_access_control);
        unlinkDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        edtIdnumber = (EditText) unlinkDialog.findViewById(R.id.edtContact);
        et_country_code = (CustomTextView) unlinkDialog.findViewById(R.id.et_country_code);
        tvUnLink = (RelativeLayout) unlinkDialog.findViewById(R.id.tvUnLink);
        cancel = (RelativeLayout) unlinkDialog.findViewById(R.id.cancel);
        tvUnLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty number keeps the dialog open and shows a toast; any other text is sent
                // and the dialog closes.
                if (edtIdnumber.getText().toString().equalsIgnoreCase("")) {
                    ViewUtils.showToast(getActivity(), "Please enter your mobile number.");
                } else {
                    setTvUnLink(edtIdnumber.getText().toString());
                    unlinkDialog.dismiss();
                }
            }
        });
        et_country_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is started without asking for a result; et_country_code changes only
                // through the CountryList subscriber below.
                Intent intent = new Intent(getActivity(), CountryCodeActivity.class);
                startActivity(intent);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unlinkDialog.dismiss();
            }
        });
        unlinkDialog.show();
    }

    /**
     * Sends the unlink request with the typed number and the current countryCode; the answer comes
     * back in onSuccess(PostResponse) or onError.
     */
    public void setTvUnLink(String idnumber) {
        loadingDialog.show(false);
        HashMap map = new HashMap<>();
        map.put("userid", loginResponse.getData().get(0).getId());
        map.put("phone_number", idnumber);
        map.put("estate_id", loginResponse.getData().get(0).getEstateId());
        map.put("country_code", countryCode);
        UnLinkPresenterImplt unLinkPresenterImplt = new UnLinkPresenterImplt(this);
        unLinkPresenterImplt.unlink(map);
    }


    public void recycleview_list() {
        LinearLayoutManager HorizontalLayout = new LinearLayoutManager(getActivity());
        acces_visitor_list.setLayoutManager(HorizontalLayout);
    }

    /**
     * Progress is shown through loadingDialog, so these presenter hooks do nothing.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onSuccess(GetVisitorResponse _getVisitorResponse) {
        loadingDialog.hide();
        if (_getVisitorResponse != null) {
            // A non-empty list replaces the adapter with a new one; an empty list shows the
            // no-data view and hides the list with INVISIBLE, which keeps its space.
            if (_getVisitorResponse != null && _getVisitorResponse.getData().size() > 0) {
                acces_visitor_list.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);

                // The adapter is built only while the fragment is attached to an activity.
                if (getActivity() != null)
                    adapterVisitorList = new AdapterVisitorList(getActivity(), _getVisitorResponse.getData(), this);
                acces_visitor_list.setAdapter(adapterVisitorList);

            } else {
                nodata.setVisibility(View.VISIBLE);
                acces_visitor_list.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public void onSuccess(PostResponse postResponse) {
        loadingDialog.hide();
        if (postResponse != null && postResponse.getSuccess() != null) {
            // Success "1" shows the message, clears the access_control flag and leaves through the
            // back logic; "0" only shows the message; any other value just hides the loader.
            if (postResponse.getSuccess().equalsIgnoreCase("1")) {
                ViewUtils.showToast(getActivity(), postResponse.getMessage());
                Prefs.putBoolean("access_control", false);
                rv_leftClick();
            } else if (postResponse.getSuccess().equalsIgnoreCase("0")) {
                ViewUtils.showToast(getActivity(), postResponse.getMessage());
            }
        }
    }

    @Override
    public void onError(String message) {
        // The loader is hidden and the message is shown.
        loadingDialog.hide();
        ViewUtils.showToast(getActivity(), message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after each stop, and EventBus throws if the same subscriber is
        // registered twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // Any message that contains the refresh marker reloads the list; the sticky copy is
        // removed so that a later registration does not receive it again.
        if (messageEvent.message.contains("refersh_visitors")) {
            EventBus.getDefault().removeStickyEvent(messageEvent);
            getVisitorResponse.getData().clear();
            getvisitor();
        }
    }

    @Override
    public void EditPost(int position, com.app.OurCommunity.response.accesscontrol.Datum _datum) {
        // Passes true with the tapped Datum, unlike the false and empty Datum used by
        // tv_visitorClick.
        AddVisitorFragment visitorFragment = AddVisitorFragment.newInstance(true, userAuthorisationResponse, _datum);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame_container, visitorFragment);
        fragmentTransaction.addToBackStack(visitorFragment.getClass().getSimpleName());
        fragmentTransaction.commit();

    }

    @Override
    public void OnITemPost(int position, com.app.OurCommunity.response.accesscontrol.Datum _datum) {
        VisitorDetailFragment visitorFragment = VisitorDetailFragment.newInstance(_datum, userAuthorisationResponse);

        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame_container, visitorFragment);
        fragmentTransaction.addToBackStack(visitorFragment.getClass().getSimpleName());
        fragmentTransaction.commit();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here instead of in onStop keeps events arriving while the fragment is
        // stopped but not yet destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CountryList countryList) {
        // The label gets a leading plus, while countryCode stores the bare code that setTvUnLink
        // sends.
        EventBus.getDefault().removeStickyEvent(countryList);
        et_country_code.setText("+" + countryList.getCodeTelePhone());
        countryCode = countryList.getCodeTelePhone();
        icCode = countryList.getIc_code();
    }
}
