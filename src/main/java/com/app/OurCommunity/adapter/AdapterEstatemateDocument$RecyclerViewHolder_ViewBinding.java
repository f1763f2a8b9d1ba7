/*
 * Finds the single name text view of one document row by id and assigns it to the holder's
 * tvSelComplex field. On unbind it sets that field back to null.
 */
package com.app.OurCommunity.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class AdapterEstatemateDocument$RecyclerViewHolder_ViewBinding implements Unbinder {
  private AdapterEstatemateDocument.RecyclerViewHolder target;

  public AdapterEstatemateDocument$RecyclerViewHolder_ViewBinding(AdapterEstatemateDocument.RecyclerViewHolder target,
      View source) {
    this.target = target;

    target.tvSelComplex = Utils.findRequiredViewAsType(source, R.id.tvSelComplex, "field 'tvSelComplex'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    AdapterEstatemateDocument.RecyclerViewHolder target = this.target;
    // Rejects a repeated unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelComplex = null;
  }
}
