/*
 * Keeps the base class's foreground-only swipe and changes only where a finished swipe goes: to
 * the nested listener type, with the row's adapter position.
 */
package com.app.OurCommunity.healper.swipeview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The swipe of RecyclerItemTouchHelper, reported to this list's own listener.
 */
public class RecyclerItemTouchHelperApproval extends RecyclerItemTouchHelper {

    private final RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelperApproval(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        // The base gets no listener; its onSwiped, the only place that reads it, is overridden
        // below.
        super(dragDirs, swipeDirs, null);
        this.listener = listener;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
