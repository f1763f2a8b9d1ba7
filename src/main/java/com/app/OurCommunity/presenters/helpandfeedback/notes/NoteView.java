package com.app.OurCommunity.presenters.helpandfeedback.notes;

import com.app.OurCommunity.response.releasenote.ReleaseNotesListResponse;

/**
 * Screen callbacks: progress on and off, then a release notes list response or an error message.
 */
public interface NoteView {

    void showProgress();

    void hideProgress();

    void onSuccess(ReleaseNotesListResponse releaseNotesListResponse);

    void onError(String error);
}
