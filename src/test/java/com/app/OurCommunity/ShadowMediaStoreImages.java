package com.app.OurCommunity;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the device's media store where a screen saves a picture with
 * MediaStore.Images.Media.insertImage (the framework's own method writes through a file descriptor that Robolectric
 * on JDK 17 cannot close unless java.io is opened to it): the picture is kept as JPEG bytes under a new content Uri
 * of the store's images, which it returns.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowMediaStoreImages {

    private static final Map<Uri, byte[]> images = new HashMap<>();

    @Implementation
    protected static String insertImage(ContentResolver resolver, Bitmap source, String title, String description) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, images.size() + 1);
        images.put(uri, jpeg.toByteArray());
        return uri.toString();
    }

    /** The JPEG bytes saved under `uri`, or null. */
    public static byte[] image(Uri uri) {
        return images.get(uri);
    }

    @Resetter
    public static void reset() {
        images.clear();
    }
}
