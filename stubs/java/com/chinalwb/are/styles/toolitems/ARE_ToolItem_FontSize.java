// Stand-in for com.github.chinalwb:are (not served by any registry): the "Size" toolbar item.
package com.chinalwb.are.styles.toolitems;

import android.text.style.RelativeSizeSpan;

public class ARE_ToolItem_FontSize extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_FontSize() {
        super("Size");
    }

    @Override
    Object newSpan() {
        return new RelativeSizeSpan(1.5f);
    }
}
