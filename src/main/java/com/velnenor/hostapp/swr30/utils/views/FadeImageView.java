package com.velnenor.hostapp.swr30.utils.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that shows a fade animation when the image is changed.
 */
public class FadeImageView extends ImageView {

    private TransitionDrawable transitionDrawable;

    /**
     * Creates a new {@link FadeImageView}.
     *
     * @param context The context
     */
    public FadeImageView(Context context) {
        super(context);
    }

    /**
     * Creates a new {@link FadeImageView}.
     *
     * @param context The context
     * @param attrs   The attribute set
     */
    public FadeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates a new {@link FadeImageView}.
     *
     * @param context  The context
     * @param attrs    The attribute set
     * @param defStyle The definition style
     */
    public FadeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the image to a drawable. The change will be animated with a fade.
     *
     * @param drawable The drawable to set
     */
    public void setImageDrawableWithFade(Drawable drawable) {
        // The first image is set directly with no fade.
        Drawable currentDrawable = getDrawable();
        if (currentDrawable == null) {
            setImageDrawable(drawable);
        } else if (transitionDrawable == null) {
            Drawable[] drawables = {currentDrawable, drawable};
            transitionDrawable = new TransitionDrawable(drawables);
            setImageDrawable(transitionDrawable);
            transitionDrawable.startTransition(200);
        } else {
            // After the transition exists, its two layers are fixed. Later calls only choose a
            // direction and never insert the given drawable.
            if (transitionDrawable.getDrawable(0).equals(drawable)) {
                transitionDrawable.startTransition(200);
            } else {
                transitionDrawable.reverseTransition(200);
            }
        }
    }

    /**
     * Sets the image to a drawable from a resource id. The change will be animated with a fade.
     *
     * @param resId The resource id to the drawable to set
     */
    public void setImageResourceWithFade(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        setImageDrawableWithFade(drawable);
    }
}
