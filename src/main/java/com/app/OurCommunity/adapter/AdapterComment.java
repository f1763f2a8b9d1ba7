/*
 * Binds comments to rows of row_comment and decides for each row whether the comment is the
 * signed-in user's own. onBindViewHolder sets the alignment and name from that check and shows or
 * hides the text and the attached image. It also loads the author's photo, reformats the timestamp
 * and installs a row click listener. Each optional view is set on both branches, because holders
 * are reused and would otherwise keep the last comment's state.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CircleImageView;
import com.app.OurCommunity.interfaces.voting.OnCommentListClick;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.Comment;
import com.app.OurCommunity.webapi.RestClient;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Comment thread of a ticket or forum post. The signed-in user's own comments (commentedBy equal
 * to the user id handed in) are aligned to the end and named "You". Tapping any comment calls
 * OnCommentListClick.
 */
public class AdapterComment extends RecyclerView.Adapter<AdapterComment.RecyclerViewHolder> {

    Context context;
    LayoutInflater inflater;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    List<Comment> comments;
    /**
     * Compared against each comment's commentedBy; a null value means no comment counts as the
     * user's own.
     */
    String userId;
    OnCommentListClick onCommentListClick;

    public AdapterComment(Context context, List<Comment> comments, String userId, OnCommentListClick onCommentListClick) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.comments = comments;
        this.userId = userId;
        this.onCommentListClick = onCommentListClick;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_comment, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        Comment comment = comments.get(position);
        // The comparison ignores case; for example, userId "12" matches commentedBy "12", and a
        // null commentedBy never matches.
        boolean own = userId != null && userId.equalsIgnoreCase(comment.getCommentedBy());
        // Gravity is set on the row's LinearLayout, moving its children to the end for own
        // comments and back to the start otherwise.
        holder.ll_comment.setGravity(own ? Gravity.END : Gravity.START);
        // The literal "You" replaces the author's name only for the user's own comments.
        holder.tv_name.setText(own ? "You" : comment.getName());

        if (comment.getComment() != null && comment.getComment().length() > 0) {
            holder.tv_comment.setVisibility(View.VISIBLE);
            holder.tv_comment.setText(comment.getComment().replace("\\", ""));
        } else {
            holder.tv_comment.setVisibility(View.GONE);
        }

        // The attached image and the author's photo come from separate fields, and both load from
        // apiUrl plus "public/uploads/".
        if (comment.getCommentImage() != null && comment.getCommentImage().length() > 0) {
            holder.iv_comment_image.setVisibility(View.VISIBLE);
            Glide.with(context).load(RestClient.apiUrl + "public/uploads/" + comment.getCommentImage()).into(holder.iv_comment_image);
        } else {
            holder.iv_comment_image.setVisibility(View.GONE);
        }

        if (comment.getImage() != null && comment.getImage().length() > 0) {
            Glide.with(context).load(RestClient.apiUrl + "public/uploads/" + comment.getImage()).into(holder.iv_user);
        } else {
            // This placeholder is used for authors without a photo, and it also clears a photo
            // left in a reused holder.
            holder.iv_user.setImageResource(R.drawable.ic_baseline_insert_photo_24);
        }

        // createdAt is "yyyy-MM-dd HH:mm:ss" and is shown as e.g. "Mar 05, 14:30". Text that does
        // not parse is shown as it came.
        holder.tv_date.setText(comment.getCreatedAt());
        if (comment.getCreatedAt() != null) {
            try {
                // The text is trimmed first because parse reads from the start of the string, so a
                // leading space would make it fail.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(comment.getCreatedAt().trim());
                holder.tv_date.setText(new SimpleDateFormat("MMM dd, HH:mm").format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback takes no arguments, so it does not learn which comment was tapped.
                onCommentListClick.OnCommentListClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_comment;
        CircleImageView iv_user;
        TextView tv_name, tv_comment, tv_date;
        ImageView iv_comment_image;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            ll_comment = (LinearLayout) itemView.findViewById(R.id.ll_comment);
            iv_user = (CircleImageView) itemView.findViewById(R.id.iv_user);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            iv_comment_image = (ImageView) itemView.findViewById(R.id.iv_comment_image);
        }
    }
}
