/*
 * Two onItemClick overloads; the second also passes a third view.
 */
package com.app.OurCommunity.interfaces.create;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemClick(View view, int position, View viewToSet);
}
