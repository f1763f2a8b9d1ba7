// Stand-in for com.treebo:internetavailabilitychecker (not served by any registry): only init(Context), which the
// application calls; it keeps the connectivity service at hand as the library does.
package com.treebo.internetavailabilitychecker;

import android.content.Context;
import android.net.ConnectivityManager;

public class InternetAvailabilityChecker {

    private static InternetAvailabilityChecker instance;
    private final ConnectivityManager connectivityManager;

    private InternetAvailabilityChecker(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new InternetAvailabilityChecker(context.getApplicationContext());
        }
    }
}
