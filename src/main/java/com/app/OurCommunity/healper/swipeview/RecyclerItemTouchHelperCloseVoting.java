package com.app.OurCommunity.healper.swipeview;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The swipe of RecyclerItemTouchHelper, reported to this list's own listener. The context is
 * accepted as the callers pass it; nothing in the swipe needs it.
 */
public class RecyclerItemTouchHelperCloseVoting extends RecyclerItemTouchHelper {

    private final RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelperCloseVoting(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener, Context context) {
        super(dragDirs, swipeDirs, null);
        this.listener = listener;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onSwipedclosed(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    public interface RecyclerItemTouchHelperListener {
        void onSwipedclosed(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
