/*
 * Callback passing the clicked view together with the item's id string.
 */
package com.app.OurCommunity.interfaces;

import android.view.View;

public interface OnSearchlistClick {
    void SearchClick(View view, String id);
}
