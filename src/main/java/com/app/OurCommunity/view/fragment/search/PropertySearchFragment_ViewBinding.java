/*
 * Binds the search fragment's four views from its inflated layout into the fragment's fields by
 * id, failing through findRequiredViewAsType if any is missing. unbind clears those fields and its
 * own target reference, so a second unbind call throws IllegalStateException instead of silently
 * succeeding. The binding holds the fragment only between construction and unbind.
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

public class PropertySearchFragment_ViewBinding implements Unbinder {
  private PropertySearchFragment target;

  public PropertySearchFragment_ViewBinding(PropertySearchFragment target, View source) {
    this.target = target;

    target.rv_property_result = Utils.findRequiredViewAsType(source, R.id.rv_property_result, "field 'rv_property_result'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", MyEditView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    PropertySearchFragment target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the fragment keeps no reference to a discarded
    // layout.
    target.rv_property_result = null;
    target.et_search = null;
    target.iv_search = null;
    target.nodata = null;
  }
}
