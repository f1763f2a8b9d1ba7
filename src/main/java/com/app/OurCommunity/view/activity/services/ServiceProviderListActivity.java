/*
 * Loads one category's providers from the server into a RecyclerView and handles the row callbacks
 * that the adapter reports back through GetQuoteInterface and DialNumber. The loaded response is
 * kept in a field that both row handlers read: a tapped row's position indexes into its details,
 * and in request-quotes mode sendQuoteRequest scans those same details for selected rows. The send
 * button is visible only in that mode. Both server calls first need a stored login with at least
 * one data entry, checked by hasUser.
 */
package com.app.OurCommunity.view.activity.services;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.DialNumber;
import com.app.OurCommunity.interfaces.GetQuoteInterface;
import com.app.OurCommunity.model.getServiceProvider.Detail;
import com.app.OurCommunity.model.getServiceProvider.GetServiceProviderResponse;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The service providers of one category (extras "title", "serviceId", "type", "forCurrent",
 * "provider_logo" = the category logo used when a provider has none). Normally each row offers a
 * call and a quote request (QuoteActivity). In request-quotes mode ("requestQuotes" = true, with
 * the job description in "bundle" -> "HashMap") rows are selected and one request goes to all
 * selected providers.
 */
public class ServiceProviderListActivity extends AppCompatActivity implements GetQuoteInterface, DialNumber {
    ViewUtils viewUtils;
    CustomLoaderDialog loadingDialog;
    LoginResponse loginResponse;
    RecyclerView providerList;
    TextView tvNoProvider;
    /**
     * Read from the requestQuotes extra; it decides both the send button's visibility and the mode
     * the adapter's rows use.
     */
    boolean isRequestQuotes;
    String title, serviceId, type, forCurrent, providerLogo;
    /**
     * Starts as an empty raw map, so sendQuoteRequest can copy it even when no bundle was passed.
     */
    HashMap sendinghHashMap = new HashMap();
    /**
     * Null until the first successful load; it is kept even when it has no details, so later reads
     * see the latest reply.
     */
    GetServiceProviderResponse getServiceProviderResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_provider_list);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        loadingDialog = new CustomLoaderDialog(this);
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);

        isRequestQuotes = getIntent().getBooleanExtra("requestQuotes", false);
        title = getIntent().getStringExtra("title");
        serviceId = getIntent().getStringExtra("serviceId");
        type = getIntent().getStringExtra("type");
        forCurrent = getIntent().getStringExtra("forCurrent");
        providerLogo = getIntent().getStringExtra("provider_logo");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The map is replaced only when the bundle holds a value under HashMap; otherwise the
        // empty default stays.
        if (bundle != null && bundle.getSerializable("HashMap") != null) {
            sendinghHashMap = (HashMap) bundle.getSerializable("HashMap");
        }

        ((TextView) findViewById(R.id.title)).setText(title != null ? title : "Service Providers");
        providerList = findViewById(R.id.provider_list);
        providerList.setLayoutManager(new LinearLayoutManager(this));
        tvNoProvider = findViewById(R.id.tv_no_provider);
        TextView tvSendQuoteRequest = findViewById(R.id.tv_send_quote_request);
        tvSendQuoteRequest.setVisibility(isRequestQuotes ? View.VISIBLE : View.GONE);
        tvSendQuoteRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendQuoteRequest();
            }
        });
        findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Loading starts at once; with no login or no connection the list stays empty and the
        // no-provider label is not touched.
        getproviders();
    }

    /**
     * True only when a saved login was parsed and has at least one data entry, the entry that
     * every request reads its ids from.
     */
    boolean hasUser() {
        return loginResponse != null && loginResponse.getData() != null && !loginResponse.getData().isEmpty();
    }

    public void getproviders() {
        if (!hasUser()) {
            return;
        }
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
            return;
        }
        loadingDialog.show(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", "" + loginResponse.getData().get(0).getId());
        map.put("estateid", "" + loginResponse.getData().get(0).getEstateId());
        map.put("service_id", serviceId != null ? serviceId : "");
        // Missing extras fall back to type 1 and forCurrent 0.
        map.put("type", type != null ? type : "1");
        map.put("forCurrent", forCurrent != null ? forCurrent : "0");
        RestClient.get(map).getServiceProvider(map, new Callback<GetServiceProviderResponse>() {
            @Override
            public void success(GetServiceProviderResponse response, Response res) {
                loadingDialog.hide();
                getServiceProviderResponse = response;
                // A null reply and an empty details list both clear the adapter and show the
                // no-provider label.
                if (response != null && response.getDetails() != null && response.getDetails().size() > 0) {
                    // The activity is passed as both the quote callback and the dial callback, and
                    // isRequestQuotes tells the rows which mode to show.
                    providerList.setAdapter(new SelectServiceProviderListAdapter(ServiceProviderListActivity.this, response,
                            forCurrent, ServiceProviderListActivity.this, isRequestQuotes, ServiceProviderListActivity.this, providerLogo));
                    tvNoProvider.setVisibility(View.GONE);
                } else {
                    providerList.setAdapter(null);
                    tvNoProvider.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                loadingDialog.hide();
                ViewUtils.showToast(ServiceProviderListActivity.this, error.getLocalizedMessage());
            }
        });
    }

    /**
     * Quote request to the one provider of the tapped row.
     */
    @Override
    public void getQuoteInterface(int position) {
        if (getServiceProviderResponse == null || getServiceProviderResponse.getDetails() == null) {
            return;
        }
        // Assumes the row positions match the order of the details list in the response the
        // adapter received.
        Detail detail = getServiceProviderResponse.getDetails().get(position);
        startActivity(new Intent(this, QuoteActivity.class)
                .putExtra("provider_id", "" + detail.getId())
                .putExtra("provider_name", detail.getProviderName())
                .putExtra("serviceId", serviceId));
    }

    @Override
    public void dialNumber(String number) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed; the user still places the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        } catch (ActivityNotFoundException e) {
            ViewUtils.showToast(this, "No app found to place the call.");
        }
    }

    /**
     * Request-quotes mode: the job description forwarded in "HashMap" plus the selected providers.
     */
    void sendQuoteRequest() {
        if (!hasUser() || getServiceProviderResponse == null || getServiceProviderResponse.getDetails() == null) {
            return;
        }
        // Joins the ids of rows whose isSelect flag is set, separated by commas; for example,
        // selected ids 4 and 9 give 4,9, because the comma is added only before the second and
        // later ids.
        StringBuilder providerIds = new StringBuilder();
        for (Detail detail : getServiceProviderResponse.getDetails()) {
            if (detail.isSelect()) {
                if (providerIds.length() > 0) {
                    providerIds.append(",");
                }
                providerIds.append(detail.getId());
            }
        }
        // An empty builder means nothing was selected, so no request is sent.
        if (providerIds.length() == 0) {
            ViewUtils.showToast(this, "Please select at least one service provider.");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The forwarded map is raw, so each key and value is turned into a string, and null values
        // become empty strings.
        for (Object key : sendinghHashMap.keySet()) {
            Object value = sendinghHashMap.get(key);
            map.put(String.valueOf(key), value != null ? String.valueOf(value) : "");
        }
        // These four puts come after the copy, so they replace any entries of the same name from
        // the forwarded map.
        map.put("userid", "" + loginResponse.getData().get(0).getId());
        map.put("estateid", "" + loginResponse.getData().get(0).getEstateId());
        map.put("service_id", serviceId != null ? serviceId : "");
        map.put("provider_ids", providerIds.toString());
        // The loader is shown only after all checks pass, so the early returns never leave it on
        // screen.
        loadingDialog.show(false);
        RestClient.get(map).requestquote(map, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                loadingDialog.hide();
                if (postResponse == null || postResponse.getSuccess() == null) {
                    return;
                }
                // A success value of 10 logs the user out instead of showing the message.
                if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                    ViewUtils.logoutFromApp(ServiceProviderListActivity.this);
                    return;
                }
                ViewUtils.showToast(ServiceProviderListActivity.this, postResponse.getMessage());
                if (postResponse.getSuccess().equalsIgnoreCase("1")) {
                    // The request is done: the category list and the request form are closed too.
                    startActivity(new Intent(ServiceProviderListActivity.this, HomeActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    // CLEAR_TOP removes the activities above an existing HomeActivity in the task,
                    // and SINGLE_TOP delivers the intent to that instance instead of creating a
                    // new one; this screen is then finished as well.
                    finish();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // On a network failure the selection stays, so the user can send again.
                loadingDialog.hide();
                ViewUtils.showToast(ServiceProviderListActivity.this, error.getLocalizedMessage());
            }
        });
    }
}
