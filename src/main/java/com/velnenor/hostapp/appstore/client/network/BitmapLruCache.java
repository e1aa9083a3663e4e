package com.velnenor.hostapp.appstore.client.network;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * In-memory bitmap cache of the Volley singleton, bounded by the bytes of the bitmaps it holds.
 */
final class BitmapLruCache extends LruCache<String, Bitmap> {

    BitmapLruCache(final int maxSizeInBytes) {
        super(maxSizeInBytes);
    }

    @Override
    protected int sizeOf(final String key, final Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
