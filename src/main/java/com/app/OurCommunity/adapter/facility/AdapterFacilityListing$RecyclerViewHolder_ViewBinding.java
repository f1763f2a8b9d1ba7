/*
 * Connects the facility listing view holder's five fields to the views with matching ids in a row,
 * and clears them again. findRequiredViewAsType fails right away when an id is absent or the view
 * has another type, and names the field in its message. unbind releases the holder and nulls each
 * field, and a second call throws because target is already null.
 */
package com.app.OurCommunity.adapter.facility;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class AdapterFacilityListing$RecyclerViewHolder_ViewBinding implements Unbinder {
  private AdapterFacilityListing.RecyclerViewHolder target;

  public AdapterFacilityListing$RecyclerViewHolder_ViewBinding(
      AdapterFacilityListing.RecyclerViewHolder target, View source) {
    this.target = target;

    target.facility_pic = Utils.findRequiredViewAsType(source, R.id.facility_pic, "field 'facility_pic'", ImageView.class);
    target.iv_calling = Utils.findRequiredViewAsType(source, R.id.iv_calling, "field 'iv_calling'", ImageView.class);
    target.iv_info = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'iv_info'", ImageView.class);
    target.facility_name = Utils.findRequiredViewAsType(source, R.id.facility_name, "field 'facility_name'", CustomTextView.class);
    target.start_end_time = Utils.findRequiredViewAsType(source, R.id.start_end_time, "field 'start_end_time'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    AdapterFacilityListing.RecyclerViewHolder target = this.target;
    // Clearing target before the fields lets this guard catch any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facility_pic = null;
    target.iv_calling = null;
    target.iv_info = null;
    target.facility_name = null;
    target.start_end_time = null;
  }
}
