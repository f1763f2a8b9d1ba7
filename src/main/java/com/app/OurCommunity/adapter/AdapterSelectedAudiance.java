/*
 * Lists the users chosen as an audience, one row per SelectedUsers entry, showing full name,
 * category, estate and unit number. Tapping a row opens UserProfileActivity and passes that user's
 * id as the "residentid" string extra.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.SelectedUsers;
import com.app.OurCommunity.view.activity.ticket.UserProfileActivity;

import java.util.List;

public class AdapterSelectedAudiance extends RecyclerView.Adapter<AdapterSelectedAudiance.RecyclerViewHolder> {
    LayoutInflater inflater;
    Context context;
    List<SelectedUsers> selectedUsers;

    /**
     * The list is stored as given. getItemCount calls size() on it, so it must be non-null once
     * the adapter is attached.
     */
    public AdapterSelectedAudiance(Context context, List<SelectedUsers> selectedUsers) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.selectedUsers = selectedUsers;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows reuse the adapter_search layout, inflated without attaching so that RecyclerView
        // can add it.
        View view = inflater.inflate(R.layout.adapter_search, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        if (selectedUsers != null) {
            // Name and surname are joined with one space, and Java string concatenation prints a
            // null part as "null".
            holder.name.setText(selectedUsers.get(position).getName() + " " + selectedUsers.get(position).getSurName());
            holder.category_title.setText(selectedUsers.get(position).getUserCategory());
            holder.estatename.setText(selectedUsers.get(position).getEstateName());
            holder.rv_unit.setText("Unit "+ selectedUsers.get(position).getPropertyNumber());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When tapped, the listener reads the list at the position captured at bind time.
                // It appends the id to an empty string so the extra is a String.
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("residentid", selectedUsers.get(position).getId() + "");
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return selectedUsers.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView name,category_title,estatename,rv_unit;
        TextView model;
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            category_title = (TextView) itemView.findViewById(R.id.category_title);
            estatename = (TextView) itemView.findViewById(R.id.estatename);
            rv_unit = (TextView) itemView.findViewById(R.id.rv_unit);
            model = (TextView) itemView.findViewById(R.id.edtVModel);

        }

    }
}
