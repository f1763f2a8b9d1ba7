/*
 * Connects each annotated view field of an AdapterReport row holder to the matching child view of
 * the row, and later detaches them. The constructor fills every field at once from the row view.
 * unbind releases them all, after which this binding cannot be used again.
 */
package com.app.OurCommunity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class AdapterReport$ViewHolder_ViewBinding implements Unbinder {
  private AdapterReport.ViewHolder target;

  public AdapterReport$ViewHolder_ViewBinding(AdapterReport.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the child by id and checks its type; the quoted text names the field in
    // the error raised when the view is missing or of another type.
    target.mNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'mNotificationTitle'", CustomTextView.class);
    target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescriptionTv'", CustomTextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", CustomTextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", CustomTextView.class);
    target.fetchmore = Utils.findRequiredViewAsType(source, R.id.fetchmore, "field 'fetchmore'", CustomTextView.class);
    target.tvTicketNo = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tvTicketNo'", CustomTextView.class);
    target.tvTicketStatus = Utils.findRequiredViewAsType(source, R.id.tv_ticket_status, "field 'tvTicketStatus'", CustomTextView.class);
    // The dot is bound as a plain View, since the adapter only changes its visibility.
    target.pink_circle = Utils.findRequiredView(source, R.id.pink_circle, "field 'pink_circle'");
    target.view_foreground = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'view_foreground'", RelativeLayout.class);
    target.view_background = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'view_background'", RelativeLayout.class);
    target.delete_icon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'delete_icon'", ImageView.class);
    target.moreview = Utils.findRequiredViewAsType(source, R.id.moreview, "field 'moreview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterReport.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mNotificationTitle = null;
    target.mDescriptionTv = null;
    target.tv_date = null;
    target.tvNew = null;
    target.fetchmore = null;
    target.tvTicketNo = null;
    target.tvTicketStatus = null;
    target.pink_circle = null;
    target.view_foreground = null;
    target.view_background = null;
    target.delete_icon = null;
    target.moreview = null;
  }
}
