/*
 * Decodes a bitmap from a content URI on a background thread, stores it in the adapter's shared
 * soft-reference cache under the URI string, and puts it into the ImageView only if the view's tag
 * still names this task. The adapter sets that tag before calling execute. The view is held
 * weakly, so a discarded row can be collected while loading.
 */
package com.mivorio.dev19570.app36680;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

/**
 * Background task that loads a thumbnail for the adapter.
 */
final class ThumbnailLoadTask
        extends AsyncTask<Uri, Void, Bitmap> {
    private final WeakReference<ImageView> imageViewRef;

    private Uri uri;

    final RssCursorAdapter adapter;

    public ThumbnailLoadTask(RssCursorAdapter adapter, final ImageView imageView) {
        super();
        this.adapter = adapter;
        imageViewRef = new WeakReference<ImageView>(imageView);
    }

    private Bitmap loadBitmap(final Uri... uri) {
        Bitmap bitmap = null;
        // Only the first URI is used; it is kept for the cache key in onPostExecute.
        this.uri = uri[0];

        // Any failure to open or decode leaves the result null, which later shows the default
        // image.
        try {
            final InputStream is = adapter.context.getContentResolver().openInputStream(this.uri);
            final BufferedInputStream bis = new BufferedInputStream(is, 4096);

            bitmap = BitmapFactory.decodeStream(bis);

            bis.close();
            is.close();
        } catch (Exception ignored) {
        }
        return bitmap;
    }

    @Override
    protected Bitmap doInBackground(final Uri... params) {
        return loadBitmap(params);
    }

    @Override
    protected void onPostExecute(final Bitmap bitmap) {
        if (bitmap != null) {
            // This key matches the string bindView looks up, so later binds of the same entry hit
            // the cache.
            adapter.bitmapCache.put(this.uri.toString(), new SoftReference<Bitmap>(bitmap));
        }

        if (imageViewRef != null) {
            final ImageView imageView = imageViewRef.get();
            if (imageView != null) {
                final ThumbnailLoadTask bitmapWorkerTask = (ThumbnailLoadTask)imageView.getTag();

                // Only set the bitmap if this is the current task to avoid a race condition where the view
                // is reused and another task has already started.
                if (this == bitmapWorkerTask) {
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    } else {
                        imageView.setImageResource(R.drawable.rss_feed_default);
                    }
                    // Clearing the tag marks the load as finished for this view.
                    imageView.setTag(null);
                }
            }
        }
    }
}
