// Stand-in for com.mlsdev.rximagepicker (not served by any registry): where a picture comes from.
package com.mlsdev.rximagepicker;

public enum Sources {
    CAMERA
}
