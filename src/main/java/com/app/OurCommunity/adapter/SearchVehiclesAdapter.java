/*
 * Shows a read-only list of vehicles in a RecyclerView. setData swaps in the caller's list and
 * redraws every row. Each row is inflated from the vehicle edit layout with its edit and delete
 * controls hidden, then bound to show the make, the model with an optional year, and the plate.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.model.user_detail.Vehicle;

import java.util.ArrayList;
import java.util.List;

public class SearchVehiclesAdapter extends RecyclerView.Adapter<SearchVehiclesAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setData is called; setData then replaces this
     * reference with the caller's list.
     */
    List<Vehicle> vehicle = new ArrayList<>();
    private String[] mDataset;
    private Context context;

    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        private LinearLayout mEditVehicleLl, mDeleteLl;
        private TextView tvVehicleInfoPlate, tvVehicleInfoCount, tvVehicleInfoLine1, tvVehicleInfoLine2;


        public ViewHolder(View v) {
            super(v);
            tvVehicleInfoCount = (TextView) itemView.findViewById(R.id.tv_vehicle_info_count);
            tvVehicleInfoLine1 = (TextView) itemView.findViewById(R.id.tv_vehicle_info_line_1);
            tvVehicleInfoLine2 = (TextView) itemView.findViewById(R.id.tv_vehicle_info_line_2);
            tvVehicleInfoPlate = (TextView) itemView.findViewById(R.id.tv_vehicle_info_plate);
            mEditVehicleLl = (LinearLayout) itemView.findViewById(R.id.ll_edit);
            mDeleteLl = (LinearLayout) itemView.findViewById((R.id.ll_delete));

            // Hidden when the row is created because this list only displays vehicles, and binding
            // never shows them again.
            mDeleteLl.setVisibility(View.GONE);
            mEditVehicleLl.setVisibility(View.GONE);

        }
    }

    public SearchVehiclesAdapter(Context context) {
        this.context = context;
        }

    // Create new views (invoked by the layout manager)
    @Override
    public SearchVehiclesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vehicle_edit_list, parent, false);
        SearchVehiclesAdapter.ViewHolder vh = new SearchVehiclesAdapter.ViewHolder(v);
        return vh;
    }

    public void setData(List<Vehicle> vehicle){
        // Holds the caller's list itself, not a copy, and then redraws every row.
        this.vehicle = vehicle;
        notifyDataSetChanged();
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(SearchVehiclesAdapter.ViewHolder holder, final int position) {

        holder.tvVehicleInfoLine1.setText(vehicle.get(position).getMake());
        // With a year, the second line joins model and year with a dash: model Civic and year 2015
        // give Civic-2015. An empty or null year leaves just the model.
        if(!TextUtils.isEmpty(vehicle.get(position).getMakeYear())) {
            holder.tvVehicleInfoLine2.setText(vehicle.get(position).getModel() + "-" + vehicle.get(position).getMakeYear());
        }
        else
            holder.tvVehicleInfoLine2.setText(vehicle.get(position).getModel());
        // Both branches set the visibility, since a recycled row may still carry the previous
        // vehicle's shown or hidden plate.
        if(!TextUtils.isEmpty(vehicle.get(position).getRegNumber())) {
            holder.tvVehicleInfoPlate.setVisibility(View.VISIBLE);
            holder.tvVehicleInfoPlate.setText(vehicle.get(position).getRegNumber());
        }
        else
            holder.tvVehicleInfoPlate.setVisibility(View.GONE);


    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Size of whichever list setData last supplied.
        return vehicle.size();
    }


}
