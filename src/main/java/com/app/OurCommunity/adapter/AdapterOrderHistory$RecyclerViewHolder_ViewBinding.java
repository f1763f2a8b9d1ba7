/*
 * Connects each view field of the order-history row holder to the view with the matching id inside
 * the row's root view, and later releases those references. The constructor looks up every id
 * under the given source view and casts the result to the field's declared type. unbind then
 * clears the same fields and may run only once per binding.
 */
package com.app.OurCommunity.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class AdapterOrderHistory$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; set to null by unbind, which marks the binding as
   * cleared.
   */
  private AdapterOrderHistory.RecyclerViewHolder target;

  public AdapterOrderHistory$RecyclerViewHolder_ViewBinding(AdapterOrderHistory.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from the row
    // layout or the view has a different type, so every id must exist in the inflated layout.
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", CustomTextView.class);
    target.moreorder_list = Utils.findRequiredViewAsType(source, R.id.moreorder_list, "field 'moreorder_list'", RecyclerView.class);
    target.textcontent = Utils.findRequiredViewAsType(source, R.id.textcontent, "field 'textcontent'", CustomTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", CustomTextView.class);
    target.current_status = Utils.findRequiredViewAsType(source, R.id.current_status, "field 'current_status'", CustomTextView.class);
    target.variant = Utils.findRequiredViewAsType(source, R.id.variant, "field 'variant'", CustomTextView.class);
    target.currency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'currency'", CustomTextView.class);
    target.monthly = Utils.findRequiredViewAsType(source, R.id.monthly, "field 'monthly'", CustomTextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", CustomTextView.class);
    target.resume_account = Utils.findRequiredViewAsType(source, R.id.resume_account, "field 'resume_account'", CardView.class);
    target.delete_view = Utils.findRequiredViewAsType(source, R.id.delete_view, "field 'delete_view'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterOrderHistory.RecyclerViewHolder target = this.target;
    // A second unbind call on the same binding ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later call takes the check above instead
    // of touching the holder again.
    this.target = null;

    // Dropping every view reference lets the row's views be released while the holder object
    // itself may still be referenced.
    target.product_name = null;
    target.moreorder_list = null;
    target.textcontent = null;
    target.description = null;
    target.current_status = null;
    target.variant = null;
    target.currency = null;
    target.monthly = null;
    target.status = null;
    target.resume_account = null;
    target.delete_view = null;
  }
}
