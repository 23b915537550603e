/*
 * Icon cache backed by Picasso's LruCache, which stores bitmaps under string keys. put turns any
 * drawable into a bitmap and stores it under the id's decimal string. get wraps the stored bitmap
 * in a new BitmapDrawable built with the current context's resources, so every call returns a
 * fresh drawable over the same cached bitmap.
 */
package com.mivorio.dev19570.app36680;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

/**
 * Caches using the cache built into Picasso.
 * 
 * 
 */
public final class LruIconCache implements IconCache
{

    /**
     * Instantiates a new lru icon cache.
     * 
     * @param context
     *            the context
     */
    public LruIconCache(Context context)
    {
        cache = new LruCache(context);
        contextRef = new WeakReference<Context>(context);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.mivorio.dev19570.app36680.IconCache#get(int)
     */
    @Override
    public Drawable get(int resId)
    {
        // Ids are keyed as decimal strings, so 42 becomes "42", the same key that put and contains
        // use.
        Bitmap bitmap = cache.get(Integer.toString(resId));
        Resources resources = null;

        Context context = (contextRef != null ? contextRef.get() : null);
        if (context != null)
        {
            resources = context.getResources();
        }

        // Returns null both on a miss and when the context has been collected, so callers cannot
        // tell those two cases apart.
        return (bitmap != null && resources != null ? new BitmapDrawable(
                resources, bitmap) : null);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.mivorio.dev19570.app36680.IconCache#put(int,
     *      android.graphics.drawable.Drawable)
     */
    @Override
    public void put(int resId, Drawable drawable)
    {
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable)
        {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else
        {
            // Drawables with no intrinsic size, such as a ColorDrawable that reports -1, are drawn
            // into a 1x1 bitmap.
            int width = drawable.getIntrinsicWidth();
            if (width <= 0)
                width = 1;

            int height = drawable.getIntrinsicHeight();
            if (height <= 0)
                height = 1;

            bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The bounds must match the canvas, or the drawable would draw at whatever bounds it
            // had before.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        if (bitmap != null)
        {
            cache.set(Integer.toString(resId), bitmap);
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.mivorio.dev19570.app36680.IconCache#contains(int)
     */
    @Override
    public boolean contains(int resId)
    {
        // contains does a full get, so it counts as an access in the LRU order and refreshes the
        // entry's recency.
        return cache.get(Integer.toString(resId)) != null;
    }

    /** The cache. */
    private final LruCache cache;

    /** The context ref. */
    private WeakReference<Context> contextRef = null;

}
