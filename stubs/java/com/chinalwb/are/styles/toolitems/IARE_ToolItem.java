// Stand-in for com.github.chinalwb:are (not served by any registry): one toolbar item.
package com.chinalwb.are.styles.toolitems;

import android.content.Context;
import android.view.View;

import com.chinalwb.are.AREditText;

public interface IARE_ToolItem {
    void setToolItemUpdater(IARE_ToolItem_Updater updater);

    View getView(Context context);

    void setEditText(AREditText editText);
}
