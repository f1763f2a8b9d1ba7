/*
 * Two callbacks, each with a row position and its access-control Datum.
 */
package com.app.OurCommunity.interfaces.accesscontrol;

import com.app.OurCommunity.response.accesscontrol.Datum;

public interface OnEditAccessClick {
    void EditPost(int position, Datum datum);

    void OnITemPost(int position, Datum datum);
}
