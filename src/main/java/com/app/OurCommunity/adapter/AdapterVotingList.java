/*
 * Shows each voting option as a row with an "Option N:" label and the option text. A tap on the
 * text reports the row position to the `OnVotingItemClick` callback. `optionsList` is read by
 * position at bind time, and its size is the item count.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.OnVotingItemClick;

import java.util.List;

public class AdapterVotingList extends RecyclerView.Adapter<AdapterVotingList.RecyclerViewHolder> {

    Context context;
    List<String> optionsList;
    LayoutInflater inflater;
    OnVotingItemClick onVotingItemClick;

    public AdapterVotingList(Context context, List<String> optionsList, OnVotingItemClick onVotingItemClick) {

        inflater = LayoutInflater.from(context);
        this.context = context;
        this.optionsList = optionsList;
        this.onVotingItemClick = onVotingItemClick;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.adapter_voting_option,parent,false);
        return new RecyclerViewHolder(view) ;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {

        // Every backslash is removed before display, so the stored text `It\'s` shows as `It's`.
        holder.votingOptions.setText(optionsList.get(position).replace("\\",""));
        // The label is one-based, so position 0 reads "Option 1:".
        holder.voting_option_count.setText("Option "+ (position+1) +":");

        // Only the option text responds to taps, not the whole row, and the position is the one
        // captured at bind time.
        holder.votingOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onVotingItemClick.onVotingItemClick(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return optionsList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.voting_option)
        TextView votingOptions;

        @BindView(R.id.voting_option_count)
        TextView voting_option_count;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
