// Stand-in for com.github.chinalwb:are (not served by any registry): shows whether an item's style is on.
package com.chinalwb.are.styles.toolitems;

public interface IARE_ToolItem_Updater {
    void onCheckStatusUpdate(boolean checked);
}
