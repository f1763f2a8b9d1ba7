/*
 * Binds the order entries held by a PlaceOrderData to rows of row_cartplace_order. productDetails
 * parses each entry's JSON string afresh whenever it is needed; bad input gives an empty object,
 * so every opt lookup falls back to its default. After filling the row and wiring the delete icon,
 * onBindViewHolder walks the whole list to recompute the total.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.pulsefibre.OnCartDeleteClick;
import com.app.OurCommunity.interfaces.pulsefibre.ShowTotalPrice;
import com.app.OurCommunity.response.pulsefibre.OrderHistoryResponse;
import com.app.OurCommunity.response.pulsefibre.PlaceOrderData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Products of the order being placed (step 3). Each entry's product details are a JSON string
 * (product_name, product_variant, currency, cost, term_of_payment, vat, optional quantity). Every
 * bind reports the order total (sum of cost x quantity) to ShowTotalPrice, and the delete icon
 * hands the entry's history id to OnCartDeleteClick. The list is the caller's own, so entries it
 * removes disappear on notifyDataSetChanged.
 */
public class AdapterCartplaceOrder1 extends RecyclerView.Adapter<AdapterCartplaceOrder1.RecyclerViewHolder> {

    Context context;
    LayoutInflater inflater;
    /**
     * Read through getOrderHistory() on every bind and count, so the list it returns must be
     * non-null.
     */
    PlaceOrderData data;
    OnCartDeleteClick onCartDeleteClick;
    ShowTotalPrice showTotalPrice;

    public AdapterCartplaceOrder1(Context context, PlaceOrderData data, OnCartDeleteClick onCartDeleteClick, ShowTotalPrice showTotalPrice) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.onCartDeleteClick = onCartDeleteClick;
        this.showTotalPrice = showTotalPrice;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_cartplace_order, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
        final OrderHistoryResponse.OrderHistory entry = data.getOrderHistory().get(position);
        JSONObject product = productDetails(entry);
        holder.product_name.setText(product.optString("product_name"));
        holder.product_variant.setText(product.optString("product_variant"));
        // Currency and cost are separated by a space, for example "ZAR 250", and a missing key
        // gives an empty string from optString.
        holder.price.setText(product.optString("currency") + " " + product.optString("cost"));
        // Only the value "1", ignoring case, counts as once off; any other or missing value shows
        // as monthly.
        String payment = product.optString("term_of_payment").equalsIgnoreCase("1")
                ? context.getString(R.string.onceoff) : context.getString(R.string.monthly);
        // In the same way, only "1" means VAT included, and anything else is treated as excluded.
        String vat = product.optString("vat").equalsIgnoreCase("1")
                ? context.getString(R.string.incl) : context.getString(R.string.excl);
        // The text after the opening parenthesis and the incl/excl word comes from the vat string
        // resource.
        holder.payment.setText(payment + " (" + vat + context.getString(R.string.vat));

        holder.delete_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action "2" is delete, as in the order history list.
                onCartDeleteClick.CartDelete(position, entry.getId(), "2");
            }
        });

        // The sum runs over every entry, not just this row, so each bind reports the full order
        // total.
        double total = 0;
        String currency = "";
        for (OrderHistoryResponse.OrderHistory item : data.getOrderHistory()) {
            JSONObject details = productDetails(item);
            // A missing cost counts as 0 and a missing quantity as 1; for example, costs 100 and
            // 50 with quantities 2 and absent give 100 x 2 + 50 x 1 = 250.
            total += details.optDouble("cost", 0) * details.optInt("quantity", 1);
            // The currency of the last entry that has one wins, and with none the currency stays
            // empty.
            if (details.optString("currency").length() > 0) {
                currency = details.optString("currency");
            }
        }
        // String.valueOf of a double always carries a decimal part, so a total of 250 is reported
        // as "250.0".
        showTotalPrice.showprice(position, String.valueOf(total), currency);
    }

    /**
     * Parses an entry's product details; missing or malformed JSON gives an empty object.
     */
    private JSONObject productDetails(OrderHistoryResponse.OrderHistory entry) {
        // A null details string fails inside the JSONObject constructor and is handled by the same
        // catch as malformed JSON.
        try {
            return new JSONObject(entry.getProductDetails());
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    @Override
    public int getItemCount() {
        return data.getOrderHistory().size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView product_name, product_variant, price, payment;
        ImageView delete_view;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            product_name = (TextView) itemView.findViewById(R.id.product_name);
            product_variant = (TextView) itemView.findViewById(R.id.product_variant);
            price = (TextView) itemView.findViewById(R.id.price);
            payment = (TextView) itemView.findViewById(R.id.payment);
            delete_view = (ImageView) itemView.findViewById(R.id.delete_view);
        }
    }
}
