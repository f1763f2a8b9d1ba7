/*
 * Lists place reviews in a RecyclerView, one card per review showing author name, review text and
 * star rating. onCreateViewHolder inflates the card, and its holder looks up the views once.
 * onBindViewHolder then fills them from the review at the row's position.
 */
package com.app.OurCommunity.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.model.PlaceDetailModel;

import java.util.List;

public class AdapterReviews extends RecyclerView.Adapter<AdapterReviews.MyViewHolder> implements View.OnClickListener {

    private Activity mContext;
    /**
     * Held as given, so the row count and contents follow this list.
     */
    private List<PlaceDetailModel.Review> lstNearbyPlaces = null;


    public AdapterReviews(Activity mContext, List<PlaceDetailModel.Review> lstNearbyPlaces) {
        this.mContext = mContext;
        this.lstNearbyPlaces = lstNearbyPlaces;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyViewHolder myViewHolder;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_reviews_section, parent, false);
        myViewHolder = new MyViewHolder(view);
        // The holder is also stored as the view's tag.
        view.setTag(myViewHolder);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        PlaceDetailModel.Review nearbyModel = lstNearbyPlaces.get(position);
        holder.txt_name_place.setText(nearbyModel.getAuthorName());
        holder.txt_address.setText(nearbyModel.getText());
        // The rating is truncated to a whole number before display, so 4.7 shows as 4 stars.
        holder.nearby_rating.setRating(lstNearbyPlaces.get(position).getRating().intValue());
    }

    @Override
    public int getItemCount() {
        return lstNearbyPlaces.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position returns its own view type, so rows are pooled separately and a holder is
        // only reused at the same position.
        return position;
    }

    @Override
    public void onClick(View v) {

    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name_place;
        TextView txt_address;
        RatingBar nearby_rating;
        CardView card_view_nearby_places;

        public MyViewHolder(View itemView) {
            super(itemView);
            init(itemView);
        }

        /**
         * Looks up each child view once per holder, so binding only sets values.
         */
        private void init(View view) {

            txt_name_place = (TextView) view.findViewById(R.id.txt_nearby_place_name);
            txt_address = (TextView) view.findViewById(R.id.txt_nearby_address);
            nearby_rating = (RatingBar) view.findViewById(R.id.ratingBar_nearby);
            card_view_nearby_places = (CardView) view.findViewById(R.id.card_view_nearby_places);
        }
    }
}
