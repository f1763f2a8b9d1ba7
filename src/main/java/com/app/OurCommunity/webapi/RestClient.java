package com.app.OurCommunity.webapi;

import android.content.Context;

import com.app.OurCommunity.R;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.Map;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

/**
 * Retrofit 1 client: built once by the application, then RestClient.get(params) hands the WebApi to every caller.
 * The server address is the api_url setting (res/values/settings.xml); its files are under apiUrl + "public/uploads/".
 */
public class RestClient {

    private static WebApi webApi;
    public static String apiUrl;

    public RestClient(Context context) {
        apiUrl = context.getString(R.string.api_url);
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(apiUrl)
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        request.addHeader("accesstoken", Prefs.getString("accesstoken", ""));
                    }
                })
                .build();
        webApi = restAdapter.create(WebApi.class);
    }

    public static WebApi get(Map<String, ?> params) {
        return webApi;
    }
}
