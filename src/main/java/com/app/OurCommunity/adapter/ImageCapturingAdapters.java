/*
 * Binds each entry of a caller-owned list into a row_image_capturing tile, choosing the add tile
 * or an attachment tile on every bind. The adapter keeps the caller's list itself rather than a
 * copy, so removals made here change the caller's data, and entries the caller adds appear after a
 * notify call. Add-tile taps go through the optional item listener, and removals go through the
 * remove callback given to the constructor.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.create.OnItemClickListener;
import com.app.OurCommunity.interfaces.create.OnRemovePictureClick;
import com.app.OurCommunity.model.ImageCapturingModel;
import com.app.OurCommunity.webapi.RestClient;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Horizontal strip of attachments on the create screens. The stub entry (first in the list) is
 * the "add" tile and reports its clicks to the OnItemClickListener. Every other entry shows the
 * uploaded image, or the PDF icon for a PDF, with a cross that removes it from the caller's list
 * and then tells OnRemovePictureClick.
 */
public class ImageCapturingAdapters extends RecyclerView.Adapter<ImageCapturingAdapters.RecyclerViewHolder> {

    Context context;
    LayoutInflater inflater;
    List<ImageCapturingModel> imageCapturingModels;
    OnRemovePictureClick onRemovePictureClick;
    OnItemClickListener onItemClickListener;

    /**
     * The remove callback is required at construction, while the item listener is set later
     * through setOnItemClickListener. Until that listener is set, taps on the add tile do nothing.
     */
    public ImageCapturingAdapters(Context context, List<ImageCapturingModel> imageCapturingModels, OnRemovePictureClick onRemovePictureClick) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.imageCapturingModels = imageCapturingModels;
        this.onRemovePictureClick = onRemovePictureClick;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_image_capturing, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, int position) {
        // The same holder can be reused for either kind of entry, so both branches set the
        // visibility of all three views and replace the click listeners.
        ImageCapturingModel model = imageCapturingModels.get(position);
        if (model.isStub()) {
            holder.ll_add.setVisibility(View.VISIBLE);
            holder.iv_image.setVisibility(View.GONE);
            holder.iv_remove.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The position is read at click time, so it reflects the list after any
                        // later changes.
                        onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                    }
                }
            });
        } else {
            holder.ll_add.setVisibility(View.GONE);
            holder.iv_image.setVisibility(View.VISIBLE);
            holder.iv_remove.setVisibility(View.VISIBLE);
            // Clears a listener that a recycled stub holder may still carry, so tapping an image
            // tile does not act as the add tile.
            holder.itemView.setOnClickListener(null);
            String path = model.getImgPath() == null ? "" : model.getImgPath();
            // The match is on the substring anywhere in the name, in all-lower or all-upper form.
            // For example "scan_01.PDF" gets the PDF icon, and any other name is loaded from the
            // uploads folder under RestClient.apiUrl.
            if (path.contains(".pdf") || path.contains(".PDF")) {
                holder.iv_image.setImageResource(R.drawable.icon_newpdf);
            } else {
                Glide.with(context).load(RestClient.apiUrl + "public/uploads/" + path).into(holder.iv_image);
            }
            holder.iv_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int removePosition = holder.getAdapterPosition();
                    if (removePosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Removed first, so the callback sees the list without this entry.
                    imageCapturingModels.remove(removePosition);
                    // Every row is rebound, so the remaining rows pick up their shifted positions
                    // before the callback runs.
                    notifyDataSetChanged();
                    onRemovePictureClick.onPictureRemoveClick(removePosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return imageCapturingModels.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_add;
        ImageView iv_image, iv_remove;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            ll_add = (LinearLayout) itemView.findViewById(R.id.ll_add);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            iv_remove = (ImageView) itemView.findViewById(R.id.iv_remove);
        }
    }
}
