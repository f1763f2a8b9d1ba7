/*
 * Looks up each view of a completed-task row by its resource id and stores it in the matching
 * field of the row holder. Later, unbind clears those same fields. The constructor must run before
 * the holder's fields are used, and unbind may run only once.
 */
package com.app.OurCommunity.adapter.todotask;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class AdapterToDO_Complete$RecyclerViewHolder_ViewBinding implements Unbinder {
  private AdapterToDO_Complete.RecyclerViewHolder target;

  public AdapterToDO_Complete$RecyclerViewHolder_ViewBinding(
      AdapterToDO_Complete.RecyclerViewHolder target, View source) {
    this.target = target;

    // Each lookup fails right away if the id is missing from the layout or the view is not of the
    // requested class. The quoted text names the field in that error.
    target.mNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'mNotificationTitle'", CustomTextView.class);
    target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescriptionTv'", CustomTextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", CustomTextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", CustomTextView.class);
    target.tvTicketNo = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tvTicketNo'", CustomTextView.class);
    target.tv_ticket_status = Utils.findRequiredViewAsType(source, R.id.tv_ticket_status, "field 'tv_ticket_status'", CustomTextView.class);
    target.task_lay = Utils.findRequiredViewAsType(source, R.id.task_lay, "field 'task_lay'", FrameLayout.class);
    target.shadedBg = Utils.findRequiredViewAsType(source, R.id.shaded_bg, "field 'shadedBg'", LinearLayout.class);
    // pink_circle is fetched as a plain View, so no class check is made for it.
    target.pink_circle = Utils.findRequiredView(source, R.id.pink_circle, "field 'pink_circle'");
  }

  @Override
  public void unbind() {
    AdapterToDO_Complete.RecyclerViewHolder target = this.target;
    // Nulling target first makes a second unbind call throw rather than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null lets the holder drop its references to the row's views.
    target.mNotificationTitle = null;
    target.mDescriptionTv = null;
    target.tv_date = null;
    target.tvNew = null;
    target.tvTicketNo = null;
    target.tv_ticket_status = null;
    target.task_lay = null;
    target.shadedBg = null;
    target.pink_circle = null;
  }
}
