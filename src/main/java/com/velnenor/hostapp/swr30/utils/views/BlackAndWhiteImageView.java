package com.velnenor.hostapp.swr30.utils.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.velnenor.hostapp.swr30.application.BitmapConverter;

/**
 * A dithered {@link android.widget.ImageView} implementation.
 */
public class BlackAndWhiteImageView extends ImageView {

    /**
     * The final ditherMonochrome call, in setImageDrawable, reads this flag. Change it through setInverted so the
     * current image is rendered again.
     */
    private boolean inverted = false;

    /**
     * The bitmap as it was last set, before scaling and dithering, so that setInverted renders it
     * again. Null while a drawable that is not a bitmap is shown.
     */
    private Bitmap original;

    /**
     * Constructor.
     *
     * @param context The applications context
     */
    public BlackAndWhiteImageView(Context context) {
        super(context);
    }

    /**
     * Constructor.
     *
     * @param context The application context
     * @param attrs   The attributes
     */
    public BlackAndWhiteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor.
     *
     * @param context  The application context
     * @param attrs    The attributes
     * @param defStyle The style
     */
    public BlackAndWhiteImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Compute a sample size for a requested maximum size.
     *
     * @param uri The uri to the file
     * @return The proposed sample size
     */
    private int computeSampleSize(Uri uri) {
        // A bounds-only decode fills outWidth and outHeight without allocating the pixels.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri.getPath(), options);

        // Extend the view rect, create pictures with double the layout size
        final int x = getMaxImageSize();
        final int y = getMaxImageSize();
        // Power-of-two sample size, doubled until both sides fit the max size. Example: max 200
        // and a 1000x600 image try 2 and 4, then stop at 8 (125x75).
        int sampleSize = 1;
        while (x > 0 && ((options.outHeight / sampleSize) > x
                || (options.outWidth / sampleSize) > y)) {
            sampleSize = sampleSize << 1;
        }
        return sampleSize;
    }

    /**
     * Get the maximum image size of this view.
     *
     * @return Returns the maximum image size
     */
    private int getMaxImageSize() {
        // Layout params must be set. The larger doubled side bounds both dimensions, so 100x80
        // params give 200.
        int x = getLayoutParams().width * 2;
        int y = getLayoutParams().height * 2;
        return Math.max(x, y);
    }

    /**
     * Load the image from the internal storage.
     *
     * @param uri    The uri to the image to load
     * @param dither True if the image should be dithered before it is set
     */
    public final void loadImage(Uri uri, boolean dither) {
        // The uri must not be null, because its path is read for both decodes.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds pass picks the sample size first, so the full-size bitmap is never allocated.
        options.inSampleSize = computeSampleSize(uri);
        Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath(), options);
        // On a failed decode the image is cleared through super, which skips this class's
        // setImageURI and its reload.
        if (bitmap == null) {
            super.setImageURI(null);
            return;
        }
        if (dither) {
            bitmap = BitmapConverter.ditherMonochrome(bitmap, false);
        }
        Drawable drawable = new BitmapDrawable(getContext().getResources(), bitmap);
        setImageDrawable(drawable);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Bitmap drawables are scaled and dithered before they are shown.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A BitmapDrawable with no bitmap leaves the current image unchanged.
            if (bitmap != null) {
                original = bitmap;
                // Only CENTER_CROP with positive fixed sizes is scaled. MATCH_PARENT and
                // WRAP_CONTENT are negative, so those layouts skip scaling.
                if (getLayoutParams() != null && getScaleType() == ScaleType.CENTER_CROP
                        && getLayoutParams().width > 0 && getLayoutParams().height > 0) {
                    isInEditMode();
                    // Scale image to fit to view, using center-crop to make sure the image
                    // fills the entire area
                    bitmap = BitmapConverter.fitToSize(bitmap,
                            getLayoutParams().width, getLayoutParams().height);
                }
                // Do dithering on the (possibly) scaled image.
                super.setImageDrawable(new BitmapDrawable(getContext().getResources(),
                        BitmapConverter.ditherMonochrome(bitmap, inverted)));
            }
        } else {
            // Non-bitmap drawables, and null, pass through without dithering.
            original = null;
            super.setImageDrawable(drawable);
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        // Images set by URI always go through loadImage with dithering on.
        loadImage(uri, true);
    }

    /**
     * Sets whether this view should be inverting the image. Will apply the new state to the
     * contents of the view, if any. See {@link BitmapConverter#ditherMonochrome(Bitmap, boolean)}.
     *
     * @param inverted True if the view should invert the image
     */
    public void setInverted(boolean inverted) {
        if (this.inverted != inverted) {
            this.inverted = inverted;
            // The current drawable is already dithered, so the bitmap as it was set runs
            // ditherMonochrome again with the new flag.
            Drawable d = getDrawable();
            if (d != null) {
                // Reapply the original image with the new state
                setImageDrawable(original != null
                        ? new BitmapDrawable(getContext().getResources(), original) : d);
                invalidate();
            }
        }
    }
}
