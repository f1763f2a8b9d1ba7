package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.create.OnItemClickListener;
import com.app.OurCommunity.model.complex_search.ComplexSearchResponse;

/**
 * Lists search results. Row count and row contents are both read straight from the response's
 * details list, which must be non-null.
 */
public class SearchResultAdapterNew extends RecyclerView.Adapter<SearchResultAdapterNew.ViewHolder> {
    private String[] mDataset;
    Context context;

    private OnItemClickListener listener;
    ComplexSearchResponse complexSearchResponse;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mNameTv, mUnitIdTv;

        public ViewHolder(View v) {
            super(v);
            mNameTv = v.findViewById(R.id.tv_name);
            mUnitIdTv = v.findViewById(R.id.tv_unitid);
        }
    }

    public SearchResultAdapterNew(Context myContext, ComplexSearchResponse complexSearchResponse) {
        context = myContext;
        this.complexSearchResponse = complexSearchResponse;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public SearchResultAdapterNew.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_search_result, parent, false);
        SearchResultAdapterNew.ViewHolder vh = new SearchResultAdapterNew.ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.mNameTv.setText(complexSearchResponse.getDetails().get(position).getName() + " " + complexSearchResponse.getDetails().get(position).getSurName());
        // Shown as "Unit " plus the property number, e.g. property 12 gives "Unit 12".
        holder.mUnitIdTv.setText("Unit " + complexSearchResponse.getDetails().get(position).getPropertyNumber());


        // The click handler captures the position at bind time. Rows other than role 14 forward
        // that position, not a user id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users with role 14 cannot be chatted with
                if (complexSearchResponse.getDetails().get(position).getUser_role() == 14){
                    ViewUtils.showToast(context,context.getString(R.string.chat_meessage));
                }else {
                    // setOnItemClickListener must have been called before any row is clicked; the
                    // listener is used without a null check.
                    listener.onItemClick(v, position);
                }
            }
        });

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Row count always follows the response's details list.
        return complexSearchResponse.getDetails().size();
    }
}
