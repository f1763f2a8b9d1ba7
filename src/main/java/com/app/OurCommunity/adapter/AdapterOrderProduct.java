/*
 * Shows a product catalogue in which each row carries price, payment-term label, optional extra
 * cost, an image and expandable details. Tapping the cart text reports only the row position
 * through OnAddCartClick. The label reads "Add to Cart" or "Remove" depending on the item's cart
 * count. Details start collapsed on every bind. One static field remembers the expanded row, and
 * notifyItemChanged rebinds that row so it collapses again.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.pulsefibre.OnAddCartClick;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.pulsefibre.OrderList;
import com.app.OurCommunity.response.pulsefibre.ProductListResponse;
import com.app.OurCommunity.webapi.RestClient;
import com.bumptech.glide.Glide;

/*
AdapterOrderProduct - this class handle data and set into items  respective of the position.
 */
public class AdapterOrderProduct extends RecyclerView.Adapter<AdapterOrderProduct.RecyclerViewHolder> {
    Context context;
    LayoutInflater inflater;
    ProductListResponse orderListResponses;
    OnAddCartClick onAddCartClick;
    /**
     * Static, so it is shared by every instance of this adapter; -1 means no row is expanded.
     */
    private static int lastClickedPosition = -1;

    public AdapterOrderProduct(Context context, ProductListResponse orderListResponses, OnAddCartClick onAddCartClick) {
        this.context = context;
        this.orderListResponses = orderListResponses;
        this.onAddCartClick = onAddCartClick;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_order_list, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        // getItemCount returns the same list's size, so a row is only bound when this list has
        // entries.
        if (orderListResponses.getData().size() > 0) {
            holder.create_account.setVisibility(View.VISIBLE);
                if (orderListResponses.getData().get(position).getProductName() != null) {
                    holder.product_name.setText(orderListResponses.getData().get(position).getProductName());
                }
                if (orderListResponses.getData().get(position).getProductVariant() != null) {
                    holder.product_variant.setText(orderListResponses.getData().get(position).getProductVariant());
                }
                if (orderListResponses.getData().get(position).getCurrency() != null) {
                    // Currency and cost are joined with a space, e.g. "USD" and 10 give "USD 10".
                    holder.currency.setText(orderListResponses.getData().get(position).getCurrency() + " " + orderListResponses.getData().get(position).getCost());
                }
                if (orderListResponses.getData().get(position).getProductImages() != null && orderListResponses.getData().get(position).getProductImages().size() > 0) {
                    for (int i = 0; i < orderListResponses.getData().get(position).getProductImages().size(); i++) {
                        // Each image is loaded into the same ImageView. A later Glide request for
                        // that target replaces an earlier one, so the last image listed is the one
                        // that stays.
                        Glide.with(context).load(RestClient.apiUrl + "public/uploads/Market-files/" + orderListResponses.getData().get(position).getProductImages().get(i).getProductImage()).into(holder.iamge_product);
                    }
                }
                // A term of 1 gives "Once off" and any other value gives "Monthly". A vat of 1
                // adds "incl." and any other value adds "excl.", giving four fixed labels.
                if (orderListResponses.getData().get(position).getTermOfPayment() == 1) {
                    if (orderListResponses.getData().get(position).getVat() == 1) {
                        holder.ct_vat.setText("Once off (incl. VAT)");
                    } else {
                        holder.ct_vat.setText("Once off (excl. VAT)");
                    }
                } else {
                    if (orderListResponses.getData().get(position).getVat() == 1) {
                        holder.ct_vat.setText("Monthly (incl. VAT)");
                    } else {
                        holder.ct_vat.setText("Monthly (excl. VAT)");
                    }
                }
                // The extra-cost line is currency, amount and comment separated by spaces. It is
                // cleared when there is no extra cost, so a recycled row does not keep a previous
                // product's line.
                if (orderListResponses.getData().get(position).getAdditionalCost() != null) {
                    holder.inst_cost.setText(orderListResponses.getData().get(position).getCurrency() + " " + orderListResponses.getData().get(position).getAdditionalCost() + " " + orderListResponses.getData().get(position).getAdditionalComment());
                } else {
                    holder.inst_cost.setText("");
                }

                if (orderListResponses.getData().get(position).getDescription() != null) {
                    holder.description.setText(orderListResponses.getData().get(position).getDescription());
                }
                if (orderListResponses.getData().get(position).getTermsAndConditions() != null) {
                    holder.ct_terms.setText(orderListResponses.getData().get(position).getTermsAndConditions());
                }
                if (orderListResponses.getData().get(position).getMoreInfoUrl() != null) {
                    holder.more_info_url.setText(orderListResponses.getData().get(position).getMoreInfoUrl());
                }
                // A cart count of 0 shows "Add to Cart" and anything else shows "Remove". The
                // caller decides which action applies from the position it receives.
                if (orderListResponses.getData().get(position).getCartCount() == 0) {
                    holder.add_card.setText("Add to Cart");
                } else {
                    holder.add_card.setText("Remove");
                }
                holder.add_card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAddCartClick.OnCartClick(position);
                    }
                });

        }

        // Every bind, including the one triggered by notifyItemChanged, resets the row to
        // collapsed.
        holder.hidden_view.setVisibility(View.GONE);
        holder.show_detail.setText("View More Info");
        holder.show_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trace: tap row 2 with the field at -1, and row 2 expands and the field becomes
                // 2. Tap row 5, and row 5 expands, row 2 is rebound collapsed, and the field
                // becomes 5. Tap row 5 again, and row 5 is rebound collapsed and the field returns
                // to -1.
                holder.hidden_view.setVisibility(View.VISIBLE);
                if (lastClickedPosition != -1) {
                    notifyItemChanged(lastClickedPosition);
                }
                // Tapping the already-expanded row resets the field to -1. The notifyItemChanged
                // above then collapses that row.
                lastClickedPosition = (lastClickedPosition == position) ? -1 : position;
                holder.show_detail.setText("View Less Info");

            }
        });
    }

    @Override
    public int getItemCount() {
        return orderListResponses.getData().size();
    }

    /*
    Hold all view for pass value respective of position.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are filled by ButterKnife.bind in the constructor; every id must be present
         * in the row layout.
         */
        @BindView(R.id.hidden_view)
        LinearLayout hidden_view;
        @BindView(R.id.iamge_product)
        ImageView iamge_product;
        @BindView(R.id.show_detail)
        CustomTextView show_detail;
        @BindView(R.id.more_info_url)
        CustomTextView more_info_url;
        @BindView(R.id.ct_terms)
        CustomTextView ct_terms;
        @BindView(R.id.inst_cost)
        CustomTextView inst_cost;
        @BindView(R.id.ct_vat)
        CustomTextView ct_vat;
        @BindView(R.id.description)
        CustomTextView description;
        @BindView(R.id.product_variant)
        CustomTextView product_variant;
        @BindView(R.id.product_name)
        CustomTextView product_name;
        @BindView(R.id.currency)
        CustomTextView currency;
        @BindView(R.id.create_account)
        CardView create_account;
        @BindView(R.id.add_card)
        CustomTextView add_card;


        public RecyclerViewHolder(View itemView) {
            super(itemView);
            // Binding runs once when the holder is created, before any onBindViewHolder call reads
            // these fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
