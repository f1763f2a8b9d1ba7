/*
 * Creates or edits a task through RestClient using caller-supplied parameters. Both methods report
 * to one CreateTaskView with the same PostResponse callbacks, so the view cannot tell from the
 * callback whether a create or an edit finished. Each call pairs its own showProgress with one
 * hideProgress in whichever callback runs.
 */
package com.app.OurCommunity.presenters.todo.createtask;

import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CreateTaskPresenterImplt {

    private final CreateTaskView view;

    public CreateTaskPresenterImplt(CreateTaskView view) {
        this.view = view;
    }

    public void creaetList(Map<String, ?> params) {
        view.showProgress();
        // The params map is passed to RestClient.get and to the create request; success hides
        // progress then forwards the response.
        RestClient.get(params).creaetList(params, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                view.hideProgress();
                view.onSuccess(postResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }

    public void editcreaetList(Map<String, ?> params) {
        view.showProgress();
        // Editing follows the create flow exactly, only calling a different RestClient method.
        RestClient.get(params).editcreaetList(params, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                view.hideProgress();
                // Edit results arrive in the same onSuccess as create results.
                view.onSuccess(postResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
