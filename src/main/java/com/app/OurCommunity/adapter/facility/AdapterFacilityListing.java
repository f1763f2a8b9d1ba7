/*
 * Shows the list of facilities in a RecyclerView, each row giving the name, opening hours, a
 * picture and icons for info and calling. Rows bind ButterKnife fields, format the start and close
 * times through ViewUtils and load the picture with Glide from the server's upload folder. No tap
 * acts here: picture and info taps report the row position through
 * OnFacilityCallingClick.FacilityItem, and the call icon reports the position and facility id
 * through Calling. The listener given to the constructor decides what each tap does.
 */
package com.app.OurCommunity.adapter.facility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.OnFacilityCallingClick;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.facility.Datum;
import com.app.OurCommunity.webapi.RestClient;
import com.bumptech.glide.Glide;

import java.util.List;

public class AdapterFacilityListing extends RecyclerView.Adapter<AdapterFacilityListing.RecyclerViewHolder> {
    LayoutInflater inflater;
    Context context;
    List<Datum> data;
    /**
     * Listener supplied by the caller; every click handler in this adapter calls it, so it must
     * not be null when a row is tapped.
     */
    OnFacilityCallingClick onFacilityCallingClick;

    public AdapterFacilityListing(Context context, List<Datum> data, OnFacilityCallingClick onFacilityCallingClick) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.onFacilityCallingClick = onFacilityCallingClick;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = inflater.inflate(R.layout.adapter_facility_service, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

        if (data.size() > 0) {
            holder.facility_name.setText(data.get(position).getFacilityName());
            // Both times pass through ViewUtils.booking_cover12HourFormat and are joined with " to
            // ".
            holder.start_end_time.setText(ViewUtils.booking_cover12HourFormat(data.get(position).getBusinessStart()) + " to " + ViewUtils.booking_cover12HourFormat(data.get(position).getBusinessClose()));
            // Every colon in the joined text becomes "h", so a text like "9:30 AM to 6:00 PM"
            // would read "9h30 AM to 6h00 PM".
            holder.start_end_time.setText(holder.start_end_time.getText().toString().replaceAll(":", "h"));

            // The picture loads only when a non-empty file name is present; otherwise the row
            // shows the layout's default picture again.
            if (data.get(position).getPicture() != null && !data.get(position).getPicture().equalsIgnoreCase("")) {
                Glide.with(context).load(RestClient.apiUrl + "public/uploads/FacilityServicePicture/" + data.get(position).getPicture()).into(holder.facility_pic);
            } else {
                // Clearing first cancels any Glide load still pending for this recycled view, so a
                // picture requested for an earlier row cannot arrive later and replace the
                // default.
                Glide.with(context).clear(holder.facility_pic);
                holder.facility_pic.setImageResource(android.R.drawable.ic_menu_gallery);
            }

        }


        // The picture and the info icon both raise FacilityItem with the position captured when
        // this row was bound.
        holder.facility_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFacilityCallingClick.FacilityItem(position);
            }
        });

        holder.iv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFacilityCallingClick.FacilityItem(position);
            }
        });

        holder.iv_calling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenation with "" turns the id into a String, so id 42 is passed as "42".
                onFacilityCallingClick.Calling(position, "" + data.get(position).getId());
            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.facility_pic)
        ImageView facility_pic;

        @BindView(R.id.iv_calling)
        ImageView iv_calling;

        @BindView(R.id.iv_info)
        ImageView iv_info;


        @BindView(R.id.facility_name)
        CustomTextView facility_name;

        @BindView(R.id.start_end_time)
        CustomTextView start_end_time;


        public RecyclerViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind locates AdapterFacilityListing$RecyclerViewHolder_ViewBinding and
            // fills the five annotated fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
