/*
 * Lists people by name and surname for task assignment, each with a tick icon. The type string
 * picks the mode: "multi", in any letter case, reads and toggles tickCheckMulti, while any other
 * value only reads tickCheck. Both flag lists come from the caller and are indexed by row
 * position, and each tap is reported to the listener with the person's id, role and name.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.TaskAsignClick;
import com.app.OurCommunity.response.todotask.Datum;

import java.util.ArrayList;
import java.util.List;

public class AdapterTaskAsign extends RecyclerView.Adapter<AdapterTaskAsign.ViewHolder> {
    private TaskAsignClick listener;
    Context context;
    List<Datum> data;
    /**
     * Both initial lists are replaced by the constructor arguments, which must each hold at least
     * as many entries as data, or get(position) throws during binding.
     */
    ArrayList<Boolean> tickCheck = new ArrayList<>();
    ArrayList<Boolean> tickCheckMulti = new ArrayList<>();
    int lastPosition = -1;
    String type;

    public AdapterTaskAsign(Context myContext, List<Datum> data, String type, ArrayList<Boolean> tickCheck,
                            ArrayList<Boolean> tickCheckMulti) {
        context = myContext;
        this.type = type;
        this.data = data;
        this.tickCheck = tickCheck;
        this.tickCheckMulti = tickCheckMulti;
    }

    /**
     * Must be called before the first tap, since onClick calls the listener without a null check.
     */
    public void setOnItemClickListener(TaskAsignClick listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_unit, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mUnitidTv.setText(data.get(position).getName() + " " + data.get(position).getSurName());

        // type must not be null, as equalsIgnoreCase is called on it for every row.
        if (type.equalsIgnoreCase("multi")) {
            if (tickCheckMulti.get(position)) {
                holder.mSelectedIv.setVisibility(View.VISIBLE);
            } else {
                holder.mSelectedIv.setVisibility(View.GONE);
            }
        } else {
            if (tickCheck.get(position)) {
                holder.mSelectedIv.setVisibility(View.VISIBLE);
            } else {
                holder.mSelectedIv.setVisibility(View.GONE);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In multi mode a tap flips the flag, e.g. false becomes true and the tick shows,
                // and notifyDataSetChanged then rebinds all rows from the flags. This adapter
                // never writes tickCheck, so in single mode the tick changes only when another
                // holder of that list updates it and refreshes the adapter.
                if (type.equalsIgnoreCase("multi")) {

                    if (tickCheckMulti.get(position)) {
                        holder.mSelectedIv.setVisibility(View.GONE);
                        tickCheckMulti.set(position, false);
                    } else {
                        tickCheckMulti.set(position, true);
                        holder.mSelectedIv.setVisibility(View.VISIBLE);
                    }

                    notifyDataSetChanged();
                }
                lastPosition = position;
                // Id, role and name are read from data at tap time using the position captured at
                // bind.
                listener.onItemClick(v, data.get(position).getId(), data.get(position).getUserRole(), data.get(position).getName());
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mUnitidTv;
        ImageView mSelectedIv;

        public ViewHolder(View v) {
            super(v);

            mUnitidTv = (TextView) v.findViewById(R.id.tv_unitid);
            mSelectedIv = (ImageView) v.findViewById(R.id.iv_selected);
        }
    }
}
