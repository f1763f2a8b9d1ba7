/*
 * Shows voting items as rows, each with a coloured marker next to its vote text. Binding reads the
 * item at the row position from the list passed to the constructor and recolours the marker's
 * background with the item's colour. The list is read directly, so the adapter only shows later
 * changes to it when it is notified of them.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.model.VotingItemList;
import com.app.OurCommunity.other.CustomTextView;

import java.util.List;

public class AdapterVotingListOptions extends RecyclerView.Adapter<AdapterVotingListOptions.RecyclerViewHolder> {


    List<VotingItemList> votingItemLists;
    Context context;
    LayoutInflater inflater;

    public AdapterVotingListOptions(Context context,List<VotingItemList> votingItemLists){

        this.votingItemLists = votingItemLists;
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view = inflater.inflate(R.layout.adapter_voting_options,parent,false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterVotingListOptions.RecyclerViewHolder recyclerViewHolder, int position) {

        // The marker's background must be a `GradientDrawable`, such as a shape drawable, or this
        // cast throws `ClassCastException`. `setColor` then fills it with the item's colour value.
        GradientDrawable bgShape = (GradientDrawable) recyclerViewHolder.colorView.getBackground();
        bgShape.setColor(votingItemLists.get(position).getColor());

        recyclerViewHolder.customTextView.setText(votingItemLists.get(position).getVote());
    }

    @Override
    public int getItemCount() {
        return votingItemLists.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.color_view)
        View colorView;

        @BindView(R.id.tv_voting_text)
        CustomTextView customTextView;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
