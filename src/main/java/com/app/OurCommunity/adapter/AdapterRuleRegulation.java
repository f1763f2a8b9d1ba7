/*
 * Binds rule and regulation files to rows of adapter_rules_regulation. Each row shows the file's
 * name and forwards taps to the OnPdfClick callback given to the constructor.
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
import com.app.OurCommunity.interfaces.signup.OnPdfClick;
import com.app.OurCommunity.response.signup.RrFile;

import java.util.List;

/**
 * Lists the estate's rule and regulation files by file name. Tapping a row hands its position
 * and file name to OnPdfClick, which opens the document.
 */
public class AdapterRuleRegulation extends RecyclerView.Adapter<AdapterRuleRegulation.RecyclerViewHolder> {

    Context context;
    LayoutInflater inflater;
    List<RrFile> files;
    /**
     * Must be non-null, because each row's listener calls it without a check.
     */
    OnPdfClick onPdfClick;

    public AdapterRuleRegulation(Context context, List<RrFile> files, OnPdfClick onPdfClick) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.files = files;
        this.onPdfClick = onPdfClick;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_rules_regulation, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
        // The name from getRrFiles is both the row's text and the value passed on a tap.
        holder.tvSelComplex.setText(files.get(position).getRrFiles());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read again at click time using the bound position, so the name
                // passed is whatever sits at that index when the row is tapped.
                onPdfClick.pdfClick(position, files.get(position).getRrFiles());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since size() is called on it directly.
        return files.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvSelComplex;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvSelComplex = (TextView) itemView.findViewById(R.id.tvSelComplex);
        }
    }
}
