package com.app.OurCommunity.webapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.OurCommunity.R;
import com.pixplicity.easyprefs.library.Prefs;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 2 client for the multipart uploads; the server address is the api_url setting. Answers are
 * handed to the callers on the main thread, as Retrofit does on a device.
 */
public class ServiceGenerator {

    public static <S> S createService(Class<S> serviceClass, Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request().newBuilder()
                            .header("accesstoken", Prefs.getString("accesstoken", ""))
                            .build();
                    return chain.proceed(request);
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_url))
                .client(client)
                // Answers reach the screens on the main thread, as Retrofit does on a device (off the device it would
                // call back on OkHttp's thread).
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(serviceClass);
    }

    public static <S> S createServiceTaskType(Class<S> serviceClass, Context context) {
        return createService(serviceClass, context);
    }
}
