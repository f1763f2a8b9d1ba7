// Stand-in for com.github.chinalwb:are (not served by any registry): the "I" toolbar item.
package com.chinalwb.are.styles.toolitems;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

public class ARE_ToolItem_Italic extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_Italic() {
        super("I");
    }

    @Override
    Object newSpan() {
        return new StyleSpan(Typeface.ITALIC);
    }
}
