/*
 * Pages through a fixed array of attachment file names, one page per entry. A page shows a PDF
 * icon when the name contains ".pdf"; otherwise it loads the image with Picasso from
 * RestClient.apiUrl plus the task-files upload folder plus the name, and null or empty names show
 * nothing. Tapping a page whose name is not null opens ActivityImageSlider with the whole array
 * and the tapped position.
 */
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
import com.squareup.picasso.Picasso;

public class AdapterTodoViewPager extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Its length is the page count; entries may be null or empty.
     */
    private String IMAGES[];

    public AdapterTodoViewPager(Context context, String IMAGES[]) {
        this.context = context;
        this.IMAGES = IMAGES;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view added by instantiateItem; object is that same view.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the inflated page view itself as the key
        // object.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View imageLayout = inflater.inflate(R.layout
                .new_viewpager, view, false);

        final ImageView imageView = (ImageView)
                imageLayout.findViewById(R.id.iv_attachment);

        final ImageView imageViewPdf = (ImageView)
                imageLayout.findViewById(R.id.iv_attachment_pdf);

        final ProgressBar progressBar = imageLayout.findViewById(R.id.progressBar);
        final LinearLayout parent_lay = imageLayout.findViewById(R.id.parent_lay);
        // For a null entry the PDF icon keeps the visibility set by the layout, and no click
        // listener is attached.
        if (IMAGES[position] == null) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }
        if (IMAGES[position] != null) {
            if (IMAGES[position].length() == 0) {
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                imageViewPdf.setVisibility(View.GONE);
            } else {
                // This is a case-sensitive substring check, so "scan.pdf" takes this branch but
                // "scan.PDF" goes to image loading.
                if (IMAGES[position].contains(".pdf")) {
                    progressBar.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                    imageViewPdf.setVisibility(View.VISIBLE);
                    Picasso.with(context).load(R.drawable.icon_newpdf).into(imageViewPdf);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    imageViewPdf.setVisibility(View.GONE);
                    // E.g. the name "a.jpg" loads apiUrl +
                    // "public/uploads/TaskManagementFiles/a.jpg". In this branch the progress bar
                    // keeps whatever visibility the layout gives it.
                    Picasso.with(context).load(RestClient.apiUrl + "public/uploads/TaskManagementFiles/"
                            + IMAGES[position]).into(imageView);
                }
            }

            // Empty-name pages get this listener too, since only a null entry skips it.
            parent_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, ActivityImageSlider.class)
                            .putExtra("imageArray", IMAGES)
                            .putExtra("from_mail_section", false)
                            .putExtra("position", position));
                }
            });
        }

        // Index 0 places the page first among the container's children; destroyItem later removes
        // it.
        view.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * No pager state is saved or restored, so pages are always rebuilt from IMAGES.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
