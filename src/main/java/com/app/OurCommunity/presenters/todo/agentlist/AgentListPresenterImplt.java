/*
 * Requests an assignee list through RestClient with caller-built parameters and passes the
 * AssigneeListResponse or an error message to an AgentListView.
 */
package com.app.OurCommunity.presenters.todo.agentlist;

import com.app.OurCommunity.response.todotask.AssigneeListResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AgentListPresenterImplt {

    private final AgentListView view;

    public AgentListPresenterImplt(AgentListView view) {
        this.view = view;
    }

    public void agentlist(Map<String, ?> params) {
        view.showProgress();
        // One map feeds both RestClient.get and the request; each callback hides progress before
        // reporting the outcome.
        RestClient.get(params).agentlist(params, new Callback<AssigneeListResponse>() {
            @Override
            public void success(AssigneeListResponse assigneeListResponse, Response response) {
                view.hideProgress();
                view.onSuccess(assigneeListResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                // Only the error's message string is forwarded to the view.
                view.onError(error.getMessage());
            }
        });
    }
}
