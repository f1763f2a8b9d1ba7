/*
 * Two onItemClick overloads: view, position, int role and name; or position and title.
 */
package com.app.OurCommunity.interfaces;

import android.view.View;

public interface TaskAsignClick {
    void onItemClick(View view, int position, int userrole, String name);

    void onItemClick(int position, String title);
}
