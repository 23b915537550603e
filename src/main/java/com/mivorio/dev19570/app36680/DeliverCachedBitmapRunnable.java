/*
 * Delivers an already cached bitmap to a task's callback, reading it from the cache when run on
 * the loader's handler.
 */
package com.mivorio.dev19570.app36680;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class DeliverCachedBitmapRunnable implements Runnable {

    final LoaderRunnable runnable;
    final LoadTask task;

    DeliverCachedBitmapRunnable(LoaderRunnable runnable, LoadTask task) {
        this.runnable = runnable;
        this.task = task;
    }

    public final void run() {
        if (task.callback != null) {
            // The cache is read again here, and a null bitmap is not delivered.
            Bitmap bitmap = runnable.owner.cache.getBitmap(task.url);
            if (bitmap != null) {
                task.callback.onDrawableLoaded(new BitmapDrawable(bitmap));
            }
        }
    }
}
