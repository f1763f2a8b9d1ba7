/*
 * Shows a list of reminder labels, each with a tick icon whose visibility comes from one of two
 * caller-owned flag lists. When type equals "multi", ignoring case, taps toggle the matching flag
 * in tickCheckMultireminder and redraw all rows; otherwise tickCheckreminder is only read. Every
 * tap is reported to the listener as a 1-based number together with the row's text.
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

import java.util.ArrayList;
import java.util.List;

public class AdapterTodoReminder extends RecyclerView.Adapter<AdapterTodoReminder.ViewHolder> {
    Context context;
    List<String> subjectsList;
    private TaskAsignClick listener;
    int lastPosition = -1;
    ArrayList<Boolean> tickCheckreminder;
    String type;
    ArrayList<Boolean> tickCheckMultireminder;

    /**
     * Must be set before any tap, as onClick calls the listener with no null check.
     */
    public void setOnItemClickListener(TaskAsignClick listener) {
        this.listener = listener;
    }

    /**
     * The flag lists are stored as passed, so toggles made here are visible to the caller; each
     * must be at least as long as subjectsList, or binding throws.
     */
    public AdapterTodoReminder(Context myContext, List<String> subjectsList, String type,
                               ArrayList<Boolean> tickCheckreminder,
                               ArrayList<Boolean> tickCheckMultireminder) {
        this.context = myContext;
        this.type = type;
        this.subjectsList = subjectsList;
        this.tickCheckreminder = tickCheckreminder;
        this.tickCheckMultireminder = tickCheckMultireminder;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_unit, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.mUnitidTv.setText(subjectsList.get(position));

        // type must be non-null because equalsIgnoreCase is called on it.
        if (type.equalsIgnoreCase("multi")) {
            if (tickCheckMultireminder.get(position)) {
                holder.mSelectedIv.setVisibility(View.VISIBLE);
            } else {
                holder.mSelectedIv.setVisibility(View.GONE);
            }
        } else {
            if (tickCheckreminder.get(position)) {
                holder.mSelectedIv.setVisibility(View.VISIBLE);
            } else {
                holder.mSelectedIv.setVisibility(View.GONE);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equalsIgnoreCase("multi")) {
                    if (tickCheckMultireminder.get(position)) {
                        holder.mSelectedIv.setVisibility(View.GONE);
                        tickCheckMultireminder.set(position, false);
                    } else {
                        tickCheckMultireminder.set(position, true);
                        holder.mSelectedIv.setVisibility(View.VISIBLE);
                    }

                    // Rebinding every row makes the icons match the flags again after the direct
                    // visibility change above.
                    notifyDataSetChanged();
                }
                lastPosition = position;
                // Passes position plus one, so the first row reports 1, along with the label text
                // read back from the row view, which is subjectsList.get(position) as set in this
                // bind.
                listener.onItemClick((position + 1), holder.mUnitidTv.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return subjectsList.size();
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
