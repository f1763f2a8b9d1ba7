/*
 * Fills the four @BindView fields of PeopleSearchFragment from its inflated layout and clears them
 * again. The constructor looks up each view by id with findRequiredViewAsType, which fails when a
 * view is missing or of another type. unbind nulls the fields and works once; a second call throws
 * IllegalStateException.
 */
package com.app.OurCommunity.view.fragment.search;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.other.MyEditView;

public class PeopleSearchFragment_ViewBinding implements Unbinder {
  private PeopleSearchFragment target;

  @UiThread
  public PeopleSearchFragment_ViewBinding(PeopleSearchFragment target, View source) {
    this.target = target;

    // The quoted field name goes into the failure message and names the binding that broke.
    target.rv_property_result = Utils.findRequiredViewAsType(source, R.id.rv_property_result, "field 'rv_property_result'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", CustomTextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", MyEditView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind reaches the check above.
    this.target = null;

    target.rv_property_result = null;
    target.nodata = null;
    target.et_search = null;
    target.iv_search = null;
  }
}
