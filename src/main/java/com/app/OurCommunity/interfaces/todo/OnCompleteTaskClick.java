/*
 * Callback handing the whole CompleteTask object to the implementer.
 */
package com.app.OurCommunity.interfaces.todo;

import com.app.OurCommunity.response.todotask.CompleteTask;

public interface OnCompleteTaskClick {
    void onCompleteTaskClick(CompleteTask completeTask);
}
