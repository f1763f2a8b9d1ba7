/*
 * Renders home feed posts as cards showing a title, the reformatted modified date, a collapsible
 * plain-text excerpt and a featured image scaled to screen width. Tapping a card opens
 * FeedWebViewActivity with the post's link. Each card reads its HomefeedResponse from userArray by
 * position. Because getItemViewType returns the position and every holder is marked
 * non-recyclable, no holder is reused for another position, so one card's image height never
 * carries over to another.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.homefeed.HomefeedResponse;
import com.app.OurCommunity.view.activity.new_homeview.FeedWebViewActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.devs.readmoreoption.ReadMoreOption;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AdapterHomeCardFeed extends RecyclerView.Adapter<AdapterHomeCardFeed.RecyclerViewHolder> {

    LayoutInflater inflater;
    Context context;
    ArrayList<HomefeedResponse> userArray;

    public AdapterHomeCardFeed(Context context, ArrayList<HomefeedResponse> userArray) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.userArray = userArray;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_main_image)
        ImageView iv_main_image;
        @BindView(R.id.like_view)
        LinearLayout like_view;
        @BindView(R.id.tvfrm1Title1)
        CustomTextView tvfrm1Title1;
        @BindView(R.id.date)
        CustomTextView date;
        @BindView(R.id.description)
        CustomTextView description;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapterhome_card_feed, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, final int position) {

        holder.setIsRecyclable(false);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FeedWebViewActivity.class);
                // The link is read at tap time from the list entry at the bound position and is
                // passed under the extra key "link".
                intent.putExtra("link", userArray.get(position).link);
                context.startActivity(intent);
            }
        });


        holder.like_view.setBackgroundResource(R.drawable.shape_todo);
        holder.tvfrm1Title1.setText(userArray.get(position).title.rendered);

        // modified is parsed as zone-less yyyy-MM-dd'T'HH:mm:ss text in the default time zone. It
        // is shown as dd-MMM yyyy, with the month name taken from the default locale.
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        Date date = null;

        try {
            // An empty modified string skips parsing and leaves the date view unset. A string that
            // fails to parse is only logged by the catch below.
            if (userArray.get(position).modified.length() > 0) {
                date = inputFormat.parse(userArray.get(position).modified);
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM yyyy");

                holder.date.setText(outputFormat.format(date));
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        ReadMoreOption builder = new ReadMoreOption.Builder(context).build();

        // ReadMoreOption shortens the description using textLength(5, 1) and adds black,
        // underlined Read more and Read less labels that expand and collapse it with animation.
        ReadMoreOption readMoreOption = new ReadMoreOption.Builder(context)
                .textLength(5, 1)
                .moreLabel(" Read more")
                .lessLabel(" Read less")
                .moreLabelColor(0xff000000)
                .lessLabelColor(0xff000000)
                .labelUnderLine(true)
                .expandAnimation(true)
                .build();
        // Html.fromHtml turns the rendered excerpt HTML into display text; a null excerpt gives an
        // empty string.
        String filtreText = userArray.get(position).excerpt != null
                ? String.valueOf(Html.fromHtml(userArray.get(position).excerpt.rendered)) : "";


        // The label is added only for a non-empty rendered excerpt, and the text has surrounding
        // whitespace trimmed first.
        if (userArray.get(position).excerpt != null && userArray.get(position).excerpt.rendered.length() > 0)
            readMoreOption.addReadMoreTo(holder.description, filtreText.trim());

        // The image is loaded only when a featured image with a non-empty source_url exists;
        // otherwise the image view keeps its layout default.
        if (userArray.get(position).better_featured_image != null && userArray.get(position).better_featured_image.source_url.length() > 0) {
            Glide
                    .with(context)
                    .asBitmap()
                    .load(userArray.get(position).better_featured_image.source_url)
                    .addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                            int width = metrics.widthPixels;


                            // The height keeps the bitmap's aspect ratio at full screen width. For
                            // example, a 1080-pixel-wide screen and an 800x600 bitmap give 1080 *
                            // 600 / 800 = 810 pixels. Multiplying before dividing avoids losing
                            // integer precision.
                            ViewGroup.LayoutParams layoutParams = holder.iv_main_image.getLayoutParams();
                            // Changes the height and width to the specified *pixels*
                            layoutParams.height = width * resource.getHeight() / resource.getWidth();
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

                            holder.iv_main_image.setLayoutParams(layoutParams);


                            // Returning false lets Glide still place the bitmap into iv_main_image
                            // after the height change.
                            return false;
                        }
                    })
                    .into(holder.iv_main_image);
        }
    }

    @Override
    public int getItemCount() {
        return this.userArray.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
