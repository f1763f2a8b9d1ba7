/*
 * Callback that passes the clicked Document object whole to the implementer.
 */
package com.app.OurCommunity.interfaces;

import com.app.OurCommunity.response.home.Document;

public interface OnDocumentClick {
    void onDocumentClick(Document document);
}
