/*
 * Callback that passes only the position of the row.
 */
package com.app.OurCommunity.interfaces.signup;

public interface OnDeleteClick {
    void onDeleteClick(int position);
}
