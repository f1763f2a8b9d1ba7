// Stand-in for com.github.chinalwb:are (not served by any registry): the "U" toolbar item.
package com.chinalwb.are.styles.toolitems;

import android.text.style.UnderlineSpan;

public class ARE_ToolItem_Underline extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_Underline() {
        super("U");
    }

    @Override
    Object newSpan() {
        return new UnderlineSpan();
    }
}
