/*
 * Shows a list of orders, one row per order, with a green "complete" or red "incomplete" status
 * and a nested list of that order's history entries. Product name, variant, price and payment
 * terms are parsed from the JSON product details of each history entry, and the last entry's
 * values are the ones left on screen. Taps on the row's card or delete icon are reported through
 * OnResumeDeleteClick with an action code. For complete orders the card instead opens the support
 * screen, using partner details cached as JSON in Prefs. Several scratch fields are shared by all
 * rows and are overwritten on every bind.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.pulsefibre.OnResumeDeleteClick;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.pulsefibre.OrderHistoryResponse;
import com.app.OurCommunity.response.pulsefibre.PartnerDetailResponse;
import com.app.OurCommunity.view.activity.pulsefibre.SupportActivity;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
AdapterOrderHistory - this class handle data and set into items  respective of the position.
 */
public class AdapterOrderHistory extends RecyclerView.Adapter<AdapterOrderHistory.RecyclerViewHolder> {
    Context context;
    LayoutInflater inflater;
    /**
     * Replaced on every bind of a row that has history entries; each nested list keeps the
     * instance it was given.
     */
    AdapterInnerOrderHistory adapterInnerOrderHistory;
    List<OrderHistoryResponse.Datum> data;
    OnResumeDeleteClick onResumeDeleteClick;
    /**
     * Scratch holder for the product-details object being parsed; shared across all rows.
     */
    JSONObject jsonObject = null;
    /**
     * Scratch values reused across binds; after the loop they hold the last history entry's
     * values.
     */
    String payments,vats,cost,vat,term_of_payment,currency,product_variant,product_name;

    public AdapterOrderHistory(Context context, List<OrderHistoryResponse.Datum> data,
                               OnResumeDeleteClick onResumeDeleteClick) {
        this.context = context;
        this.data = data;
        this.onResumeDeleteClick = onResumeDeleteClick;
        // The inflater is built once here and reused for every row created.
        inflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself, while the parent still supplies
        // the layout params.
        View view = inflater.inflate(R.layout.adapterorder_history, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        // Partner details are read from Prefs and parsed on every bind, and the result is captured
        // by the card's click listener for complete orders.
        PartnerDetailResponse partnerDetailResponse= new Gson().fromJson(Prefs.getString("PartnerDetailResponse", ""), PartnerDetailResponse.class);

        // Each nested RecyclerView needs its own layout manager, so a new one is set on every
        // bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.moreorder_list.setLayoutManager(layoutManager);
        if (data.size() > 0) {
            // An isComplete value of 0 means incomplete: red text, a visible delete icon and the
            // resume prompt. Any other value is treated as complete.
            if (data.get(position).getIsComplete() == 0) {
                holder.status.setText(R.string.incomplete);
                holder.status.setTextColor(Color.parseColor(context.getString(R.string.red)));
                holder.current_status.setTextColor(Color.parseColor(context.getString(R.string.red)));
                holder.delete_view.setVisibility(View.VISIBLE);
                holder.textcontent.setText(R.string.resume);
                holder.description.setText(R.string.resume_content);
            } else {
                holder.status.setText(R.string.complete);
                holder.status.setTextColor(Color.parseColor(context.getString(R.string.green)));
                holder.current_status.setTextColor(Color.parseColor(context.getString(R.string.green)));
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift between states.
                holder.delete_view.setVisibility(View.INVISIBLE);
                holder.textcontent.setText(R.string.contact_support);
                holder.description.setText(R.string.content_complete);
            }
            // A JSONException from any entry stops the remaining entries, and views already set by
            // earlier entries keep their text.
            try {
                // When an order has no history entries, the nested list's adapter and the product
                // texts are cleared.
                if (data.get(position).getOrderHistory() != null && data.get(position).getOrderHistory().size() > 0) {
                    if (context != null) {
                        // The adapter is only replaced when a context exists; otherwise the
                        // adapter from a previous row is set.
                        adapterInnerOrderHistory = new AdapterInnerOrderHistory(context, data.get(position).getOrderHistory());
                    }
                    holder.moreorder_list.setAdapter(adapterInnerOrderHistory);
                    // Each pass writes into the same row views. With entries A then B, the row
                    // ends up showing B's name, variant and price.
                    for (int i = 0; i < data.get(position).getOrderHistory().size(); i++) {
                        // getString throws when a key is absent, so all six keys must be present
                        // in every entry's details.
                        jsonObject = new JSONObject(data.get(position).getOrderHistory().get(i).getProductDetails());
                        product_name = jsonObject.getString("product_name");
                        product_variant = jsonObject.getString("product_variant");
                        currency = jsonObject.getString("currency");
                        term_of_payment = jsonObject.getString("term_of_payment");
                        vat = jsonObject.getString("vat");
                        cost = jsonObject.getString("cost");
                        if (product_name != null) {
                            holder.product_name.setText(product_name);
                        }
                        if (product_variant != null) {
                            holder.variant.setText(product_variant);
                        }
                        if (currency != null) {
                            // Currency and cost are joined with no space, e.g. "USD" and "10" give
                            // "USD10".
                            holder.currency.setText(currency+cost);
                        }
                        // A term of "1" means once-off and anything else means monthly. A vat of
                        // "1" means included and anything else means excluded.
                        if (term_of_payment.equalsIgnoreCase("1")) {
                            payments = context.getString(R.string.onceoff);
                        } else {
                            payments =  context.getString(R.string.monthly);
                        }
                        if (vat.equalsIgnoreCase("1")) {
                            vats =   context.getString(R.string.incl);
                        } else {
                            vats =  context.getString(R.string.excl);
                        }
                        // The text is built as payments, then " (", then the vat label, then
                        // R.string.vat. No closing bracket is added here.
                        holder.monthly.setText(payments +" ("+ vats + context.getString(R.string.vat));
                    }
                } else {
                    // Clearing the adapter and texts keeps a recycled row from showing the product
                    // of the order it displayed before.
                    holder.moreorder_list.setAdapter(null);
                    holder.product_name.setText("");
                    holder.variant.setText("");
                    holder.currency.setText("");
                    holder.monthly.setText("");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The listener uses the position captured when this row was bound.
        holder.resume_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(data.get(position).getIsComplete()==0) {
                    // An incomplete order reports action "1" with the order id converted to a
                    // string.
                    onResumeDeleteClick.OnResumeDeleteClick(position, data.get(position).getOrderId() + "", "1");
                }else {
                    // A complete order opens SupportActivity, passing the partner's support data
                    // and the order id as extras.
                    context.startActivity(new Intent(context, SupportActivity.class)
                            .putExtra("SUPPORT_DATA",partnerDetailResponse.getData().getSupport())
                            .putExtra("ORDERID", data.get(position).getOrderId() + ""));
                }

            }
        });
        holder.delete_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delete icon reports action "2". The listener is attached for every row,
                    // but the icon is only visible on incomplete orders.
                    onResumeDeleteClick.OnResumeDeleteClick(position, data.get(position).getOrderId() + "", "2");
                }
            });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /*
    Hold all view for pass value respective of position.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife.bind in the constructor fills these fields; each id must exist in the row
         * layout.
         */
        @BindView(R.id.product_name)
        CustomTextView product_name;
        @BindView(R.id.moreorder_list)
        RecyclerView moreorder_list;
        @BindView(R.id.textcontent)
        CustomTextView textcontent;
        @BindView(R.id.description)
        CustomTextView description;
        @BindView(R.id.current_status)
        CustomTextView current_status;
        @BindView(R.id.variant)
        CustomTextView variant;
        @BindView(R.id.currency)
        CustomTextView currency;
        @BindView(R.id.monthly)
        CustomTextView monthly;
        @BindView(R.id.status)
        CustomTextView status;
        @BindView(R.id.resume_account)
        CardView resume_account;
        @BindView(R.id.delete_view)
        ImageView delete_view;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            // Binding runs once per holder, before onBindViewHolder uses any field.
            ButterKnife.bind(this, itemView);
        }
    }
}
