/*
 * Adapts VolleySingleton's memory cache to Volley's ImageLoader.ImageCache, so ImageLoader reads
 * and stores bitmaps by key directly in that shared bitmapCache.
 */
package com.velnenor.hostapp.appstore.client.network;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

final class BitmapCache implements ImageLoader.ImageCache {

    final VolleySingleton volleySingleton;

    BitmapCache(final VolleySingleton volleySingleton) {
        this.volleySingleton = volleySingleton;
    }

    @Override
    public final Bitmap getBitmap(final String key) {
        return volleySingleton.bitmapCache.get(key);
    }

    @Override
    public final void putBitmap(final String key, final Bitmap bitmap) {
        volleySingleton.bitmapCache.put(key, bitmap);
    }
}
