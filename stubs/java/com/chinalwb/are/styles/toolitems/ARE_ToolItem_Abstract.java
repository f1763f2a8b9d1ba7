// Stand-in for com.github.chinalwb:are (not served by any registry): a labelled button that applies its style to
// the editor's selection (or the whole paragraph around the cursor where nothing is selected).
package com.chinalwb.are.styles.toolitems;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.chinalwb.are.AREditText;

/**
 * A click flips the checked state and tells the updater. Only when the item turns on does it add a
 * new span over the selection, or over the cursor's line when nothing is selected; turning off
 * removes no span.
 */
public abstract class ARE_ToolItem_Abstract implements IARE_ToolItem {

    private final String label;
    private IARE_ToolItem_Updater updater;
    private AREditText editText;
    private boolean checked;
    TextView button;

    ARE_ToolItem_Abstract(String label) {
        this.label = label;
    }

    abstract Object newSpan();

    @Override
    public void setToolItemUpdater(IARE_ToolItem_Updater updater) {
        this.updater = updater;
    }

    @Override
    public void setEditText(AREditText editText) {
        this.editText = editText;
    }

    @Override
    public View getView(Context context) {
        if (button == null) {
            button = new TextView(context);
            button.setText(label);
            button.setPadding(24, 12, 24, 12);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apply();
                }
            });
        }
        return button;
    }

    private void apply() {
        checked = !checked;
        if (updater != null) {
            updater.onCheckStatusUpdate(checked);
        }
        if (editText == null || editText.getText() == null) {
            return;
        }
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start == end) {
            start = text.toString().lastIndexOf('\n', Math.max(0, start - 1)) + 1;
            int next = text.toString().indexOf('\n', end);
            end = next < 0 ? text.length() : next;
        }
        if (start < end && checked) {
            text.setSpan(newSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }
}
