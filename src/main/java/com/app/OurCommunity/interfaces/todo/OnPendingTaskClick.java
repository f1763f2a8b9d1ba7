/*
 * Callback handing the whole PendingTask object to the implementer.
 */
package com.app.OurCommunity.interfaces.todo;

import com.app.OurCommunity.response.todotask.PendingTask;

public interface OnPendingTaskClick {
    void onPendingTaskClick(PendingTask pendingTask);
}
