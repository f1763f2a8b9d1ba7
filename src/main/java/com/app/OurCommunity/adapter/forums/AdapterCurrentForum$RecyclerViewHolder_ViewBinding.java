/*
 * Connects the views of one forum row to the fields of an AdapterCurrentForum holder, and later
 * disconnects them. The constructor stores each view found in source by id in the matching holder
 * field. unbind clears those fields and drops the target, so a binding can be unbound only once.
 * Unlike the closed-forum binding, it does not look up shaded_bg.
 */
package com.app.OurCommunity.adapter.forums;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class AdapterCurrentForum$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AdapterCurrentForum.RecyclerViewHolder target;

  public AdapterCurrentForum$RecyclerViewHolder_ViewBinding(AdapterCurrentForum.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing from source or the view has another class.
    // The row layout must supply all nine ids.
    target.mNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'mNotificationTitle'", CustomTextView.class);
    target.moreview = Utils.findRequiredViewAsType(source, R.id.moreview, "field 'moreview'", LinearLayout.class);
    target.fetchmore = Utils.findRequiredViewAsType(source, R.id.fetchmore, "field 'fetchmore'", CustomTextView.class);
    target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescriptionTv'", CustomTextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", CustomTextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", CustomTextView.class);
    target.tvTicketNo = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tvTicketNo'", CustomTextView.class);
    target.tvTicketStatus = Utils.findRequiredViewAsType(source, R.id.tv_ticket_status, "field 'tvTicketStatus'", CustomTextView.class);
    // This lookup has no type check because pink_circle is declared as a plain View.
    target.pink_circle = Utils.findRequiredView(source, R.id.pink_circle, "field 'pink_circle'");
  }

  @Override
  public void unbind() {
    AdapterCurrentForum.RecyclerViewHolder target = this.target;
    // A repeated unbind fails here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotificationTitle = null;
    target.moreview = null;
    target.fetchmore = null;
    target.mDescriptionTv = null;
    target.tv_date = null;
    target.tvNew = null;
    target.tvTicketNo = null;
    target.tvTicketStatus = null;
    target.pink_circle = null;
  }
}
