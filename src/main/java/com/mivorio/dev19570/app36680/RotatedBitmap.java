/*
 * Holds a bitmap with a rotation in degrees. It caches the bitmap's original size and the width
 * and height of its axis-aligned bounding box after rotation. setBitmap refreshes these sizes only
 * for a non-null bitmap; null keeps the earlier sizes. Changing rotation needs a fresh
 * recalculateBounds call before the rotated sizes are valid.
 */
package com.mivorio.dev19570.app36680;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedBitmap {
    int rotation = 0;
    int originalWidth;
    int originalHeight;
    int rotatedWidth;
    int rotatedHeight;
    Bitmap bitmap;

    public RotatedBitmap() {
        setBitmap(null);
    }

    // Computes the size of the bitmap's bounding box after rotation.
    final void recalculateBounds() {
        Matrix matrix = new Matrix();
        matrix.preTranslate(-(originalWidth / 2), -(originalHeight / 2));
        matrix.postRotate(rotation);
        matrix.postTranslate(originalWidth / 2, originalWidth / 2);
        RectF bounds = new RectF(0, 0, originalWidth, originalHeight);
        matrix.mapRect(bounds);
        // A 100x50 bitmap at rotation 90 gives 50x100. At rotation 45 both sides become about
        // 106.07, which the int cast truncates to 106.
        rotatedWidth = (int)bounds.width();
        rotatedHeight = (int)bounds.height();
    }

    public final void setBitmap(Bitmap newBitmap) {
        bitmap = newBitmap;
        if (bitmap != null) {
            originalWidth = newBitmap.getWidth();
            originalHeight = newBitmap.getHeight();
            recalculateBounds();
        }
    }

}
