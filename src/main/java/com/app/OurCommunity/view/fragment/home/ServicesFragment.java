/*
 * Shows a two-column grid of the estate's contracted providers, plus three tiles that open the
 * provider list, the quote request and the join-as-provider screens. The grid is filled once per
 * created view. onCreateView reads the saved login and, when it holds a user, getProviders asks
 * the general-tab endpoint about that user's estate. The reply then either fills the grid or shows
 * the empty label. The grid and label are fields so the asynchronous callback can still reach them
 * after onCreateView has returned.
 */
package com.app.OurCommunity.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterContractedProvider;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.response.home.GeneralTabDataResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.view.activity.services.ActivityJoinAsPro;
import com.app.OurCommunity.view.activity.services.ActivityServiceProviderGetQuote;
import com.app.OurCommunity.view.activity.services.ServicesProviderActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Home tab SERVICES: the estate's contracted service providers, and the ways into the service
 * directory: browse providers, ask providers for quotes, or join as a provider.
 */
public class ServicesFragment extends Fragment {

    RecyclerView rv_contracted;
    TextView tv_no_contracted;
    /**
     * Saved login, decoded from the "loginresponse" pref. getProviders reads the first user entry
     * from it, so it must be non-null and hold data before that call.
     */
    LoginResponse loginResponse;

    public ServicesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_services, container, false);
        rv_contracted = view.findViewById(R.id.rv_contracted);
        tv_no_contracted = view.findViewById(R.id.tv_no_contracted);
        // Two columns: providers fill the grid left to right, two per row.
        rv_contracted.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The grid takes no part in nested scrolling, so it moves with the rest of the page
        // instead of scrolling inside it.
        rv_contracted.setNestedScrollingEnabled(false);
        view.findViewById(R.id.ll_find_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ServicesProviderActivity.class));
            }
        });
        view.findViewById(R.id.ll_request_quotes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ActivityServiceProviderGetQuote.class));
            }
        });
        view.findViewById(R.id.ll_join_pro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ActivityJoinAsPro.class));
            }
        });
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        // With no saved login, or a login without user entries, no request is made and the grid
        // and empty label keep their layout state.
        if (loginResponse != null && loginResponse.getData() != null && loginResponse.getData().size() > 0) {
            getProviders();
        }
        return view;
    }

    /**
     * Sends the first user's id and estate id; the reply decides between the provider grid and the
     * empty label.
     */
    void getProviders() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", loginResponse.getData().get(0).getId());
        params.put("estateid", loginResponse.getData().get(0).getEstateId());
        RestClient.get(params).generalTabData(params, new Callback<GeneralTabDataResponse>() {
            @Override
            public void success(GeneralTabDataResponse generalTabDataResponse, Response response) {
                // The reply can arrive after the fragment has left its activity; then nothing is
                // touched.
                if (getActivity() == null || generalTabDataResponse == null) {
                    return;
                }
                // A success code of 10 ends the session through ViewUtils.logoutFromApp instead of
                // showing providers.
                if (generalTabDataResponse.getSuccess() == 10) {
                    ViewUtils.logoutFromApp(getActivity());
                    return;
                }
                // A null or empty provider list shows the empty label and leaves any earlier
                // adapter in place.
                if (generalTabDataResponse.getContractedProviders() != null && generalTabDataResponse.getContractedProviders().size() > 0) {
                    rv_contracted.setAdapter(new AdapterContractedProvider(getActivity(), generalTabDataResponse.getContractedProviders()));
                    tv_no_contracted.setVisibility(View.GONE);
                } else {
                    tv_no_contracted.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Errors are shown as a toast only while the fragment is still attached.
                if (getActivity() != null) {
                    ViewUtils.showToast(getActivity(), error.getLocalizedMessage());
                }
            }
        });
    }
}
