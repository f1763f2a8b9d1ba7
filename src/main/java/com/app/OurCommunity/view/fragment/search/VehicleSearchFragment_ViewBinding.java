/*
 * Binds the vehicle search fragment's four views from its layout into the fragment's fields by id,
 * failing through findRequiredViewAsType if any is missing. unbind nulls those fields and the
 * stored target, so the fragment drops its view references. Because the target is cleared, a
 * second unbind call throws IllegalStateException rather than running again.
 */
package com.app.OurCommunity.view.fragment.search;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.other.MyEditView;

public class VehicleSearchFragment_ViewBinding implements Unbinder {
  private VehicleSearchFragment target;

  public VehicleSearchFragment_ViewBinding(VehicleSearchFragment target, View source) {
    this.target = target;

    target.rv_property_result = Utils.findRequiredViewAsType(source, R.id.rv_property_result, "field 'rv_property_result'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", MyEditView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    VehicleSearchFragment target = this.target;
    // Guards against unbinding twice: a null target means bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the old views be released with their layout.
    target.rv_property_result = null;
    target.et_search = null;
    target.iv_search = null;
    target.nodata = null;
  }
}
