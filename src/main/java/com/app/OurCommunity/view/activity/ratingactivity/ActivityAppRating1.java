/*
 * Reads the stored login once; each button then sends one saveAppReview request through
 * sendReview. Submit sends the rounded star count and the trimmed comment, and later sends rating
 * "0" with an empty comment. The response decides what follows: logout on code "10", the message
 * and possibly the store page on "1", and closing the prompt on every success response except
 * "10". A network failure leaves the prompt open for another try.
 */
package com.app.OurCommunity.view.activity.ratingactivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * App-rating prompt HomeFragment opens for a user who has not rated yet (ratingstatus 0, isactive
 * 1). The user gives 1 to 5 stars and an optional comment, or puts it off. Four or five stars also
 * open the app's store page. ActivityAppRating4 and 5 are the same prompt with another heading.
 */
public class ActivityAppRating1 extends AppCompatActivity {

    RatingBar rating_bar;
    EditText et_review;
    CustomLoaderDialog loadingDialog;
    LoginResponse loginResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_rating);
        new ViewUtils(this).statusbar_color();
        loadingDialog = new CustomLoaderDialog(this);
        // Gson returns null for an empty string, so without a stored login the request goes out
        // without a userid.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        ((TextView) findViewById(R.id.tv_heading)).setText(heading());
        rating_bar = findViewById(R.id.rating_bar);
        et_review = findViewById(R.id.et_review);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Math.round turns a partial star value into whole stars: 3.5 becomes 4 and 0.4
                // becomes 0, which is refused.
                int rating = Math.round(rating_bar.getRating());
                if (rating == 0) {
                    ViewUtils.showToast(ActivityAppRating1.this, "Please choose from 1 to 5 stars.");
                } else {
                    sendReview(String.valueOf(rating), et_review.getText().toString().trim(), "1");
                }
            }
        });
        findViewById(R.id.tv_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Putting it off still goes to the server so the choice is recorded; rating "0"
                // also keeps the store page from opening.
                sendReview("0", "", "-1");
            }
        });
    }

    String heading() {
        return "Enjoying OurCommunity? Tell us how we are doing.";
    }

    /**
     * ratingstatus "1" records a rating, "-1" records that the user put it off. The prompt closes
     * after the answer either way.
     */
    void sendReview(final String rating, String review, String ratingstatus) {
        // userid is left out when no login is stored, and the request is still sent.
        HashMap<String, String> params = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null && loginResponse.getData().size() > 0) {
            params.put("userid", loginResponse.getData().get(0).getId());
        }
        params.put("rating", rating);
        params.put("review", review);
        params.put("ratingstatus", ratingstatus);
        loadingDialog.show(false);
        RestClient.get(params).saveAppReview(params, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                loadingDialog.hide();
                if (postResponse != null && postResponse.getSuccess() != null && postResponse.getSuccess().equalsIgnoreCase("10")) {
                    ViewUtils.logoutFromApp(ActivityAppRating1.this);
                    return;
                }
                if (postResponse != null && postResponse.getSuccess() != null && postResponse.getSuccess().equalsIgnoreCase("1")) {
                    if (postResponse.getMessage() != null) {
                        ViewUtils.showToast(ActivityAppRating1.this, postResponse.getMessage());
                    }
                    // The rating is a digit string here: "4" or "5" opens the store page, and the
                    // "0" sent by later never does.
                    if (Integer.parseInt(rating) >= 4) {
                        openStorePage();
                    }
                }
                // Reached for every success response except code "10"; the failure path does not
                // close the prompt.
                finish();
            }

            @Override
            public void failure(RetrofitError error) {
                loadingDialog.hide();
                ViewUtils.showToast(ActivityAppRating1.this, error.getLocalizedMessage());
            }
        });
    }

    /**
     * Tries the market: link first, which a store app handles; when no app handles it, the same
     * page opens over https in an app that handles web links.
     */
    void openStorePage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
