/*
 * Adapts a list of strings to rows of row_chat_comments, one text per row. The list is created
 * empty inside the adapter and no member here adds to it. getItemCount therefore returns 0, and
 * onBindViewHolder is not reached until something fills comments and notifies the adapter.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Chat message list of ChatFragment. The fragment hands it no messages, so the list starts and
 * stays empty; each row would show one message text.
 */
public class AdapterChatComments extends RecyclerView.Adapter<AdapterChatComments.RecyclerViewHolder> {

    Context context;
    LayoutInflater inflater;
    /**
     * Package-private and created by the adapter, so code in the same package can add to it, and
     * rows appear only after a notify call.
     */
    List<String> comments = new ArrayList<>();

    public AdapterChatComments(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_chat_comments, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // The position indexes comments directly, so it holds only while the list matches the
        // count last notified.
        holder.tv_comment.setText(comments.get(position));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_comment;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
        }
    }
}
