// Stand-in for com.github.chinalwb:are (not served by any registry): the "Link" toolbar item.
package com.chinalwb.are.styles.toolitems;

import android.text.style.URLSpan;

public class ARE_ToolItem_Link extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_Link() {
        super("Link");
    }

    @Override
    Object newSpan() {
        return new URLSpan("");
    }
}
