/*
 * Callback that sets a loaded icon on an image view only if the view's Integer tag still equals
 * the tag captured at creation. A view that has since been rebound to another tag ignores the
 * result.
 */
package com.mivorio.dev19570.app36680;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class TagCheckedImageLoader implements DrawableCallback
{
    public TagCheckedImageLoader(ImageView img, int tag)
    {
        // The soft reference lets the view be reclaimed under memory pressure; once it is cleared,
        // the result is dropped.
        imageViewRef = new SoftReference<ImageView>(img);
        expectedTag = tag;
    }
    
    @Override
    public void onLoaded(Drawable icon)
    {
        ImageView imageView = (imageViewRef != null ? imageViewRef.get() : null); 
        if(imageView != null)
        {
            Object loaded = imageView.getTag();
            if(loaded != null && loaded instanceof Integer)
            {
                Integer loadedTag = (Integer)loaded;
                if(loadedTag.intValue() == expectedTag)
                {
                    // Clearing the tag makes a second delivery for the same tag a no-op.
                    imageView.setTag(null);
                    imageView.setImageDrawable(icon);
                }
            }
        }
    }
    
    private final SoftReference<ImageView> imageViewRef;
    private final int expectedTag;
}
