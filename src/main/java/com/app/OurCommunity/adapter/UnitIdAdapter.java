/*
 * Lists estate users as selectable rows in a RecyclerView. Tick state lives in two Boolean lists,
 * one for multi-selection and one for single selection, taken from the NewsNotificationActivity
 * that must be the context. The type string decides which list a row reads and a click toggles,
 * and each click then reports the user's id to the item listener. A Filter narrows the rows by
 * first name, rebuilds estateUsers from totalList, replaces both tick lists with all-false lists
 * of the new size, and calls onRefereshList before redrawing. In edit mode, rows whose user id
 * appears in unitIdList are marked selected as they are bound.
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
import com.app.OurCommunity.view.activity.create.NewsNotificationActivity;

import java.util.ArrayList;
import java.util.List;

public class UnitIdAdapter extends RecyclerView.Adapter<UnitIdAdapter.ViewHolder> implements Filterable {

    private OnItemClickListener listener;

    Context context;
    /**
     * The rows shown. The filter replaces this list, while totalList keeps the list first given so
     * every filter run starts from all users.
     */
    List<EstateUser> estateUsers;
    String type;
    /**
     * Both tick lists need at least as many entries as estateUsers, since binding reads the flag
     * at each row position.
     */
    ArrayList<Boolean> tickCheck = new ArrayList<>();
    ArrayList<Boolean> tickCheckMulti = new ArrayList<>();
    OnRefereshList onRefereshList;
    List<EstateUser> totalList;
    List<EstateUser> tempList;
    boolean isEdit = false;
    private List<String> unitIdList = new ArrayList<>();

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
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

    public UnitIdAdapter(Context myContext, List<EstateUser> estateUsers, String type, OnRefereshList onRefereshList) {
        context = myContext;
        this.estateUsers = estateUsers;
        this.type = type;
        // The context must be a NewsNotificationActivity, or this cast throws ClassCastException.
        // The adapter then reads and writes the activity's own tick lists until a filter run
        // replaces them.
        tickCheck = ((NewsNotificationActivity) myContext).tickCheck;
        tickCheckMulti = ((NewsNotificationActivity) context).tickCheckMulti;
        this.onRefereshList = onRefereshList;
        this.totalList = estateUsers;
        tempList = new ArrayList<>();
        tempList.addAll(totalList);
    }

    /**
     * Edit-mode variant: same setup, plus the ids to preselect and the isEdit flag.
     */
    public UnitIdAdapter(Context myContext, List<EstateUser> estateUsers, String type, OnRefereshList onRefereshList, List<String> unitIdList, boolean isEdit) {
        context = myContext;
        this.estateUsers = estateUsers;
        this.type = type;
        tickCheck = ((NewsNotificationActivity) myContext).tickCheck;
        tickCheckMulti = ((NewsNotificationActivity) context).tickCheckMulti;
        this.onRefereshList = onRefereshList;
        this.totalList = estateUsers;
        this.isEdit = isEdit;
        this.unitIdList = unitIdList;
        tempList = new ArrayList<>();
        tempList.addAll(totalList);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public UnitIdAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_unit, parent, false);
        UnitIdAdapter.ViewHolder vh = new UnitIdAdapter.ViewHolder(v);
        return vh;
    }

    /**
     * Row of the last click, -1 before any click; single-select uses it to untick the previous
     * choice.
     */
    int lastPosition = -1;

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // In edit mode, pre-select users whose id is in the given unit id list
        if (isEdit) {
            // Each id must parse as an int, or parseInt throws NumberFormatException. This runs on
            // every bind, so a listed user's multi flag is set to true each time its row is bound.
            for (int i = 0; i < unitIdList.size(); i++) {
                if (Integer.parseInt(unitIdList.get(i)) == estateUsers.get(position).getId()) {
                    tickCheckMulti.set(position, true);
                    holder.mSelectedIv.setVisibility(View.VISIBLE);
                }
            }
        }
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.mUnitidTv.setText(estateUsers.get(position).getName() + " " + estateUsers.get(position).getSurName() + " - Property " + estateUsers.get(position).getPropertyNumber());

        // A type of "multi" in any letter case uses tickCheckMulti; every other type uses
        // tickCheck. Both branches set the visibility because recycled rows keep the previous
        // row's tick.
        if (type.equalsIgnoreCase("multi")) {
            if (tickCheckMulti.get(position))
                holder.mSelectedIv.setVisibility(View.VISIBLE);
            else
                holder.mSelectedIv.setVisibility(View.GONE);
        } else {
            if (tickCheck.get(position))
                holder.mSelectedIv.setVisibility(View.VISIBLE);
            else
                holder.mSelectedIv.setVisibility(View.GONE);
        }

        // The listener uses the position captured at bind time. notifyDataSetChanged rebinds all
        // rows, which refreshes each captured position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (type.equalsIgnoreCase("multi")) {

                    if (tickCheckMulti.get(position)) {
                        holder.mSelectedIv.setVisibility(View.GONE);
                        tickCheckMulti.set(position, false);
                    } else {
                        tickCheckMulti.set(position, true);
                        holder.mSelectedIv.setVisibility(View.VISIBLE);
                    }

                    // Redraws every row so the multi-select marks match the flags.
                    notifyDataSetChanged();
                } else {
                    // The deselect test reads the activity's selectedUnitList using the 1-based
                    // position, not the tick flag: row 0 is checked against "1".
                    if (((NewsNotificationActivity) context).selectedUnitList.contains(String.valueOf(position + 1))) {
                        holder.mSelectedIv.setVisibility(View.GONE);
                        tickCheck.set(position, false);
                    } else {

                        // Clears the previous click's flag first, so clicking row 2 and then row 5
                        // unticks row 2 before row 5 is ticked.
                        if (lastPosition != -1) {
                            tickCheck.set(lastPosition, false);
                        }
                        tickCheck.set(position, true);
                        holder.mSelectedIv.setVisibility(View.VISIBLE);
                        notifyDataSetChanged();
                    }
                }
                // Updated in every branch and both modes, so a deselected row also becomes the
                // last position.
                lastPosition = position;
                // The listener receives the user's id, not the row position.
                listener.onItemClick(v, estateUsers.get(position).getId());
            }
        });

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return estateUsers.size();
    }

    @Override
    public Filter getFilter() {
        // Always returns the same Filter instance; its results are kept in the adapter's fields.
        return myFilter;
    }

    Filter myFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // tempList is a new list on each run. After publishResults, estateUsers refers to this
            // same list.
            tempList = new ArrayList<>();
            FilterResults results = new FilterResults();

            // The length is tested before trimming, so an all-space query like "   " becomes an
            // empty pattern that every name contains, and all users pass.
            if (constraint.length() == 0) {
                tempList.addAll(totalList);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (EstateUser estateUser : totalList) {
                    // Matches only the first name, ignoring case: "jo" keeps John but drops a user
                    // whose surname alone contains it.
                    if (estateUser.getName().toLowerCase().contains(filterPattern)) {
                        tempList.add(estateUser);
                    }
                }
            }

            results.values = tempList;
            results.count = tempList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            estateUsers = (ArrayList<EstateUser>) results.values;

            // From here on the adapter's tick lists are no longer the activity's lists. All flags
            // start false at the new size, so filtered rows show no earlier selection.
            tickCheck = new ArrayList<>();
            tickCheckMulti = new ArrayList<>();

            for (int i = 0; i < estateUsers.size(); i++) {
                tickCheck.add(false);
                tickCheckMulti.add(false);
            }

            // The callback runs before the redraw.
            onRefereshList.onRefereshList();
            notifyDataSetChanged();
        }
    };

}
