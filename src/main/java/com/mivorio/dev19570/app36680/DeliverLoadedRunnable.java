/*
 * Posted to the main handler to pass a freshly loaded drawable to the request's callback. It
 * carries the drawable itself, so delivery does not depend on the cache still holding it.
 */
package com.mivorio.dev19570.app36680;

import android.graphics.drawable.Drawable;

final class DeliverLoadedRunnable implements Runnable
{
        DeliverLoadedRunnable(IconLoadWorker wrk, LoadRequest rqst, Drawable loaded)
        {
            worker = wrk;
            request = rqst;
            drawable = loaded;
        }
        
        final Drawable drawable;
        final IconLoadWorker worker;
        final LoadRequest request;
        
        public void run()
        {
            if(request.callback != null)
            {
                request.callback.onLoaded(drawable);
            }
        }
}
