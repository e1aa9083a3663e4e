/*
 * Scales a bitmap into a fixed 128×177 frame and turns it black-and-white by error diffusion.
 * fitToCanvas centre-crops the source so the frame is filled with no empty bands. ditherBitmap
 * copies the pixels into a byte array, then converts each pixel to luminance, thresholds it and
 * spreads the rounding error to neighbours not yet visited. Finally it copies the array into a new
 * bitmap. The private helpers all assume four bytes per pixel in row-major order, with a row
 * stride of width×4.
 */
package com.velnenor.hostapp.swr30.extensions.callfavorites;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Helper class to scale and dither a bitmap.
 */
public class BitmapDither {
    private static final Class<BitmapDither> ownClass = BitmapDither.class;

    public static Bitmap fitToCanvas(Bitmap src){
        int fillWidth  = 128;
        int fillHeight = 177;

        // destination
        Bitmap bitmap = Bitmap.createBitmap(fillWidth, fillHeight , Bitmap.Config.ARGB_8888);
        bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        Canvas canvas = new Canvas(bitmap);
        canvas.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        int  srcWidth = src.getWidth();
        int  srcHeight = src.getHeight();

        Matrix matrix = new Matrix();
        float ratioW, ratioH;
        float fitSpaceW, fitSpaceH;
        float scale = 1.0f;

        // Cross-multiplied aspect test, true when the source is relatively wider than 128:177. A
        // 256×256 source gives 45312 > 32768, so it is scaled by 177/256 to 177×177. Then
        // fitSpaceW = (128-177)/2 = -24.5, rounded to -24, which crops both sides equally.
        if (srcWidth * fillHeight > srcHeight * fillWidth) {
            // scale to fill the height, center horizontally
            ratioH = (float) fillHeight / srcHeight;
            fitSpaceW = fillWidth - srcWidth * ratioH;
            fitSpaceW *= 0.5f;
            fitSpaceH = 0;
            scale = ratioH;

        } else {
            // scale to fill the width, center vertically
            ratioW = (float) fillWidth / srcWidth;
            fitSpaceH = fillHeight - srcHeight * ratioW;
            fitSpaceH  *= 0.5f;
            fitSpaceW = 0;
            scale = ratioW;
        }
        // The scale is set first and the translation is applied after it, so the offset is in
        // destination pixels, and a negative offset crops instead of leaving a border.
        matrix.setScale(scale, scale);
        matrix.postTranslate(Math.round(fitSpaceW), Math.round(fitSpaceH));
        Paint paint  = new Paint();
        canvas.drawBitmap(src, matrix, paint);
        return bitmap;
    }

    public static Bitmap ditherBitmap(Bitmap src, boolean bInverse) {
        Bitmap dstBmp;
        Bitmap.Config srcConfig = src.getConfig();

        // The byte indexing below needs four bytes per pixel, so any other config is first copied
        // to ARGB_8888.
        if (Bitmap.Config.ARGB_8888 != srcConfig) {
            src = src.copy(Bitmap.Config.ARGB_8888, false);
        }

        int pixelArrayLength = src.getAllocationByteCount();
        byte[] pixelArray = new byte[pixelArrayLength];
        ByteBuffer buffer = ByteBuffer.wrap(pixelArray, 0, pixelArray.length);

        src.copyPixelsToBuffer(buffer);

        dstBmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        int width = dstBmp.getWidth();
        int height = dstBmp.getHeight();
        long startTime = System.currentTimeMillis();

        Object[] formatArguments = { Integer.valueOf(width), Integer.valueOf(height) };

        // Row-major scan. The four Floyd–Steinberg targets (right, lower-left, below, lower-right)
        // are all pixels not yet visited, so each pixel has received all of its error before it is
        // thresholded.
        for (int y = 0; y < height ; y++) {
            for(int x = 0; x < width; x++) {
                int offset = getPixel(pixelArray, width, height, x, y);
                int red = pixelArray[offset + 0] & 0xff;
                int green = pixelArray[offset + 1] & 0xff;
                int blue = pixelArray[offset + 2] & 0xff;
                // luminance, scaled by the pixel's alpha
                int gray = (pixelArray[offset + 3] & 0xff) * ((red * 4899 + green * 9617 + blue * 1868) >> 14) / 255;
                int newpixel = (gray > 127) ? 0xff : 0;
                // The error is taken before any inversion, so diffusion follows true brightness.
                // Gray 100 becomes 0 with error 100, and gray 200 becomes 255 with error -55.
                int quant_error = gray - newpixel;
                newpixel = (bInverse)? ((newpixel==0)? 0xff:0) : newpixel;
                // Only the three colour bytes are rewritten, so the alpha byte keeps its source
                // value.
                putPixel(pixelArray, newpixel, width, height, x,  y);
                int noffset;
                noffset = getPixel(pixelArray, width, height, x + 1, y);
                if (noffset != -1) {
                    diffuseError(pixelArray, noffset, quant_error, (7.0f / 16.0f));
                }
                noffset = getPixel(pixelArray, width, height, x - 1, y + 1);
                if (noffset != -1) {
                    diffuseError(pixelArray, noffset, quant_error, (3.0f / 16.0f));
                }
                noffset = getPixel(pixelArray, width, height, x , y + 1);
                if (noffset != -1) {
                    diffuseError(pixelArray, noffset, quant_error, (5.0f / 16.0f));
                }
                noffset = getPixel(pixelArray, width, height, x + 1 , y + 1);
                if (noffset != -1) {
                    diffuseError(pixelArray, noffset, quant_error, (1.0f / 16.0f));
                }
            }
        }

        long endTime = System.currentTimeMillis();
        Object[] timingArguments = { Integer.valueOf(width), Integer.valueOf(height), Long.valueOf(endTime - startTime) };

        ((Buffer) buffer).position(0);
        dstBmp.copyPixelsFromBuffer(buffer);

        return dstBmp;
    }

    // Returns the byte offset of the pixel at (x, y), or -1 when outside the bitmap.
    private static int getPixel(final byte[] pixelArray, final int srcWidth, final int srcHeight, final int x, final int y) {
        // Coordinates outside the bitmap return -1, which the diffusion steps use to skip
        // neighbours past an edge.
        if (y < srcHeight && x < srcWidth && y >= 0  && x  >= 0) {
            return ((y * srcWidth + x) * 4);
        } else {
            return -1;
        }
    }

    private static void putPixel(final byte[] pixelArray, final int value, final int srcWidth, final int srcHeight, final int x, final int y) {
        int channel = getPixel(pixelArray, srcWidth, srcHeight, x, y);

        pixelArray[channel + 0] = (byte) ((value)&0xff);
        pixelArray[channel + 1] = (byte) ((value)&0xff);
        pixelArray[channel + 2] = (byte) ((value)&0xff);
    }

    private static void diffuseError(final byte[] pixelArray, final int noffset, final int quant_error, final float terr) {
        int matrix_error = quant_error;
        // The compound assignment converts back to int, truncating toward zero: an error of 100
        // times 7/16 gives 43, and -55 gives -24.
        matrix_error *= terr;
        pixelArray[noffset + 0] = (byte) clamp(((pixelArray[noffset + 0] & 0xff)   + matrix_error));
        pixelArray[noffset + 1] = (byte) clamp(((pixelArray[noffset + 1] & 0xff) + matrix_error));
        pixelArray[noffset + 2] = (byte) clamp(((pixelArray[noffset + 2] & 0xff) + matrix_error));
    }

    /**
     * Keeps sums within 0–255 so the byte cast cannot wrap, for example 250 + 43 becomes 255.
     */
    private static int clamp(final int value) {
        return Math.max(0, Math.min(255, value));
    }
}
