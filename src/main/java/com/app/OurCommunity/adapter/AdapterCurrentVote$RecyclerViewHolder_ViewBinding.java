/*
 * Connects twelve views of a current-vote row to the fields of
 * AdapterCurrentVote.RecyclerViewHolder by id, and nulls them all again on unbind. Each lookup
 * throws if its id is missing from the row, so the row layout must contain every id listed here.
 * The fields set in the constructor and the fields cleared in unbind match one to one, so a field
 * added on one side needs the other too.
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

public class AdapterCurrentVote$RecyclerViewHolder_ViewBinding implements Unbinder {
  private AdapterCurrentVote.RecyclerViewHolder target;

  @UiThread
  public AdapterCurrentVote$RecyclerViewHolder_ViewBinding(AdapterCurrentVote.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // The typed lookups also throw when the view with that id is not the stated class, and the
    // quoted field name goes into that error message.
    target.mNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'mNotificationTitle'", CustomTextView.class);
    target.fetchmore = Utils.findRequiredViewAsType(source, R.id.fetchmore, "field 'fetchmore'", CustomTextView.class);
    target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescriptionTv'", CustomTextView.class);
    target.moreview = Utils.findRequiredViewAsType(source, R.id.moreview, "field 'moreview'", LinearLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", CustomTextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", CustomTextView.class);
    target.tvTicketNo = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tvTicketNo'", CustomTextView.class);
    target.tvTicketStatus = Utils.findRequiredViewAsType(source, R.id.tv_ticket_status, "field 'tvTicketStatus'", CustomTextView.class);
    // pink_circle is looked up without a type, so any view class with that id is accepted.
    target.pink_circle = Utils.findRequiredView(source, R.id.pink_circle, "field 'pink_circle'");
    target.delete_icon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'delete_icon'", ImageView.class);
    target.view_foreground = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'view_foreground'", RelativeLayout.class);
    target.view_background = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'view_background'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCurrentVote.RecyclerViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.mNotificationTitle = null;
    target.fetchmore = null;
    target.mDescriptionTv = null;
    target.moreview = null;
    target.tv_date = null;
    target.tvNew = null;
    target.tvTicketNo = null;
    target.tvTicketStatus = null;
    target.pink_circle = null;
    target.delete_icon = null;
    target.view_foreground = null;
    target.view_background = null;
  }
}
