/*
 * Argument-free callback; nothing about the comment list is passed.
 */
package com.app.OurCommunity.interfaces.voting;

public interface OnCommentListClick {
    void OnCommentListClick();
}
