/*
 * Callback with a row position and the link string.
 */
package com.app.OurCommunity.interfaces.signup;

public interface OnPdfClick {
    void pdfClick(int position, String link);
}
