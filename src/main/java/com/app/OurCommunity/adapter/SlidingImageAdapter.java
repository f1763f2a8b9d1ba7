/*
 * Pages through attachments in a ViewPager, one page per entry in IMAGES. instantiateItem inflates
 * a page and picks what it shows from the entry. An empty entry shows a no-image text. An entry
 * containing .pdf or .PDF shows a PDF panel whose view link opens WebViewerActivity. Any other
 * entry is loaded into the ImageView with Glide. The source URL depends on fromMailSection and the
 * stored fromtodo preference, and some image pages hand their ImageView to interfaceShareImage.
 * Each page object is the inflated view itself, which destroyItem removes and isViewFromObject
 * matches.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.InterfaceShareImage;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.bumptech.glide.Glide;
import com.pixplicity.easyprefs.library.Prefs;

public class SlidingImageAdapter extends PagerAdapter {


    /**
     * Each entry names the file for one page, and the array length is the page count.
     */
    private String[] IMAGES;
    private LayoutInflater inflater;
    private Context context;
    boolean fromMailSection;
    InterfaceShareImage interfaceShareImage;

    public SlidingImageAdapter(Context context, String[] IMAGES, boolean fromMailSection, InterfaceShareImage interfaceShareImage) {
        this.context = context;
        this.fromMailSection = fromMailSection;
        this.IMAGES = IMAGES;
        inflater = LayoutInflater.from(context);
        this.interfaceShareImage = interfaceShareImage;

    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem returned, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);

        ImageView imageView = imageLayout.findViewById(R.id.image);
        ProgressBar progressBar = imageLayout.findViewById(R.id.progressBar);
        TextView noImageTxt = imageLayout.findViewById(R.id.no_image_txt);
        RelativeLayout pdfLayout = imageLayout.findViewById(R.id.pdf_lay);
        TextView viewTxt = imageLayout.findViewById(R.id.tv_view_pdf);
        TextView pdfNameTxt = imageLayout.findViewById(R.id.pdf_name);

        // The empty check runs first, so an empty entry never reaches the extension checks.
        if (IMAGES[position].isEmpty()) {
            noImageTxt.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            pdfLayout.setVisibility(View.GONE);

        } else if(IMAGES[position].contains(".pdf") || IMAGES[position].contains(".PDF")) {
            // Reached only for entries containing lowercase .pdf or uppercase .PDF; a name like
            // report.Pdf falls through to the image branch instead.
            progressBar.setVisibility(View.GONE);
            noImageTxt.setVisibility(View.GONE);
            pdfLayout.setVisibility(View.VISIBLE);

            pdfNameTxt.setText(IMAGES[position]);
        }else {
            noImageTxt.setVisibility(View.GONE);
            pdfLayout.setVisibility(View.GONE);
            // Mail attachments get the upload folder prefixed. Other pages use the fromtodo
            // preference to choose between the task folder and loading the entry as given.
            if(fromMailSection){
                Glide.with(context).load(RestClient.apiUrl + "public/uploads/" + IMAGES[position])
                        .into(imageView);
                // The ImageView is handed over right after the asynchronous Glide load starts, so
                // the callee may receive it before the image is filled in.
                interfaceShareImage.shareImage(imageView,true,position);

            }else {
                // Task pages load from the task folder and, unlike the other two image cases, are
                // not passed to interfaceShareImage.
                if(Prefs.getBoolean("fromtodo", false)){
                    Glide.with(context).load(RestClient.apiUrl + "public/uploads/TaskManagementFiles/" + IMAGES[position])
                            .into(imageView);
                } else {
                    Glide.with(context).load(IMAGES[position])
                            .into(imageView);
                    interfaceShareImage.shareImage(imageView, true, position);
                }
            }
        }

        // The listener is attached on every page whatever branch ran above, so it repeats the PDF
        // check and does nothing for other entries.
        viewTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(IMAGES[position].contains(".pdf") || IMAGES[position].contains(".PDF")){
                    Intent intent = new Intent(context, WebViewerActivity.class);
                    intent.putExtra("titleMsg","");
                    // docURL and bucket always get the same value: the raw entry outside the mail
                    // section, or the upload URL inside it.
                    if(!fromMailSection){
                        intent.putExtra("docURL",IMAGES[position]);
                        intent.putExtra("bucket",IMAGES[position]);

                    }else {
                        intent.putExtra("docURL",RestClient.apiUrl + "public/uploads/" + IMAGES[position]);
                        intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/" + IMAGES[position]);

                    }

                    // Checked after the mail branch, so when the preference is set the task-folder
                    // URL overwrites whatever was chosen above.
                    if(Prefs.getBoolean("fromtodo", false)){
                        intent.putExtra("docURL",RestClient.apiUrl + "public/uploads/TaskManagementFiles/" + IMAGES[position]);
                        intent.putExtra("bucket",RestClient.apiUrl + "public/uploads/TaskManagementFiles/" + IMAGES[position]);
                    }
                    context.startActivity(intent);
                }

            }
        });

        // PagerAdapter expects instantiateItem to attach the page to the container itself before
        // returning it.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key object.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Returns no state and restoreState above ignores its input, so this adapter keeps nothing
     * across a save and restore.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

}
