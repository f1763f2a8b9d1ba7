/*
 * Binds the twelve views of an AdapterNewGeneral notification row to its ViewHolder for
 * ButterKnife and clears them again. The constructor resolves each id in the row view and casts it
 * to CustomTextView, LinearLayout, RelativeLayout or ImageView, leaving pink_circle a plain View.
 * unbind() nulls the same fields and blocks a second call by clearing target first.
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

public class AdapterNewGeneral$ViewHolder_ViewBinding implements Unbinder {
  private AdapterNewGeneral.ViewHolder target;

  @UiThread
  public AdapterNewGeneral$ViewHolder_ViewBinding(AdapterNewGeneral.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is absent from the row
    // layout, so a layout edit that drops one of these ids breaks holder creation.
    target.mNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'mNotificationTitle'", CustomTextView.class);
    target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescriptionTv'", CustomTextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", CustomTextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", CustomTextView.class);
    target.tvTicketNo = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tvTicketNo'", CustomTextView.class);
    target.moreview = Utils.findRequiredViewAsType(source, R.id.moreview, "field 'moreview'", LinearLayout.class);
    target.pink_circle = Utils.findRequiredView(source, R.id.pink_circle, "field 'pink_circle'");
    target.tvTicketStatus = Utils.findRequiredViewAsType(source, R.id.tv_ticket_status, "field 'tvTicketStatus'", CustomTextView.class);
    target.fetchmore = Utils.findRequiredViewAsType(source, R.id.fetchmore, "field 'fetchmore'", CustomTextView.class);
    // view_foreground and view_background are public RelativeLayouts on the holder, so code
    // outside the adapter can reach them.
    target.view_foreground = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'view_foreground'", RelativeLayout.class);
    target.view_background = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'view_background'", RelativeLayout.class);
    target.delete_icon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'delete_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNewGeneral.ViewHolder target = this.target;
    // Because target is cleared before the fields, a repeated unbind() hits this check instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotificationTitle = null;
    target.mDescriptionTv = null;
    target.tv_date = null;
    target.tvNew = null;
    target.tvTicketNo = null;
    target.moreview = null;
    target.pink_circle = null;
    target.tvTicketStatus = null;
    target.fetchmore = null;
    target.view_foreground = null;
    target.view_background = null;
    target.delete_icon = null;
  }
}
