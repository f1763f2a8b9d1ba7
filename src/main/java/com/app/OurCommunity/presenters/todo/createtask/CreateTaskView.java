/*
 * Callbacks for progress and for a create or edit PostResponse or error text.
 */
package com.app.OurCommunity.presenters.todo.createtask;

import com.app.OurCommunity.response.PostResponse;

public interface CreateTaskView {

    void showProgress();

    void hideProgress();

    void onSuccess(PostResponse postResponse);

    void onError(String error);
}
