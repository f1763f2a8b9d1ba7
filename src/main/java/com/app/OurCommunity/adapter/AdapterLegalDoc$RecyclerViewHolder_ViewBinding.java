/*
 * Binds and releases the single text view of an AdapterLegalDoc row holder for ButterKnife: the
 * constructor looks up tvSelComplex in the row view and stores it on the holder, and unbind()
 * clears it again.
 */
package com.app.OurCommunity.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class AdapterLegalDoc$RecyclerViewHolder_ViewBinding implements Unbinder {
  private AdapterLegalDoc.RecyclerViewHolder target;

  @UiThread
  public AdapterLegalDoc$RecyclerViewHolder_ViewBinding(AdapterLegalDoc.RecyclerViewHolder target,
      View source) {
    this.target = target;

    target.tvSelComplex = Utils.findRequiredViewAsType(source, R.id.tvSelComplex, "field 'tvSelComplex'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterLegalDoc.RecyclerViewHolder target = this.target;
    // A second unbind() call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelComplex = null;
  }
}
