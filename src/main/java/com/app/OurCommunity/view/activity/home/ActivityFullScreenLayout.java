/*
 * Shows one image full screen, with a spinner until loading finishes. The caller picks the source
 * through intent extras. With is_task_manager true, taskImagePath is a file name resolved against
 * the API's TaskManagementFiles upload folder, with the general uploads folder as the fallback if
 * that load fails. Otherwise imagePath is loaded as given. The close button finishes the activity.
 */
package com.app.OurCommunity.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.webapi.RestClient;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ActivityFullScreenLayout extends AppCompatActivity {

    @BindView(R.id.progressBar2)
    ProgressBar progressBar;
    /**
     * Both paths come from the launching intent, and isTaskManager decides which one is used.
     */
    String imagePath,taskImagePath;
    boolean isTaskManager;
    @BindView(R.id.iv_full)
    ImageView iv_full;
    ViewUtils viewUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_layout);
        // Binding must come before any use of progressBar or iv_full below.
        ButterKnife.bind(this);
        viewUtils = new ViewUtils(ActivityFullScreenLayout.this);
        viewUtils.statusbar_color();
        imagePath = getIntent().getStringExtra("imagePath");
        taskImagePath = getIntent().getStringExtra("taskImagePath");
        isTaskManager = getIntent().getBooleanExtra("is_task_manager",false);

      if (isTaskManager){

          // fit() and centerCrop() scale the image to the ImageView's measured size and crop the
          // excess. fit() waits until the view has been laid out.
          Picasso.with(ActivityFullScreenLayout.this).load(
                  RestClient.apiUrl + "public/uploads/TaskManagementFiles/" + taskImagePath).fit().centerCrop().
                  into(iv_full, new Callback() {
                      @Override
                      public void onSuccess() {
                          progressBar.setVisibility(View.GONE);

                      }

                      @Override
                      public void onError() {
                          // On failure the same file name is retried one folder up. Either outcome
                          // of the retry hides the spinner, so it does not stay visible after two
                          // failed attempts.
                          Picasso.with(ActivityFullScreenLayout.this).load(
                                  RestClient.apiUrl + "public/uploads/" + taskImagePath).fit().centerCrop().
                                  into(iv_full, new Callback() {
                                      @Override
                                      public void onSuccess() {
                                          progressBar.setVisibility(View.GONE);

                                      }

                                      @Override
                                      public void onError() {
                                          progressBar.setVisibility(View.GONE);

                                      }
                                  });

                      }
                  });
      }
      else {
          // imagePath is passed unchanged, so it must be a full URL or another URI that Picasso
          // can load. It is shown without fit or crop.
          Picasso.with(ActivityFullScreenLayout.this).load(imagePath)
                  .into(iv_full, new Callback() {
                      @Override
                      public void onSuccess() {
                          progressBar.setVisibility(View.GONE);

                      }

                      // A failed load only hides the spinner; no message is shown.
                      @Override
                      public void onError() {
                          progressBar.setVisibility(View.GONE);

                      }
                  });

      }



    }


    @OnClick(R.id.iv_close)
    void onCloseClick() {
        finish();
    }
}
