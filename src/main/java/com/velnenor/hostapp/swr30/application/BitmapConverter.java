/*
 * Converts Android bitmaps to black-and-white images and to packed one-bit-per-pixel byte arrays.
 * Most routines copy the pixels into a byte array through a ByteBuffer and rewrite them as four
 * bytes per pixel (R, G, B, A). They then rewind the buffer and copy it into a new ARGB_8888
 * bitmap, so the source pixels are not changed. Gray levels come from one fixed-point luma sum
 * whose weights add to 16384, with 127 as the black/white cut. toMonochromeBytes and toPanelBytes
 * run threshold and then packBits, recycling the bitmaps they create; invert and fitToSize draw
 * through a Canvas instead.
 */
package com.velnenor.hostapp.swr30.application;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import java.nio.ByteBuffer;

public class BitmapConverter {
    private static final Class<BitmapConverter> logTag = BitmapConverter.class;
    
    /**
     * Keeps a channel sum inside 0..255 so the later byte cast cannot wrap, e.g. 250 + 20 gives
     * 255 and 10 - 30 gives 0.
     */
    private static int clampByte(int value) {
        return Math.max(0, Math.min(255, value));
    }
    
    // Byte offset of an RGBA pixel, or -1 when it lies outside the image.
    private static int pixelOffset(int width, int height, int x, int y) {
        if (x >= width || y >= height || x < 0 || y < 0) {
            return -1;
        }
        // Assumes rows are packed with no gap, 4 bytes per pixel, e.g. width 10 at (3, 2) gives
        // (20 + 3) * 4 = 92.
        return (y * width + x) * 4;
    }
    
    /**
     * The matrix maps each of R, G and B to 255 minus itself and keeps alpha, so (10, 200, 255)
     * becomes (245, 55, 0). The result keeps the source's size and config and takes the given
     * density.
     */
    public static Bitmap invert(Bitmap bitmap, int density) {
        Bitmap inverted = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        inverted.setDensity(density);
        ColorMatrix colorMatrix = new ColorMatrix(new float[] { -1.0F, 0.0F, 0.0F, 0.0F, 255.0F, 0.0F, -1.0F, 0.0F, 0.0F, 255.0F, 0.0F, 0.0F, -1.0F, 0.0F, 255.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F });
        Canvas canvas = new Canvas(inverted);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        return inverted;
    }
    
    /**
     * Scales the source uniformly so it covers the whole target, centers it, and crops what spills
     * over on one axis; output is ARGB_8888 at the default density.
     */
    public static Bitmap fitToSize(Bitmap bitmap, int targetWidth, int targetHeight) {
        float offsetX;
        float offsetY;
        Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        result.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        Canvas canvas = new Canvas(result);
        canvas.setDensity(DisplayMetrics.DENSITY_DEFAULT);

        float scale;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();

        // Cross-multiplied aspect test with no division: a 200x100 source into 100x100 takes this
        // branch, scale 1.0 and offsetX (100 - 200) * 0.5 = -50, cropping 50 pixels off each side.
        if (width * targetHeight > targetWidth * height) {
            float heightScale = (float) targetHeight / height;
            offsetX = (targetWidth - (width * heightScale)) * 0.5f;
            scale = heightScale;
            offsetY = 0.0f;
        } else {
            float widthScale = (float) targetWidth / width;
            offsetY = (targetHeight - (height * widthScale)) * 0.5f;
            scale = widthScale;
            offsetX = 0.0f;
        }

        matrix.setScale(scale, scale);
        // Offsets are rounded so the scaled image starts on a whole pixel.
        matrix.postTranslate(Math.round(offsetX), Math.round(offsetY));
        canvas.drawBitmap(bitmap, matrix, new Paint());
        return result;
    }
    
    // Floyd-Steinberg dithering to black and white.
    public static Bitmap ditherMonochrome(Bitmap bitmap, boolean invert) {
        // The offset arithmetic needs 4 bytes per pixel, so any other config is copied to
        // ARGB_8888 first.
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }

        byte[] pixels = new byte[bitmap.getAllocationByteCount()];
        ByteBuffer buffer = ByteBuffer.wrap(pixels, 0, pixels.length);
        bitmap.copyPixelsToBuffer(buffer);

        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        int width = result.getWidth();
        int height = result.getHeight();
        long startMillis = System.currentTimeMillis();

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int offset = pixelOffset(width, height, x, y);
                int red = pixels[offset] & 255;
                int green = pixels[offset + 1] & 255;
                int blue = pixels[offset + 2] & 255;
                // Rec. 601 luma weights in 14-bit fixed point
                int gray = (pixels[offset + 3] & 255) * (((((red * 4899) + (green * 9617)) + (blue * 1868)) >> 14)) / 255;
                int value;
                if (gray > 127) {
                    value = 255;
                } else {
                    value = 0;
                }
                // The error is taken before the optional inversion, so diffusion always follows
                // the uninverted decision. For gray 100 the pixel becomes 0 with error 100, and
                // the neighbors get +43, +18, +31 and +6. Truncation drops the remaining 2.
                int error = gray - value;
                if (invert) {
                    if (value == 0) {
                        value = 255;
                    } else {
                        value = 0;
                    }
                }

                pixels[offset] = (byte) value;
                pixels[offset + 1] = (byte) value;
                pixels[offset + 2] = (byte) value;

                // Only pixels to the right and on the next row are changed, so already-written
                // pixels stay fixed. Their adjusted channels are read back when the scan reaches
                // them. Shares that would fall off the edge are dropped.
                int neighbor = pixelOffset(width, height, x + 1, y);
                if (neighbor != -1) {
                    adjustPixel(pixels, neighbor, (int) (((float) error) * 0.4375f));
                }
                neighbor = pixelOffset(width, height, x - 1, y + 1);
                if (neighbor != -1) {
                    adjustPixel(pixels, neighbor, (int) (((float) error) * 0.1875f));
                }
                neighbor = pixelOffset(width, height, x, y + 1);
                if (neighbor != -1) {
                    adjustPixel(pixels, neighbor, (int) (((float) error) * 0.3125f));
                }
                neighbor = pixelOffset(width, height, x + 1, y + 1);
                if (neighbor != -1) {
                    adjustPixel(pixels, neighbor, (int) (((float) error) * 0.0625f));
                }
            }
        }

        long endMillis = System.currentTimeMillis();
        Object[] endArgs = new Object[3];
        endArgs[0] = width;
        endArgs[1] = height;

        endArgs[2] = endMillis - startMillis;
        // copyPixelsToBuffer advanced the position to the end; without rewinding,
        // copyPixelsFromBuffer would start reading past the data.
        buffer.position(0);
        result.copyPixelsFromBuffer(buffer);
        return result;
    }
    
    /**
     * Adds the same delta to R, G and B with clamping and leaves alpha as it is.
     */
    private static void adjustPixel(byte[] pixels, int offset, int delta) {
        pixels[offset] = (byte) clampByte((pixels[offset] & 255) + delta);
        pixels[offset + 1] = (byte) clampByte((pixels[offset + 1] & 255) + delta);
        pixels[offset + 2] = (byte) clampByte((pixels[offset + 2] & 255) + delta);
    }
    
    /**
     * The thresholded bitmap made here is recycled after packing; the caller's bitmap is not.
     */
    public static byte[] toMonochromeBytes(Bitmap bitmap) {
        Bitmap threshold = threshold(bitmap);
        byte[] packBits = packBits(threshold);
        threshold.recycle();
        return packBits;
    }
    
    public static byte[] toPanelBytes(Bitmap bitmap) {
        Bitmap threshold;
        // Output is always packed at a fixed 128x296, and other sizes are rescaled first.
        if (bitmap.getWidth() == 128 && bitmap.getHeight() == 296) {
            threshold = threshold(bitmap);
        } else {
            bitmap = Bitmap.createScaledBitmap(bitmap, 128, 296, true);
            threshold = threshold(bitmap);
            // Only the scaled copy made here is recycled, because the local variable was
            // reassigned.
            bitmap.recycle();
        }
        byte[] packBits = packBits(threshold);
        threshold.recycle();
        return packBits;
    }
    
    // One bit per pixel, most significant bit first, each row padded to whole bytes;
    // a bit is set for every opaque black pixel.
    public static byte[] packBits(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int pixelCount = width * height;
        int fullBytesPerRow = width / 8;
        // Each row takes width / 8 full bytes plus one partial byte when width is not a multiple
        // of 8, e.g. width 10 gives 2 bytes per row.
        int byteCount = ((width % 8 == 0 ? 0 : 1) + fullBytesPerRow) * height;
        int[] pixels = new int[pixelCount];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] packed = new byte[byteCount];
        int pixelIndex = 0;
        int byteIndex = 0;
        for (int y = 0; y < height; y++) {
            // Bit position and pending byte restart on every row, so rows never share a byte.
            int bit = 0;
            int current = 0;
            for (int x = 0; x < width; x++) {
                int pixel = pixels[pixelIndex];
                pixelIndex++;
                boolean transparent = pixel >>> 24 == 0;
                // A bit is set only for pixels with nonzero alpha and all of R, G and B zero.
                // Transparent black and any nonblack pixel give 0.
                int set = !transparent && (pixel & 16777215) == 0 ? 1 : 0;
                current = (set << (7 - bit)) | current;
                bit++;
                bit %= 8;
                // Flushes after 8 bits or at the row end. With width 10 the second byte holds x =
                // 8 at bit 7 and x = 9 at bit 6, and its low bits are 0.
                if (bit == 0 || x == width - 1) {
                    packed[byteIndex] = (byte) (current & 255);
                    byteIndex++;
                    current = 0;
                }
            }
        }
        
        return packed;
    }
    
    /**
     * Makes a pure black-and-white ARGB_8888 copy using luma above 127 as white. When no config
     * copy is needed, setting the density changes the caller's bitmap.
     */
    public static Bitmap threshold(Bitmap bitmap) {
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888 && bitmap.getConfig() != Bitmap.Config.RGB_565) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        Bitmap.Config config = bitmap.getConfig();
        bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        byte[] pixels = new byte[bitmap.getAllocationByteCount()];
        ByteBuffer byteBuffer = ByteBuffer.wrap(pixels, 0, pixels.length);
        bitmap.copyPixelsToBuffer(byteBuffer);
        Bitmap toBlackAndWhite = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        toBlackAndWhite.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        if (config == Bitmap.Config.ARGB_8888) {
            int length = pixels.length;
            for (int i = 0; i < length; i = i + 4) {
                int red = pixels[i] & 255;
                int green = pixels[i + 1] & 255;
                int blue = pixels[i + 2] & 255;
                int alpha = pixels[i + 3] & 255;
                
                // Alpha does not affect the decision here, unlike in ditherMonochrome, and it is
                // written back unchanged.
                int value = (((red * 4899) + (green * 9617)) + (blue * 1868)) >> 14 > 127 ? 255 : 0;
                
                pixels[i] = (byte) value;
                pixels[i + 1] = (byte) value;
                pixels[i + 2] = (byte) value;
                pixels[i + 3] = (byte) alpha;
            }

            byteBuffer.position(0);
        } else if (config == Bitmap.Config.RGB_565) {
            byte[] converted = new byte[toBlackAndWhite.getAllocationByteCount()];
            byteBuffer = ByteBuffer.wrap(converted);

            int length = converted.length;
            // i steps over output bytes, and i >> 1 is the matching offset in the 2-byte source,
            // e.g. output pixel 3 at i = 12 reads source bytes 6 and 7.
            for (int i = 0; i < length; i = i + 4) {
                // Expand the 5-6-5 channels of the source pixel to 8 bits each
                int low = pixels[i >> 1] & 255;
                int high = pixels[(i >> 1) + 1] & 255;
                int greenHigh = (high << 5) & 224;
                int blueBits = (low << 3) & 248;
                // Rebuilds the 6-bit green from 3 bits of each byte and repeats its top 2 bits at
                // the bottom, so full green 63 becomes 252 | 3 = 255.
                int green = (greenHigh >>> 6) | (((low & 224) >>> 3) | greenHigh);
                // Repeats the top bits of each 5-bit channel in its low bits, so a full 31 becomes
                // 248 | 7 = 255 rather than 248.
                int red = (high & 248) | (high >>> 5);
                int blue = blueBits | (blueBits >>> 5);
                int value = ((green * 9617) + (red * 4899) + (blue * 1868)) >> 14 > 127 ? 255 : 0;
                converted[i] = (byte) value;
                converted[i + 1] = (byte) value;
                converted[i + 2] = (byte) value;
                // RGB_565 has no alpha, so every output pixel is opaque.
                converted[i + 3] = (byte) 255;
            }
        }
        toBlackAndWhite.copyPixelsFromBuffer(byteBuffer);
        return toBlackAndWhite;
    }
    
    /**
     * Writes 255 minus the luma into R, G and B with alpha forced to 255, so white becomes black
     * and gray 128 becomes 127.
     */
    public static Bitmap toNegative(Bitmap bitmap) {
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888 && bitmap.getConfig() != Bitmap.Config.RGB_565) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        Bitmap.Config config = bitmap.getConfig();
        bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        byte[] pixels = new byte[bitmap.getAllocationByteCount()];
        ByteBuffer byteBuffer = ByteBuffer.wrap(pixels);
        bitmap.copyPixelsToBuffer(byteBuffer);
        Bitmap toBlackAndWhite = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        toBlackAndWhite.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        if (config == Bitmap.Config.ARGB_8888) {
            int length = pixels.length;
            for (int i = 0; i < length; i += 4) {
                // Shift binds looser than addition, so the whole weighted sum is shifted, keeping
                // gray in 0..255 and 255 - gray a valid byte.
                int gray = ((pixels[i] & 255) * 4899) + (((pixels[i + 1] & 255) * 9617) + ((pixels[i + 2] & 255) * 1868)) >> 14;
                pixels[i] = (byte) (255 - gray);
                pixels[i + 1] = (byte) (255 - gray);
                pixels[i + 2] = (byte) (255 - gray);
                pixels[i + 3] = (byte) 255;
            }
            byteBuffer.position(0);
        } else if (config == Bitmap.Config.RGB_565) {
            byte[] converted = new byte[toBlackAndWhite.getAllocationByteCount()];
            ByteBuffer convertedBuffer = ByteBuffer.wrap(converted);
            int length = converted.length;
            for (int i = 0; i < length; i += 4) {
                // Expand the 5-6-5 channels of the source pixel to 8 bits each
                int low = pixels[i >> 1] & 255;
                int high = pixels[(i >> 1) + 1] & 255;
                int greenHigh = (high << 5) & 224;
                int blueBits = (low << 3) & 248;
                int green = (greenHigh >>> 6) | (((low & 224) >>> 3) | greenHigh);
                int red = (high & 248) | (high >>> 5);
                int blue = blueBits | (blueBits >>> 5);
                int gray = (green * 9617) + (red * 4899) + (blue * 1868) >> 14;
                converted[i] = (byte) (255 - gray);
                converted[i + 1] = (byte) (255 - gray);
                converted[i + 2] = (byte) (255 - gray);
                converted[i + 3] = (byte) 255;
            }
            // The fresh wrap starts at position 0, so no rewind is needed before copying into the
            // result.
            byteBuffer = convertedBuffer;
        }
        toBlackAndWhite.copyPixelsFromBuffer(byteBuffer);
        return toBlackAndWhite;
    }
}
