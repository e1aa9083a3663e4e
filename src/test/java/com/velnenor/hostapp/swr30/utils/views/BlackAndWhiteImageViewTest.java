/*
 * Checks that BlackAndWhiteImageView's inversion can be switched back: a 4x4 white picture with
 * one black corner shows black at that corner, white once inverted, and exactly its first pixels
 * again once inversion is switched off.
 */
package com.velnenor.hostapp.swr30.utils.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The dark theme shows a picture inverted; the light theme shows it as it is. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlackAndWhiteImageViewTest {

    @Test
    public void switchingTheInversionOffShowsThePictureAsBefore() {
        // Only pixel (0,0) differs from the rest, so index 0 of the row-major pixel array shows
        // whether the picture is inverted.
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        picture.setPixel(0, 0, Color.BLACK);
        BlackAndWhiteImageView view = new BlackAndWhiteImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(picture);
        int[] shown = pixels(view);
        assertEquals(Color.BLACK, shown[0]);

        view.setInverted(true);
        assertEquals(Color.WHITE, pixels(view)[0]);
        view.setInverted(false);
        // Comparing every pixel, not only the corner, catches any change left behind by inverting
        // and then reverting.
        assertArrayEquals(shown, pixels(view));
    }

    /**
     * Reads the drawable the view currently shows rather than the bitmap passed in, so the result
     * reflects what setInverted produced; the cast fails if the view shows anything but a
     * BitmapDrawable.
     */
    private static int[] pixels(BlackAndWhiteImageView view) {
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        // The stride equals the width, so rows are packed one after another in the array.
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        return pixels;
    }
}
