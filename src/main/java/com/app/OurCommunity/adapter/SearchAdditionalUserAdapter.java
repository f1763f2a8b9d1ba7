/*
 * Keeps its own list, which starts empty, so nothing shows until setData is called. Each bind
 * fills one row_search_additional_user card from one AdditionaluserList entry.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CircleImageView;
import com.app.OurCommunity.response.additionaluser.AdditionaluserList;
import com.app.OurCommunity.webapi.RestClient;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only cards for a searched resident's additional users (photo, name, email, phone); rows
 * come only from setData.
 */
public class SearchAdditionalUserAdapter extends RecyclerView.Adapter<SearchAdditionalUserAdapter.ViewHolder> {

    List<AdditionaluserList> additionalUsers = new ArrayList<>();
    Context context;

    public SearchAdditionalUserAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<AdditionaluserList> users) {
        // Appends, like the vehicle and pet cards beside it.
        additionalUsers.addAll(users);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_user;
        TextView tv_name, tv_email, tv_phone;

        public ViewHolder(View v) {
            super(v);
            iv_user = (CircleImageView) v.findViewById(R.id.iv_user);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_email = (TextView) v.findViewById(R.id.tv_email);
            tv_phone = (TextView) v.findViewById(R.id.tv_phone);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while image loading in onBindViewHolder uses the
        // context passed to the constructor.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_additional_user, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AdditionaluserList user = additionalUsers.get(position);
        // Every backslash character is removed from the joined name, so an escaped apostrophe
        // stored as \' shows as a plain apostrophe.
        holder.tv_name.setText((user.getName() + " " + user.getSurName()).replace("\\", ""));
        holder.tv_email.setText(user.getEmail());
        // Shown with a plus and the dialling code before the number; for example, code 27 and cell
        // 821234567 read "+27 821234567".
        holder.tv_phone.setText("+" + user.getIcCode() + " " + user.getCell());
        // Rows without an image name set the placeholder explicitly, so a recycled card does not
        // keep the previous user's photo.
        if (user.getImage() != null && user.getImage().length() > 0) {
            Glide.with(context).load(RestClient.apiUrl + "public/uploads/" + user.getImage()).into(holder.iv_user);
        } else {
            holder.iv_user.setImageResource(R.drawable.ic_baseline_insert_photo_24);
        }
    }

    @Override
    public int getItemCount() {
        return additionalUsers.size();
    }
}
