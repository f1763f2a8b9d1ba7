/*
 * Contract for a mark-read request by user id and markunread value.
 */
package com.app.OurCommunity.presenters.tickets.markread;

public interface MarkReadPresenter {

    void setmarkasread(String userid, String markunread);
}
