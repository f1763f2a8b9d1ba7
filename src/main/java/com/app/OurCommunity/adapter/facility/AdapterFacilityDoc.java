/*
 * Lists a facility's attached documents in a RecyclerView and opens them on tap. Each bind picks a
 * preview from the file name: names containing .pdf, .xls, .csv or .doc get a bundled icon in
 * ivAttachmentPdf. Any other name is treated as an image and loaded with Picasso from the server's
 * FacilityServicePicture upload folder into mAttachmentIv. Tapping a row sends PDFs and images to
 * WebViewerActivity with the same server URL, and shows a toast for spreadsheet, CSV and Word
 * files. View holders find their views with findViewById rather than through ButterKnife.
 */
package com.app.OurCommunity.adapter.facility;

import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.response.facility.AdditionalDoc;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterFacilityDoc extends RecyclerView.Adapter<AdapterFacilityDoc.RecyclerViewHolder> {

    Context context;
    /**
     * Backing list; getItemCount and every bind call methods on it, and each entry's file name is
     * tested with contains, so neither the list nor any name may be null.
     */
    List<AdditionalDoc> additionalDocs;
    LayoutInflater inflater;

    public AdapterFacilityDoc(Context context, List<AdditionalDoc> additionalDocs) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.additionalDocs = additionalDocs;

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = inflater.inflate(R.layout.row_attachements, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        // Builds a VM policy with no checks enabled and installs it, replacing whatever VM policy
        // the process had; this runs again on every bind.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Only a single-document list stretches the row to the parent's full width with
        // wrap-content height; with more documents the row keeps the size set in row_attachements.
        if (additionalDocs.size() == 1) {
            holder.parentLay.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        if (additionalDocs == null) {
            holder.progressBar.setVisibility(View.GONE);
            holder.mAttachmentIv.setVisibility(View.GONE);
        }

        // Matching uses contains, not a suffix test, and the first match wins in this order, so
        // "sheet.xlsx" takes the .xls icon, "notes.docx" the .doc icon and "a.pdf.jpg" the PDF
        // icon.
        if (additionalDocs.get(position).getFilename().contains(".pdf")) {
            holder.progressBar.setVisibility(View.GONE);
            holder.mAttachmentIv.setVisibility(View.GONE);
            holder.ivAttachmentPdf.setVisibility(View.VISIBLE);
            Picasso.with(context)
                    .load(R.drawable.icon_newpdf)
                    .fit()
                    .centerCrop()
                    .into(holder.ivAttachmentPdf);
        } else if (additionalDocs.get(position).getFilename().contains(".xls")) {

            holder.progressBar.setVisibility(View.GONE);
            holder.mAttachmentIv.setVisibility(View.GONE);
            holder.ivAttachmentPdf.setVisibility(View.VISIBLE);
            Picasso.with(context)
                    .load(R.drawable.icon_xls)
                    .fit()
                    .centerCrop()
                    .into(holder.ivAttachmentPdf);
        } else if (additionalDocs.get(position).getFilename().contains(".csv")) {

            holder.progressBar.setVisibility(View.GONE);
            holder.mAttachmentIv.setVisibility(View.GONE);
            holder.ivAttachmentPdf.setVisibility(View.VISIBLE);
            Picasso.with(context)
                    .load(R.drawable.icon_csv)
                    .fit()
                    .centerCrop()
                    .into(holder.ivAttachmentPdf);
        } else if (additionalDocs.get(position).getFilename().contains(".doc")) {
            holder.progressBar.setVisibility(View.GONE);
            holder.mAttachmentIv.setVisibility(View.GONE);
            holder.ivAttachmentPdf.setVisibility(View.VISIBLE);
            Picasso.with(context)
                    .load(R.drawable.icon_doc)
                    .fit()
                    .centerCrop()
                    .into(holder.ivAttachmentPdf);
        } else {
            // A name without any of the four extensions is fetched as a picture, e.g. "gym.jpg"
            // becomes apiUrl + "public/uploads/FacilityServicePicture/gym.jpg"; fit and centerCrop
            // scale it to fill the view.
            holder.mAttachmentIv.setVisibility(View.VISIBLE);
            holder.ivAttachmentPdf.setVisibility(View.GONE);

            Picasso.with(context)
                    .load(RestClient.apiUrl + "public/uploads/FacilityServicePicture/" + additionalDocs.get(position).getFilename())
                    .fit()
                    .centerCrop()
                    .into(holder.mAttachmentIv);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tap handler repeats the name tests so the action matches the preview: PDFs
                // open in WebViewerActivity, and the three office formats only get a toast.
                if (additionalDocs.get(position).getFilename().contains(".pdf")) {
                    Intent intent = new Intent(context, WebViewerActivity.class);
                    intent.putExtra("titleMsg", additionalDocs.get(position).getFilename());
                    // docURL and bucket receive the same full file URL, and isImage tells
                    // WebViewerActivity how to show it, false here for a PDF.
                    intent.putExtra("docURL", RestClient.apiUrl + "public/uploads/FacilityServicePicture/" + additionalDocs.get(position).getFilename());
                    intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/FacilityServicePicture/" + additionalDocs.get(position).getFilename());
                    intent.putExtra("isImage", false);
                    context.startActivity(intent);
                } else if (additionalDocs.get(position).getFilename().contains(".csv")) {
                    ViewUtils.showToast(context, "Currently this file system is not supported in app.");
                } else if (additionalDocs.get(position).getFilename().contains(".doc")) {
                    ViewUtils.showToast(context, "Currently this file system is not supported in app.");
                } else if (additionalDocs.get(position).getFilename().contains(".xls")) {
                    ViewUtils.showToast(context, "Currently this file system is not supported in app.");
                } else {

                    Intent intent = new Intent(context, WebViewerActivity.class);
                    intent.putExtra("titleMsg", additionalDocs.get(position).getFilename());
                    intent.putExtra("docURL", RestClient.apiUrl + "public/uploads/FacilityServicePicture/" + additionalDocs.get(position).getFilename());
                    intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/FacilityServicePicture/" + additionalDocs.get(position).getFilename());
                    // Names that matched no listed extension open as images, so isImage is true
                    // here.
                    intent.putExtra("isImage", true);
                    context.startActivity(intent);

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return additionalDocs.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {


        private ImageView mAttachmentIv;
        private ImageView ivAttachmentPdf;
        private ProgressBar progressBar;
        private LinearLayout parentLay;


        public RecyclerViewHolder(View itemView) {
            super(itemView);

            mAttachmentIv = itemView.findViewById(R.id.iv_attachment);
            ivAttachmentPdf = itemView.findViewById(R.id.iv_attachment_pdf);
            progressBar = itemView.findViewById(R.id.progressBar);
            // parentLay is the view whose layout params are replaced when the list holds exactly
            // one document.
            parentLay = itemView.findViewById(R.id.parent_lay);

        }

    }
}
