// Stands in for the platform's Bitmap.copyPixelsToBuffer on RGB_565 bitmaps (two bytes a pixel,
// 5-6-5 bits, in the phone's little-endian memory order). Robolectric's legacy bitmap copies
// 4-byte pixels only; the app renders the band's pages into RGB_565 bitmaps.
package standin.platform;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLegacyBitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;

@Implements(Bitmap.class)
public class Rgb565BitmapShadow extends ShadowLegacyBitmap {

    @RealObject
    private Bitmap bitmap;

    @Override
    @Implementation
    protected void copyPixelsToBuffer(Buffer dst) {
        if (bitmap.getConfig() != Bitmap.Config.RGB_565) {
            super.copyPixelsToBuffer(dst);
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        ByteBuffer out = (ByteBuffer) dst;
        for (int pixel : pixels) {
            int value = ((pixel >> 8) & 0xF800) | ((pixel >> 5) & 0x07E0) | ((pixel >> 3) & 0x001F);
            out.put((byte) value);
            out.put((byte) (value >> 8));
        }
    }
}
