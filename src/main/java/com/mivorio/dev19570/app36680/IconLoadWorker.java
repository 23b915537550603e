/*
 * Background job that drains the owning IconLoader's request list and resolves each request's
 * position to a drawable from the loader's icon TypedArray. A request whose drawable is already
 * cached is delivered without reloading. Otherwise the entry is loaded, stored in the cache and
 * handed over through the loader's main handler, so callbacks run on that handler's thread, not
 * the worker's. If the typed array has been released, it is obtained again through the loader
 * before loading.
 */
package com.mivorio.dev19570.app36680;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconLoadWorker implements Runnable
{
    IconLoadWorker(IconLoader ldr)
    {
        owner = ldr;
    }
         
    final IconLoader owner;
    
    @Override
    public void run()
    {
        // The lock is on the worker itself, so two threads running it take turns draining the
        // list.
        synchronized(this)
        {
            while(owner.queue.size() > 0)
            {
                LoadRequest r = owner.queue.remove(0);
                if(r != null)
                {
                    // A contains hit whose get yields null falls through to a fresh load instead
                    // of being skipped.
                    if(owner.cache.contains(r.position))
                    {
                        Drawable cached = owner.cache.get(r.position);
                        if(cached != null)
                        {
                            owner.mainHandler.post(new DeliverCachedRunnable(this, r));
                            continue;
                        }
                    }
                    

                    Context context = (owner.contextRef != null ? owner.contextRef.get() : null);
                    TypedArray array = (owner.arrayRef != null ? owner.arrayRef.get() : null);
                    if(array == null && context != null)
                    {
                        owner.reloadArray(context.getResources());
                        array =  (owner.arrayRef != null ? owner.arrayRef.get() : null);
                    }
                    
                    // Positions that are negative, at least 0xFFFFFF, or past the array's length
                    // are dropped silently, and no callback fires.
                    if(context != null && array != null && r != null && r.position >= 0 && r.position < 0xFFFFFF && r.position < array.length())
                    {
                        Drawable icon = null;
                        try
                        {
                            icon = array.getDrawable(r.position);
                        }
                        catch(Resources.NotFoundException nfe)
                        {
                            // Entries that do not resolve to a drawable are skipped.
                        }
                        
                        if(icon != null)
                        {
                            // Cached before posting, so a later request for the same position
                            // takes the cached path.
                            owner.cache.put(r.position, icon);
                            owner.mainHandler.post(new DeliverLoadedRunnable(this, r, icon));
                        }
                    }
                }
                
            }
        }
    }
}
