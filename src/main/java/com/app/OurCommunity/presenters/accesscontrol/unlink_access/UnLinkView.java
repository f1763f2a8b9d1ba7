/*
 * Callbacks for the unlink screen; success carries only the generic PostResponse.
 */
package com.app.OurCommunity.presenters.accesscontrol.unlink_access;

import com.app.OurCommunity.response.PostResponse;

public interface UnLinkView {

    void showProgress();

    void hideProgress();

    void onSuccess(PostResponse postResponse);

    void onError(String error);
}
