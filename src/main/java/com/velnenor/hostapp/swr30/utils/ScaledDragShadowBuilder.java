/*
 * Snapshots the view into a bitmap once, at construction. It reports a drag shadow 1.5 times the
 * view's measured size and draws it by stretching that snapshot. The touch point sits at half the
 * shadow's width and two thirds of its height.
 */
package com.velnenor.hostapp.swr30.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Creates scaled dragshadow, based on {@link View.DragShadowBuilder}.
 *
 */
public class ScaledDragShadowBuilder extends View.DragShadowBuilder {

    private static final Class<ScaledDragShadowBuilder> TAG = ScaledDragShadowBuilder.class;
    private static final float FINGER_OFFSET_HORIZONTAL = 0.5f;
    private static final float FINGER_OFFSET_VERTICAL = 0.6666667f;
    private int shadowWidth;
    private int shadowHeight;
    private BitmapDrawable shadowDrawable;

    /**
     * Creates an instance of {@link ScaledDragShadowBuilder}.
     *
     * @param originView The view which is used to create the drag shadow from.
     */
    public ScaledDragShadowBuilder(View originView) {
        super(originView);

        // Relies on the view already being measured. A measured width or height of zero makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(getView().getMeasuredWidth(), getView().getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        getView().draw(canvas);
        shadowDrawable = new BitmapDrawable(getView().getContext().getResources(), bitmap);

        float dp = 1.5f;
        // A 100x60 view gives a 150x90 shadow. The casts truncate, so a width of 33 becomes 49
        // rather than 49.5.
        shadowWidth = (int) (getView().getMeasuredWidth() * dp);
        shadowHeight = (int) (getView().getMeasuredHeight() * dp);

        // These bounds stretch the unscaled snapshot to the shadow size each time it is drawn, so
        // no scaled bitmap is kept.
        shadowDrawable.setBounds(0, 0, shadowWidth, shadowHeight);
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        shadowDrawable.draw(canvas);
    }

    @Override
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        outShadowSize.set(shadowWidth, shadowHeight);
        // For a 150x90 shadow, the touch point is (75, 60).
        outShadowTouchPoint.set((int) (FINGER_OFFSET_HORIZONTAL * shadowWidth),
                (int) (FINGER_OFFSET_VERTICAL * shadowHeight));
    }
}
