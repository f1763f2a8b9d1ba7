/*
 * Connects the views of one forum row to the fields of an AdapterCloseForum holder, and later
 * disconnects them. The constructor looks up each view in source by its id and stores it in the
 * matching holder field. unbind clears the same fields and drops the target, so each binding can
 * be unbound only once.
 */
package com.app.OurCommunity.adapter.forums;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class AdapterCloseForum$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs. After that it is null, which is how a second unbind call is
   * detected.
   */
  private AdapterCloseForum.RecyclerViewHolder target;

  public AdapterCloseForum$RecyclerViewHolder_ViewBinding(AdapterCloseForum.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source lacks the id or the view is not of the
    // requested class. The inflated row layout must therefore contain all ten ids.
    target.mNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'mNotificationTitle'", CustomTextView.class);
    target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescriptionTv'", CustomTextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", CustomTextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", CustomTextView.class);
    target.tvTicketNo = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tvTicketNo'", CustomTextView.class);
    target.tvTicketStatus = Utils.findRequiredViewAsType(source, R.id.tv_ticket_status, "field 'tvTicketStatus'", CustomTextView.class);
    target.fetchmore = Utils.findRequiredViewAsType(source, R.id.fetchmore, "field 'fetchmore'", CustomTextView.class);
    target.moreview = Utils.findRequiredViewAsType(source, R.id.moreview, "field 'moreview'", LinearLayout.class);
    target.shaded_bg = Utils.findRequiredViewAsType(source, R.id.shaded_bg, "field 'shaded_bg'", LinearLayout.class);
    // This lookup has no type check because the holder declares pink_circle as a plain View.
    target.pink_circle = Utils.findRequiredView(source, R.id.pink_circle, "field 'pink_circle'");
  }

  @Override
  public void unbind() {
    AdapterCloseForum.RecyclerViewHolder target = this.target;
    // A second call fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotificationTitle = null;
    target.mDescriptionTv = null;
    target.tv_date = null;
    target.tvNew = null;
    target.tvTicketNo = null;
    target.tvTicketStatus = null;
    target.fetchmore = null;
    target.moreview = null;
    target.shaded_bg = null;
    target.pink_circle = null;
  }
}
