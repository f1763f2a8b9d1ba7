/*
 * Shows the access request screen, where the user must tick two agreement boxes before continuing.
 * Continuing stores a flag in preferences and adds a visitor list screen to the activity's
 * frame_container. The authorisation response given to newInstance is kept in the arguments bundle
 * and read back in onCreateView. It is then passed on to the notice screen (its contact number and
 * email) and to the visitor list. The info icon opens a help document whose file name is looked up
 * in a JSON list cached in preferences.
 */
package com.app.OurCommunity.view.fragment.accesscontrol;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.accesscontrol.UserAuthorisationResponse;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

public class AccessMainFragment extends Fragment {

    @BindView(R.id.tv_continue)
    RelativeLayout tv_continue;

    @BindView(R.id.title)
    CustomTextView title;

    @BindView(R.id.uncheck)
    TextView uncheck;

    @BindView(R.id.check)
    TextView check;

    @BindView(R.id.uncheck1)
    TextView uncheck1;

    @BindView(R.id.check1)
    TextView check1;

    @BindView(R.id.option_image)
    ImageView option_image;

    ViewUtils viewUtils;
    UserAuthorisationResponse userAuthorisationResponse;

    /**
     * Each agreement box keeps a boolean for its toggle state and a string that is empty when
     * unticked and "checked" when ticked; rtv_continueClick reads only the strings.
     */
    boolean checked = false;
    String terms="";

    boolean checked2 = false;
    String terms2="";

    String tooltip = "";

    /**
     * Stores the response in the arguments bundle, and onCreateView reads it back under the same
     * key, so it must be Serializable.
     */
    public static AccessMainFragment newInstance(UserAuthorisationResponse userAuthorisationResponse) {

        AccessMainFragment fragment= new AccessMainFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("userAuthorisationResponse", userAuthorisationResponse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_access_main, container, false);
        ButterKnife.bind(this,view);

        viewUtils=new ViewUtils(getActivity());
        // Initialises the preferences library with this activity before any Prefs call, such as
        // the ones in rtv_continueClick and open_tool.
        new Prefs.Builder().setContext(getActivity()).build();
        viewUtils.statusbar_color();

        title.setText("Request Access");
        option_image.setVisibility(View.VISIBLE);
        option_image.setImageResource(R.drawable.black_info);

        userAuthorisationResponse = (UserAuthorisationResponse) getArguments().getSerializable("userAuthorisationResponse");

        return view;
    }

    /**
     * With more than one back stack entry the top entry is popped at once; with one or none the
     * hosting activity is closed. For example, with exactly one entry the count 1 is not above 1,
     * so the activity finishes.
     */
    @OnClick(R.id.rv_left)
    void onBackButtonClick() {
        FragmentTransaction trasection = getActivity().getSupportFragmentManager().beginTransaction();
        FragmentManager fm=getActivity().getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStackImmediate();
            trasection.commit();
        }
        else {
            getActivity().finish();
        }
    }

    @OnClick(R.id.tv_imp_notice)
    void onSingleEntryClick() {
        // The notice screen receives the estate's contact number and email for users who are not
        // registered; setArguments runs before commit, so the bundle is in place before the
        // transaction executes.
        Bundle bundle=new Bundle();
        bundle.putString("number",userAuthorisationResponse.getEstateSettings().getNotRegisteredContact());
        bundle.putString("email",userAuthorisationResponse.getEstateSettings().getNotRegisteredEmail());
        ImportantNoticeFragment importantNoticeFragment= ImportantNoticeFragment.newInstance();
        FragmentTransaction trasection = getActivity().getSupportFragmentManager().beginTransaction();
        trasection.add(R.id.frame_container, importantNoticeFragment);
        trasection.addToBackStack(importantNoticeFragment.getClass().getSimpleName());
        importantNoticeFragment.setArguments(bundle);
        trasection.commit();
    }

    @OnClick(R.id.checked_lay)
    void uncheckClick() {
        if (checked) {
            uncheck.setVisibility(View.VISIBLE);
            check.setVisibility(View.INVISIBLE);
            terms= "";
        }
        else {
            uncheck.setVisibility(View.INVISIBLE);
            check.setVisibility(View.VISIBLE);
            terms= "checked";
        }
        checked =!checked;
    }

    @OnClick(R.id.checked_lay2)
    void uncheckClick1() {
        if (checked2) {
            check1.setVisibility(View.INVISIBLE);
            uncheck1.setVisibility(View.VISIBLE);
            terms2= "";
        }
        else {
            check1.setVisibility(View.VISIBLE);
            uncheck1.setVisibility(View.INVISIBLE);
            terms2= "checked";
        }
        checked2 =!checked2;
    }

    @OnClick(R.id.tv_continue)
    void rtv_continueClick() {
        if (terms.equalsIgnoreCase("")) {
            ViewUtils.showToast(getContext(), getString(R.string.check_terms));
        }
        else if (terms2.equalsIgnoreCase("")) {
            ViewUtils.showToast(getContext(), getString(R.string.check_terms));
        }
        else {
            Prefs.putBoolean("access_control",true);
        FragmentTransaction trasection = getActivity().getSupportFragmentManager().beginTransaction();
        VisitorListFragment visitorListFragment= VisitorListFragment.newInstance(userAuthorisationResponse);
        trasection.add(R.id.frame_container,visitorListFragment);
        trasection.commit();
        }
    }

    @OnClick(R.id.option_image)
    void white_infoClick(){
        open_tool();
    }

    /**
     * Parses the cached tool_tip JSON, for which Gson gives null on the empty default, and scans
     * every entry. When several entries have the feature "Access Control", the last one's file
     * name wins. If none match, tooltip keeps its previous value, which starts empty, and the
     * toast is shown. Otherwise a viewer opens on apiUrl + "public/uploads/tooltips/" + name,
     * passed as both docURL and bucket. For example, "rules.pdf" gives apiUrl followed by
     * "public/uploads/tooltips/rules.pdf".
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
