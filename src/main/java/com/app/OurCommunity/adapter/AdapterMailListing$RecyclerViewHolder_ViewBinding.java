/*
 * Wires the seven views of an AdapterMailListing row holder for ButterKnife. The constructor finds
 * each view in the row by id and assigns it to the matching holder field, and unbind() sets every
 * one of those fields back to null, so the holder no longer references the views.
 */
package com.app.OurCommunity.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class AdapterMailListing$RecyclerViewHolder_ViewBinding implements Unbinder {
  private AdapterMailListing.RecyclerViewHolder target;

  @UiThread
  public AdapterMailListing$RecyclerViewHolder_ViewBinding(AdapterMailListing.RecyclerViewHolder target,
      View source) {
    this.target = target;

    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", CustomTextView.class);
    target.tv_forum = Utils.findRequiredViewAsType(source, R.id.tv_forum, "field 'tv_forum'", CustomTextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", CustomTextView.class);
    target.emailid = Utils.findRequiredViewAsType(source, R.id.emailid, "field 'emailid'", CustomTextView.class);
    target.email_address = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'email_address'", CustomTextView.class);
    // pink_circle is looked up as a plain View, with no cast to a widget type.
    target.pink_circle = Utils.findRequiredView(source, R.id.pink_circle, "field 'pink_circle'");
    // The holder field tv_label is filled from the view with id tvNew, so the field name and the
    // id differ here.
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tv_label'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterMailListing.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subject = null;
    target.tv_forum = null;
    target.tv_date = null;
    target.emailid = null;
    target.email_address = null;
    target.pink_circle = null;
    target.tv_label = null;
  }
}
