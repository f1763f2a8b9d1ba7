/*
 * Connects a RecyclerViewHolder's view fields to the views of one inflated row and later releases
 * them. The constructor looks up each view by id inside the given root and stores it straight into
 * the holder's package-visible fields. unbind clears the same fields again. The binding keeps the
 * holder in target between the two calls, so each binding can be unbound only once.
 */
package com.app.OurCommunity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;

public class AdapterAddQuantity$RecyclerViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private AdapterAddQuantity.RecyclerViewHolder target;

    @UiThread
    public AdapterAddQuantity$RecyclerViewHolder_ViewBinding(AdapterAddQuantity.RecyclerViewHolder target, View source) {
        this.target = target;
        target.hidden_view = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.hidden_view, "field 'hidden_view'", LinearLayout.class);
        target.add_quantity = (CardView) Utils.findRequiredViewAsType(source, R.id.add_quantity, "field 'add_quantity'", CardView.class);
        target.create_account = (CardView) Utils.findRequiredViewAsType(source, R.id.create_account, "field 'create_account'", CardView.class);
        target.iamge_product = (ImageView) Utils.findRequiredViewAsType(source, R.id.iamge_product, "field 'iamge_product'", ImageView.class);
        target.add_product_img = (ImageView) Utils.findRequiredViewAsType(source, R.id.add_product_img, "field 'add_product_img'", ImageView.class);
        target.show_detail = (CustomTextView) Utils.findRequiredViewAsType(source, R.id.show_detail, "field 'show_detail'", CustomTextView.class);
        target.Contract = (CustomTextView) Utils.findRequiredViewAsType(source, R.id.Contract, "field 'Contract'", CustomTextView.class);
        target.add = (CustomTextView) Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", CustomTextView.class);
        target.more_info_url = (CustomTextView) Utils.findRequiredViewAsType(source, R.id.more_info_url, "field 'more_info_url'", CustomTextView.class);
        target.ct_terms = (CustomTextView) Utils.findRequiredViewAsType(source, R.id.ct_terms, "field 'ct_terms'", CustomTextView.class);
        target.inst_cost = (CustomTextView) Utils.findRequiredViewAsType(source, R.id.inst_cost, "field 'inst_cost'", CustomTextView.class);
        target.ct_vat = (CustomTextView) Utils.findRequiredViewAsType(source, R.id.ct_vat, "field 'ct_vat'", CustomTextView.class);
        target.quantity = (CustomTextView) Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", CustomTextView.class);
        target.less = (CustomTextView) Utils.findRequiredViewAsType(source, R.id.less, "field 'less'", CustomTextView.class);
        target.description = (CustomTextView) Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", CustomTextView.class);
        target.product_variant = (CustomTextView) Utils.findRequiredViewAsType(source, R.id.product_variant, "field 'product_variant'", CustomTextView.class);
        target.product_name = (CustomTextView) Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", CustomTextView.class);
        target.currency = (CustomTextView) Utils.findRequiredViewAsType(source, R.id.currency, "field 'currency'", CustomTextView.class);
        target.add_card = (CustomTextView) Utils.findRequiredViewAsType(source, R.id.add_card, "field 'add_card'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before resetting the field, so the holder's fields can still
        // be cleared after this.target is nulled.
        AdapterAddQuantity.RecyclerViewHolder target = this.target;
        // A second unbind on the same binding fails here instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling every bound view lets the row's views be released even while the holder object
        // itself is still referenced.
        target.hidden_view = null;
        target.add_quantity = null;
        target.create_account = null;
        target.iamge_product = null;
        target.add_product_img = null;
        target.show_detail = null;
        target.Contract = null;
        target.add = null;
        target.more_info_url = null;
        target.ct_terms = null;
        target.inst_cost = null;
        target.ct_vat = null;
        target.quantity = null;
        target.less = null;
        target.description = null;
        target.product_variant = null;
        target.product_name = null;
        target.currency = null;
        target.add_card = null;
    }
}
