/*
 * Shows a titled screen holding a PDFView. onCreate binds the views, colours the status bar, sets
 * the title, resets the StrictMode VM policy and stores the "webview" intent extra in url; the
 * left button closes the screen.
 */
package com.app.OurCommunity.view.activity.openpdf;

import android.os.Bundle;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.other.CustomTextView;
import com.github.barteksc.pdfviewer.PDFView;

public class PdfViewActivity extends AppCompatActivity {

    @BindView(R.id.title)
    CustomTextView title;

    @BindView(R.id.pdfView)
    PDFView pdfView;

    ViewUtils viewUtils;

    String url="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        ButterKnife.bind(this);

        viewUtils=new ViewUtils(this);
        viewUtils.statusbar_color();

        title.setText("Pdf Viewer");

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // A builder with no detections enabled replaces any VM policy set earlier with one that
        // checks nothing.
        StrictMode.setVmPolicy(builder.build());

        // Holds null when the launching intent has no "webview" extra.
        url =getIntent().getStringExtra("webview");
    }



    @OnClick(R.id.rv_leftClick)
    void rv_leftClick() {
        finish();
    }
}
