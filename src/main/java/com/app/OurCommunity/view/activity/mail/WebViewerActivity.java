/*
 * Shows an attachment either as an image or as a PDF, chosen by the "isImage" intent extra. Images
 * are fetched straight from docURL by Universal Image Loader into a zoomable view. PDFs are cached
 * in the app's external Documents folder under a name built from docId and the last part of
 * bucket. afterGrantedPermission either reuses that cached copy or starts FileDown, whose
 * onPostExecute hands the result to loadPDF. The activity's file field is shared by these steps
 * and by the share menu, which can only send a PDF once that field is set.
 */
package com.app.OurCommunity.view.activity.mail;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.customview.TouchImageView;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.other.progressbar.ProgressBarCircularIndetermininate;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class WebViewerActivity extends AppCompatActivity {

    /**
     * Request code used by both permission requests in onCreate; onRequestPermissionsResult
     * ignores results that carry any other code.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * isCorrupted turns true after the first PDF render error, so later errors show the retry
     * dialog instead of re-downloading silently. fileSaved comes from the "file_saved" extra and
     * only enables the save-location toast in loadPDF.
     */
    boolean isPDFValid, isCorrupted, fileSaved;
    CustomLoaderDialog customLoaderDialog;
    ViewUtils viewUtils;
    /**
     * Cached PDF location, set by afterGrantedPermission. It stays null in image mode, and both
     * the share menu and the permission callback test it for null.
     */
    File file;
    @BindView(R.id.option_image)
    ImageView optionImage;
    @BindView(R.id.title)
    CustomTextView title;
    private PDFView pdfView = null;
    private ProgressBarCircularIndetermininate proWebViewer = null;
    private String docURL = "";
    private String bucket = "";
    private int docId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_viewer);
        ButterKnife.bind(this);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        title.setText("Attachments");
        optionImage.setVisibility(View.VISIBLE);
        optionImage.setImageResource(R.drawable.three_dot);
        optionImage.setColorFilter(getResources().getColor(R.color.color_dark_btn));
        customLoaderDialog = new CustomLoaderDialog(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Asks up front for whichever storage permissions are missing; an empty list means both
        // are held and no dialog appears.
        ArrayList<String> permitions = getStoragePermitions();
        if (permitions.size() > 0) {
            String[] arr = permitions.toArray(new String[permitions.size()]);
            ActivityCompat.requestPermissions(WebViewerActivity.this, arr, PERMISSION_REQUEST_CODE);
        }
        Intent mIntent = getIntent();
        // docURL is the download or image source; docId and bucket are used only to build the
        // cached PDF file name.
        docURL = mIntent.getStringExtra("docURL");
        docId = mIntent.getIntExtra("docId", 0);
        bucket = mIntent.getStringExtra("bucket");

        final TouchImageView imgWebView = (TouchImageView) findViewById(R.id.imgWebView);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        proWebViewer = (ProgressBarCircularIndetermininate) findViewById(R.id.proWebViewer);

        fileSaved = getIntent().getBooleanExtra("file_saved", false);
        if (getIntent().getBooleanExtra("isImage", false)) {
            pdfView.setVisibility(View.GONE);
            imgWebView.setVisibility(View.VISIBLE);
            String imageUrl = docURL;

            try {
                // Shown before loading starts; the failed, complete and cancelled callbacks each
                // hide it again.
                customLoaderDialog.show(false);
                ImageLoader imageLoader = ImageLoader
                        .getInstance();
                try {
                    // ImageLoader is a process-wide singleton, so it is initialised with the
                    // default configuration only the first time.
                    if (!imageLoader.isInited())
                        imageLoader.init(ImageLoaderConfiguration
                                .createDefault(this));

                    // Caches the image in memory and on disk, and shows the app drawable for an
                    // empty URI or a failure. It decodes to RGB_565, which uses 2 bytes per pixel,
                    // half of ARGB_8888.
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .cacheInMemory(true).cacheOnDisc(true)
                            .resetViewBeforeLoading(true)
                            .showImageForEmptyUri(R.drawable.our_community)
                            .showImageOnFail(R.drawable.our_community)
                            .bitmapConfig(Bitmap.Config.RGB_565).build();
                    if (file != null) {
                        Log.d("App String BASE_URL=", file.getPath());
                    }
                    imageLoader.displayImage(imageUrl, imgWebView, options,
                            new ImageLoadingListener() {

                                @Override
                                public void onLoadingStarted(String imageUri,
                                                             View view) {

                                }

                                @Override
                                public void onLoadingFailed(String imageUri,
                                                            View view, FailReason failReason) {

                                    ViewUtils.showToast(WebViewerActivity.this,
                                            "Error in image loading.");
                                    customLoaderDialog.hide();
                                    proWebViewer.setVisibility(View.GONE);
                                }

                                @Override
                                public void onLoadingComplete(String imageUri,
                                                              View view, Bitmap loadedImage) {

                                    imgWebView.refreshDrawableState();
                                    customLoaderDialog.hide();
                                    proWebViewer.setVisibility(View.GONE);
                                }

                                @Override
                                public void onLoadingCancelled(String imageUri,
                                                               View view) {

                                    customLoaderDialog.hide();
                                    proWebViewer.setVisibility(View.GONE);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            imgWebView.setVisibility(View.GONE);
            // The app-specific folder needs no permission from KitKat on, so there, or when every
            // storage permission is already held, the PDF is loaded right away. Otherwise loading
            // waits for the permission callback.
            ArrayList<String> permitions1 = getStoragePermitions();
            if (permitions1.size() > 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                String[] arr = permitions1.toArray(new String[permitions1.size()]);
                ActivityCompat.requestPermissions(WebViewerActivity.this, arr, PERMISSION_REQUEST_CODE);
            } else {
                afterGrantedPermission();
            }
        }

    }

    @OnClick(R.id.option_image)
    void onOptionImageClick() {
        // Anchors a popup built from the share menu to the three-dot icon. Only the
        // action_settings1 item is handled; any other item returns false.
        PopupMenu popup = new PopupMenu(this, optionImage);
        //inflate menu
        popup.inflate(R.menu.action_share);
        //implement click events
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_settings1:
                        // Only afterGrantedPermission assigns this field, so in image mode it is
                        // still null and the toast is shown instead.
                        if (file != null) {
                            file.setReadable(true, false);
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Uri uri;
                            uri = Uri.fromFile(file);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setType("application/pdf");
                            startActivity(Intent.createChooser(intent, "Share PDF Via"));
                        } else {
                            ViewUtils.showToast(WebViewerActivity.this, getResources().getString(R.string.something_went_wrong));
                        }
                        return true;
                }
                return false;
            }
        });
        //display menu
        popup.show();
    }

    @OnClick(R.id.rv_left)
    void onBackBtnClick() {
        finish();
    }

    private void afterGrantedPermission() {
        try {
            // Takes the text after the last "/" in bucket, removes spaces and prefixes docId. For
            // example, bucket "docs/Annual Report.pdf" with docId 42 gives "42_AnnualReport.pdf".
            // A null bucket throws here, and the catch below ends the method without loading
            // anything.
            String fileName = bucket.split("/")[bucket.split("/").length - 1];
            fileName = fileName.replace(" ", "");
            fileName = fileName.trim();
            fileName = docId + "_" + fileName;
            file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), fileName);
            // A copy already stored under this name, including one left by an earlier run, is
            // shown without any network access.
            if (file.exists()) {
                loadPDF(file);
            } else {
                // Same location as file, passed as a string path because FileDown opens its output
                // by path.
                String destinationPath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + fileName;
                customLoaderDialog.show(false);
                proWebViewer.setVisibility(View.VISIBLE);
                // The AsyncTask downloads off the main thread and calls loadPDF from onPostExecute
                // back on the main thread.
                FileDown fileDown = new FileDown(destinationPath, docURL);
                fileDown.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a folder named after the package at the root of external storage, calling mkdirs
     * first so the folder exists, and returns its path.
     */
    public String getDirectoryPath() {
        File wallpaperDirectory = new File(Environment.getExternalStorageDirectory().toString() + "/" + getPackageName());
        wallpaperDirectory.mkdirs();
        return wallpaperDirectory.getPath();
    }

    /**
     * Renders the PDF with vertical scrolling from page 0, with no annotations and no scroll
     * handle. The error listener chooses between a silent re-download and a retry dialog.
     */
    private void loadPDF(final File file) {
        try {
            pdfView.setVisibility(View.VISIBLE);
            if (fileSaved)
                ViewUtils.showToast(this, "File saved at " + file.getAbsolutePath());

            pdfView.fromFile(file).enableSwipe(true) // allows to block changing pages using swipe
                    .swipeHorizontal(false).enableDoubletap(true)
                    /* allows to block changing pages using double tap */
                    .defaultPage(0).enableAnnotationRendering(false)/*
                                                                     * allows to draw annotations
																	 * (such as bookmarks, highlights
																	 * and forms)
																	 */
                    .password(null).scrollHandle(null).onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            isPDFValid = true;
                            // On the first failure the copy is taken as damaged, deleted and
                            // downloaded again. isCorrupted is never reset, so every later failure
                            // goes to the dialog.
                            if (!isCorrupted) {
                                if (file != null) {
                                    file.delete();
                                }
                                isCorrupted = true;
                                afterGrantedPermission();
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewerActivity.this);
                                builder.setMessage("Error while downloading PDF file.")
                                        .setCancelable(false)
                                        .setNegativeButton("Cancel",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.dismiss();
                                                        // Cancel closes the viewer, since the PDF could not
                                                        // be shown.
                                                        finish();
                                                    }
                                                })
                                        .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // Try Again repeats the delete-and-download step; if
                                                // the next render also fails, the dialog appears
                                                // again.
                                                if (file != null) {
                                                    file.delete();
                                                }
                                                isCorrupted = true;
                                                afterGrantedPermission();
                                            }
                                        });
                                final AlertDialog alert = builder.create();
                                alert.show();
                            }
                        }
                    }).load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a WRITE_EXTERNAL_STORAGE entry in the result starts the PDF load, and only in PDF mode
     * when it has not started yet. A READ_EXTERNAL_STORAGE entry on its own is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            try {
                for (String permission : permissions) {
                    if (permission.equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            ViewUtils.showToast(this, "Permission Granted, Now you can write data.");
                            if (!getIntent().getBooleanExtra("isImage", false) && file == null) {
                                afterGrantedPermission();
                            }
                        } else {
                            ViewUtils.showToast(this,
                                    "Permission Denied, You cannot write data.");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_webviewer_act, menu);
        // Returning true makes the menu holding the close item appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_webviewer_close:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Collects the storage permissions not yet granted, write first and then read; an empty list
     * means there is nothing to request.
     */
    public ArrayList<String> getStoragePermitions() {
        ArrayList<String> permitions = new ArrayList<>();
        if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permitions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permitions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return permitions;
    }

    public boolean checkPermission(String permission) {
        int result = ContextCompat.checkSelfPermission(this, permission);
        return (result == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Downloads sourcePath to destinationPath in the background. Its own file field is separate
     * from the activity's field, is set only after a complete copy, and stays null on failure.
     */
    public class FileDown extends AsyncTask<Void, Void, Void> {

        public File file;
        private InputStream is;
        private String destinationPath;
        private String sourcePath;

        FileDown(String string, String source) {
            destinationPath = string;
            sourcePath = source;
        }

        private void doInBackground() throws IOException {
            try {
                // Spaces are the only characters escaped, as %20; all other characters reach URL
                // as given.
                URL url = new URL(sourcePath.replace(" ", "%20"));

                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try {
                    connection.connect();

                    InputStream input = connection.getInputStream();
                    try {
                        FileOutputStream output = new FileOutputStream(destinationPath);
                        try {
                            connection.getContentLength();
                            byte dataFile[] = new byte[1024 * 1024];    // 1 MB read buffer

                            int len = 0;
                            // Copies in chunks of up to 1 MB until read returns -1 at the end of
                            // the stream. The finally blocks close output, input and connection in
                            // reverse order, even on error.
                            while ((len = input.read(dataFile)) > 0) {
                                output.write(dataFile, 0, len);
                            }
                        } finally {
                            output.close();
                        }
                    } finally {
                        input.close();
                    }
                } finally {
                    connection.disconnect();
                }
                // Reached only when every step above succeeded, so a failed download leaves file
                // null.
                file = new File(destinationPath);
            } catch (Exception e) {
                e.printStackTrace();
                // Errors are logged and reported by a toast; they do not propagate to the
                // AsyncTask.
                ViewUtils.showToast(WebViewerActivity.this, getString(R.string.err_pdf_dwn));
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                doInBackground();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            customLoaderDialog.hide();
            proWebViewer.setVisibility(View.GONE);
            loadPDF(file);
        }

        /**
         * Asks the media scanner to index the downloaded file, then logs the path and content Uri
         * that the scanner reports.
         */
        private void onPostExecute() {
            try {
                MediaScannerConnection.scanFile(null, new String[]{file.toString()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {

                            @Override
                            public void onScanCompleted(String path, Uri uri) {

                                Log.i("ExternalStorage", "Scanned " + path + ":");
                                Log.i("ExternalStorage", "-> uri=" + uri);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
