/*
 * Supplies a fixed set of ten rows, each inflated from homefeed_filterlist with its image view
 * bound by ButterKnife. No data source is held, and onBindViewHolder sets nothing, so every row
 * shows the layout exactly as inflated. The context is used only to create the inflater.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;

public class AdapterFeedFilterList extends RecyclerView.Adapter<AdapterFeedFilterList.RecyclerViewHolder> {

    Context context;
    LayoutInflater inflater;

    public AdapterFeedFilterList(Context context) {

        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.homefeed_filterlist, parent, false);
        return new RecyclerViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        // The count is constant and independent of any data, so changing the number of rows means
        // changing this value.
        return 10;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_iconapi)
        ImageView tv_iconapi;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
