// Stand-in for the Zendesk support SDK's request screen (not served by any registry; an outside support service is
// not rebuilt): a message field and a Send button. Send posts the message, with the signed-in user's e-mail (the
// app's stored login), to the support service's stand-in, the server stand-in's "supportRequest" endpoint at the
// app's api_url setting; the screen says it was sent and closes. An empty message is refused.
package com.zendesk.sdk.requests;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.app.OurCommunity.R;
import com.app.OurCommunity.response.login.LoginResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class RequestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText message = new EditText(this);
        message.setHint("How can we help?");
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> send(message.getText().toString().trim()));
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(message);
        form.addView(send);
        setContentView(form);
    }

    private void send(String message) {
        if (message.isEmpty()) {
            Toast.makeText(this, "Please write your request.", Toast.LENGTH_SHORT).show();
            return;
        }
        LoginResponse login = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        String email = login == null ? "" : login.getData().get(0).getEmail();
        String url = getString(R.string.api_url) + "supportRequest";
        new Thread(() -> {
            String answer;
            boolean sent = false;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(("email=" + URLEncoder.encode(email, "UTF-8") + "&message="
                            + URLEncoder.encode(message, "UTF-8")).getBytes(StandardCharsets.UTF_8));
                }
                try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    JsonObject reply = new Gson().fromJson(in, JsonObject.class);
                    sent = reply.get("success").getAsString().equals("1");
                    answer = reply.get("message").getAsString();
                }
            } catch (Exception e) {
                answer = "Your request could not be sent. Please try again.";
            }
            boolean done = sent;
            String text = answer;
            runOnUiThread(() -> {
                Toast.makeText(this, text, Toast.LENGTH_LONG).show();
                if (done) {
                    finish();
                }
            });
        }).start();
    }
}
