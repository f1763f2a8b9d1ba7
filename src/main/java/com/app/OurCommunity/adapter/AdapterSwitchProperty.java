/*
 * Lists properties as tappable labels and highlights the one last tapped. A tap records the row in
 * selectedPosition, redraws all rows so only that row gets the light-green background, then
 * reports the position and the property's numeric id to the OnSwitchPropertyClick callback.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.OnSwitchPropertyClick;
import com.app.OurCommunity.response.login.Datum;

import java.util.List;

public class AdapterSwitchProperty extends RecyclerView.Adapter<AdapterSwitchProperty.RecyclerViewHolder> {

    Context context;
    LayoutInflater inflater;
    List<Datum> data;
    OnSwitchPropertyClick onSwitchPropertyClick;
    /**
     * -1 means no row is highlighted, so every row starts with the oval background.
     */
    int selectedPosition = -1;

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.propertyname);
        }
    }

    public AdapterSwitchProperty(Context context, List<Datum> data, OnSwitchPropertyClick onSwitchPropertyClick) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.onSwitchPropertyClick = onSwitchPropertyClick;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.adapterswitch_property, parent, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int pos) {

        if (data.size() > 0) {
            // The label is the property number, a space, then the estate name, e.g. "12 Hillside".
            holder.textView.setText(data.get(pos).getPropertyNumber() + " " + data.get(pos).getEstatename());
        }

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = pos;
                // Rebinding every row is what moves the highlight: the previously selected row
                // falls into the else branch below and gets the oval background back.
                notifyDataSetChanged();

                // The id is parsed from a string, so a non-numeric id throws NumberFormatException
                // here, after the highlight has already moved.
                onSwitchPropertyClick.OnPropertyClick(pos, Integer.parseInt(data.get(pos).getId()));
            }
        });


        /*----------highlighting selected position----------*/
        if (selectedPosition == pos) {
            holder.textView.setBackgroundResource(R.drawable.btn_light_green);
        } else {
            holder.textView.setBackgroundResource(R.drawable.btn_green_oval_new);
        }

    }


    @Override
    public int getItemCount() {
        return data.size();
    }
}
