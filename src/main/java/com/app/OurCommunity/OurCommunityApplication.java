/*
 * Sets up app-wide services once at process start: the REST client, a private shared-preferences
 * store named after the package, the connectivity checker and Rollbar crash reporting. It also
 * keeps the application context in a static field for code that has no context of its own.
 */
package com.app.OurCommunity;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.app.OurCommunity.webapi.RestClient;
import com.pixplicity.easyprefs.library.Prefs;
import com.rollbar.android.Rollbar;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;

public class OurCommunityApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        new RestClient(this);
        context = getApplicationContext();

        // Initialize default instance
        new Prefs.Builder()
                .setContext(this)
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .build();

        new RestClient(this);
        //Internet checker
        InternetAvailabilityChecker.init(this);
        //Set up rollbar crash analytics
        Rollbar.init(this, getResources().getString(R.string.rollbar_client_key), getResources().getString(R.string.production));
    }

    /**
     * Returns null until onCreate has run. After that it returns the application context rather
     * than an activity, so holding it does not pin any screen.
     */
    public static Context getAppContext() {
        return OurCommunityApplication.context;
    }

}
