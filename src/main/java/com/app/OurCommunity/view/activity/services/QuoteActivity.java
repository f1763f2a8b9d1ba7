/*
 * Collects a work description, an optional image and a terms tick, then submits a quote request
 * for one provider. The send handler checks, in order, the description, the terms tick, the stored
 * login and connectivity, and stops at the first failure. With an image picked, uploadImage posts
 * the bytes first and, on a success reply, calls sendQuote with the stored name the server
 * returns; without one, sendQuote runs directly with an empty image. imageBytes, filled by the
 * picker result, is the shared state that chooses between the two paths.
 */
package com.app.OurCommunity.view.activity.services;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.webapi.RestClient;
import com.app.OurCommunity.webapi.ServiceGenerator;
import com.app.OurCommunity.webapi.WebApi;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit2.Call;

/**
 * A quote request to one service provider (extras "provider_id", "provider_name", "serviceId"):
 * a description of the work, an optional photo and agreement to share the request. The photo is
 * uploaded first and its stored name sent with the request.
 */
public class QuoteActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult matches to recognise the image chooser's result.
     */
    static final int PICK_IMAGE = 21;

    @BindView(R.id.tvUpLoadImg)
    TextView tvUpLoadImg;
    @BindView(R.id.title)
    CustomTextView customTextViewtitle;
    @BindView(R.id.rv_left)
    LinearLayout rv_left;
    @BindView(R.id.uncheck)
    ImageView uncheck;
    @BindView(R.id.check)
    ImageView check;

    EditText etQuoteMessage;
    ImageView ivQuoteImage;
    ViewUtils viewUtils;
    CustomLoaderDialog loadingDialog;
    LoginResponse loginResponse;
    String providerId, providerName, serviceId;
    /**
     * Starts false, so the request is refused until the unchecked icon has been tapped once.
     */
    boolean termsAccepted = false;
    /**
     * The whole picked image is held in memory; null means no image is sent.
     */
    byte[] imageBytes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote);
        ButterKnife.bind(this);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        loadingDialog = new CustomLoaderDialog(this);
        // Gson yields null for the empty default, which the send handler checks before any user
        // data is read.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);

        providerId = getIntent().getStringExtra("provider_id");
        providerName = getIntent().getStringExtra("provider_name");
        serviceId = getIntent().getStringExtra("serviceId");

        customTextViewtitle.setText("Request a Quote");
        etQuoteMessage = findViewById(R.id.et_quote_message);
        ivQuoteImage = findViewById(R.id.iv_quote_image);
        ((TextView) findViewById(R.id.tv_quote_provider)).setText(providerName != null ? providerName : "");

        rv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvUpLoadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_GET_CONTENT with an image MIME type, wrapped in a chooser so the user
                // picks the source app.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select image"), PICK_IMAGE);
            }
        });
    }

    @OnClick(R.id.uncheck)
    void uncheckClick() {
        // The two icons act as one checkbox: tapping the unchecked icon accepts and swaps it for
        // the checked one, and the reverse handler undoes both.
        termsAccepted = true;
        uncheck.setVisibility(View.GONE);
        check.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.check)
    void checkClick() {
        termsAccepted = false;
        check.setVisibility(View.GONE);
        uncheck.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tvQSendReport)
    void tvQSendReport() {
        // The text is trimmed, so a description made only of spaces counts as empty.
        String message = etQuoteMessage.getText().toString().trim();
        if (message.length() == 0) {
            ViewUtils.showToast(this, "Please describe the work you need a quote for.");
            return;
        }
        if (!termsAccepted) {
            ViewUtils.showToast(this, "Please accept the terms first.");
            return;
        }
        // Without a stored user no ids can be sent, so the handler returns without any message.
        if (loginResponse == null || loginResponse.getData() == null || loginResponse.getData().isEmpty()) {
            return;
        }
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
            return;
        }
        // The upload must finish before the request, because the request carries the image name
        // the upload returns.
        if (imageBytes != null) {
            uploadImage(message);
        } else {
            sendQuote(message, "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, leaves any earlier image in place.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // A failed read sets imageBytes to null, so the quote will then be sent without an
            // image.
            imageBytes = readBytes(uri);
            if (imageBytes != null) {
                ivQuoteImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(uri).into(ivQuoteImage);
                tvUpLoadImg.setText("Change image");
            } else {
                ViewUtils.showToast(this, "The image could not be read.");
            }
        }
    }

    byte[] readBytes(Uri uri) {
        // try-with-resources closes the stream on every path, including the early null return and
        // an IOException.
        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
            if (inputStream == null) {
                return null;
            }
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at end of stream; write is given the
            // count from read, so a short last chunk adds no stale bytes.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            return outputStream.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    void uploadImage(final String message) {
        // The loader is hidden in both callbacks; on success sendQuote shows it again for the
        // second request.
        loadingDialog.show(false);
        // The bytes are sent as a multipart part named image with the file name .png.
        Call<JsonElement> call = ServiceGenerator.createService(WebApi.class, this)
                .uploadPhoto(MultipartBody.Part.createFormData("image", ".png",
                        RequestBody.create(MediaType.parse("multipart/form-data"), imageBytes)));
        call.enqueue(new retrofit2.Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
                loadingDialog.hide();
                if (response.body() != null && response.body().isJsonObject()) {
                    JsonObject jsonObject = response.body().getAsJsonObject();
                    // Only a reply with success equal to 1 and an uploadedimage field continues to
                    // sendQuote; any other body, or no body, shows the generic error and sends
                    // nothing.
                    if (jsonObject.has("success") && jsonObject.get("success").getAsInt() == 1 && jsonObject.has("uploadedimage")) {
                        sendQuote(message, jsonObject.get("uploadedimage").getAsString());
                        return;
                    }
                }
                ViewUtils.showToast(QuoteActivity.this, "Something went wrong please try again later.");
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                loadingDialog.hide();
                // Network or conversion failures end here; the form stays filled, so the user can
                // send again.
                ViewUtils.showToast(QuoteActivity.this, t.getLocalizedMessage());
            }
        });
    }

    /**
     * Sends one request through the older Retrofit client; userid and estateid come from the first
     * login data entry, which the send handler has already checked exists.
     */
    void sendQuote(String message, String image) {
        loadingDialog.show(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", "" + loginResponse.getData().get(0).getId());
        map.put("estateid", "" + loginResponse.getData().get(0).getEstateId());
        // Missing extras are sent as empty strings rather than left out.
        map.put("service_id", serviceId != null ? serviceId : "");
        map.put("provider_ids", providerId != null ? providerId : "");
        map.put("description", message);
        map.put("image", image);
        RestClient.get(map).requestquote(map, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                loadingDialog.hide();
                if (postResponse == null || postResponse.getSuccess() == null) {
                    return;
                }
                // A success value of 10 logs the user out instead of showing the message.
                if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                    ViewUtils.logoutFromApp(QuoteActivity.this);
                    return;
                }
                ViewUtils.showToast(QuoteActivity.this, postResponse.getMessage());
                // Only 1 closes the screen; any other code shows the server message and keeps the
                // form open for another try.
                if (postResponse.getSuccess().equalsIgnoreCase("1")) {
                    finish();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                loadingDialog.hide();
                ViewUtils.showToast(QuoteActivity.this, error.getLocalizedMessage());
            }
        });
    }
}
