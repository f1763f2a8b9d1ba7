// Stand-in for com.github.chinalwb:are (not served by any registry): the "1." toolbar item.
package com.chinalwb.are.styles.toolitems;

import android.text.style.LeadingMarginSpan;

public class ARE_ToolItem_ListNumber extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_ListNumber() {
        super("1.");
    }

    @Override
    Object newSpan() {
        return new LeadingMarginSpan.Standard(40);
    }
}
