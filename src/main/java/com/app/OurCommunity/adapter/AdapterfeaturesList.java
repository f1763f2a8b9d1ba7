/*
 * Binds upcoming features to rows of row_features_list. onBindViewHolder copies one feature's
 * title and description into the holder's two text views after removing backslashes.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.response.upcommingfeatures.Feature;

import java.util.List;

/**
 * Read-only list of upcoming features: title and description.
 */
public class AdapterfeaturesList extends RecyclerView.Adapter<AdapterfeaturesList.RecyclerViewHolder> {

    Context context;
    LayoutInflater inflater;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    List<Feature> features;

    public AdapterfeaturesList(Context context, List<Feature> features) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.features = features;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_features_list, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        Feature feature = features.get(position);
        // A null title shows blank rather than throwing, and "It\'s" shows as "It's".
        holder.tv_title.setText(feature.getTitle() == null ? "" : feature.getTitle().replace("\\", ""));
        // The description gets the same null handling and backslash removal as the title.
        holder.tv_description.setText(feature.getDescription() == null ? "" : feature.getDescription().replace("\\", ""));
    }

    @Override
    public int getItemCount() {
        return features == null ? 0 : features.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_description;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_description = (TextView) itemView.findViewById(R.id.tv_description);
        }
    }
}
