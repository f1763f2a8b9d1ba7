/*
 * Binds order entries to rows of row_inner_order_history, copying four values into the row's text
 * views. onBindViewHolder parses each entry's product details JSON on every bind, and nothing is
 * cached between binds.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.response.pulsefibre.OrderHistoryResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The products of one order inside an order history card. Each entry's product details are a JSON
 * string holding product_name, product_variant, currency, cost and term_of_payment ("1" once
 * off, otherwise monthly).
 */
public class AdapterInnerOrderHistory extends RecyclerView.Adapter<AdapterInnerOrderHistory.RecyclerViewHolder> {

    Context context;
    LayoutInflater inflater;
    /**
     * The caller's list, which must be non-null because getItemCount calls size() on it.
     */
    List<OrderHistoryResponse.OrderHistory> orderHistory;

    public AdapterInnerOrderHistory(Context context, List<OrderHistoryResponse.OrderHistory> orderHistory) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.orderHistory = orderHistory;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_inner_order_history, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // Parsing and filling share one try block, so an exception after some views are set still
        // reaches the catch, which resets all four.
        try {
            // A null details string throws NullPointerException here, which is handled in the same
            // way as malformed JSON.
            JSONObject product = new JSONObject(orderHistory.get(position).getProductDetails());
            holder.product_name.setText(product.optString("product_name"));
            holder.product_variant.setText(product.optString("product_variant"));
            // Currency and cost are joined with no separator, so "ZAR" and "99" give "ZAR99"; a
            // missing key adds an empty string.
            holder.price.setText(product.optString("currency") + product.optString("cost"));
            // Only "1", ignoring case, shows as once off; any other or missing value shows as
            // monthly.
            holder.payment.setText(product.optString("term_of_payment").equalsIgnoreCase("1")
                    ? context.getString(R.string.onceoff) : context.getString(R.string.monthly));
        } catch (JSONException | NullPointerException e) {
            // Missing or malformed details leave the row's texts empty.
            holder.product_name.setText("");
            holder.product_variant.setText("");
            holder.price.setText("");
            holder.payment.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return orderHistory.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView product_name, product_variant, price, payment;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            product_name = (TextView) itemView.findViewById(R.id.product_name);
            product_variant = (TextView) itemView.findViewById(R.id.product_variant);
            price = (TextView) itemView.findViewById(R.id.price);
            payment = (TextView) itemView.findViewById(R.id.payment);
        }
    }
}
