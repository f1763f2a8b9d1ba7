/*
 * Shows a household's additional users and forwards row actions to the screen that owns the list.
 * The constructor stores the caller's list and three callbacks, and onCreateViewHolder inflates
 * row_additional_user while the holder caches its views. onBindViewHolder fills one row and
 * installs three click listeners whose closures capture that row's position and user. The adapter
 * never changes the list, so any change a callback makes shows only once the caller updates the
 * list and notifies the adapter.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CircleImageView;
import com.app.OurCommunity.interfaces.additionaluser.OnUserDeleteClick;
import com.app.OurCommunity.interfaces.additionaluser.OnUserEditClick;
import com.app.OurCommunity.interfaces.additionaluser.OnUserResendOTPclick;
import com.app.OurCommunity.response.additionaluser.AdditionaluserList;
import com.app.OurCommunity.webapi.RestClient;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Lists the household's additional users with photo, name, email and phone. Each row offers
 * edit, delete and resend-OTP, each passing the row position and the user's id (resend also the
 * country code and cell number) to the matching callback.
 */
public class AdapterAdditionalUser extends RecyclerView.Adapter<AdapterAdditionalUser.RecyclerViewHolder> {

    Context context;
    LayoutInflater inflater;
    List<AdditionaluserList> additionaluserList;
    /**
     * The three callbacks must be non-null, because each click listener calls its callback without
     * a check.
     */
    OnUserResendOTPclick onUserResendOTPclick;
    OnUserEditClick onUserEditClick;
    OnUserDeleteClick onUserDeleteClick;

    public AdapterAdditionalUser(Context context, List<AdditionaluserList> additionaluserList, OnUserResendOTPclick onUserResendOTPclick,
                                 OnUserEditClick onUserEditClick, OnUserDeleteClick onUserDeleteClick) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.additionaluserList = additionaluserList;
        this.onUserResendOTPclick = onUserResendOTPclick;
        this.onUserEditClick = onUserEditClick;
        this.onUserDeleteClick = onUserDeleteClick;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_additional_user, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
        final AdditionaluserList user = additionaluserList.get(position);
        // Name and surname are joined by a space, and a null part prints as "null" through string
        // concatenation.
        holder.tv_name.setText(user.getName() + " " + user.getSurName());
        holder.tv_email.setText(user.getEmail());
        // Formats the phone as "+", then the dialling code, a space and the cell; for example,
        // icCode "27" and cell "821234567" give "+27 821234567".
        holder.tv_phone.setText("+" + user.getIcCode() + " " + user.getCell());
        // Only a non-empty image name is loaded, from apiUrl followed by "public/uploads/" and the
        // name. Otherwise the placeholder is set, so a reused holder does not keep the previous
        // user's photo.
        if (user.getImage() != null && user.getImage().length() > 0) {
            Glide.with(context).load(RestClient.apiUrl + "public/uploads/" + user.getImage()).into(holder.iv_user);
        } else {
            holder.iv_user.setImageResource(R.drawable.ic_baseline_insert_photo_24);
        }

        // Listeners are replaced on every bind, so a reused holder never fires for the user it
        // showed before.
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position as it was at bind time, together with the user's id.
                onUserEditClick.useredit(position, user.getId());
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserDeleteClick.userdelete(position, user.getId());
            }
        });
        holder.tv_resend_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend also passes the dialling code and cell, the same two values shown in
                // tv_phone.
                onUserResendOTPclick.resendOTP(position, user.getId(), user.getIcCode(), user.getCell());
            }
        });
    }

    @Override
    public int getItemCount() {
        return additionaluserList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_user;
        TextView tv_name, tv_email, tv_phone, tv_resend_otp;
        ImageView iv_edit, iv_delete;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            // The photo view is cast to CircleImageView, so the row layout must declare that type
            // under iv_user.
            iv_user = (CircleImageView) itemView.findViewById(R.id.iv_user);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_email = (TextView) itemView.findViewById(R.id.tv_email);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_resend_otp = (TextView) itemView.findViewById(R.id.tv_resend_otp);
            iv_edit = (ImageView) itemView.findViewById(R.id.iv_edit);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }
}
