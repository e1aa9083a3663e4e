/*
 * Draws each source bitmap through a matrix onto one reused target bitmap, with antialiasing and
 * filtering off, and recycles the source afterwards.
 */
package com.velnenor.hostapp.swr30.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public final class BitmapTransformer {
    private final Canvas canvas;
    private final Paint paint;
    private final Bitmap target;

    public BitmapTransformer(int width, int height, Bitmap.Config config) {
        this(Bitmap.createBitmap(width, height, config));
    }

    private BitmapTransformer(Bitmap bitmap) {
        target = bitmap;
        canvas = new Canvas(target);
        paint = new Paint();
        paint.setAntiAlias(false);
        paint.setFilterBitmap(false);
    }

    public final Bitmap drawTransformed(Bitmap source, Matrix matrix) {
        // Clearing the target to transparent removes the previous result. Every call returns the
        // same target object, so the next call overwrites it.
        target.eraseColor(0);
        canvas.drawBitmap(source, matrix, paint);
        // The caller's source bitmap can't be used after this call.
        source.recycle();
        return target;
    }
}
