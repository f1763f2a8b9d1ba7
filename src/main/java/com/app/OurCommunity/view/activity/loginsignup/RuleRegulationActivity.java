/*
 * Lists the estate's rule documents and opens the chosen one in a web viewer. recycleview_list
 * decodes the JSON stored under rules into estatePropertyList. It attaches AdapterRuleRegulation
 * only when the file list is non-empty; otherwise the list stays blank. The activity is also the
 * adapter's OnPdfClick listener. pdfClick uses the clicked position to find the file name in
 * estatePropertyList and builds the document URL from RestClient.apiUrl and the client files
 * upload path. The left toolbar button just closes the screen.
 */
package com.app.OurCommunity.view.activity.loginsignup;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterRuleRegulation;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.signup.OnPdfClick;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.signup.Estatepropertieslist;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

public class RuleRegulationActivity extends AppCompatActivity implements OnPdfClick {
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.rules_list)
    RecyclerView rules_list;
    ViewUtils viewUtils;
    AdapterRuleRegulation adapterRuleRegulation;
    /**
     * Holds the list shown by the adapter. pdfClick reads the same list, so the two must match.
     */
    Estatepropertieslist estatePropertyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_regulation);
        ButterKnife.bind(this);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        title.setText("Rule and Regulations");
        recycleview_list();

    }

    public void recycleview_list() {
        String json = Prefs.getString("rules", "");
        estatePropertyList = new Gson().fromJson(json, Estatepropertieslist.class);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this);
        rules_list.setLayoutManager(recyclerViewLayoutManager);
        // Each check guards the next. No stored rules, no files list or an empty list all leave
        // the RecyclerView without an adapter.
        if (estatePropertyList != null && estatePropertyList.getFiles() != null && estatePropertyList.getFiles().size() > 0) {
            // This activity serves as both the context and the click listener.
            adapterRuleRegulation = new AdapterRuleRegulation(this, estatePropertyList.getFiles(),this);
            rules_list.setAdapter(adapterRuleRegulation);
        }
    }

    @OnClick(R.id.rv_left)
    void rv_leftClick() {
        // Closes the screen without returning a result.
        finish();
    }

    @Override
    public void pdfClick(int position, String link) {
        Intent intent = new Intent(this, WebViewerActivity.class);
        // position indexes the same files list handed to the adapter, so that list must not change
        // while it is shown.
        intent.putExtra("titleMsg", estatePropertyList.getFiles().get(position).getRrFiles());
        // Example: a file named X gives RestClient.apiUrl followed by
        // public/uploads/ClientFiles/X. The same URL is also sent as bucket.
        intent.putExtra("docURL", RestClient.apiUrl + "public/uploads/ClientFiles/" + estatePropertyList.getFiles().get(position).getRrFiles());
        intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/ClientFiles/" + estatePropertyList.getFiles().get(position).getRrFiles());
        startActivity(intent);
    }
}
