/*
 * Shows a facility's extra contacts in a RecyclerView, one row per contact with name and role,
 * email, description and a call icon. Rows are inflated from adapter_facility_contact, and
 * ButterKnife binds their views into RecyclerViewHolder. The call icon shows only for contacts
 * with a non-empty cell number, and tapping it opens the phone dialer with that number filled in.
 */
package com.app.OurCommunity.adapter.facility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.facility.AdditionalContact;

import java.util.List;

public class AdapterFacilityContact extends RecyclerView.Adapter<AdapterFacilityContact.RecyclerViewHolder> {

    LayoutInflater inflater;
    Context context;
    /**
     * Backing list read by every bind and by getItemCount, which calls size() on it directly, so
     * it must not be null once the adapter is attached.
     */
    List<AdditionalContact> additionalContacts;

    public AdapterFacilityContact(Context context, List<AdditionalContact> additionalContacts) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.additionalContacts = additionalContacts;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = inflater.inflate(R.layout.adapter_facility_contact, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        return holder;

    }


    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

        if (additionalContacts != null && additionalContacts.size() > 0) {
            // The title joins two fields with a dash, so name "X" and role "Y" give "X - Y".
            holder.facility_name.setText(additionalContacts.get(position).getName() + " - " + additionalContacts.get(position).getRole());
            holder.facility_mail.setText(additionalContacts.get(position).getEmail());
            holder.facility_desp.setText(additionalContacts.get(position).getDescription());

            // Visibility is set in both branches on every bind, so a recycled row never keeps the
            // call icon state of the contact it showed before.
            if (additionalContacts.get(position).getCell() != null && additionalContacts.get(position).getCell().length() > 0) {
                holder.iv_calling.setVisibility(View.VISIBLE);
            } else {
                holder.iv_calling.setVisibility(View.GONE);
            }
        }

        holder.iv_calling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click handler checks the number again and shows a toast for a null or empty
                // cell, so a tap always has a defined result; it reads the contact at the position
                // captured when this row was bound.
                if (additionalContacts.get(position).getCell() != null) {
                    if (!additionalContacts.get(position).getCell().equalsIgnoreCase("")) {
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user, so no call permission is needed.
                        Intent i = new Intent(Intent.ACTION_DIAL);
                        i.setData(Uri.parse("tel:" + additionalContacts.get(position).getCell()));
                        context.startActivity(i);
                    } else {
                        Toast.makeText(context, "No cantacts available.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, "No cantacts available.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return additionalContacts.size();
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.facility_name)
        CustomTextView facility_name;
        @BindView(R.id.facility_mail)
        CustomTextView facility_mail;
        @BindView(R.id.iv_calling)
        ImageView iv_calling;


        @BindView(R.id.facility_desp)
        CustomTextView facility_desp;


        public RecyclerViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds AdapterFacilityContact$RecyclerViewHolder_ViewBinding and
            // fills the four annotated fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
