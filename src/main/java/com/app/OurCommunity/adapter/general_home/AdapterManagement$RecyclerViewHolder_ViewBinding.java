/*
 * Connects the nine view fields of a management row holder to views found by id inside the row,
 * and later releases them. The constructor looks up each id in the source view and assigns it to
 * the holder. unbind nulls the same fields and drops the stored holder, so the two must run in
 * that order and unbind only once.
 */
package com.app.OurCommunity.adapter.general_home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class AdapterManagement$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder; null means the bindings were already cleared.
   */
  private AdapterManagement.RecyclerViewHolder target;

  @UiThread
  public AdapterManagement$RecyclerViewHolder_ViewBinding(AdapterManagement.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row or the view is not of the given class;
    // the quoted text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", CustomTextView.class);
    target.phone_no = Utils.findRequiredViewAsType(source, R.id.phone_no, "field 'phone_no'", CustomTextView.class);
    target.tv_unit_no = Utils.findRequiredViewAsType(source, R.id.tv_unit_no, "field 'tv_unit_no'", CustomTextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", CustomTextView.class);
    // The view id here is messages, while the field is ll_message.
    target.ll_message = Utils.findRequiredViewAsType(source, R.id.messages, "field 'll_message'", LinearLayout.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", LinearLayout.class);
    target.ll_unitno = Utils.findRequiredViewAsType(source, R.id.ll_unitno, "field 'll_unitno'", LinearLayout.class);
    target.ll_calling = Utils.findRequiredViewAsType(source, R.id.ll_calling, "field 'll_calling'", LinearLayout.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterManagement.RecyclerViewHolder target = this.target;
    // A second unbind throws here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone_no = null;
    target.tv_unit_no = null;
    target.tv_info = null;
    target.ll_message = null;
    target.call = null;
    target.ll_unitno = null;
    target.ll_calling = null;
    target.ll_info = null;
  }
}
