package com.app.OurCommunity.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.app.OurCommunity.R;
import com.app.OurCommunity.view.activity.ticket.ActivityImageSlider;
import com.app.OurCommunity.webapi.RestClient;
import com.bumptech.glide.Glide;

/**
 * Attachment pager of the ticket and forum detail screens. Each page is one uploaded file name:
 * PDFs show the PDF icon, other names load as images from the uploads folder. Tapping a page
 * opens ActivityImageSlider on that page with the full addresses of all attachments.
 */
public class ImageViewPager extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private String[] images;

    public ImageViewPager(Context context, String[] images) {
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View imageLayout = inflater.inflate(R.layout.new_viewpager, view, false);
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.iv_attachment);
        ImageView imageViewPdf = (ImageView) imageLayout.findViewById(R.id.iv_attachment_pdf);
        ProgressBar progressBar = (ProgressBar) imageLayout.findViewById(R.id.progressBar);
        LinearLayout parent_lay = (LinearLayout) imageLayout.findViewById(R.id.parent_lay);

        progressBar.setVisibility(View.GONE);
        if (images[position] == null || images[position].trim().length() == 0) {
            imageView.setVisibility(View.GONE);
            imageViewPdf.setVisibility(View.GONE);
        } else if (images[position].contains(".pdf") || images[position].contains(".PDF")) {
            imageView.setVisibility(View.GONE);
            imageViewPdf.setVisibility(View.VISIBLE);
            imageViewPdf.setImageResource(R.drawable.icon_newpdf);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageViewPdf.setVisibility(View.GONE);
            Glide.with(context).load(RestClient.apiUrl + "public/uploads/" + images[position].trim()).into(imageView);
        }

        parent_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slider loads its entries as given (the detail screens clear "fromtodo"), so
                // it gets full addresses; empty entries stay empty and show its "no image" text.
                String[] urls = new String[images.length];
                for (int i = 0; i < images.length; i++) {
                    String name = images[i] == null ? "" : images[i].trim();
                    urls[i] = name.length() == 0 ? "" : RestClient.apiUrl + "public/uploads/" + name;
                }
                context.startActivity(new Intent(context, ActivityImageSlider.class)
                        .putExtra("imageArray", urls)
                        .putExtra("from_mail_section", false)
                        .putExtra("position", position));
            }
        });

        view.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
