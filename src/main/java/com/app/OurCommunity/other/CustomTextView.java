/*
 * Each constructor runs the base TextView setup first and then swaps in the cached regular font.
 * Because of that order, the style resolved from XML attributes is already on the view when it is
 * read back and kept.
 */
package com.app.OurCommunity.other;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.FontCache;

/** TextView in the app's regular font (asset named by R.string.pro_text_regular), keeping bold/italic. */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        // isInEditMode is true in the layout editor preview; returning there skips loading the
        // font asset.
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = FontCache.getTypeface(context.getString(R.string.pro_text_regular), context);
        // A null typeface from FontCache leaves the default font in place.
        if (typeface != null) {
            Typeface current = getTypeface();
            // Falls back to Typeface.NORMAL when the view has no typeface yet.
            setTypeface(typeface, current != null ? current.getStyle() : Typeface.NORMAL);
        }
    }
}
