/*
 * Lists the user's orders with one market partner and reacts to resume and delete taps from
 * AdapterOrderHistory through OnResumeDeleteClick. The partner id comes from the "marketpartnerid"
 * extra when present, else from Prefs. The list is reloaded on every onResume and after each
 * delete answer that is not session code 10. Resuming opens OrderProductActivity for the same
 * partner; deleting asks first and then calls the server. When this screen is the root of its
 * task, back opens HomeActivity before closing.
 */
package com.app.OurCommunity.view.activity.pulsefibre;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterOrderHistory;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.pulsefibre.OnResumeDeleteClick;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.pulsefibre.OrderHistoryResponse;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The user's orders with the current market partner (Prefs "for_return_home_marketpartnerid",
 * or the "marketpartnerid" extra). An incomplete order can be resumed (back to the products with
 * its cart) or deleted; a complete one offers the partner's support (handled by the adapter).
 */
public class OrderHistoryActivity extends AppCompatActivity implements OnResumeDeleteClick {
    ViewUtils viewUtils;
    CustomLoaderDialog loadingDialog;
    LoginResponse loginResponse;
    /**
     * The extra wins; without it the last partner stored in Prefs is used, which is empty when
     * none was stored.
     */
    String marketpartnerid;
    RecyclerView orderHistoryList;
    TextView tvNoOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        loadingDialog = new CustomLoaderDialog(this);
        // Stays null when no login is stored; hasUser guards every request.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        marketpartnerid = getIntent().getStringExtra("marketpartnerid");
        if (marketpartnerid == null) {
            marketpartnerid = Prefs.getString("for_return_home_marketpartnerid", "");
        }

        orderHistoryList = findViewById(R.id.order_history_list);
        orderHistoryList.setLayoutManager(new LinearLayoutManager(this));
        tvNoOrder = findViewById(R.id.tv_no_order);
        findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate, so this is also the first load, and it refreshes the list
        // when the user comes back, for example from the product screen.
        getorders();
    }

    boolean hasUser() {
        return loginResponse != null && loginResponse.getData() != null && !loginResponse.getData().isEmpty();
    }

    public void getorders() {
        // With no stored user nothing is requested and the screen stays empty.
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
        map.put("market_partner_id", marketpartnerid);
        RestClient.get(map).orderhistory(map, new Callback<OrderHistoryResponse>() {
            @Override
            public void success(OrderHistoryResponse orderHistoryResponse, Response response) {
                loadingDialog.hide();
                // A missing or empty list clears the adapter, so deleting the last order leaves
                // the empty message rather than stale rows.
                if (orderHistoryResponse != null && orderHistoryResponse.getData() != null && orderHistoryResponse.getData().size() > 0) {
                    orderHistoryList.setAdapter(new AdapterOrderHistory(OrderHistoryActivity.this, orderHistoryResponse.getData(), OrderHistoryActivity.this));
                    tvNoOrder.setVisibility(View.GONE);
                } else {
                    orderHistoryList.setAdapter(null);
                    tvNoOrder.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                loadingDialog.hide();
                ViewUtils.showToast(OrderHistoryActivity.this, error.getLocalizedMessage());
            }
        });
    }

    /**
     * "1" resumes an incomplete order: its cart is still on the server, so the product list is
     * opened with it. "2" deletes the order after confirmation.
     */
    @Override
    public void OnResumeDeleteClick(int position, final String orderId, String type) {
        // The type comes from the adapter; any value other than "1" or "2" does nothing.
        if ("1".equals(type)) {
            // Resume sends only the partner id and the title stored in Prefs; the order id is not
            // passed.
            startActivity(new Intent(this, OrderProductActivity.class).putExtra("marketpartnerid", marketpartnerid)
                    .putExtra("titlename", Prefs.getString("for_return_home_titlename", "")));
        } else if ("2".equals(type)) {
            new AlertDialog.Builder(this)
                    .setMessage("Delete this order?")
                    .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            deleteorder(orderId);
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
    }

    /**
     * Runs only after the user confirms in the dialog.
     */
    void deleteorder(String orderId) {
        if (!hasUser()) {
            return;
        }
        loadingDialog.show(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", "" + loginResponse.getData().get(0).getId());
        map.put("order_id", orderId);
        RestClient.get(map).deleteorder(map, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                loadingDialog.hide();
                // A response without a success code just hides the loader.
                if (postResponse == null || postResponse.getSuccess() == null) {
                    return;
                }
                if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                    ViewUtils.logoutFromApp(OrderHistoryActivity.this);
                    return;
                }
                ViewUtils.showToast(OrderHistoryActivity.this, postResponse.getMessage());
                // The message is shown and the list reloaded for any answer other than 10, whether
                // or not the delete succeeded.
                getorders();
            }

            @Override
            public void failure(RetrofitError error) {
                loadingDialog.hide();
                ViewUtils.showToast(OrderHistoryActivity.this, error.getLocalizedMessage());
            }
        });
    }

    /**
     * After "save for later" the order step restarts this screen in a new task; back then goes
     * home rather than out of the app.
     */
    @Override
    public void onBackPressed() {
        // isTaskRoot is true when no screen of this task sits underneath, so home is started to
        // avoid leaving the app.
        if (isTaskRoot()) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }
}
