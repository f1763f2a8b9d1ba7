/*
 * Wires the view holder's four fields to views found by id in the row layout, and later clears
 * them again. The constructor resolves each view with findRequiredViewAsType, which fails at once
 * if an id is missing or the view has the wrong type. unbind drops the holder reference and nulls
 * every field, and it may run only once.
 */
package com.app.OurCommunity.adapter.facility;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class AdapterFacilityContact$RecyclerViewHolder_ViewBinding implements Unbinder {
  private AdapterFacilityContact.RecyclerViewHolder target;

  public AdapterFacilityContact$RecyclerViewHolder_ViewBinding(
      AdapterFacilityContact.RecyclerViewHolder target, View source) {
    this.target = target;

    target.iv_calling = Utils.findRequiredViewAsType(source, R.id.iv_calling, "field 'iv_calling'", ImageView.class);
    target.facility_name = Utils.findRequiredViewAsType(source, R.id.facility_name, "field 'facility_name'", CustomTextView.class);
    target.facility_mail = Utils.findRequiredViewAsType(source, R.id.facility_mail, "field 'facility_mail'", CustomTextView.class);
    target.facility_desp = Utils.findRequiredViewAsType(source, R.id.facility_desp, "field 'facility_desp'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    AdapterFacilityContact.RecyclerViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_calling = null;
    target.facility_name = null;
    target.facility_mail = null;
    target.facility_desp = null;
  }
}
