/*
 * Looks up the phone text view and call layout of one emergency-number row by id and stores them
 * in the holder's fields. On unbind it sets those fields back to null.
 */
package com.app.OurCommunity.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class AdapterEmergencyNo$RecyclerViewHolder_ViewBinding implements Unbinder {
  private AdapterEmergencyNo.RecyclerViewHolder target;

  public AdapterEmergencyNo$RecyclerViewHolder_ViewBinding(AdapterEmergencyNo.RecyclerViewHolder target,
      View source) {
    this.target = target;

    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", CustomTextView.class);
    target.ll_call = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'll_call'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterEmergencyNo.RecyclerViewHolder target = this.target;
    // A second unbind call fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.ll_call = null;
  }
}
