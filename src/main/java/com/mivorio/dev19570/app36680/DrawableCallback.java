package com.mivorio.dev19570.app36680;

import android.graphics.drawable.Drawable;

/**
 * Receives a loaded drawable.
 * 
 * 
 */
public interface DrawableCallback
{
    /**
     * Receives a non-null icon, posted through the loader's handler.
     */
    void onLoaded(Drawable icon);

}
