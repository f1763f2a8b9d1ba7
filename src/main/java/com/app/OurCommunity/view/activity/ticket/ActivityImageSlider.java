/*
 * Shows the attachment entries passed in the intent as a swipeable pager with dot indicators, plus
 * a three-dot icon that offers sharing the visible image. One ShareImageModel per entry records
 * whether the entry is an image, meaning its text does not contain ".pdf". When the adapter
 * reports a loaded view through shareImage, that model also stores the view. imagePositions
 * follows the selected page and picks the model to share. Sharing draws that view into a PNG in
 * the external cache and sends it through a chooser.
 */
package com.app.OurCommunity.view.activity.ticket;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.SlidingImageAdapter;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.InterfaceShareImage;
import com.app.OurCommunity.model.ShareImageModel;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ActivityImageSlider extends AppCompatActivity implements InterfaceShareImage {
    /**
     * Read from the "imageArray" extra and may be null, which the checks below allow for.
     */
    String[] imageArray;
    @BindView(R.id.pager)
    ViewPager mPager;
    /**
     * position is the start page from the intent; imagePositions starts there and then follows the
     * page listener.
     */
    int position;
    boolean fromMailSection;
    @BindView(R.id.title)
    TextView topTitle;
    int imagePositions;
    @BindView(R.id.option_image)
    ImageView optionImage;
    /**
     * Indexed by pager position, one model per entry; the adapter fills in each view and loaded
     * flag through shareImage.
     */
    List<ShareImageModel> imageViewsInstance = new ArrayList<>();
    ImageView imageView;
    ViewUtils viewUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_slider);
        ButterKnife.bind(this);
        getimages();

    }

    public void getimages() {

        ButterKnife.bind(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        imageArray = getIntent().getStringArrayExtra("imageArray");
        // Both fields take the "position" extra, default 0, so a missing extra opens the first
        // page.
        imagePositions = position = getIntent().getIntExtra("position", 0);
        fromMailSection = getIntent().getBooleanExtra("from_mail_section", false);
        topTitle.setText("Attachments");

        // The activity passes itself as the InterfaceShareImage callback, so the adapter can
        // report loaded views back to shareImage.
        SlidingImageAdapter slidingImageAdapter = new SlidingImageAdapter(this, imageArray, fromMailSection, this);
        mPager.setAdapter(slidingImageAdapter);
        mPager.setCurrentItem(position);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabDots);
        // With autoRefresh true the dots are rebuilt whenever the adapter's data changes.
        tabLayout.setupWithViewPager(mPager, true);
        // A null array skips this block entirely. Inside, the option icon is shown only when the
        // starting entry is a non-empty, non-PDF entry.
        if (imageArray != null) {
            if (imageArray.length > 0) {
                for (int i = 0; i < imageArray.length; i++) {
                    ShareImageModel shareImageModel = new ShareImageModel();
                    shareImageModel.setImageLoaded(false);
                    shareImageModel.setPosition(i);
                    // A substring check anywhere in the entry, e.g. "doc.pdf" stays a non-image,
                    // "a.jpg" is marked as an image.
                    if (!imageArray[i].contains(".pdf")) {
                        shareImageModel.setImage(true);
                    }
                    imageViewsInstance.add(shareImageModel);
                }
                if (!imageArray[position].isEmpty()) {
                    if (!imageArray[position].contains(".pdf")) {
                        optionImage.setVisibility(View.VISIBLE);
                        optionImage.setImageResource(R.drawable.three_dot);
                        // The tint is set only here; the page listener just toggles visibility and
                        // the icon, and the filter stays on the same view.
                        optionImage.setColorFilter(getResources().getColor(R.color.color_dark_btn));
                    } else {
                        optionImage.setVisibility(View.GONE);
                    }
                } else {
                    optionImage.setVisibility(View.GONE);
                }
            } else {
                optionImage.setVisibility(View.GONE);
            }
        }

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.d("onPageSelected", "" + position);
                // Updated first so that a later share acts on the page now shown; the visibility
                // rules then match the start-page block.
                imagePositions = position;
                if (imageArray != null) {
                    if (imageArray.length > 0) {
                        if (!imageArray[position].isEmpty()) {
                            if (!imageArray[position].contains(".pdf")) {
                                optionImage.setVisibility(View.VISIBLE);
                                optionImage.setImageResource(R.drawable.three_dot);
                            } else {
                                optionImage.setVisibility(View.GONE);
                            }
                        } else {
                            optionImage.setVisibility(View.GONE);
                        }
                    } else {
                        optionImage.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @OnClick(R.id.rv_left)
    void rv_leftClick() {
        finish();
    }

    @Override
    public void shareImage(ImageView imageView, boolean isImageUploaded, int position) {
        // The adapter reports by pager position, so the models must already exist for that index.
        imageViewsInstance.get(position).setImageView(imageView);
        imageViewsInstance.get(position).setImageLoaded(isImageUploaded);
    }

    @OnClick(R.id.option_image)
    void onOptionImageClick() {
        // The popup is anchored to the option icon and uses the share menu resource.
        PopupMenu popup = new PopupMenu(this, optionImage);
        //Inflating the Popup using xml file
        popup.inflate(R.menu.action_share);
        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_settings1:
                        // Sharing needs the loaded flag and then a stored view; without the flag a
                        // generic error is shown, and with the flag but no view the user is asked
                        // to wait.
                        if (imageViewsInstance.get(imagePositions).isImageLoaded()) {
                            if (imageViewsInstance.get(imagePositions).getImageView() != null) {
                                Bitmap b = getBitmapFromView(imageViewsInstance.get(imagePositions).getImageView());
                                try {
                                    // A fixed file name in the external cache, so each share
                                    // overwrites the previous image.
                                    File file = new File(getExternalCacheDir(), "filename.png");
                                    FileOutputStream fOut = new FileOutputStream(file);
                                    // PNG is lossless, so the quality value of 100 has no effect.
                                    b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                                    fOut.flush();
                                    fOut.close();
                                    // Readable by all so the receiving app can open the file
                                    // through its file Uri.
                                    file.setReadable(true, false);

                                    final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.setType("image/png");
                                    ActivityImageSlider.this.startActivity(Intent.createChooser(intent, "Share image via"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ViewUtils.showToast(ActivityImageSlider.this, getResources().getString(R.string.something_went_wrong));
                                }
                            } else {
                                ViewUtils.showToast(ActivityImageSlider.this, "Please wait for image to load first.");
                            }
                        } else {
                            ViewUtils.showToast(ActivityImageSlider.this, getResources().getString(R.string.something_went_wrong));
                        }
                        break;
                    default:
                        // Unknown items return false so the click is not consumed.
                        return false;
                }

                return true;
            }
        });

        popup.show();//showing popup menu
    }

    /**
     * Renders the view at its current width and height, background first, then the view's own
     * content on top.
     */
    private Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            //does not have background drawable, then draw blue background on the canvas
            canvas.drawColor(Color.BLUE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

}
