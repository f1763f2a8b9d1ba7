/*
 * Callbacks for progress and for an AssigneeListResponse or error text.
 */
package com.app.OurCommunity.presenters.todo.agentlist;

import com.app.OurCommunity.response.todotask.AssigneeListResponse;

public interface AgentListView {

    void showProgress();

    void hideProgress();

    void onSuccess(AssigneeListResponse assigneeListResponse);

    void onError(String error);
}
