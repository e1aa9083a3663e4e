/*
 * Describes a built-in screen backed by an Activity class, with its title read from a string
 * resource and icons loaded from drawable resources through the application context. Two instances
 * are equal only when they have the same concrete class, are equal by the base class and share the
 * same kind; hashCode mixes in kind the same way.
 */
package com.velnenor.hostapp.swr30.extension;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.velnenor.hostapp.swr30.proto.AppSection;

public abstract class ActivityExtension extends ControlDescriptor {

    private final Context context;

    private int activeIconRes;

    private int inactiveIconRes;

    public Class<? extends Activity> activityClass;

    public ActivityExtension(Context context, AppSection kind, int titleRes, int defaultIconRes,
            int customIconRes, Class activityClass) {
        // The same title string is passed for both text arguments, and the application context is
        // stored rather than the caller's.
        super(kind, context.getPackageName(), context.getString(titleRes),
                context.getString(titleRes), true, false);

        this.context = context.getApplicationContext();
        activeIconRes = defaultIconRes;
        inactiveIconRes = customIconRes;
        this.activityClass = activityClass;
    }

    @Override
    public final String getName() {
        // REMOTE_APP entries are named by their concrete class name; every other kind is named by
        // its enum constant's name.
        return kind == AppSection.REMOTE_APP ? getClass().getName() : kind.name();
    }

    @Override
    public final Drawable getIcon() {
        // Loaded from customIconRes, while the default icon comes from defaultIconRes.
        return context.getResources().getDrawable(inactiveIconRes);
    }

    @Override
    public final Drawable getDefaultIcon() {
        return context.getResources().getDrawable(activeIconRes);
    }

    @Override
    public final Drawable getCustomIcon() {
        return context.getResources().getDrawable(activeIconRes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ActivityExtension that = (ActivityExtension) o;

        if (kind != null ? !kind.equals(that.kind) : that.kind != null) {
            return false;
        }

        return true;
    }

    @Override
    public final ComponentName getComponent() {
        return new ComponentName(context, getLabel());
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (kind != null ? kind.hashCode() : 0);
        return result;
    }
}
