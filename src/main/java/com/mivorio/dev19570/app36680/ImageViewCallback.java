/*
 * Puts a loaded drawable into an ImageView held by soft reference, if the view still shows the
 * same URL.
 */
package com.mivorio.dev19570.app36680;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

// this class is used to put the loaded bitmap to specified ImageView
public final class ImageViewCallback implements ImageLoadCallback {

    /**
     * A soft reference, so a pending load does not keep the view in memory.
     */
    private final SoftReference<ImageView> viewRef;
    private final String url;

    public ImageViewCallback(ImageView view, String url) {
        viewRef = new SoftReference<ImageView>(view);
        this.url = url;
    }

    @Override
    public final void onDrawableLoaded(Drawable drawable) {
        ImageView view = viewRef.get();
        if (view != null) {
            String tag = (String) view.getTag();
            // A null tag accepts the drawable; otherwise the tag must equal the URL ignoring case,
            // so a view reused for another URL is not overwritten.
            final boolean checked = (tag != null ? tag.equalsIgnoreCase(url) : true);
            if (checked) {
                view.setImageDrawable(drawable);
                // Clearing the tag marks the view as filled.
                view.setTag(null);
            }
        }
    }
}
