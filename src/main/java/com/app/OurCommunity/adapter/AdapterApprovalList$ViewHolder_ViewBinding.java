/*
 * Connects each view field of an AdapterApprovalList.ViewHolder to the child view with the
 * matching id inside its row layout, and detaches them again. The constructor fills all twelve
 * fields in one pass with Butter Knife lookups that throw when an id is absent or the view has the
 * wrong type. unbind() sets the same twelve fields back to null. The two must run in that order,
 * and unbind() works only once per binding.
 */
package com.app.OurCommunity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class AdapterApprovalList$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind() sets it to null, which is how a second
   * unbind() call is detected.
   */
  private AdapterApprovalList.ViewHolder target;

  @UiThread
  public AdapterApprovalList$ViewHolder_ViewBinding(AdapterApprovalList.ViewHolder target,
      View source) {
    this.target = target;

    target.mNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'mNotificationTitle'", CustomTextView.class);
    target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescriptionTv'", CustomTextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", CustomTextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", CustomTextView.class);
    target.moreview = Utils.findRequiredViewAsType(source, R.id.moreview, "field 'moreview'", LinearLayout.class);
    target.tvTicketNo = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tvTicketNo'", CustomTextView.class);
    target.tvTicketStatus = Utils.findRequiredViewAsType(source, R.id.tv_ticket_status, "field 'tvTicketStatus'", CustomTextView.class);
    // Looked up without a type check, since pink_circle is declared as a plain View.
    target.pink_circle = Utils.findRequiredView(source, R.id.pink_circle, "field 'pink_circle'");
    target.delete_icon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'delete_icon'", ImageView.class);
    target.fetchmore = Utils.findRequiredViewAsType(source, R.id.fetchmore, "field 'fetchmore'", CustomTextView.class);
    target.view_foreground = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'view_foreground'", RelativeLayout.class);
    target.view_background = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'view_background'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterApprovalList.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer refers to the holder once unbinding
    // has started.
    this.target = null;

    target.mNotificationTitle = null;
    target.mDescriptionTv = null;
    target.tv_date = null;
    target.tvNew = null;
    target.moreview = null;
    target.tvTicketNo = null;
    target.tvTicketStatus = null;
    target.pink_circle = null;
    target.delete_icon = null;
    target.fetchmore = null;
    target.view_foreground = null;
    target.view_background = null;
  }
}
