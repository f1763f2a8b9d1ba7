/*
 * Requests release notes for the given user id.
 */
package com.app.OurCommunity.presenters.helpandfeedback.notes;

public interface NotePresenter {

    void setnote(String userid);
}
