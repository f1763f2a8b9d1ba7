/*
 * Lists Document items as rows that show each name, and hands the tapped Document to an
 * OnDocumentClick listener. The constructor stores the list reference, so getItemCount, binding
 * and clicks all read that list's current contents. Rows use the adapter_rules_regulation layout.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.OnDocumentClick;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.home.Document;

import java.util.List;

public class AdapterEstatemateDocument extends RecyclerView.Adapter<AdapterEstatemateDocument.RecyclerViewHolder> {

    Context context;
    LayoutInflater inflater;
    OnDocumentClick onDocumentClick;
    List<Document> documents;

    public AdapterEstatemateDocument(Context context, List<Document> documents, OnDocumentClick onDocumentClick) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.onDocumentClick = onDocumentClick;
        this.documents = documents;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.adapter_rules_regulation, parent, false);
        return new RecyclerViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, final int position) {
        // Only getName is shown; the tapped Document's other fields reach the app only through the
        // click callback.
        holder.tvSelComplex.setText(documents.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, so the Document passed is whichever
                // one sits at that index when the tap happens.
                onDocumentClick.onDocumentClick(documents.get(position));

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows documents.size(), so an empty list shows no rows.
        return this.documents.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSelComplex)
        CustomTextView tvSelComplex;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
