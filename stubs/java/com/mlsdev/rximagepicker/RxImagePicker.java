// Stand-in for com.mlsdev.rximagepicker (not served by any registry; the camera is a device and is not rebuilt):
// requestImage completes without a picture, so the app's code runs and nothing is attached.
package com.mlsdev.rximagepicker;

import android.content.Context;
import android.net.Uri;

import io.reactivex.Observable;

public class RxImagePicker {

    private RxImagePicker() {
    }

    public static RxImagePicker with(Context context) {
        return new RxImagePicker();
    }

    public Observable<Uri> requestImage(Sources source) {
        return Observable.empty();
    }
}
