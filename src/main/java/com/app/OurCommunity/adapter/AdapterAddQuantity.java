/*
 * Shows the add-on products of one ProductListResponse as RecyclerView rows, one per entry of
 * getAddOnProduct(), and turns taps into OnQualityAdd callbacks. onCreateViewHolder inflates
 * adapter_order_list, and the holder binds its views. onBindViewHolder fills name, price, payment
 * and VAT label, extra cost, contract term and quantity from the product at that position, then
 * wires the add-to-cart, plus, minus and info buttons. Plus and minus keep the shown quantity
 * between 1 and the product's maximum and report it with a cart id. That id comes from the
 * product's cart, or else from the "cardidnew" preference.
 */
package com.app.OurCommunity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.pulsefibre.OnQualityAdd;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.pulsefibre.OrderList;
import com.app.OurCommunity.response.pulsefibre.ProductListResponse;
import com.app.OurCommunity.webapi.RestClient;
import com.bumptech.glide.Glide;
import com.pixplicity.easyprefs.library.Prefs;

public class AdapterAddQuantity extends RecyclerView.Adapter<AdapterAddQuantity.RecyclerViewHolder> {

    /**
     * Position whose detail panel was last opened, or -1 for none. Being static, it is shared by
     * every instance of this adapter. The info click uses it to re-bind the previously opened row,
     * which collapses that row again.
     */
    private static int lastClickedPosition = -1;
    /**
     * The quantity the plus and minus buttons step from: each tap reads it from its own row's shown
     * quantity.
     */
    int count = 1;
    Context context;
    LayoutInflater inflater;
    OnQualityAdd onAddCartClick;
    /**
     * Backs every row. getItemCount and onBindViewHolder read it directly, so neither the response
     * nor its add-on list may be null.
     */
    ProductListResponse orderListResponses;

    public AdapterAddQuantity(Context context, ProductListResponse orderListResponses, OnQualityAdd onAddCartClick) {
        this.context = context;
        this.orderListResponses = orderListResponses;
        this.onAddCartClick = onAddCartClick;
        // The inflater is built once from the given context and reused for every row.
        inflater = LayoutInflater.from(this.context);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout parameters but without attaching, because
        // RecyclerView attaches rows itself.
        View view = inflater.inflate(R.layout.adapter_order_list, parent, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The check holds for any row that exists, since getItemCount returns this same size. The
        // visibility defaults below matter because recycled rows keep their previous product's
        // state, and the cart-count check further down overrides some of them.
        if (orderListResponses.getAddOnProduct().size() > 0) {
            holder.add_quantity.setVisibility(View.VISIBLE);
            holder.add_product_img.setVisibility(View.VISIBLE);
            holder.create_account.setVisibility(View.INVISIBLE);
            holder.iamge_product.setVisibility(View.GONE);
            holder.Contract.setVisibility(View.VISIBLE);
            // A null field leaves the recycled row's previous text in place instead of clearing
            // it.
            if (orderListResponses.getAddOnProduct().get(position).getProductName() != null) {
                holder.product_name.setText(orderListResponses.getAddOnProduct().get(position).getProductName());
            }
            if (orderListResponses.getAddOnProduct().get(position).getProductVariant() != null) {
                holder.product_variant.setText(orderListResponses.getAddOnProduct().get(position).getProductVariant());
            }
            if (orderListResponses.getAddOnProduct().get(position).getCurrency() != null) {
                // The price line is currency, a space, then cost; for example currency "USD" and
                // cost 150 give "USD 150". It is set only when currency is non-null.
                holder.currency.setText(orderListResponses.getAddOnProduct().get(position).getCurrency() + " " + orderListResponses.getAddOnProduct().get(position).getCost());
            }
            if (orderListResponses.getAddOnProduct().get(position).getProductImages() != null && orderListResponses.getAddOnProduct().get(position).getProductImages().size() > 0) {
                // Every image URL joins RestClient.apiUrl, the upload folder and the file name.
                // All images load into the same view, and each load replaces the previous request
                // for it, so the last image in the list is the one that stays shown.
                for (int i = 0; i < orderListResponses.getAddOnProduct().get(position).getProductImages().size(); i++) {
                    Glide
                            .with(context)
                            .load(RestClient.apiUrl + "public/uploads/Market-files/" + orderListResponses.getAddOnProduct().get(position).getProductImages().get(i).getProductImage())
                            .into(holder.add_product_img);
                }
            }
            // A payment term of 1 means once off and any other value means monthly. A VAT flag of
            // 1 means VAT is included; for example, term 1 with VAT 0 shows "Once off (excl.
            // VAT)".
            if (orderListResponses.getAddOnProduct().get(position).getTermOfPayment() == 1) {
                if (orderListResponses.getAddOnProduct().get(position).getVat() == 1) {
                    holder.ct_vat.setText("Once off (incl. VAT)");
                } else {
                    holder.ct_vat.setText("Once off (excl. VAT)");
                }
            } else {
                if (orderListResponses.getAddOnProduct().get(position).getVat() == 1) {
                    holder.ct_vat.setText("Monthly (incl. VAT)");
                } else {
                    holder.ct_vat.setText("Monthly (excl. VAT)");
                }
            }
            if (orderListResponses.getAddOnProduct().get(position).getAdditionalCost().toString().trim() != null) {
                // A blank additional cost hides the line. Otherwise the line shows currency, cost
                // and comment joined by spaces, each trimmed, with a missing currency or comment
                // becoming an empty string, as in "USD 50 install".
                if (!orderListResponses.getAddOnProduct().get(position).getAdditionalCost().toString().trim().equalsIgnoreCase("")) {
                    holder.inst_cost.setVisibility(View.VISIBLE);
                    holder.inst_cost.setText((orderListResponses.getAddOnProduct().get(position).getCurrency() != null ? orderListResponses.getAddOnProduct().get(position).getCurrency().trim() : "") + " " + orderListResponses.getAddOnProduct().get(position).getAdditionalCost()
                            .toString().trim() + " " + (orderListResponses.getAddOnProduct().get(position).getAdditionalComment() != null ? orderListResponses.getAddOnProduct().get(position).getAdditionalComment()
                            .toString().trim() : ""));
                } else {
                    holder.inst_cost.setVisibility(View.GONE);
                }
            }
            if (orderListResponses.getAddOnProduct().get(position).getDescription() != null) {
                holder.description.setText(orderListResponses.getAddOnProduct().get(position).getDescription());
            }
            if (orderListResponses.getAddOnProduct().get(position).getTermsAndConditions() != null) {
                holder.ct_terms.setText(orderListResponses.getAddOnProduct().get(position).getTermsAndConditions());
            }
            if (orderListResponses.getAddOnProduct().get(position).getMoreInfoUrl() != null) {
                holder.more_info_url.setText(orderListResponses.getAddOnProduct().get(position).getMoreInfoUrl());
            }
            // A cart count of 0 shows only the add-to-cart card. Any other count shows only the
            // quantity controls, so exactly one of the two ends up visible.
            if (orderListResponses.getAddOnProduct().get(position).getCartCount() == 0) {
                holder.add_card.setText("Add to Cart");
                holder.create_account.setVisibility(View.VISIBLE);
                holder.add_quantity.setVisibility(View.INVISIBLE);
            } else {
                holder.add_quantity.setVisibility(View.VISIBLE);
                holder.create_account.setVisibility(View.INVISIBLE);
            }
            // Codes "1" to "4" map to no contract, 6, 12 and 24 months. Any other string also
            // shows no contract.
            if (orderListResponses.getAddOnProduct().get(position).getContract_commitment().equalsIgnoreCase("1")) {
                holder.Contract.setText("Not a contract");
            } else if (orderListResponses.getAddOnProduct().get(position).getContract_commitment().equalsIgnoreCase("2")) {
                holder.Contract.setText("Contract: 6-months ");
            } else if (orderListResponses.getAddOnProduct().get(position).getContract_commitment().equalsIgnoreCase("3")) {
                holder.Contract.setText("Contract: 12-months ");
            } else if (orderListResponses.getAddOnProduct().get(position).getContract_commitment().equalsIgnoreCase("4")) {
                holder.Contract.setText("Contract: 24-months ");
            } else {
                holder.Contract.setText("Not a contract");
            }
            // A quantity stored in the product's cart is both shown and copied into count, so it
            // must be a decimal integer string or parseInt throws. Without one, the row shows 1
            // and count keeps whatever an earlier bind left in it.
            if (orderListResponses != null && orderListResponses.getAddOnProduct() != null && orderListResponses.getAddOnProduct().get(position).getCart() != null && orderListResponses.getAddOnProduct().get(position).getCart().getQuantity() != null) {
                holder.quantity.setText(orderListResponses.getAddOnProduct().get(position).getCart().getQuantity());
                count = Integer.parseInt(orderListResponses.getAddOnProduct().get(position).getCart().getQuantity());
            } else {
                holder.quantity.setText("1");
            }
            holder.add_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the row position together with the product's market partner product
                    // id as a string. The handling of the add itself is up to the receiver.
                    onAddCartClick.OnAddQualityClick(position, "" + orderListResponses.getAddOnProduct().get(position).getMarketPartnerProductId());
                }
            });
        }
        // Every bind collapses the detail panel. This is what makes the notifyItemChanged call in
        // the info click close a row.
        holder.hidden_view.setVisibility(View.GONE);
        holder.show_detail.setText("View More Info");
        holder.show_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.hidden_view.setVisibility(View.VISIBLE);
                // Trace: open row 2 and last becomes 2. Tap row 5: row 2 is re-bound and
                // collapses, and last becomes 5. Tap row 5 again: row 5 is re-bound and collapses,
                // and last returns to -1.
                if (lastClickedPosition != -1) {
                    notifyItemChanged(lastClickedPosition);
                }
                lastClickedPosition = lastClickedPosition == position ? -1 : position;
                holder.show_detail.setText("View Less Info");
            }

        });
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = Integer.parseInt(holder.quantity.getText().toString());
                // The maximum is parsed on every tap and must be an integer string. With a maximum
                // of 5, a shown 3 becomes 4 and is reported, while a shown 5 stays 5 and nothing
                // is sent.
                if (count < Integer.parseInt(orderListResponses.getAddOnProduct().get(position).getMaximum_quantity_order())) {
                    count++;
                    holder.quantity.setText(String.valueOf(count));
                    // The screen is updated before the callback. If the cart exists but its id is
                    // null, no callback is made, yet the new number stays shown. Without a cart,
                    // the id falls back to the "cardidnew" preference, which defaults to an empty
                    // string.
                    if (orderListResponses != null && orderListResponses.getAddOnProduct() != null) {
                        if (orderListResponses.getAddOnProduct().get(position).getCart() != null) {
                            if (orderListResponses.getAddOnProduct().get(position).getCart().getCartId() != null) {
                                onAddCartClick.OnAddQualityPlusClick(position, holder.quantity.getText().toString(), orderListResponses.getAddOnProduct().get(position).getCart().getCartId() + "");
                            }
                        } else {
                            onAddCartClick.OnAddQualityPlusClick(position, holder.quantity.getText().toString(), Prefs.getString("cardidnew", ""));
                        }
                    }
                }
            }
        });
        holder.less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = Integer.parseInt(holder.quantity.getText().toString());
                // Above 1, the quantity drops by one, so a shown 2 becomes 1 and "1" is reported.
                // At 1 or below, the shown number stays as it is and "0" is reported for the same
                // cart id, through the same callback that plus uses.
                if (count > 1) {
                    count--;
                    holder.quantity.setText(String.valueOf(count));
                    if (orderListResponses != null && orderListResponses.getAddOnProduct() != null) {
                        if (orderListResponses.getAddOnProduct().get(position).getCart() != null) {
                            if (orderListResponses.getAddOnProduct().get(position).getCart().getCartId() != null) {
                                onAddCartClick.OnAddQualityPlusClick(position, holder.quantity.getText().toString(), orderListResponses.getAddOnProduct().get(position).getCart().getCartId() + "");
                            }
                        } else {
                            onAddCartClick.OnAddQualityPlusClick(position, holder.quantity.getText().toString(), Prefs.getString("cardidnew", ""));
                        }
                    }
                } else {
                    if (orderListResponses != null && orderListResponses.getAddOnProduct() != null) {
                        if (orderListResponses.getAddOnProduct().get(position).getCart() != null) {
                            if (orderListResponses.getAddOnProduct().get(position).getCart().getCartId() != null) {
                                onAddCartClick.OnAddQualityPlusClick(position, "0", orderListResponses.getAddOnProduct().get(position).getCart().getCartId() + "");
                            }
                        } else {
                            onAddCartClick.OnAddQualityPlusClick(position, "0", Prefs.getString("cardidnew", ""));
                        }
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return orderListResponses.getAddOnProduct().size();
    }

    /**
     * Holds one row's views. They are filled from itemView as soon as the constructor runs, so
     * every field is usable before the first bind. The fields are package-visible because the
     * binding class assigns them directly.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.add)
        CustomTextView add;
        @BindView(R.id.add_card)
        CustomTextView add_card;
        @BindView(R.id.add_product_img)
        ImageView add_product_img;
        @BindView(R.id.add_quantity)
        CardView add_quantity;
        @BindView(R.id.Contract)
        CustomTextView Contract;
        @BindView(R.id.iamge_product)
        ImageView iamge_product;
        @BindView(R.id.show_detail)
        CustomTextView show_detail;
        @BindView(R.id.currency)
        CustomTextView currency;
        @BindView(R.id.product_name)
        CustomTextView product_name;
        @BindView(R.id.product_variant)
        CustomTextView product_variant;
        @BindView(R.id.description)
        CustomTextView description;
        @BindView(R.id.less)
        CustomTextView less;
        @BindView(R.id.quantity)
        CustomTextView quantity;
        @BindView(R.id.ct_vat)
        CustomTextView ct_vat;
        @BindView(R.id.inst_cost)
        CustomTextView inst_cost;
        @BindView(R.id.ct_terms)
        CustomTextView ct_terms;
        @BindView(R.id.more_info_url)
        CustomTextView more_info_url;
        @BindView(R.id.hidden_view)
        LinearLayout hidden_view;
        @BindView(R.id.create_account)
        CardView create_account;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
