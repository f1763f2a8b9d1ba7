/*
 * Lists estate users as selectable rows inside DiscussionForumActivity, allowing either one tick
 * at a time or many depending on whether type is "multi". The tick flags are lists indexed by row
 * position and are taken from the activity, so the activity sees the same selections until a
 * filter run replaces them. Clicks change the flags, redraw the rows and report the user's id to
 * the listener. Filtering matches names in the full list, swaps in the matches, resets every flag
 * to false and tells onRefereshList before redrawing.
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
import com.app.OurCommunity.view.activity.forum.DiscussionForumActivity;

import java.util.ArrayList;
import java.util.List;

public class AdapterDiscussionUnitId extends RecyclerView.Adapter<AdapterDiscussionUnitId.ViewHolder> implements Filterable {

    /**
     * The rows shown now. The filter swaps this for its result, while totalList keeps the list it
     * was built from.
     */
    List<EstateUser> estateUsers;
    Context context;
    private OnItemClickListener listener;
    String type;
    /**
     * Indexed by row position, so each list needs at least getItemCount entries or get throws.
     */
    ArrayList<Boolean> tickCheck;
    ArrayList<Boolean> tickCheckMulti;

    List<EstateUser> totalList;
    List<EstateUser> tempList;
    OnRefereshList onRefereshList;
    boolean isEdit;
    /**
     * Position of the last click, or -1 before any click, used in single mode to clear the
     * previous tick.
     */
    int lastPosition = -1;
    private List<String> unitIdList = new ArrayList<String>();


    public AdapterDiscussionUnitId(Context myContext, List<EstateUser> estateUsers, String type, OnRefereshList onRefereshList) {


        tickCheck = new ArrayList<>();
        tickCheckMulti = new ArrayList<>();

        isEdit = false;
        this.context = myContext;
        this.estateUsers = estateUsers;
        this.type = type;
        // The cast needs the context to be a DiscussionForumActivity, otherwise a
        // ClassCastException is thrown.
        tickCheck = ((DiscussionForumActivity) context).tickCheck;
        tickCheckMulti = ((DiscussionForumActivity) context).tickCheckMulti;
        this.onRefereshList = onRefereshList;
        // totalList is the caller's list itself. tempList is a copy that each filter run replaces.
        this.totalList = estateUsers;
        this.tempList = new ArrayList<>();
        this.tempList.addAll(totalList);
    }

    /**
     * In this edit-mode variant, ids in unitIdList are ticked as their rows are bound.
     */
    public AdapterDiscussionUnitId(Context myContext, List<EstateUser> estateUsers, String type, OnRefereshList onRefereshList,
                                   List<String> unitIdList, boolean isEdit) {
        this.context = myContext;
        this.estateUsers = estateUsers;
        this.type = type;
        tickCheck = ((DiscussionForumActivity) context).tickCheck;
        tickCheckMulti = ((DiscussionForumActivity) context).tickCheckMulti;
        this.onRefereshList = onRefereshList;
        this.totalList = estateUsers;
        this.isEdit = isEdit;
        this.unitIdList = unitIdList;
        this.tempList = new ArrayList<>();
        this.tempList.addAll(totalList);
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

    /**
     * Must be set before any row is clicked, since the click handler calls it without a null
     * check.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_unit, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if(isEdit){
            for(int i=0 ; i<unitIdList.size() ; i++){
                // parseInt throws on a non-numeric entry. A match sets the flag for the current
                // type, and every bind rescans the whole id list.
                if(Integer.parseInt(unitIdList.get(i)) == estateUsers.get(position).getId()) {
                    if (type.equalsIgnoreCase("multi")) tickCheckMulti.set(position, true); else tickCheck.set(position, true);
                    holder.mSelectedIv.setVisibility(View.VISIBLE);
                }
            }
        }
        // The label reads name, surname and property number, for example "Ann Lee - Property 12".
        holder.mUnitidTv.setText(estateUsers.get(position).getName() + " "+estateUsers.get(position).getSurName()+" - Property " + estateUsers.get(position).getPropertyNumber());
        if (type.equalsIgnoreCase("multi")) {
            if (tickCheckMulti.get(position)) {
                holder.mSelectedIv.setVisibility(View.VISIBLE);
            } else {
                holder.mSelectedIv.setVisibility(View.GONE);
            }
        } else {
            if (tickCheck.get(position)) {
                holder.mSelectedIv.setVisibility(View.VISIBLE);
            } else {
                holder.mSelectedIv.setVisibility(View.GONE);
            }
        }

        // The handler keeps the position from this bind, so the flag index and the reported id
        // belong to that position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (type.equalsIgnoreCase("multi")) {
                    if (tickCheckMulti.get(position)) {
                        holder.mSelectedIv.setVisibility(View.GONE);
                        tickCheckMulti.set(position, false);
                    } else {
                        tickCheckMulti.set(position, true);
                        holder.mSelectedIv.setVisibility(View.VISIBLE);
                    }
                    notifyDataSetChanged();
                } else {
                    // Single mode checks the activity's selectedUnitList for the one-based
                    // position as text, so position 0 is looked up as "1".
                    if (((DiscussionForumActivity) context).selectedUnitList.contains(String.valueOf(position+1))) {
                        holder.mSelectedIv.setVisibility(View.GONE);
                        tickCheck.set(position,false);
                    } else {
                        // Clears the tick set by the previous click before setting this one.
                        if(lastPosition != -1)
                            tickCheck.set(lastPosition,false);
                        tickCheck.set(position,true);
                        holder.mSelectedIv.setVisibility(View.VISIBLE);
                        notifyDataSetChanged();
                    }

                }
                // Recorded in both branches, including when the click unticked its row. The
                // listener then gets the user's id, not the position.
                lastPosition = position;
                listener.onItemClick(view, estateUsers.get(position).getId());
            }
        });

    }


    @Override
    public int getItemCount() {
        return estateUsers.size();
    }

    @Override
    public Filter getFilter() {
        return myFilter;
    }

    Filter myFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<EstateUser> tempList = new ArrayList<>();
            Filter.FilterResults results = new FilterResults();
            // An empty query keeps everyone. Otherwise only the name is compared, lowercased,
            // against the lowercased and trimmed query, so "An " becomes "an" and matches
            // "Joanna".
            if (constraint.length() == 0) {
                tempList.addAll(totalList);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (EstateUser u : totalList) {
                    if (u.getName().toLowerCase().contains(filterPattern)) {
                        tempList.add(u);
                    }
                }
            }
            results.values = tempList;
            results.count = tempList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The results become both the shown list and tempList. totalList is untouched, so the
            // next query searches everyone again.
            estateUsers = tempList = (ArrayList) results.values;
            // Fresh flag lists sized to the matches drop every earlier tick and are no longer the
            // activity's lists.
            tickCheck = new ArrayList<>();
            tickCheckMulti = new ArrayList<>();
            for (int i = 0; i < estateUsers.size(); i++) {
                tickCheck.add(false);
                tickCheckMulti.add(false);
            }
            onRefereshList.onRefereshList();
            notifyDataSetChanged();
        }
    };

}
