/*
 * Defines a bitmap cache keyed by string.
 */
package com.mivorio.dev19570.app36680;

import android.graphics.Bitmap;

public interface ImageCache {

    Bitmap getBitmap(String key);

    void putBitmap(String key, Bitmap bitmap);

    boolean containsBitmap(String key);
}
