/*
 * Shows a list of Vehicle items as numbered rows, each with make, model-year and plate text plus
 * edit and delete areas. The list is the reference the caller passes in, so it is shared:
 * delete_view removes from it directly and the caller sees the change. Taps are not handled here
 * but are passed as a row position to the two callbacks given to the constructor.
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
import com.app.OurCommunity.interfaces.signup.OnDeleteClick;
import com.app.OurCommunity.interfaces.signup.OnEditVehicleClick;
import com.app.OurCommunity.model.Vehicle;
import com.app.OurCommunity.other.CustomTextView;

import java.util.List;

public class AdapterSignupAddVehicle extends RecyclerView.Adapter<AdapterSignupAddVehicle.RecyclerViewHolder> {
    Context context;
    LayoutInflater inflater;
    List<Vehicle> mList;
    OnEditVehicleClick onEditVehicleClick;
    OnDeleteClick onDeleteClick;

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
            // Fills the six annotated view fields through the matching _ViewBinding class, which
            // throws if any id is missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public AdapterSignupAddVehicle(Context context, List<Vehicle> mList, OnEditVehicleClick onEditVehicleClick, OnDeleteClick onDeleteClick) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mList = mList;
        this.onEditVehicleClick = onEditVehicleClick;
        this.onDeleteClick = onDeleteClick;
    }

    /**
     * Removes the item at view_position and redraws every row, which also renumbers the count
     * labels and refreshes the positions captured by the click listeners. An index outside 0 to
     * size minus one makes the remove call throw.
     */
    public void delete_view(int view_position) {
        mList.remove(view_position);
        notifyDataSetChanged();

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.adapter_vehicle_list, parent, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        if (mList.size() > 0) {
            Vehicle model = mList.get(position);

            holder.tv_vehicle_info_line_1.setText(model.getMake());
            // Joins model and year with a dash, e.g. model "Sedan" and year "2018" give
            // "Sedan-2018"; the empty strings add nothing.
            holder.tv_vehicle_info_line_2.setText("" + model.getModel() + "" + "-" + model.getYear());
            holder.tv_vehicle_info_plate.setText(model.getNumberPlate());
            // The count is 1-based: the row at position 0 shows "1".
            holder.tv_vehicle_info_count.setText(String.valueOf(position + 1));
        }

        holder.ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position passed is the one captured at this bind, so it matches the list
                // only as long as the list has not changed since the last rebind.
                onEditVehicleClick.onEditClick(position);
            }
        });
        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDeleteClick.onDeleteClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
