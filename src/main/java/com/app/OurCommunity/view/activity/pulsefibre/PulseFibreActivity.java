/*
 * Resolves the partner in onCreate, either from the extras (then stored for the later screens) or
 * from the stored values, and then fetches its details with the stored user id. The detail
 * callback fills the support text and the document list only when each is present, and only then
 * makes its label visible. A tap on a document comes back through pdfClick. The product and order
 * buttons pass the resolved partner on as extras, and onBackPressed decides whether home must open
 * before closing.
 */
package com.app.OurCommunity.view.activity.pulsefibre;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterLegalDoc;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.signup.OnPdfClick;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.pulsefibre.PartnerDetailResponse;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A market partner's page (home-screen partner tile): the partner's support contacts and the way
 * into its products and the user's orders with it. Extras "marketpartnerid", "titlename" and
 * "back" ("1" when opened from home); without them the partner last opened from home is used
 * (Prefs "for_return_home_marketpartnerid" / "for_return_home_titlename"). The partner details
 * are kept as Prefs "PartnerDetailResponse" for the order history's support button. The partner's
 * legal documents are listed too; a tap opens the PDF.
 */
public class PulseFibreActivity extends AppCompatActivity implements OnPdfClick {
    ViewUtils viewUtils;
    CustomLoaderDialog loadingDialog;
    LoginResponse loginResponse;
    /**
     * back is null unless the caller passed it; only the value "1" changes back handling.
     */
    String marketpartnerid, titlename, back;
    TextView tvSupport, tvSupportLabel, tvLegalLabel;
    RecyclerView legalDocList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pulse_fibre);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        loadingDialog = new CustomLoaderDialog(this);
        // Gson returns null for an empty string, so loginResponse is null without a stored login
        // and getpartnerdetail then sends nothing.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);

        marketpartnerid = getIntent().getStringExtra("marketpartnerid");
        titlename = getIntent().getStringExtra("titlename");
        back = getIntent().getStringExtra("back");
        // Only a missing partner id triggers the fallback; a caller passing an id but no title
        // gets a null title, stored as an empty string.
        if (marketpartnerid == null) {
            marketpartnerid = Prefs.getString("for_return_home_marketpartnerid", "");
            titlename = Prefs.getString("for_return_home_titlename", "");
        } else {
            // The product and order screens find the partner here.
            Prefs.putString("for_return_home_marketpartnerid", marketpartnerid);
            Prefs.putString("for_return_home_titlename", titlename != null ? titlename : "");
        }

        ((TextView) findViewById(R.id.title)).setText(titlename != null && titlename.length() > 0 ? titlename : "Market Partner");
        ((TextView) findViewById(R.id.tv_partner_name)).setText(titlename != null ? titlename : "");
        tvSupport = findViewById(R.id.tv_support);
        tvSupportLabel = findViewById(R.id.tv_support_label);
        tvLegalLabel = findViewById(R.id.tv_legal_label);
        legalDocList = findViewById(R.id.legal_doc_list);
        legalDocList.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_order_products).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the resolved id and title, which may have come from Prefs rather than
                // this activity's extras.
                startActivity(new Intent(PulseFibreActivity.this, OrderProductActivity.class)
                        .putExtra("marketpartnerid", marketpartnerid)
                        .putExtra("titlename", titlename));
            }
        });
        findViewById(R.id.tv_my_orders).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PulseFibreActivity.this, OrderHistoryActivity.class)
                        .putExtra("marketpartnerid", marketpartnerid));
            }
        });

        getpartnerdetail();
    }

    /**
     * Does nothing without a stored user; without network it shows the internet dialog instead of
     * calling the server.
     */
    public void getpartnerdetail() {
        if (loginResponse == null || loginResponse.getData() == null || loginResponse.getData().isEmpty()) {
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
        RestClient.get(map).marketpartnerdetail(map, new Callback<PartnerDetailResponse>() {
            @Override
            public void success(PartnerDetailResponse partnerDetailResponse, Response response) {
                loadingDialog.hide();
                // Without data nothing is stored and the screen keeps its defaults.
                if (partnerDetailResponse == null || partnerDetailResponse.getData() == null) {
                    return;
                }
                Prefs.putString("PartnerDetailResponse", new Gson().toJson(partnerDetailResponse));
                String support = partnerDetailResponse.getData().getSupport();
                // Support text made only of whitespace counts as none, so the label stays as it
                // was.
                if (support != null && support.trim().length() > 0) {
                    tvSupportLabel.setVisibility(View.VISIBLE);
                    tvSupport.setText(support);
                }
                if (partnerDetailResponse.getData().getDocuments() != null && partnerDetailResponse.getData().getDocuments().size() > 0) {
                    tvLegalLabel.setVisibility(View.VISIBLE);
                    legalDocList.setAdapter(new AdapterLegalDoc(PulseFibreActivity.this, partnerDetailResponse.getData().getDocuments(), PulseFibreActivity.this));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The error text goes to a toast, and the screen keeps no support text or
                // documents.
                loadingDialog.hide();
                ViewUtils.showToast(PulseFibreActivity.this, error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void pdfClick(int position, String link) {
        // The link is a file name under the server's market-files upload folder: for "terms.pdf"
        // the URL is apiUrl followed by "public/uploads/Market-files/terms.pdf". The file name
        // also serves as the viewer's title, and the same URL goes in both docURL and bucket.
        String url = RestClient.apiUrl + "public/uploads/Market-files/" + link;
        startActivity(new Intent(this, WebViewerActivity.class)
                .putExtra("titleMsg", link)
                .putExtra("docURL", url)
                .putExtra("bucket", url));
    }

    /**
     * Opened from home ("back" = "1") it simply closes; otherwise the order flow cleared the task,
     * so home is opened first.
     */
    @Override
    public void onBackPressed() {
        // isTaskRoot is true when nothing lies below this activity in the task, so finishing alone
        // would leave the app; home is started first in that case.
        if (!"1".equals(back) && isTaskRoot()) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }
}
