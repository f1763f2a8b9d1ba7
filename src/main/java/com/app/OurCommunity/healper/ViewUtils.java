package com.app.OurCommunity.healper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.app.OurCommunity.R;
import com.app.OurCommunity.view.activity.loginsignup.LoginActivity;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.pixplicity.easyprefs.library.Prefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Helpers shared by the screens: an instance bound to an activity (status bar colour, the
 * connectivity check and its dialog) and static helpers for toasts, dialogs, session end,
 * phone numbers and time labels.
 */
public class ViewUtils {

    private final Activity activity;

    public ViewUtils(Activity activity) {
        this.activity = activity;
    }

    /** Gives the activity's status bar the app's dark colour. */
    public void statusbar_color() {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.color_dark_btn));
    }

    public boolean IsInternetOn() {
        return isNetworkConnected(activity);
    }

    /** Tells the user there is no connection. The callers pass 0 (a plain notice). */
    public void DialogInternet(int type) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("No Internet Connection")
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The server ended the session: drops the stored session (the device token is kept, it
     * belongs to the device), clears the notifications and opens Login in a fresh task.
     */
    public static void logoutFromApp(Context context) {
        if (context == null) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        String deviceToken = Prefs.getString("devicetoken", "");
        Prefs.clear();
        Prefs.putString("devicetoken", deviceToken);
        Prefs.putBoolean("login", false);

        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** Shown when a needed permission was denied for good: offers the app's settings page. */
    public static void permissionCompulsoryAlert(final Context context) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("Permission Required")
                .setMessage("This feature needs a permission that was denied. You can grant it in the app settings.")
                .setPositiveButton("Go to Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /** Asks the user to switch location on and opens the location settings when accepted. */
    public static void displayPromptForEnablingGPS(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Your location is turned off. Please enable GPS to share your location.")
                .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    public static void showAlertDialog(Context context, String title, String message, boolean cancelable) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * A number ready for the dialer: "+" country code and the number without its trunk 0,
     * e.g. ("27", "082 123 4567") gives "+27821234567". A number already in international form,
     * or one without a country code, is only stripped of spaces and dashes. Null stays null.
     */
    public static String numberToDial(String icCode, String number) {
        if (number == null) {
            return null;
        }
        String digits = number.replaceAll("[\\s\\-()]", "");
        if (digits.length() == 0 || digits.startsWith("+")) {
            return digits;
        }
        if (digits.startsWith("00")) {
            return "+" + digits.substring(2);
        }
        String code = icCode == null ? "" : icCode.replace("+", "").trim();
        if (code.length() == 0) {
            return digits;
        }
        while (digits.startsWith("0")) {
            digits = digits.substring(1);
        }
        return "+" + code + digits;
    }

    /** The region (ISO 3166 code, e.g. "ZA") of a dialling code such as "27" or "+27"; "ZZ" when unknown. */
    public static String getICCode(String dialCode, Context context) {
        if (TextUtils.isEmpty(dialCode)) {
            return "ZZ";
        }
        try {
            return PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(Integer.parseInt(dialCode.replace("+", "").trim()));
        } catch (NumberFormatException e) {
            return "ZZ";
        }
    }

    /** Static map image of a point, marked in red. */
    public static String getMapURL(String latitude, String longitude) {
        return "http://maps.google.com/maps/api/staticmap?markers=color:red%7C" + latitude + "," + longitude
                + "&zoom=15&size=600x300&sensor=true";
    }

    /**
     * "HH:mm" (as built from a time picker) to "hh:mm a", e.g. "17:05" gives "05:05 PM".
     * Text that is not a time comes back unchanged.
     */
    public static String cover12HourFormat(String time) {
        return to12Hour(time, "HH:mm");
    }

    /**
     * A facility's business hour from the server ("HH:mm:ss" or "HH:mm"; the seconds are
     * ignored) to "hh:mm a"; a missing hour gives "".
     */
    public static String booking_cover12HourFormat(String time) {
        if (time == null) {
            return "";
        }
        return to12Hour(time, "HH:mm");
    }

    private static String to12Hour(String time, String pattern) {
        try {
            Date date = new SimpleDateFormat(pattern).parse(time);
            return new SimpleDateFormat("hh:mm a").format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}
