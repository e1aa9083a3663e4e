/*
 * A TextView that draws its text in black, with anti-aliasing, dithering and subpixel positioning
 * turned off, and with an optional typeface loaded from the app's assets/fonts folder through the
 * widget:font attribute. When preview is on and a widget:previewImage bitmap was given, the view
 * sizes itself to that bitmap and draws only the bitmap instead of its text. While preview is on,
 * its background is removed, and it is put back when preview is turned off.
 */
package com.velnenor.hostapp.widget.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velnenor.hostapp.widget.WidgetAttrs;

/**
 * A TextView with support for preview image and
 * font type. The font should be located in assets/fonts
 */
public class WidgetTextView extends TextView {
    private Paint paint;
    private BitmapDrawable previewImage;
    private boolean previewVisible;
    private String fontPath;

    /**
     * This holds the background from the moment preview was first switched on, so
     * setPreviewVisible(false) can restore it.
     */
    private Drawable savedBackground;

    public WidgetTextView(Context context) {
        super(context);
        initPaint();
    }

    public WidgetTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public WidgetTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void initPaint() {
        paint = new Paint();

        TextPaint textPaint = getPaint();
        textPaint.setSubpixelText(false);
        textPaint.setDither(false);
        textPaint.setAntiAlias(false);

        setIncludeFontPadding(false);

        // The constructors call this after the TextView constructor has already applied the
        // layout's attributes, so this black replaces any text color given there.
        setTextColor(Color.BLACK);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        initPaint();

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, WidgetAttrs.widget, 0, 0);

        setFont(typedArray.getString(WidgetAttrs.widget_font));

        final int previewId = typedArray.getResourceId(WidgetAttrs.widget_previewImage, 0);
        if (previewId != 0) {
            try {
                this.previewImage = (BitmapDrawable) getResources().getDrawable(previewId);
            } catch (ClassCastException e) {
                throw new IllegalArgumentException("widget:previewImage resource must be a bitmapDrawable");
            }
        }
        typedArray.recycle();
    }

    protected String getFontPath() {
        return fontPath;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (previewVisible && previewImage != null) {
            canvas.drawBitmap(previewImage.getBitmap(), 0, 0, paint);
        } else {
            // The text is drawn only when no preview is shown; the two never appear together.
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (previewVisible && previewImage != null) {
            // The parent's measure specs are ignored here, and the view takes the drawable's
            // intrinsic width and height.
            setMeasuredDimension(previewImage.getIntrinsicWidth(), previewImage.getIntrinsicHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    protected void setFont(String fontName) {
        // A null or empty name leaves both fontPath and the typeface unchanged. For example,
        // "clock.ttf" becomes the asset path fonts/clock.ttf.
        if (!TextUtils.isEmpty(fontName)) {
            this.fontPath = "fonts/" + fontName;
            Typeface tf = Typeface.createFromAsset(
                    getContext().getAssets(), fontPath);
            setTypeface(tf);
        }
    }

    public void setPreviewVisible(boolean visible) {
        final boolean wasVisible = this.previewVisible;
        this.previewVisible = visible;
        if (previewVisible) {
            // Only a change from hidden to shown saves the background. If true were passed twice
            // without this check, the second call would store the null set just below and lose the
            // original.
            if (!wasVisible) {
                savedBackground = getBackground();
            }
            setBackground(null);
        } else {
            // If preview was never shown, savedBackground is still null, so this call clears the
            // background.
            setBackground(savedBackground);
        }
    }
}
