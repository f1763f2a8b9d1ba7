/*
 * Shows a list of legal documents in a RecyclerView, one row per Data.Document, with the
 * document's file value as the row text. Rows are inflated from the rules-and-regulation layout,
 * and ButterKnife binds their views inside the holder. A tap on a row passes its position and its
 * document file to the OnPdfClick callback.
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
import com.app.OurCommunity.interfaces.signup.OnPdfClick;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.pulsefibre.Data;

import java.util.List;

public class AdapterLegalDoc extends RecyclerView.Adapter<AdapterLegalDoc.RecyclerViewHolder> {

    Context context;
    LayoutInflater inflater;
    OnPdfClick onPdfClick;
    /**
     * The list is kept by reference and its size drives getItemCount(), so changes made to it
     * elsewhere only show after a notify call on this adapter.
     */
    List<Data.Document> documents;


    public AdapterLegalDoc(Context context, List<Data.Document> documents, OnPdfClick onPdfClick) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.onPdfClick = onPdfClick;
        this.documents = documents;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_rules_regulation, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, final int position) {
        if (documents.size()>0){
            holder.tvSelComplex.setText(documents.get(position).getDocumentFile());

        }
        // The listener captures the position passed at bind time, so a tap reports the index this
        // row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPdfClick.pdfClick(position, documents.get(position).getDocumentFile());

            }
        });
    }

    @Override
    public int getItemCount() {
        return documents.size();

    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSelComplex)
        CustomTextView tvSelComplex;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
