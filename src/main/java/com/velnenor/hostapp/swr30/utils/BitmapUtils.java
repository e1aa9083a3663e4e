package com.velnenor.hostapp.swr30.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.velnenor.hostapp.swr30.R;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * All decoding uses ARGB_8888 at a fixed density of 160 with scaling off, so decoded pixel sizes
 * equal the source's.
 */
public class BitmapUtils {

    private static final Class TAG = BitmapUtils.class;

    /**
     * Creates a bitmap from a URI.
     *
     * @param context the context.
     * @param uri the URI.
     * @return the bitmap or null if decoding failed.
     */
    private static Bitmap loadBitmapFromUri(Context context, Uri uri) {
        Bitmap bitmap = null;

        // Any failure while opening, decoding or closing yields null rather than an exception.
        // try-with-resources closes the stream even when decoding throws.
        try {
            try (InputStream iStream = context.getContentResolver().openInputStream(uri)) {
                bitmap = decodeStream(iStream);
            }
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * Converts a byte array or a URI to a bitmap.
     *
     * @param context the context.
     * @param iconData the byte array, may be null if Uri != null.
     * @param iconUri the Uri, may be null if iconData != null.
     * @return the bitmap.
     */
    public static Bitmap decodeBitmap(Context context, byte[] iconData, String iconUri) {
        Bitmap bitmap = null;

        // The byte array wins when both are given. When both are null, the result is null.
        if (iconData == null) {
            if (iconUri != null) {
                bitmap = loadBitmapFromUri(context, Uri.parse(iconUri));
            }
        } else {
            bitmap = decodeByteArray(iconData);
        }
        return bitmap;
    }

    /**
     * Decodes a bitmap for the dismiss button.
     *
     * @param res resources in order to load the button image.
     * @return the bitmap for the button.
     */
    public static Bitmap decodeDismissBitmap(Resources res) {
        return BitmapFactory.decodeResource(res, R.drawable.find_smartband_dismiss,
                createDecodeOptions());
    }

    /**
     * Converts a Drawable to Bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;

        if (drawable != null) {
            // A BitmapDrawable already holds a bitmap. Other drawables are rendered at their
            // intrinsic size.
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else if ((drawable.getIntrinsicWidth() > 0) && (drawable.getIntrinsicHeight() > 0)) {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                // Density 160 matches the decode options, so drawn and decoded bitmaps agree.
                bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
                final Canvas canvas = new Canvas(bitmap);
                // Bounds equal the bitmap size, so the drawable fills it exactly.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            } else {
                // Fall back to a 1x1 bitmap when the drawable has no intrinsic size.
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }
        }
        return bitmap;
    }

    /**
     * Decodes an stream.
     *
     * @param inputStream the stream.
     * @return the bitmap.
     */
    private static Bitmap decodeStream(InputStream inputStream) {
        // BitmapFactory returns null for data it cannot decode.
        return BitmapFactory.decodeStream(inputStream, null, createDecodeOptions());
    }

    /**
     * Decodes an byte array.
     *
     * @param bytes the byte array.
     * @return the bitmap.
     */
    public static Bitmap decodeByteArray(byte[] bytes) {
        // A null array throws NullPointerException from ByteArrayInputStream.
        return decodeStream(new ByteArrayInputStream(bytes));
    }

    private static BitmapFactory.Options createDecodeOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inDither = false;
        // With scaling off and both densities 160, a 48x48 image stays 48x48.
        options.inScaled = false;
        options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
        options.inTargetDensity = DisplayMetrics.DENSITY_DEFAULT;
        return options;
    }
}
