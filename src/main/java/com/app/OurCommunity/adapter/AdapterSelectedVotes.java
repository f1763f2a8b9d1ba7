/*
 * Shows the options of the first request detail in a voting response as a single-choice list.
 * selectedPosition marks the chosen row with the selected icon and every other row with the
 * unselected one. When showCount is true, each row shows its vote total and ignores taps.
 * Otherwise a tap records the choice, reports it through OnSubmitVoteClick and redraws all rows.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.voting.OnSubmitVoteClick;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.RequestDetail;
import com.app.OurCommunity.response.tickets.voting.Option;
import com.app.OurCommunity.response.tickets.voting.VotingDetailResponse;

public class AdapterSelectedVotes extends RecyclerView.Adapter<AdapterSelectedVotes.ViewHolder> {
    VotingDetailResponse votingDetailResponse;
    Context context;
    OnSubmitVoteClick onSubmitVoteClick;
    boolean showCount;
    /**
     * A starting value outside the option range, such as -1, leaves every row unselected.
     */
    int selectedPosition;

    public AdapterSelectedVotes(Context context, VotingDetailResponse votingDetailResponse, OnSubmitVoteClick onSubmitVoteClick, boolean showCount, int selectedPosition) {
        this.context = context;
        this.votingDetailResponse = votingDetailResponse;
        this.onSubmitVoteClick = onSubmitVoteClick;
        this.showCount = showCount;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_selected_vote, parent,
                false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Only request detail 0 is read, so the response must hold at least one detail.
        // Backslashes are stripped from the option text.
        holder.tvVoteIid.setText(((Option) ((RequestDetail) votingDetailResponse.getRequestDetails().get(0)).getOptions().get(position)).getOption().replace("\\", ""));
        if (selectedPosition == position) {
            holder.ivSelected.setVisibility(View.VISIBLE);
            holder.ivUnselected.setVisibility(View.GONE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
            holder.ivUnselected.setVisibility(View.VISIBLE);

        }
        // showCount is set once in the constructor, so a holder is never rebound in the other mode
        // and no listener needs removing. An option with totalcount 4 shows "4 Votes".
        if (showCount) {
            holder.tvVoteCount.setText(((Option) ((RequestDetail) votingDetailResponse.getRequestDetails().get(0)).getOptions().get(position)).getTotalcount() + " Votes");
        } else {
            holder.voteLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // selectedPosition is updated before notifyDataSetChanged, so the rebind moves
                    // the selected icon: the tapped row shows it and the previously chosen row
                    // goes back to unselected.
                    selectedPosition = position;
                    onSubmitVoteClick.onSubmitVoteClick(position);
                    AdapterSelectedVotes.this.notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The row count is the option count of detail 0, which matches what onBindViewHolder
        // reads.
        return ((RequestDetail) votingDetailResponse.getRequestDetails().get(0)).getOptions().size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvVoteCount, tvVoteIid;
        ImageView ivSelected, ivUnselected;
        RelativeLayout voteLay;

        public ViewHolder(View v) {
            super(v);
            tvVoteCount = (TextView) v.findViewById(R.id.tv_vote_count);
            tvVoteIid = (TextView) v.findViewById(R.id.tv_vote_id);
            ivSelected = (ImageView) v.findViewById(R.id.iv_selected);
            voteLay = (RelativeLayout) v.findViewById(R.id.vote_lay);
            ivUnselected = (ImageView) v.findViewById(R.id.iv_un_selected);
        }
    }
}
