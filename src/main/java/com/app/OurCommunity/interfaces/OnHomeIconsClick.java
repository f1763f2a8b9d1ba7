/*
 * Two callbacks for a HomeListModel; the second also carries a partner id and a title string.
 */
package com.app.OurCommunity.interfaces;

import com.app.OurCommunity.model.HomeListModel;

public interface OnHomeIconsClick {
    void onHomeIconClick(HomeListModel homeListModel);

    void onAPIHomeIconClick(HomeListModel homeListModel, String marketpartnerid, String titlename);
}
