/*
 * Loads images by URL in the background: a cache hit returns a drawable at once, otherwise a
 * LoadTask is appended to the pending list and a loader thread is started or replaced to work
 * through it. Results reach the caller later through the callback, posted by LoaderRunnable via
 * this handler.
 */
package com.mivorio.dev19570.app36680;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.util.ArrayList;

public class AsyncImageLoader {

    final ImageCache cache;
    final ArrayList<LoadTask> pending;
    final Handler handler = new Handler();
    private final LoaderRunnable loaderRunnable = new LoaderRunnable(this);
    private static final String TAG = AsyncImageLoader.class.getName();
    private Thread loaderThread = new Thread(loaderRunnable);

    private AsyncImageLoader(ImageCache cache) {
        this.cache = cache;
        this.pending = new ArrayList<LoadTask>();
    }

    public static AsyncImageLoader create() {
        return new AsyncImageLoader(new MemoryImageCache());
    }

    /**
     * Returns a drawable only for a cached bitmap that is still present; otherwise queues the
     * request and returns null, leaving delivery to the callback.
     */
    public final Drawable requestDrawable(String uri, ImageLoadCallback callback) {
        if (cache.containsBitmap(uri)) {
            final Bitmap bitmap = cache.getBitmap(uri);
            if (bitmap != null) {
                return new BitmapDrawable(bitmap);
            }
        }
        final LoadTask task = new LoadTask(this);
        task.url = uri;
        task.callback = callback;
        pending.add(task);
        // A thread that has terminated cannot be restarted, so a new Thread is created around the
        // same runnable.
        if (loaderThread.getState() == Thread.State.NEW) {
            loaderThread.start();
        } else if (loaderThread.getState() == Thread.State.TERMINATED) {
            loaderThread = new Thread(loaderRunnable);
            loaderThread.start();
        }
        return null;
    }
}
