/*
 * Callbacks for the approval screen; success carries the shared PostResponse type.
 */
package com.app.OurCommunity.presenters.create.addapproval;

import com.app.OurCommunity.response.PostResponse;

public interface AddApprovalView {

    void showProgress();

    void hideProgress();

    void onSuccess(PostResponse postResponse);

    void onError(String error);
}
