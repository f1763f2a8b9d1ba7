// Stand-in for com.github.chinalwb:are (not served by any registry): the toolbar view that layouts hold; each
// item added becomes a button in a row.
package com.chinalwb.are.styles.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem;

import java.util.ArrayList;
import java.util.List;

public class ARE_ToolbarDefault extends LinearLayout implements IARE_Toolbar {

    private final List<IARE_ToolItem> items = new ArrayList<>();

    public ARE_ToolbarDefault(Context context) {
        super(context);
    }

    public ARE_ToolbarDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addToolbarItem(IARE_ToolItem toolItem) {
        items.add(toolItem);
        addView(toolItem.getView(getContext()));
    }

    @Override
    public void setEditText(AREditText editText) {
        for (IARE_ToolItem item : items) {
            item.setEditText(editText);
        }
    }
}
