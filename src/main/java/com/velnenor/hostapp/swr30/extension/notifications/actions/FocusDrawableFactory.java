/*
 * Builds a two-state icon from one bitmap: the original when the view is focused, and a copy
 * inverted by BitmapConverter at the screen density otherwise.
 */
package com.velnenor.hostapp.swr30.extension.notifications.actions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import com.velnenor.hostapp.swr30.application.BitmapConverter;

public final class FocusDrawableFactory {
    public static StateListDrawable createFocusDrawable(Context context, Bitmap bitmap) {
        Resources resources = context.getResources();
        Bitmap invertedBitmap = BitmapConverter.invert(bitmap, resources.getDisplayMetrics().densityDpi);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_focused},
               new BitmapDrawable(context.getResources(), bitmap));
        // The wildcard entry must come after the focused one, because StateListDrawable picks the
        // first matching entry and the wildcard matches every state.
        stateListDrawable.addState(StateSet.WILD_CARD, new BitmapDrawable(resources, invertedBitmap));
        return stateListDrawable;
    }
}
