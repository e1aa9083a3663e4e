/*
 * Turns resource references into values from the held Resources; every failure yields null rather
 * than an exception.
 */
package com.velnenor.hostapp.swr30.extension;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * Resolves strings and drawables from a {@link Resources} instance.
 */
public class ResourceHelper {
    private static final Class<ResourceHelper> TAG = ResourceHelper.class;
    protected Resources resources;

    protected ResourceHelper(Resources resources) {
        this.resources = resources;
    }

    public final Resources getResources() {
        return resources;
    }

    protected final String resolveString(String resId) {
        try {
            if (resId.startsWith("@")) {
                int id = Integer.parseInt(resId.substring(1));
                return resources.getString(id);
            }
            return resId;
        } catch (Exception e) {

        }
        return null;
    }

    protected final Drawable resolveDrawable(String resId) {
        try {
            if (!TextUtils.isEmpty(resId)) {
                if (resId.startsWith("@")) {
                    resId = resId.substring(1);
                }
                return resources.getDrawable(Integer.parseInt(resId));
            }
        } catch (Exception e) {

        }
        return null;
    }
}
