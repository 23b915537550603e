/*
 * Posted to the main handler to give a request's callback the drawable cached for its position.
 * The cache is read again at run time, and nothing is delivered if the entry is gone.
 */
package com.mivorio.dev19570.app36680;

import android.graphics.drawable.Drawable;

final class DeliverCachedRunnable implements Runnable
{
    DeliverCachedRunnable(IconLoadWorker wrk, LoadRequest rqst)
    {
        worker = wrk;
        request = rqst;
    }
    
    final IconLoadWorker worker;
    final LoadRequest request;
    
    public void run()
    {
        if(request.callback != null)
        {
            Drawable cached = worker.owner.cache.get(request.position);
            if(cached != null)
                request.callback.onLoaded(cached);
        }
    }
}
