/*
 * A View that, once preview is switched on, paints an optional bitmap at its top-left corner over
 * whatever the base View draws. The image comes from the widget:previewImage styled attribute,
 * which is read only when the view is inflated with attributes. The one-argument constructor reads
 * no attributes, so a view built that way never has an image and draws as a plain View.
 */
package com.velnenor.hostapp.widget.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.velnenor.hostapp.widget.WidgetAttrs;

/**
 * A View that can draw a preview image on top of its content.
 */
public class WidgetPreviewView extends View {
    private Paint paint;
    private BitmapDrawable previewImage;
    private boolean previewVisible;

    public WidgetPreviewView(Context context) {
        super(context);
    }

    public WidgetPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public WidgetPreviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, WidgetAttrs.widget, 0, 0);

        paint = new Paint();
        // Zero means the attribute is absent, and previewImage then stays null.
        final int previewId = typedArray.getResourceId(WidgetAttrs.widget_previewImage, 0);
        if (previewId != 0) {
            try {
                // A drawable that is not a BitmapDrawable, such as a shape or vector, fails the
                // cast and is reported as a bad attribute value.
                previewImage = (BitmapDrawable) getResources().getDrawable(previewId);
            } catch (ClassCastException e) {
                throw new IllegalArgumentException("widget:previewImage resource must be a bitmapDrawable");
            }
        }
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (previewVisible && previewImage != null) {
            // This runs after super.onDraw, so the image covers the content; it is drawn at its
            // own pixel size and is not scaled to the view.
            canvas.drawBitmap(previewImage.getBitmap(), 0, 0, paint);
        }
    }

    public void setPreviewVisible(boolean visible) {
        // The flag is read only in onDraw, so the change shows on the next draw pass.
        this.previewVisible = visible;
    }
}
