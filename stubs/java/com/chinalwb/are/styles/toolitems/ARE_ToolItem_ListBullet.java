// Stand-in for com.github.chinalwb:are (not served by any registry): the "•" toolbar item.
package com.chinalwb.are.styles.toolitems;

import android.text.style.BulletSpan;

public class ARE_ToolItem_ListBullet extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_ListBullet() {
        super("•");
    }

    @Override
    Object newSpan() {
        return new BulletSpan();
    }
}
