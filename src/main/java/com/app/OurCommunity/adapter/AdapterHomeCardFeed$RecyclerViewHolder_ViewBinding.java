/*
 * Connects the five views of one home feed card (main image, like container, title, date and
 * description) to the matching holder fields by view id. On unbind it nulls all five, so the
 * holder no longer references the card's views.
 */
package com.app.OurCommunity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class AdapterHomeCardFeed$RecyclerViewHolder_ViewBinding implements Unbinder {
  private AdapterHomeCardFeed.RecyclerViewHolder target;

  public AdapterHomeCardFeed$RecyclerViewHolder_ViewBinding(AdapterHomeCardFeed.RecyclerViewHolder target, View source
      ) {
    this.target = target;

    // Each lookup names its field in the error message and casts to the stated class. An id
    // missing from the inflated layout, or bound to a different view type, fails when the holder
    // is constructed.
    target.iv_main_image = Utils.findRequiredViewAsType(source, R.id.iv_main_image, "field 'iv_main_image'", ImageView.class);
    target.like_view = Utils.findRequiredViewAsType(source, R.id.like_view, "field 'like_view'", LinearLayout.class);
    target.tvfrm1Title1 = Utils.findRequiredViewAsType(source, R.id.tvfrm1Title1, "field 'tvfrm1Title1'", CustomTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", CustomTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    AdapterHomeCardFeed.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_main_image = null;
    target.like_view = null;
    target.tvfrm1Title1 = null;
    target.date = null;
    target.description = null;
  }
}
