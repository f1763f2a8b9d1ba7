package com.app.OurCommunity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.OnEmailClick;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.mail.Email;
import com.app.OurCommunity.response.mail.GetEmailResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One row per entry of getEmails() in the response given at construction. A tap reports only the
 * row position.
 */
public class AdapterMailListing extends RecyclerView.Adapter<AdapterMailListing.RecyclerViewHolder> {

    Context context;
    LayoutInflater inflater;
    OnEmailClick onEmailClick;
    GetEmailResponse communityEmailsResponse;

    public AdapterMailListing(Context context, GetEmailResponse communityEmailsResponse, OnEmailClick onEmailClick) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.onEmailClick = onEmailClick;
        this.communityEmailsResponse = communityEmailsResponse;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.adapter_community_mails, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, final int position) {

        // Every backslash is removed from the subject and content, so It\'s is shown as It's.
        holder.subject.setText(communityEmailsResponse.getEmails().get(position).getSubject().replace("\\",""));
        holder.tv_forum.setText(communityEmailsResponse.getEmails().get(position).getContent().replace("\\",""));

        // The server date is parsed with the pattern yyyy-MM-dd HH:mm:ss.
        String oldFormatString = communityEmailsResponse.getEmails().get(position).getDate();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date mDate = null;
        try {
             mDate = sdf.parse(oldFormatString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The displayed date keeps the month, day and time and drops the year.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat inputFormat1 = new SimpleDateFormat("MMM dd, hh:mm a");
        String outDate = inputFormat1.format(mDate);
        holder.tv_date.setText(outDate);

        // The mail id is shown with a #EMA prefix.
        holder.emailid.setText("#EMA" + communityEmailsResponse.getEmails().get(position).getEmId());
        holder.email_address.setText(communityEmailsResponse.getEmails().get(position).getSender());

       // Only type 1 is labelled Community; every other value is labelled Personal.
       if( communityEmailsResponse.getEmails().get(position).getType() == 1) {
           holder.tv_label.setText("Community");
       } else {
           holder.tv_label.setText("Personal");
       }

       // The read flag is a string. Only "0" shows the unread dot. Both branches set the
       // visibility because rows are recycled.
       if(communityEmailsResponse.getEmails().get(position).getRead().equalsIgnoreCase("0")){
           holder.pink_circle.setVisibility(View.VISIBLE);
       }else{
           holder.pink_circle.setVisibility(View.GONE);
       }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmailClick.onEmailClickInterface(position);
            }
        });
    }

    /**
     * getEmails() is read again on every call, so the count follows the response's current list.
     */
    @Override
    public int getItemCount() {
        return communityEmailsResponse.getEmails().size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.subject)
        CustomTextView subject;
        @BindView(R.id.tv_forum)
        CustomTextView tv_forum;
        @BindView(R.id.tv_date)
        CustomTextView tv_date;
        @BindView(R.id.emailid)
        CustomTextView emailid;
        @BindView(R.id.email_address)
        CustomTextView email_address;
        @BindView(R.id.pink_circle)
        View pink_circle;
        @BindView(R.id.tvNew)
        CustomTextView tv_label;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
