/*
 * Resolves every HTML image source to the adapter's shared placeholder drawable, ignoring the
 * source string.
 */
package com.mivorio.dev19570.app36680;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class PlaceholderImageGetter
        implements Html.ImageGetter {
    @Override
    public final Drawable getDrawable(String source) {return RssCursorAdapter.placeholderDrawable;}
}
