/*
 * Pages through the attachments of one Email in a ViewPager, with one page per attachment.
 * instantiateItem inflates a page and chooses a display from the attachment's finalname. An empty
 * name or a .doc name shows a "no image" text, a .pdf name shows a panel with a view button, and
 * any other name is loaded as an image through Glide from the uploads URL. Tapping the PDF button
 * opens WebViewerActivity, with extras whose form depends on fromMailSection. Page state is
 * neither saved nor restored.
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
import com.app.OurCommunity.response.mail.Attachment;
import com.app.OurCommunity.response.mail.Email;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class FragmentSlidingImageAdapter extends PagerAdapter {
   /**
    * Source of every page; getAttachments() must be non-null, because getCount and instantiateItem
    * call size() and get() on it.
    */
   private Email communityEmailsResponse;
   private LayoutInflater inflater;
   private Context context;
   /**
    * Chooses which set of extras the PDF button sends to WebViewerActivity.
    */
   boolean fromMailSection;


   public FragmentSlidingImageAdapter(Context context, Email communityEmailsResponse, boolean fromMailSection) {
      this.context = context;
      this.fromMailSection = fromMailSection;
      this.communityEmailsResponse = communityEmailsResponse;
      inflater = LayoutInflater.from(context);

   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      // Removes the page view that instantiateItem added and returned as the page's key.
      container.removeView((View) object);
   }

   @Override
   public int getCount() {
      // One page per attachment; an empty list gives a pager with no pages.
      return communityEmailsResponse.getAttachments().size();
   }

   @Override
   public Object instantiateItem(ViewGroup view, final int position) {
      View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);
      ImageView imageView = imageLayout.findViewById(R.id.image);
      ProgressBar progressBar = imageLayout.findViewById(R.id.progressBar);
      TextView tv_no_img = imageLayout.findViewById(R.id.no_image_txt);

      RelativeLayout pdf_layout = imageLayout.findViewById(R.id.pdf_lay);
      TextView tv_viewPdf = imageLayout.findViewById(R.id.tv_view_pdf);
      TextView pdfName = imageLayout.findViewById(R.id.pdf_name);
      // An empty finalname shows only the "no image" text, with the spinner and the PDF panel
      // hidden.
      if (communityEmailsResponse.getAttachments().get(position).getFinalname().isEmpty()) {
         tv_no_img.setVisibility(View.VISIBLE);
         progressBar.setVisibility(View.GONE);
         pdf_layout.setVisibility(View.GONE);
      } else if (communityEmailsResponse.getAttachments().get(position).getFinalname().contains(".pdf") || communityEmailsResponse.getAttachments().get(position).getFinalname().contains(".PDF")) {
         // The PDF case tests for the substrings ".pdf" or ".PDF", so another casing such as
         // ".Pdf" is not matched by this branch.
         progressBar.setVisibility(View.GONE);
         tv_no_img.setVisibility(View.GONE);
         pdf_layout.setVisibility(View.VISIBLE);
         if (communityEmailsResponse.getAttachments().get(position).getBucketPath() != null) {
            // Shows the last segment of the bucket path, e.g. "files/docs/report.pdf" becomes
            // "report.pdf"; a null path leaves the name blank.
            pdfName.setText(communityEmailsResponse.getAttachments().get(position).getBucketPath().split("/")[communityEmailsResponse.getAttachments().get(position).getBucketPath().split("/").length - 1]);
         } else {
            pdfName.setText("");
         }
      } else if (communityEmailsResponse.getAttachments().get(position).getFinalname().contains(".doc") || communityEmailsResponse.getAttachments().get(position).getFinalname().contains(".DOC")) {
         // The ".doc" substring test also matches ".docx" names, and these get the same "no image"
         // text as an empty name.
         progressBar.setVisibility(View.GONE);
         tv_no_img.setVisibility(View.VISIBLE);
         pdf_layout.setVisibility(View.GONE);
      } else {
         // Every other name is treated as an image. The spinner is shown, and the image comes from
         // RestClient.apiUrl + "public/uploads/" + finalname with a 30000 ms (30 second) timeout,
         // e.g. "a.jpg" gives apiUrl + "public/uploads/a.jpg".
         progressBar.setVisibility(View.VISIBLE);
         tv_no_img.setVisibility(View.GONE);
         pdf_layout.setVisibility(View.GONE);
         imageView.setVisibility(View.VISIBLE);
         if (fromMailSection) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(RestClient.apiUrl + "public/uploads/" + communityEmailsResponse.getAttachments().get(position).getFinalname()).apply(RequestOptions.timeoutOf(30000)).into(imageView);
         } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(RestClient.apiUrl + "public/uploads/" + communityEmailsResponse.getAttachments().get(position).getFinalname()).apply(RequestOptions.timeoutOf(30000)).into(imageView);
         }
      }
      // The listener is attached on every page but repeats the PDF test, so taps on non-PDF pages
      // do nothing.
      tv_viewPdf.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            if (communityEmailsResponse.getAttachments().get(position).getFinalname().contains(".pdf") || communityEmailsResponse.getAttachments().get(position).getFinalname().contains(".PDF")) {
               Intent i = new Intent(context, WebViewerActivity.class);
               String title = "";
               i.putExtra("titleMsg", title);
               // Outside the mail section, docURL holds the raw finalname, docId holds getId() as
               // returned, and bucket holds the bucket path, or "" when it is null.
               if (!fromMailSection) {
                  String bucket = communityEmailsResponse.getAttachments().get(position).getBucketPath() != null ? communityEmailsResponse.getAttachments().get(position).getBucketPath() : "";
                  i.putExtra("docURL", communityEmailsResponse.getAttachments().get(position).getFinalname());
                  i.putExtra("docId", communityEmailsResponse.getAttachments().get(position).getId());
                  i.putExtra("bucket", bucket);
               } else {
                  // In the mail section, docURL is the full uploads URL, docId is converted to an
                  // int, and bucket carries the finalname. getId() must hold a decimal integer
                  // here, or Integer.parseInt throws NumberFormatException.
                  i.putExtra("docURL", RestClient.apiUrl + "public/uploads/" + communityEmailsResponse.getAttachments().get(position).getFinalname());
                  i.putExtra("docId", Integer.parseInt(communityEmailsResponse.getAttachments().get(position).getId()));
                  i.putExtra("bucket", communityEmailsResponse.getAttachments().get(position).getFinalname());
               }
               context.startActivity(i);
            }
         }
      });

      // The page is added to the container, and the same view is returned as the key that
      // isViewFromObject compares against.
      view.addView(imageLayout, 0);
      return imageLayout;
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      // Each page's key is its own view, so identity with the child view decides the match.
      return view.equals(object);
   }

   @Override
   public void restoreState(Parcelable state, ClassLoader loader) {
   }

   /**
    * Returning null means the pager keeps no adapter state across recreation, and restoreState
    * above ignores whatever it receives.
    */
   @Override
   public Parcelable saveState() {
      return null;
   }

}
