/*
 * Binds the one image view of a feed-filter row, found by id tv_iconapi, into the holder and
 * releases it on unbind. Each binding object can be unbound only once.
 */
package com.app.OurCommunity.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;

public class AdapterFeedFilterList$RecyclerViewHolder_ViewBinding implements Unbinder {
  private AdapterFeedFilterList.RecyclerViewHolder target;

  public AdapterFeedFilterList$RecyclerViewHolder_ViewBinding(AdapterFeedFilterList.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // The found view must be an ImageView, as the class argument requires.
    target.tv_iconapi = Utils.findRequiredViewAsType(source, R.id.tv_iconapi, "field 'tv_iconapi'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterFeedFilterList.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_iconapi = null;
  }
}
