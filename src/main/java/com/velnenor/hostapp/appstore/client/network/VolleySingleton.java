package com.velnenor.hostapp.appstore.client.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;

import java.io.File;

/**
 * The single instance for the Volley library. Accessible in the Application scope, created by
 * initialize().
 *
 * Additionally holds app-wide information/instances: Context, ImageLoader and BitmapCache.
 */
public final class VolleySingleton {

    private static final Class<VolleySingleton> TAG = VolleySingleton.class;

    private static VolleySingleton instance = null;

    /**
     * Kept for the life of the process, so pass an application context rather than an Activity.
     */
    public Context context;
    public ImageLoader imageLoader;
    public RequestQueueHolder queueHolder;
    private RequestQueue requestQueue;

    // Memory cache backing the ImageLoader
    BitmapLruCache bitmapCache;

    private VolleySingleton(final Context context, final int bitmapCacheSizeInBytes) {
        this.context = context;

        // Disk cache capacity: 50 MiB.
        final File cacheLocation = new File(context.getCacheDir(), "volley");
        // 50 * 1024 * 1024 = 52,428,800 bytes.
        final int diskCache = 50 * 1024 * 1024;
        final HurlStack stack = new HurlStack();
        final BasicNetwork network = new BasicNetwork(stack);
        requestQueue = new RequestQueue(new DiskBasedCache(cacheLocation, diskCache), network);
        // The queue is started once here and never stopped by this class.
        requestQueue.start();
        bitmapCache = new BitmapLruCache(bitmapCacheSizeInBytes);
        // Bitmaps go to the in-memory bitmapCache through BitmapCache, not to the disk cache
        // above.
        imageLoader = new ImageLoader(requestQueue, new BitmapCache(this));
        // Wraps the same started queue the ImageLoader uses.
        queueHolder = new RequestQueueHolder(requestQueue);
    }

    /**
     * @return the Volley library singleton. {@link #initialize(android.content.Context, int)} must be
     *         called before using this class
     */
    public static VolleySingleton getInstance() {
        if (instance == null) {
            // Fails fast so misuse shows at the call site instead of as a later null dereference.
            throw new IllegalStateException("VolleySingleton was not initialized before getInstance was called.");
        }
        return instance;
    }

    /**
     * Initializes the singleton instances, must be called prior to usage. Calling this multiple
     * times does nothing.
     *
     * @param context with which to construct volley
     */
    public static void initialize(final Context context, final int bitmapCacheSizeInBytes) {
        // Later calls keep the first context and cache size; their arguments are ignored.
        if (instance == null) {
            instance = new VolleySingleton(context, bitmapCacheSizeInBytes);
        }
    }
}
