/*
 * Looks up six views by id inside a row view and stores them in the fields of an
 * AdapterVehicleListing row holder, then later sets those fields back to null. All lookups happen
 * in the constructor, so the holder is complete before use, and unbind may be called only once.
 */
package com.app.OurCommunity.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class AdapterVehicleListing$RecyclerViewHolder_ViewBinding implements Unbinder {
  private AdapterVehicleListing.RecyclerViewHolder target;

  public AdapterVehicleListing$RecyclerViewHolder_ViewBinding(
      AdapterVehicleListing.RecyclerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source lacks the id or the view is not the expected
    // type, so the row layout must supply all six ids.
    target.tv_vehicle_info_line_1 = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_info_line_1, "field 'tv_vehicle_info_line_1'", CustomTextView.class);
    target.tv_vehicle_info_line_2 = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_info_line_2, "field 'tv_vehicle_info_line_2'", CustomTextView.class);
    target.tv_vehicle_info_plate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_info_plate, "field 'tv_vehicle_info_plate'", CustomTextView.class);
    target.tv_vehicle_info_count = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_info_count, "field 'tv_vehicle_info_count'", CustomTextView.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterVehicleListing.RecyclerViewHolder target = this.target;
    // A repeated unbind throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so nothing stays held after unbind.
    this.target = null;

    target.tv_vehicle_info_line_1 = null;
    target.tv_vehicle_info_line_2 = null;
    target.tv_vehicle_info_plate = null;
    target.tv_vehicle_info_count = null;
    target.ll_edit = null;
    target.ll_delete = null;
  }
}
