/*
 * Hands a freshly downloaded bitmap to a task's callback as a drawable, run on the loader's
 * handler.
 */
package com.mivorio.dev19570.app36680;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class DeliverBitmapRunnable implements Runnable {

    final Bitmap bitmap;
    final LoadTask task;
    final LoaderRunnable runnable;

    DeliverBitmapRunnable(LoaderRunnable runnable,
                          LoadTask task,
                          Bitmap bitmap) {
        this.runnable = runnable;
        this.task = task;
        this.bitmap = bitmap;
    }

    public final void run() {
        // A task without a callback is skipped; the bitmap itself was already cached by the
        // loader.
        if (task.callback != null) {
            task.callback.onDrawableLoaded(new BitmapDrawable(bitmap));
        }
    }
}
