/*
 * Holds the state for loading icons from the activity_icons typed array: a cache, a list of
 * pending LoadRequests that the worker takes from the front, a main-thread Handler, and the
 * IconLoadWorker with its thread. The worker reads queue, cache, contextRef and arrayRef directly
 * and calls reloadArray when the array reference has been cleared.
 */
package com.mivorio.dev19570.app36680;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads app icons and caches them.
 * 
 * 
 */
public final class IconLoader
{

    /**
     * Instantiates a new app icon loader.
     * 
     * @param iconCache
     *            the icon cache
     */
    IconLoader(IconCache iconCache, Context context)
    {
        cache = iconCache;
        queue = new ArrayList<LoadRequest>();
        arrayResId = R.array.activity_icons;
        // The context is held weakly; once it has been collected, the worker loads nothing.
        contextRef = new WeakReference<Context>(context);
        
        Resources resources = context.getResources();
        if(resources != null)
        {
            TypedArray appIcons = resources.obtainTypedArray(R.array.activity_icons);
            arrayRef = new WeakReference<TypedArray>(appIcons);
        }
    }

    public void recycleArray()
    {
        if(arrayRef != null)
        {
            TypedArray array = arrayRef.get();
            if(array != null)
                array.recycle();
        }
    }
    
    public void reloadArray(Resources resources)
    {
        // The old array is recycled before the new one replaces the reference.
        recycleArray();
        if(resources != null)
        {
            TypedArray array = resources.obtainTypedArray(arrayResId);
            arrayRef = new WeakReference<TypedArray>(array);
        }
    }
    
    final IconCache cache;
    /**
     * Created on the constructing thread and bound to that thread's looper, so constructing the
     * loader on a thread without a looper throws.
     */
    final Handler mainHandler = new Handler();
    final IconLoadWorker worker = new IconLoadWorker(this);
    final ArrayList<LoadRequest> queue;
    WeakReference<Context> contextRef = null;
    WeakReference<TypedArray> arrayRef = null;
    private int arrayResId = 0;
    
    /**
     * The thread is created here but not started.
     */
    Thread workerThread = new Thread(worker);
}
