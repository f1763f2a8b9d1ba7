/*
 * Binds the five view fields of a visitor-list row holder from its row view, and clears them again
 * on unbind. The constructor looks up each view by id and expected type, and Butter Knife's
 * `Utils` throws if a view is missing or has the wrong type. Unbind works only once: a second call
 * finds `target` already null and throws `IllegalStateException`.
 */
package com.app.OurCommunity.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class AdapterVisitorList$RecyclerViewHolder_ViewBinding implements Unbinder {
  private AdapterVisitorList.RecyclerViewHolder target;

  public AdapterVisitorList$RecyclerViewHolder_ViewBinding(
      AdapterVisitorList.RecyclerViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", CustomTextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", CustomTextView.class);
    target.numberid = Utils.findRequiredViewAsType(source, R.id.numberid, "field 'numberid'", CustomTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", CustomTextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterVisitorList.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.number = null;
    target.numberid = null;
    target.date = null;
    target.edit = null;
  }
}
