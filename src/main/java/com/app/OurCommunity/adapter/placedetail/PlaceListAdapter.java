/*
 * Shows nearby places in a RecyclerView card list with name, distance, vicinity, open state and a
 * tinted star rating. Distances are measured from the location stored by setCurrentLocation. That
 * location starts at 0,0, so it needs to be set before rows bind. Each bind writes the shown
 * distance and that origin back into the Place item. Binding the last row calls the
 * PageScrolledListener's handlePageScroll.
 */
package com.app.OurCommunity.adapter.placedetail;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.PageScrolledListener;

import java.util.ArrayList;

//Extend the Adapter class
public class PlaceListAdapter extends RecyclerView.Adapter<PlaceListAdapter.MyViewHolder> {
    //We are initializing the objects that we need later.
    private ArrayList<Place> dataSet;
    Context context;
    /**
     * Origin for getDistance. Both values start at 0 and change only through setCurrentLocation,
     * which does not rebind rows already on screen.
     */
    double lat = 0, lng = 0;
    PageScrolledListener pageScrolledListener;

    //Constructor with arguments is created to initialize the objects
    public PlaceListAdapter(ArrayList<Place> data, Context context, PageScrolledListener pageScrolledListener) {
        this.dataSet = data;
        this.context = context;
        this.pageScrolledListener = pageScrolledListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflating the layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.place_card_list_item, parent, false);
        //Creating the ViewHolder instance and returning it
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        TextView txtName = holder.txtName;
        TextView txtDistance = holder.txtDistance;
        TextView txtVincity = holder.txtVincity;
        TextView txtOpenNow = holder.txtOpenNow;
        RatingBar rating_bar = holder.rating_bar;
        View dot_view = holder.dot_view;
        ImageView imageViewIcon = holder.imageViewIcon;
        txtName.setText(dataSet.get(listPosition).getName());
        txtDistance.setText(getDistance(dataSet.get(listPosition).getLat(), dataSet.get(listPosition).getLng()) + " km");
        // The formatted text, unit included (e.g. "1.53 km"), is stored on the item together with
        // the origin it was measured from, so the item holds exactly what was shown.
        dataSet.get(listPosition).setDistance(txtDistance.getText().toString());
        dataSet.get(listPosition).setMyLat(lat);
        dataSet.get(listPosition).setMyLng(lng);
        txtVincity.setText(dataSet.get(listPosition).getVicinity());
        // The label, text colour and dot drawable are all set in each branch, so a recycled row
        // never mixes open and closed styling.
        if (dataSet.get(listPosition).isOpen_now()) {
            txtOpenNow.setText("Open");
            txtOpenNow.setTextColor(context.getResources().getColor(R.color.color_dark_btn));
            dot_view.setBackgroundResource(R.drawable.circlefull_green);

        } else {
            txtOpenNow.setText("Closed");
            dot_view.setBackgroundResource(R.drawable.circlr_shape);
            txtOpenNow.setTextColor(context.getResources().getColor(R.color._colordark_red));
        }
        // The rating arrives as a string and goes through Float.parseFloat, so a non-numeric value
        // throws NumberFormatException during binding.
        rating_bar.setRating(Float.parseFloat(dataSet.get(listPosition).getRating()));
        LayerDrawable rating_bar_drawable = (LayerDrawable) rating_bar.getProgressDrawable();
        // Index 2 is the third layer of the rating bar's progress LayerDrawable. In the platform
        // rating drawable that layer holds the filled stars, so only they receive the tint.
        Drawable stars_drawable = rating_bar_drawable.getDrawable(2);
        stars_drawable.setColorFilter(context.getResources().getColor(R.color.color_dark_btn), PorterDuff.Mode.SRC_ATOP);

        // Fires on every bind of the last position, so scrolling back to the end calls the
        // listener again.
        if (listPosition == (dataSet.size()) - 1) {
            pageScrolledListener.handlePageScroll();
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtName;
        TextView txtDistance;
        TextView txtVincity;
        TextView txtOpenNow;
        RatingBar rating_bar;
        ImageView imageViewIcon;
        View dot_view;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.txtName = (TextView) itemView.findViewById(R.id.txtName);
            this.txtDistance = (TextView) itemView.findViewById(R.id.txtDistance);
            this.txtVincity = (TextView) itemView.findViewById(R.id.txtVincity);
            this.txtOpenNow = (TextView) itemView.findViewById(R.id.txtOpenNow);
            this.rating_bar = (RatingBar) itemView.findViewById(R.id.rating_bar);
            this.imageViewIcon = (ImageView) itemView.findViewById(R.id.imageView);
            this.dot_view = (View) itemView.findViewById(R.id.dot_view);
        }
    }

    public void setCurrentLocation(double lati, double longi) {
        lat = lati;
        lng = longi;
    }

    /**
     * Returns kilometres as text. distanceTo gives metres, which are scaled by 0.001 and formatted
     * to two decimals in the default locale; e.g. 1534.7 m becomes "1.53". The round trip through
     * strings and parseDouble leaves each coordinate unchanged.
     */
    public String getDistance(double lati, double longi) {
        Location startPoint = new Location("");
        Location endPoint = new Location("");
        endPoint.setLatitude(Double.parseDouble(lati + ""));
        endPoint.setLongitude(Double.parseDouble(longi + ""));
        startPoint.setLatitude(Double.parseDouble(lat + ""));
        startPoint.setLongitude(Double.parseDouble(lng + ""));
        double distance = startPoint.distanceTo(endPoint);

        return String.format("%.2f", (distance * .001));

    }
}
