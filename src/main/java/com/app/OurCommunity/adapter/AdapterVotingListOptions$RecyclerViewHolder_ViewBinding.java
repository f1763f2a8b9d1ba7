/*
 * Binds and clears the colour marker and vote text of a voting-options row holder. The marker is
 * looked up as a plain View and the text as a `CustomTextView`, with Butter Knife throwing if
 * either is missing. Unbind nulls both fields and throws `IllegalStateException` on a second call.
 */
package com.app.OurCommunity.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class AdapterVotingListOptions$RecyclerViewHolder_ViewBinding implements Unbinder {
  private AdapterVotingListOptions.RecyclerViewHolder target;

  public AdapterVotingListOptions$RecyclerViewHolder_ViewBinding(
      AdapterVotingListOptions.RecyclerViewHolder target, View source) {
    this.target = target;

    target.colorView = Utils.findRequiredView(source, R.id.color_view, "field 'colorView'");
    target.customTextView = Utils.findRequiredViewAsType(source, R.id.tv_voting_text, "field 'customTextView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    AdapterVotingListOptions.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorView = null;
    target.customTextView = null;
  }
}
