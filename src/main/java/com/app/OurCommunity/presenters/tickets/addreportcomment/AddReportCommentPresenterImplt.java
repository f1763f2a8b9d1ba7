/*
 * Posts a comment through one of five endpoints, one method per endpoint. Each method takes a
 * caller-built map, shows progress and sends the map through RestClient. On completion it hides
 * progress and passes the PostResponse or error message to the same AddReportCommentView. The
 * methods differ only in the endpoint called, so the view cannot tell from the callback which kind
 * of comment was posted.
 */
package com.app.OurCommunity.presenters.tickets.addreportcomment;

import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddReportCommentPresenterImplt {

    /**
     * One view serves all five methods; with overlapping calls, the first to finish calls
     * hideProgress while the others are still running.
     */
    private final AddReportCommentView view;

    public AddReportCommentPresenterImplt(AddReportCommentView view) {
        this.view = view;
    }

    /**
     * Field names for the comment are chosen by the caller; the same map goes to RestClient.get
     * and the endpoint.
     */
    public void addcomment(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).addcomment(params, new Callback<PostResponse>() {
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

    /**
     * Same flow as addcomment, against the pet comment endpoint.
     */
    public void addpetcomment(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).addpetcomment(params, new Callback<PostResponse>() {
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

    /**
     * Same flow, general comment endpoint; the caller's map must match that endpoint's fields.
     */
    public void addgeneralcomment(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).addgeneralcomment(params, new Callback<PostResponse>() {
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

    /**
     * Same flow, insurance comment endpoint.
     */
    public void addinsurancecomment(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).addinsurancecomment(params, new Callback<PostResponse>() {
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

    /**
     * Same flow, forum comment endpoint; success means a parsed response, whatever the body says.
     */
    public void addforumcomment(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).addforumcomment(params, new Callback<PostResponse>() {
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
}
