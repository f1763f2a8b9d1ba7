/*
 * Shows a read-only list of pets in a RecyclerView, each row bound from a PetDetail held in
 * petsList. Callers supply rows through setData, which adds them to the list and redraws the whole
 * view. The layout manager then calls onCreateViewHolder to inflate the pet row layout and
 * onBindViewHolder to fill it with photo, name, breed, gender, neutered state and approval status.
 * Rows are created with their add, edit and delete controls hidden, so this list only displays
 * pets.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CircleImageView;
import com.app.OurCommunity.model.user_detail.PetDetail;
import com.app.OurCommunity.webapi.RestClient;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SearchPetAdapter extends RecyclerView.Adapter<SearchPetAdapter.ViewHolder> {

    /**
     * Starts empty and is never replaced, so every setData call adds to what is already here.
     */
    List<PetDetail> petsList = new ArrayList<>();
    Context context;


    public SearchPetAdapter(Context context) {
        this.context = context;
    }
    public void setData(List<PetDetail> petDetails)
    {
        // Appends rather than replaces: passing the same two pets twice leaves four rows.
        petsList.addAll(petDetails);
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does not repeat the
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivStatus;
        private CircleImageView ivPetImage;

        private LinearLayout llClickAddInfo, llViewEdit, llEdit, llDelete;
        private TextView tvPetName, tvCount, tvPetGender, tvPetStatus, tvPetNeutered, tvPetBreed;


        public ViewHolder(View v) {
            super(v);
            ivPetImage = (CircleImageView) itemView.findViewById(R.id.iv_pet_image);
            llViewEdit = (LinearLayout) itemView.findViewById(R.id.ll_edit_added_pet_info);
            llClickAddInfo = (LinearLayout) itemView.findViewById(R.id.ll_click_to_add_pet);
            llEdit = (LinearLayout) itemView.findViewById(R.id.ll_edit);
            llDelete = (LinearLayout) itemView.findViewById(R.id.ll_delete);
            tvPetName = (TextView) itemView.findViewById(R.id.tv_pet_name);
            tvCount = (TextView) itemView.findViewById(R.id.tv_pet_info_count);
            tvPetBreed = (TextView) itemView.findViewById(R.id.tv_pet_breed);
            tvPetGender = (TextView) itemView.findViewById(R.id.tv_pet_gender);
            tvPetNeutered = (TextView) itemView.findViewById(R.id.tv_pet_neutered);
            tvPetStatus = (TextView) itemView.findViewById(R.id.tv_pet_status);
            ivStatus = (ImageView) itemView.findViewById(R.id.iv_status);
            // Hidden once, when the row is created, because this adapter never shows them and
            // binding does not touch them again.
            llClickAddInfo.setVisibility(View.GONE);
            llEdit.setVisibility(View.GONE);
            llDelete.setVisibility(View.GONE);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public SearchPetAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pets_details_list, parent, false);
        SearchPetAdapter.ViewHolder vh = new SearchPetAdapter.ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(SearchPetAdapter.ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element


        Picasso.with(context)
                .load(RestClient.apiUrl + "public/uploads/" + petsList.get(position).getImage())
                .fit()
                .centerCrop()
                .into(holder.ivPetImage);

        // Removes every backslash from the server text, so a breed sent as O\'Malley shows as
        // O'Malley.
        holder.tvPetBreed.setText(petsList.get(position).getBreedName().replace("\\", ""));
        holder.tvPetName.setText(petsList.get(position).getPetName().replace("\\", ""));
        // Only the value 1 reads as Male; 0, 2 or any other number falls to Female.
        if (petsList.get(position).getGender() == 1) {
            holder.tvPetGender.setText("Male");
        } else {
            holder.tvPetGender.setText("Female");
        }
        // Same rule as gender: only 1 reads as Yes, anything else as No.
        if (petsList.get(position).getSterilized() == 1) {
            holder.tvPetNeutered.setText("Yes");
        } else {
            holder.tvPetNeutered.setText("No");
        }

        String status;

        // Each branch sets the color, the icon and the text together, because a recycled row keeps
        // the previous pet's values unless every branch overwrites all three. Status 1 shows as
        // approved, 2 as rejected, and any other value, including 0, as pending.
        if(petsList.get(position).getStatus()==1)
        {
        holder.tvPetStatus.setTextColor(Color.parseColor("#3FC29A"));
        holder.ivStatus.setImageResource(R.drawable.ic_approved);
        status = " Approved";
        }
        else if(petsList.get(position).getStatus()==2)
        {
            holder.tvPetStatus.setTextColor(Color.parseColor("#000000"));
            // Clears an icon that a recycled row may still hold from an approved or pending pet.
            holder.ivStatus.setImageDrawable(null);
            status = " Rejected";
        }
        else{
            holder.tvPetStatus.setTextColor(Color.parseColor("#F5A623"));
            holder.ivStatus.setImageResource(R.drawable.ic_pending);
            status = " Pending";
        }
        // The labels are fixed strings with no backslashes, so this replace leaves them unchanged,
        // leading space included.
        holder.tvPetStatus.setText(status.replace("\\", ""));

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Counts every pet appended so far, so the count grows with each setData call.
        return petsList.size();
    }

}
