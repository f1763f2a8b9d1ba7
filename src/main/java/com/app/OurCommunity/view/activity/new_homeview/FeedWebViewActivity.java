/*
 * Shows a web page inside the app. onCreate reads the "link" string from the launching intent's
 * extras, sets up the bound WebView and loads that address. A progress bar stays visible until the
 * page finishes loading. ButterKnife.bind must run right after setContentView so the injected
 * fields exist before any of them is touched, and the header's left control just finishes the
 * activity.
 */
package com.app.OurCommunity.view.activity.new_homeview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.other.CustomTextView;

public class FeedWebViewActivity extends AppCompatActivity {

    @BindView(R.id.imgWebView)
    WebView imgWebView;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @BindView(R.id.title)
    CustomTextView topTitle;
    ViewUtils viewUtils;
    String link;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_web_view);
        ButterKnife.bind(this);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        topTitle.setText("Back to Newsfeed");

        // With no extras at all, link keeps its default null value.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
          link= bundle.getString("link");

        }
        WebSettings webSettings = imgWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode lets the page lay out at its own declared
        // width and then zooms out so it fits the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        imgWebView.getSettings().setJavaScriptEnabled(true);

        imgWebView.loadUrl(link);
        imgWebView.setWebViewClient(new WebViewClient() {
            // Runs at the end of every page load, including pages reached by following links
            // inside the WebView; nothing ever makes the spinner visible again.
            public void onPageFinished(WebView view, String url) {
                //hide loading image
                progress_bar.setVisibility(View.GONE);
            }
        }

        );


    }


    @OnClick(R.id.rv_left)
    void rv_leftClick() {
        finish();
    }
}
