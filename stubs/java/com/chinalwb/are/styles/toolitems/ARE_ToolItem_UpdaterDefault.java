// Stand-in for com.github.chinalwb:are (not served by any registry): paints an item's button in the checked or
// the unchecked colour.
package com.chinalwb.are.styles.toolitems;

public class ARE_ToolItem_UpdaterDefault implements IARE_ToolItem_Updater {

    private final ARE_ToolItem_Abstract toolItem;
    private final int checkedColor;
    private final int uncheckedColor;

    public ARE_ToolItem_UpdaterDefault(IARE_ToolItem toolItem, int checkedColor, int uncheckedColor) {
        this.toolItem = (ARE_ToolItem_Abstract) toolItem;
        this.checkedColor = checkedColor;
        this.uncheckedColor = uncheckedColor;
    }

    @Override
    public void onCheckStatusUpdate(boolean checked) {
        if (toolItem.button != null) {
            toolItem.button.setBackgroundColor(checked ? checkedColor : uncheckedColor);
        }
    }
}
