/*
 * Wires the views of one AdapterSecurityList row into its ViewHolder fields and later releases
 * them. The constructor looks up each view by id in the row's root view and stores it on the
 * holder. unbind drops the holder reference and nulls every field, and it may run only once.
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

/**
 * ButterKnife.bind finds this class by the holder's binary name with _ViewBinding appended, so the
 * name must match AdapterSecurityList$ViewHolder exactly.
 */
public class AdapterSecurityList$ViewHolder_ViewBinding implements Unbinder {
    private AdapterSecurityList.ViewHolder target;

    public AdapterSecurityList$ViewHolder_ViewBinding(AdapterSecurityList.ViewHolder target, View source) {
        this.target = target;

        // If an id is absent from the inflated layout, each lookup fails with an error that quotes
        // the field description, so every id here must exist in the row layout.
        target.mNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'mNotificationTitle'", CustomTextView.class);
        target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescriptionTv'", CustomTextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", CustomTextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", CustomTextView.class);
        target.tvTicketNo = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tvTicketNo'", CustomTextView.class);
        target.tvTicketStatus = Utils.findRequiredViewAsType(source, R.id.tv_ticket_status, "field 'tvTicketStatus'", CustomTextView.class);
        target.moreview = Utils.findRequiredViewAsType(source, R.id.moreview, "field 'moreview'", LinearLayout.class);
        target.fetchmore = Utils.findRequiredViewAsType(source, R.id.fetchmore, "field 'fetchmore'", CustomTextView.class);
        // pink_circle is a plain View, so this lookup asks for no type cast.
        target.pink_circle = Utils.findRequiredView(source, R.id.pink_circle, "field 'pink_circle'");
        target.view_foreground = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'view_foreground'", RelativeLayout.class);
        target.view_background = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'view_background'", RelativeLayout.class);
        target.delete_icon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'delete_icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        AdapterSecurityList.ViewHolder target = this.target;
        // target is cleared before the fields are nulled, so a second unbind call throws instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNotificationTitle = null;
        target.mDescriptionTv = null;
        target.tv_date = null;
        target.tvNew = null;
        target.tvTicketNo = null;
        target.tvTicketStatus = null;
        target.moreview = null;
        target.fetchmore = null;
        target.pink_circle = null;
        target.view_foreground = null;
        target.view_background = null;
        target.delete_icon = null;
    }
}
