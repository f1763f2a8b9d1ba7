/*
 * Connects each view field of the product row holder to the view with the matching id in the row
 * layout, and clears them again on unbind. Each lookup is checked and cast to the field's declared
 * type, so a missing id or a mismatched view type fails right away with the quoted field name.
 * After unbind the binding cannot be used again.
 */
package com.app.OurCommunity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class AdapterOrderProduct$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; null after unbind, which marks the binding as cleared.
   */
  private AdapterOrderProduct.RecyclerViewHolder target;

  public AdapterOrderProduct$RecyclerViewHolder_ViewBinding(
      AdapterOrderProduct.RecyclerViewHolder target, View source) {
    this.target = target;

    // Every field is required. A layout without any one of these ids fails here with an exception
    // naming that field, instead of leaving it null.
    target.hidden_view = Utils.findRequiredViewAsType(source, R.id.hidden_view, "field 'hidden_view'", LinearLayout.class);
    target.iamge_product = Utils.findRequiredViewAsType(source, R.id.iamge_product, "field 'iamge_product'", ImageView.class);
    target.show_detail = Utils.findRequiredViewAsType(source, R.id.show_detail, "field 'show_detail'", CustomTextView.class);
    target.more_info_url = Utils.findRequiredViewAsType(source, R.id.more_info_url, "field 'more_info_url'", CustomTextView.class);
    target.ct_terms = Utils.findRequiredViewAsType(source, R.id.ct_terms, "field 'ct_terms'", CustomTextView.class);
    target.inst_cost = Utils.findRequiredViewAsType(source, R.id.inst_cost, "field 'inst_cost'", CustomTextView.class);
    target.ct_vat = Utils.findRequiredViewAsType(source, R.id.ct_vat, "field 'ct_vat'", CustomTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", CustomTextView.class);
    target.product_variant = Utils.findRequiredViewAsType(source, R.id.product_variant, "field 'product_variant'", CustomTextView.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", CustomTextView.class);
    target.currency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'currency'", CustomTextView.class);
    target.create_account = Utils.findRequiredViewAsType(source, R.id.create_account, "field 'create_account'", CardView.class);
    target.add_card = Utils.findRequiredViewAsType(source, R.id.add_card, "field 'add_card'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    AdapterOrderProduct.RecyclerViewHolder target = this.target;
    // A repeated unbind call throws here rather than clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later call fail at the check above.
    this.target = null;

    // Setting each field to null releases the holder's references to the row's views.
    target.hidden_view = null;
    target.iamge_product = null;
    target.show_detail = null;
    target.more_info_url = null;
    target.ct_terms = null;
    target.inst_cost = null;
    target.ct_vat = null;
    target.description = null;
    target.product_variant = null;
    target.product_name = null;
    target.currency = null;
    target.create_account = null;
    target.add_card = null;
  }
}
