/*
 * Binds a list of access messages to rows of row_access_messages. The constructor keeps the
 * caller's list, and onCreateViewHolder inflates a row whose three text views the holder caches.
 * onBindViewHolder copies one message into those views, with backslashes removed and the timestamp
 * reformatted.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.response.accesscontrol.AccessMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Read-only list of the user's access control messages: title, message text and date.
 */
public class AdapterAccessMessages extends RecyclerView.Adapter<AdapterAccessMessages.RecyclerViewHolder> {

    Context context;
    LayoutInflater inflater;
    /**
     * The caller's list, read by position on every bind and by getItemCount, so changes to it show
     * only after the caller notifies the adapter.
     */
    List<AccessMessage> messages;

    public AdapterAccessMessages(Context context, List<AccessMessage> messages) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.messages = messages;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params come from it.
        View view = inflater.inflate(R.layout.row_access_messages, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        AccessMessage message = messages.get(position);
        // Holders are reused, so the VISIBLE branch is needed to show the title again on a row
        // that once held a message without one.
        if (message.getTitle() != null && message.getTitle().length() > 0) {
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_title.setText(message.getTitle().replace("\\", ""));
        } else {
            holder.tv_title.setVisibility(View.GONE);
        }
        // Backslashes are stripped, so "It\'s" shows as "It's", and a null message shows blank
        // rather than throwing.
        holder.tv_message.setText(message.getMessage() == null ? "" : message.getMessage().replace("\\", ""));
        // createdAt is "yyyy-MM-dd HH:mm:ss" and is shown as e.g. "Mar 05, 14:30". Text that does
        // not parse is shown as it came.
        holder.tv_date.setText(message.getCreatedAt());
        // A null createdAt skips parsing and leaves the date view set to null, which shows as
        // empty.
        if (message.getCreatedAt() != null) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(message.getCreatedAt());
                holder.tv_date.setText(new SimpleDateFormat("MMM dd, HH:mm").format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since size() is called on it directly.
        return messages.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_message, tv_date;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_message = (TextView) itemView.findViewById(R.id.tv_message);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }
}
