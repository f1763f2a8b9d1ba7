/*
 * Shows VehicleList entries as numbered rows with make, model-year and registration number, each
 * row offering edit and delete areas. Taps go to the two callbacks with the row position and the
 * vehicle's id, and the adapter itself never changes the list. The list is the caller's own
 * reference, so rows change only after the caller modifies it and calls a notify method.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.vehicle.OnDeleteVehicleClick;
import com.app.OurCommunity.interfaces.vehicle.OnEditVehiclesClick;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.vehicle.VehicleList;

import java.util.List;

public class AdapterVehicleListing extends RecyclerView.Adapter<AdapterVehicleListing.RecyclerViewHolder> {
    Context context;
    LayoutInflater inflater;
    List<VehicleList> vehicleList;
    OnEditVehiclesClick onEditVehicleClick;
    OnDeleteVehicleClick onDeleteVehicleClick;

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_vehicle_info_line_1)
        CustomTextView tv_vehicle_info_line_1;
        @BindView(R.id.tv_vehicle_info_line_2)
        CustomTextView tv_vehicle_info_line_2;
        @BindView(R.id.tv_vehicle_info_plate)
        CustomTextView tv_vehicle_info_plate;
        @BindView(R.id.ll_edit)
        LinearLayout ll_edit;
        @BindView(R.id.ll_delete)
        LinearLayout ll_delete;
        @BindView(R.id.tv_vehicle_info_count)
        CustomTextView tv_vehicle_info_count;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            // Fills the six annotated fields through the matching _ViewBinding class, which throws
            // if any id is absent.
            ButterKnife.bind(this, itemView);
        }
    }

    public AdapterVehicleListing(Context context, List<VehicleList> vehicleList, OnEditVehiclesClick onEditVehicleClick, OnDeleteVehicleClick onDeleteVehicleClick) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.vehicleList = vehicleList;
        this.onEditVehicleClick = onEditVehicleClick;
        this.onDeleteVehicleClick = onDeleteVehicleClick;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.adapter_vehicle_list, parent, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        // With an empty list getItemCount is 0, so this guard only matters if the list empties
        // between a layout pass and the bind.
        if (vehicleList.size() > 0) {
            // Joins model and make-year with a dash, e.g. "Sedan" and "2020" give "Sedan-2020";
            // the empty strings add nothing.
            holder.tv_vehicle_info_line_2.setText("" + vehicleList.get(position).getModel() + "" + "-" + vehicleList.get(position).getMakeYear());
            holder.tv_vehicle_info_line_1.setText(vehicleList.get(position).getMake());
            holder.tv_vehicle_info_plate.setText(vehicleList.get(position).getRegNumber());
            // The label is 1-based, so position 0 shows "1".
            holder.tv_vehicle_info_count.setText("" + (position + 1));
        }

        holder.ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read when the tap happens, using the position captured at bind time,
                // so position and id match only while the list is unchanged since the last rebind.
                onEditVehicleClick.editvehicle(position, vehicleList.get(position).getId());
            }
        });
        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDeleteVehicleClick.deletevehicle(position, vehicleList.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return vehicleList.size();
    }
}
