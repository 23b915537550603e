/*
 * Worker body for AsyncImageLoader: drains the pending list in order, serving each task from the
 * cache when possible and otherwise downloading, caching and posting the result to the loader's
 * handler.
 */
package com.mivorio.dev19570.app36680;

import android.graphics.Bitmap;

final class LoaderRunnable implements Runnable {

    final AsyncImageLoader owner;

    LoaderRunnable(AsyncImageLoader owner) {
        this.owner = owner;
    }

    public final void run() {
        // Locks on this runnable so only one thread drains the list at a time.
        synchronized (this) {
            while (owner.pending.size() > 0) {
                LoadTask task = owner.pending.remove(0);
                // containsBitmap can be true for a cleared entry, so a null bitmap falls through
                // to a fresh download.
                if (owner.cache.containsBitmap(task.url)) {
                    Bitmap bitmap = owner.cache.getBitmap(task.url);
                    if (bitmap != null) {
                        owner.handler.post(new DeliverCachedBitmapRunnable(this, task));
                        continue;
                    }
                }
                Bitmap result = BitmapDownloader.loadBitmap(task.url);
                // A failed download is dropped without calling the callback.
                if (result != null) {
                    owner.cache.putBitmap(task.url, result);
                    owner.handler.post(new DeliverBitmapRunnable(this, task, result));
                }
            }
        }
    }
}
