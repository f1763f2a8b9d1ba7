/*
 * Connects the three views of a contracted-provider row to the fields of
 * AdapterContractedProvider.RecyclerViewHolder by id, and later nulls them again. The constructor
 * fills the fields at once, and unbind undoes that for the same holder.
 */
package com.app.OurCommunity.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterContractedProvider$RecyclerViewHolder_ViewBinding implements Unbinder {
  private AdapterContractedProvider.RecyclerViewHolder target;

  @UiThread
  public AdapterContractedProvider$RecyclerViewHolder_ViewBinding(
      AdapterContractedProvider.RecyclerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or belongs to another view type, and the
    // quoted field name is used in that error.
    target.imgCurSerIcon = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imgCurSerIcon'", CircleImageView.class);
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", LinearLayout.class);
    target.tvCurrentSerName = Utils.findRequiredViewAsType(source, R.id.tvCurrentSerName, "field 'tvCurrentSerName'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterContractedProvider.RecyclerViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCurSerIcon = null;
    target.layout_main = null;
    target.tvCurrentSerName = null;
  }
}
