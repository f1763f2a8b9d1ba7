/*
 * Connects each view field of an AdapterCloseVote.RecyclerViewHolder to its view in an inflated
 * row, and clears those fields again on unbind. The constructor looks up every id in the source
 * view, casts it to the field's declared type, and keeps the holder so unbind can null the same
 * thirteen fields. unbind may run only once, because it clears the stored holder first and a
 * second call then throws.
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

public class AdapterCloseVote$RecyclerViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind sets it to null, and that null is how a repeated unbind
     * is detected.
     */
    private AdapterCloseVote.RecyclerViewHolder target;

    /**
     * Every lookup is required: if an id is missing from source, or its view is not the requested
     * class, the Utils call fails with a message naming the quoted field, so the row layout must
     * contain all thirteen ids.
     */
    public AdapterCloseVote$RecyclerViewHolder_ViewBinding(AdapterCloseVote.RecyclerViewHolder target, View source) {
        this.target = target;

        target.mNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'mNotificationTitle'", CustomTextView.class);
        target.moreview = Utils.findRequiredViewAsType(source, R.id.moreview, "field 'moreview'", LinearLayout.class);
        target.fetchmore = Utils.findRequiredViewAsType(source, R.id.fetchmore, "field 'fetchmore'", CustomTextView.class);
        target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescriptionTv'", CustomTextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", CustomTextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", CustomTextView.class);
        target.tvTicketNo = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tvTicketNo'", CustomTextView.class);
        target.tvTicketStatus = Utils.findRequiredViewAsType(source, R.id.tv_ticket_status, "field 'tvTicketStatus'", CustomTextView.class);
        // Only this lookup skips the cast, because the holder declares pink_circle as a plain
        // View.
        target.pink_circle = Utils.findRequiredView(source, R.id.pink_circle, "field 'pink_circle'");
        target.delete_icon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'delete_icon'", ImageView.class);
        target.shaded_bg = Utils.findRequiredViewAsType(source, R.id.shaded_bg, "field 'shaded_bg'", LinearLayout.class);
        target.view_foreground = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'view_foreground'", RelativeLayout.class);
        target.view_background = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'view_background'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AdapterCloseVote.RecyclerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so the holder is released even
        // though its own fields are cleared next.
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
        target.delete_icon = null;
        target.shaded_bg = null;
        target.view_foreground = null;
        target.view_background = null;
    }
}
