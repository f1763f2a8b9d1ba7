/*
 * Lists estate users as selectable rows with a tick icon. In "multi" mode any number of rows can
 * be ticked; otherwise one row is ticked at a time. Selection flags are Boolean lists indexed by
 * adapter position and taken from the hosting `AddVotingItemsActivity`. So the context must be
 * that activity, and the lists must be at least as long as the list shown. Each tap updates the
 * flags and reports the user's id to the listener. Publishing a filter result swaps in fresh
 * all-false flag lists sized to the result, and from then on the adapter no longer shares those
 * lists with the activity. It then calls the refresh callback.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.create.OnItemClickListener;
import com.app.OurCommunity.interfaces.create.OnRefereshList;
import com.app.OurCommunity.response.create.createnotification.EstateUser;
import com.app.OurCommunity.view.activity.create.AddVotingItemsActivity;

import java.util.ArrayList;
import java.util.List;

public class AdapterVotingEstateUser extends RecyclerView.Adapter<AdapterVotingEstateUser.ViewHolder> implements Filterable {
    Context context;
    List<EstateUser> estateUsers, totalList, tempList;
    /**
     * `tickCheck` serves single mode and `tickCheckMulti` serves multi mode. Both empty lists are
     * replaced in the constructor by the activity's own lists.
     */
    ArrayList<Boolean>tickCheck = new ArrayList<>();
    ArrayList<Boolean>tickCheckMulti = new ArrayList<>();
    private OnItemClickListener listener;
    String type;
    boolean isEdit = false;
    /**
     * In edit mode, a row whose user id equals an entry here is marked ticked when it is bound.
     */
    private List<String> unitIdList = new ArrayList<>();

    OnRefereshList onRefereshList;
    /**
     * Position of the last tapped row, or -1 before any tap. Single mode uses it to clear the
     * previous tick.
     */
    int lastPosition = -1;
    public AdapterVotingEstateUser(Context context, List<EstateUser> estateUsers, String type, OnRefereshList onRefereshList) {

        this.context = context;
        this.estateUsers = estateUsers;
        this.type = type;
        // The casts throw `ClassCastException` unless the context is an `AddVotingItemsActivity`.
        this.tickCheck = ((AddVotingItemsActivity)context).tickCheck;
        this.tickCheckMulti = ((AddVotingItemsActivity)context).tickCheckMulti;
        this.onRefereshList = onRefereshList;
        totalList = estateUsers;
        tempList = new ArrayList<>();
        tempList.addAll(totalList);
    }

    /**
     * Same as the first constructor, but it also turns on edit mode with the ids to pre-tick.
     */
    public AdapterVotingEstateUser(Context context, List<EstateUser> estateUsers, String type, OnRefereshList onRefereshList,List<String>unitIdList,boolean isEdit) {

        this.context = context;
        this.estateUsers = estateUsers;
        this.type = type;
        this.tickCheck = ((AddVotingItemsActivity)context).tickCheck;
        this.tickCheckMulti = ((AddVotingItemsActivity)context).tickCheckMulti;
        this.onRefereshList = onRefereshList;
        totalList = estateUsers;
        this.isEdit = isEdit;
        this.unitIdList = unitIdList;
        tempList = new ArrayList<>();
        tempList.addAll(totalList);
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mUnitidTv;
        ImageView mSelectedIv;

        public ViewHolder(View v) {
            super(v);
            mUnitidTv = v.findViewById(R.id.tv_unitid);
            mSelectedIv = v.findViewById(R.id.iv_selected);
        }
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_unit, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (isEdit){
            for (int i = 0;i< unitIdList.size();i++){
                // Each entry is parsed with `Integer.parseInt`, so a non-numeric entry throws
                // `NumberFormatException`. For example, the entry "12" ticks the row whose user id
                // is 12.
                if (Integer.parseInt(unitIdList.get(i)) == estateUsers.get(position).getId()){
                    tickCheckMulti.set(position,true);
                    holder.mSelectedIv.setVisibility(View.VISIBLE);
                }
            }
        }
        // Row text is built as "name surname - Property number".
        holder.mUnitidTv.setText(estateUsers.get(position).getName()+" "+estateUsers.get(position).getSurName()+" - Property "+estateUsers.get(position).getPropertyNumber());


        // The type check ignores case, and any type other than "multi" uses the single-mode flags.
        if (type.equalsIgnoreCase("multi")){
            if (tickCheckMulti.get(position)){
                holder.mSelectedIv.setVisibility(View.VISIBLE);
            }else {
                holder.mSelectedIv.setVisibility(View.GONE);
            }
        }else {
            if (tickCheck.get(position)){
                holder.mSelectedIv.setVisibility(View.VISIBLE);
            }else {
                holder.mSelectedIv.setVisibility(View.GONE);
            }
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Multi mode toggles this row's flag and icon, then rebinds every row.
                if(type.equalsIgnoreCase("multi")){
                    if (tickCheckMulti.get(position)){
                        holder.mSelectedIv.setVisibility(View.GONE);
                        tickCheckMulti.set(position,false);
                    }else {
                        tickCheckMulti.set(position,true);
                        holder.mSelectedIv.setVisibility(View.VISIBLE);
                    }
                    notifyDataSetChanged();
                }else {

                    // Single mode decides whether to deselect by checking the activity's
                    // `selectedUnitList` for the one-based position as text, so position 0 looks
                    // for "1". Otherwise it clears the previous tick and ticks this row.
                    if (((AddVotingItemsActivity)context).selectedUnitList.contains(String.valueOf(position+1))){
                        holder.mSelectedIv.setVisibility(View.GONE);
                        tickCheck.set(position,false);
                    } else {
                        if (lastPosition!=-1){
                            tickCheck.set(lastPosition,false);
                        }
                        tickCheck.set(position,true);
                        holder.mSelectedIv.setVisibility(View.VISIBLE);
                        notifyDataSetChanged();
                    }
                }
                // Recorded after a tap in either mode. The listener is called without a null
                // check, so `setOnItemClickListener` must run before any row is tapped.
                lastPosition = position;
                listener.onItemClick(v,estateUsers.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return estateUsers.size();
    }

    Filter myFilter = new Filter() {
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {

            // This local list shadows the `tempList` field, so the field keeps its constructor
            // copy.
            final List<EstateUser> tempList = new ArrayList<>();
            final Filter.FilterResults results = new Filter.FilterResults();
            if (constraint.length() == 0) {
                tempList.addAll(totalList);
            } else {
                final String filterPattern = constraint.toString().toLowerCase().trim();

                for (final EstateUser mWords : totalList) {

                    // Matching is a lowercase substring test with a trimmed pattern, and `getName`
                    // must not return null.
                    if (mWords.getName() .toLowerCase().contains(filterPattern)) {
                        tempList.add(mWords);
                    }
                }
            }
            results.values = tempList;
            results.count = tempList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            estateUsers = (ArrayList<EstateUser>) results.values;

            // Every filter result starts with nothing ticked, one false flag per shown row in each
            // list.
            tickCheck = new ArrayList<>();
            tickCheckMulti = new ArrayList<>();

            for (int x = 0 ; x< estateUsers.size() ; x++){
                tickCheck.add(false);
                tickCheckMulti.add(false);
            }
            onRefereshList.onRefereshList();
            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return myFilter;
    }
}
