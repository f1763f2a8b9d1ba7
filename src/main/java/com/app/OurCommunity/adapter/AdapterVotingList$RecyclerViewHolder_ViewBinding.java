/*
 * Binds and clears the option text and option-number label of a voting-list row holder. The
 * constructor looks up both views by id as TextViews. Unbind nulls both fields, and a second call
 * throws `IllegalStateException` because `target` is already null.
 */
package com.app.OurCommunity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;

public class AdapterVotingList$RecyclerViewHolder_ViewBinding implements Unbinder {
  private AdapterVotingList.RecyclerViewHolder target;

  public AdapterVotingList$RecyclerViewHolder_ViewBinding(AdapterVotingList.RecyclerViewHolder target,
      View source) {
    this.target = target;

    target.votingOptions = Utils.findRequiredViewAsType(source, R.id.voting_option, "field 'votingOptions'", TextView.class);
    target.voting_option_count = Utils.findRequiredViewAsType(source, R.id.voting_option_count, "field 'voting_option_count'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterVotingList.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.votingOptions = null;
    target.voting_option_count = null;
  }
}
