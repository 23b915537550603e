/*
 * Receives a drawable once an image has loaded.
 */
package com.mivorio.dev19570.app36680;

import android.graphics.drawable.Drawable;

public interface ImageLoadCallback {

    void onDrawableLoaded(Drawable drawable);
}
