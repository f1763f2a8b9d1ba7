// Stand-in for com.github.chinalwb:are (not served by any registry): the "Right" toolbar item.
package com.chinalwb.are.styles.toolitems;

import android.text.Layout;
import android.text.style.AlignmentSpan;

public class ARE_ToolItem_AlignmentRight extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_AlignmentRight() {
        super("Right");
    }

    @Override
    Object newSpan() {
        return new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE);
    }
}
