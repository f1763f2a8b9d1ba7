package com.app.OurCommunity.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/** Rating bar used for service provider ratings (read-only in the lists). */
public class ARatingBar extends AppCompatRatingBar {

    public ARatingBar(Context context) {
        super(context);
    }

    public ARatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
