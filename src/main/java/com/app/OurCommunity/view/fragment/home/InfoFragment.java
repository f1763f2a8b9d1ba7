/*
 * Fetches the estate's general tab data once for the stored user and shows two lists: management
 * contacts and documents. onCreateView sets up both lists and calls getInfo only when a stored
 * login has at least one user entry. getInfo's callback logs the user out on success code 10;
 * otherwise it fills each list or shows that list's empty text. Document taps come back through
 * onDocumentClick, which opens the file's address in WebViewerActivity.
 */
package com.app.OurCommunity.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterEstatemateDocument;
import com.app.OurCommunity.adapter.general_home.AdapterManagement;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.OnDocumentClick;
import com.app.OurCommunity.response.home.Document;
import com.app.OurCommunity.response.home.GeneralTabDataResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Home tab INFO: the estate's management team (message or call them) and the estate's documents,
 * each opened in WebViewerActivity.
 */
public class InfoFragment extends Fragment implements OnDocumentClick {

    RecyclerView rv_management, rv_documents;
    TextView tv_no_management, tv_no_documents;
    /**
     * Parsed from stored preferences in onCreateView; getInfo relies on it holding at least one
     * data entry.
     */
    LoginResponse loginResponse;

    public InfoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        rv_management = view.findViewById(R.id.rv_management);
        rv_documents = view.findViewById(R.id.rv_documents);
        tv_no_management = view.findViewById(R.id.tv_no_management);
        tv_no_documents = view.findViewById(R.id.tv_no_documents);
        rv_management.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off for both lists, so they take no part in a parent's nested
        // scrolling.
        rv_management.setNestedScrollingEnabled(false);
        rv_documents.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_documents.setNestedScrollingEnabled(false);
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        // Without a stored login nothing is requested, and the lists and empty texts stay as the
        // layout sets them.
        if (loginResponse != null && loginResponse.getData() != null && loginResponse.getData().size() > 0) {
            getInfo();
        }
        return view;
    }

    void getInfo() {
        HashMap<String, String> params = new HashMap<>();
        // The first data entry supplies both the user id and the estate id.
        params.put("userid", loginResponse.getData().get(0).getId());
        params.put("estateid", loginResponse.getData().get(0).getEstateId());
        RestClient.get(params).generalTabData(params, new Callback<GeneralTabDataResponse>() {
            @Override
            public void success(GeneralTabDataResponse generalTabDataResponse, Response response) {
                // A detached fragment or a null body ends the callback before any view is touched.
                if (getActivity() == null || generalTabDataResponse == null) {
                    return;
                }
                // Code 10 logs the user out and skips filling the lists.
                if (generalTabDataResponse.getSuccess() == 10) {
                    ViewUtils.logoutFromApp(getActivity());
                    return;
                }
                if (generalTabDataResponse.getManagementDetails() != null && generalTabDataResponse.getManagementDetails().size() > 0) {
                    rv_management.setAdapter(new AdapterManagement(getActivity(), generalTabDataResponse.getManagementDetails()));
                    tv_no_management.setVisibility(View.GONE);
                } else {
                    tv_no_management.setVisibility(View.VISIBLE);
                }
                if (generalTabDataResponse.getDocuments() != null && generalTabDataResponse.getDocuments().size() > 0) {
                    // This fragment is passed as the OnDocumentClick listener, so a tap on a
                    // document calls onDocumentClick below.
                    rv_documents.setAdapter(new AdapterEstatemateDocument(getActivity(), generalTabDataResponse.getDocuments(), InfoFragment.this));
                    tv_no_documents.setVisibility(View.GONE);
                } else {
                    tv_no_documents.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A failure only shows a toast; the lists and empty texts are left unchanged.
                if (getActivity() != null) {
                    ViewUtils.showToast(getActivity(), error.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * A document with file name 'rules.pdf' opens RestClient.apiUrl followed by
     * 'public/uploads/ClientFiles/rules.pdf'. The same address goes into both the docURL and
     * bucket extras, and the document's name becomes the title.
     */
    @Override
    public void onDocumentClick(Document document) {
        Intent intent = new Intent(getActivity(), WebViewerActivity.class);
        intent.putExtra("titleMsg", document.getName());
        intent.putExtra("docURL", RestClient.apiUrl + "public/uploads/ClientFiles/" + document.getFileName());
        intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/ClientFiles/" + document.getFileName());
        startActivity(intent);
    }
}
