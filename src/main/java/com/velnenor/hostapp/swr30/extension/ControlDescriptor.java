/*
 * Abstract description of a launchable control, holding its section kind, id, labels and flags,
 * while a subclass supplies the name, icons and component. ControlFactory chooses the screen class
 * from the subclass and asks the id factory for an id from kind. ControlScreen stores id and
 * getName in the extension data provider.
 */
package com.velnenor.hostapp.swr30.extension;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.velnenor.hostapp.swr30.proto.AppSection;

/**
 * Describes a control. Equality and hash use only id and getName, not the labels or the flags.
 */
public abstract class ControlDescriptor {

    /**
     * Section type passed to the ScreenIdFactory when a screen is created for this control.
     */
    final AppSection kind;
    public final String id;
    private final String labelOverride;
    public final String label;
    public final boolean enabled;
    final boolean visible;

    public ControlDescriptor(AppSection type, String id, String labelOverride, String realLabel, boolean enabled, boolean visible) {
        this.kind = type;
        this.id = id;
        this.labelOverride = labelOverride;
        this.label = realLabel;
        this.enabled = enabled;
        this.visible = visible;
    }

    public abstract String getName();
    
    public abstract Drawable getIcon();

    public abstract Drawable getDefaultIcon();

    public abstract Drawable getCustomIcon();

    /**
     * A null or empty override falls back to label.
     */
    public final String getLabel() {
        return TextUtils.isEmpty(this.labelOverride) ? this.label : this.labelOverride;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ControlDescriptor desc = (ControlDescriptor) obj;
        // Ids compare null-safely: two null ids match, and a null id never matches a non-null one.
        if (this.id != null ? !this.id.equals(desc.id) : desc.id != null) {
            return false;
        }
        if (getName() != null) {
            z = getName().equals(desc.getName());
        } else if (desc.getName() != null) {
            z = false;
        }
        return z;
    }

    public abstract ComponentName getComponent();

    public int hashCode() {
        int hashCode;
        // Computed as the id hash times 31 plus the name hash, with null counting as 0, from the
        // same fields equals compares; e.g. a null id and a null name give 0.
        int i = ((this.id != null ? this.id.hashCode() : 0) * 31);
        if (getName() != null) {
            hashCode = getName().hashCode();
        } else {
            hashCode = 0;
        }
        return i + hashCode;
    }

    public String toString() {
        return getName();
    }
}
