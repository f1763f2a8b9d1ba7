/*
 * Shows each string in the CallDetailResponse's details list as one tappable row, and on tap
 * reports a dial string to the OnCallingClick listener. onCreateViewHolder inflates the row and
 * binds its views through ButterKnife. onBindViewHolder fills in the text and attaches the click
 * handler. getItemCount takes the row count from the same details list, so that list must exist
 * before the adapter is attached.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.vehicle.OnCallingClick;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.home.CallDetailResponse;

public class AdapterEmergencyNo extends RecyclerView.Adapter<AdapterEmergencyNo.RecyclerViewHolder> {

    Context context;
    LayoutInflater inflater;
    CallDetailResponse emergencyCallResponse;
    OnCallingClick onCallingClick;

    public AdapterEmergencyNo(Context context, CallDetailResponse emergencyCallResponse, OnCallingClick onCallingClick) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.emergencyCallResponse = emergencyCallResponse;
        this.onCallingClick = onCallingClick;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.adapternumbers, parent, false);
        return new RecyclerViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, final int position) {

        // Text is filled in only when the response, its list and this entry are all non-null;
        // otherwise the row keeps whatever text it already had.
        if (emergencyCallResponse!=null && emergencyCallResponse.getDetails() != null && emergencyCallResponse.getDetails().get(position) != null) {
            String s = emergencyCallResponse.getDetails().get(position);
            // show the number without its leading zero
            if (s.charAt(0) == '0') {
                // Only one zero is removed, so "0042" shows as "042".
                s = s.substring(1);
                holder.tv_phone.setText(s);
            } else {
                holder.tv_phone.setText(emergencyCallResponse.getDetails().get(position));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the entry as stored, leading zero included, combined with
                // getIcCode by ViewUtils.numberToDial. The stripping done for display above does
                // not affect it.
                onCallingClick.CallingClick(ViewUtils.numberToDial(emergencyCallResponse.getIcCode(), emergencyCallResponse.getDetails().get(position)));
            }
        });

    }

    @Override
    public int getItemCount() {
        return this.emergencyCallResponse.getDetails().size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_phone)
        CustomTextView tv_phone;
        @BindView(R.id.ll_call)
        LinearLayout ll_call;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
