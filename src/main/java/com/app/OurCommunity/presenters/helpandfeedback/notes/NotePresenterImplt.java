/*
 * Builds a one-entry map holding the user id, fetches release notes through the note endpoint, and
 * passes the ReleaseNotesListResponse or error text to a NoteView.
 */
package com.app.OurCommunity.presenters.helpandfeedback.notes;

import com.app.OurCommunity.response.releasenote.ReleaseNotesListResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NotePresenterImplt implements NotePresenter {

    private final NoteView view;

    public NotePresenterImplt(NoteView view) {
        this.view = view;
    }

    @Override
    public void setnote(String userid) {
        HashMap<String, String> params = new HashMap<>();
        // Only the key "userid" is sent; e.g. setnote("42") sends {userid=42}.
        params.put("userid", userid);
        view.showProgress();
        RestClient.get(params).note(params, new Callback<ReleaseNotesListResponse>() {
            @Override
            public void success(ReleaseNotesListResponse releaseNotesListResponse, Response response) {
                view.hideProgress();
                // The response is forwarded without inspection, so an empty or null result is the
                // view's to handle.
                view.onSuccess(releaseNotesListResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
