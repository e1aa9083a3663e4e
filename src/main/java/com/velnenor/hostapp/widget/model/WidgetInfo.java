package com.velnenor.hostapp.widget.model;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

/**
 * widgetId, staticContent and readOnly are fixed at construction. All other fields are public and
 * mutable.
 */
public final class WidgetInfo {

    public final int widgetId;

    public final boolean staticContent;

    public final boolean readOnly;

    public String title;

    public String subtitle;

    public String description;

    public boolean enabled;

    public boolean editable;

    public boolean pinned;

    public Uri iconUri;

    public Uri imageUri;

    public boolean hidden;

    public boolean disabled;

    public boolean selected;

    public boolean highlighted;

    public int size;

    /**
     * The builder does not set these. Every built instance starts with maxLength 20 and step 1.
     */
    public int maxLength = 20;

    public int step = 1;

    public boolean animated;

    public boolean looping;

    public boolean transparent;

    public int zOrder;

    /**
     * Lower-cased label of the look option last chosen for the face. It is not saved.
     */
    public String styleName;

    public Set<WidgetInfoListener> listeners = new HashSet<WidgetInfoListener>();

    /**
     * Package-private, so instances come from WidgetInfoBuilder. A null title is accepted here,
     * but equals and hashCode then throw.
     */
    WidgetInfo(int widgetId, String title, boolean enabled, boolean editable,
            boolean staticContent, boolean readOnly, boolean pinned, int size, int zOrder) {
        this.widgetId = widgetId;
        this.title = title;
        this.enabled = enabled;
        this.editable = editable;
        this.size = size;
        this.staticContent = staticContent;
        this.readOnly = readOnly;
        this.pinned = pinned;
        this.zOrder = zOrder;
    }

    public static WidgetInfoBuilder newBuilder() {
        return new WidgetInfoBuilder();
    }

    /**
     * Checks if the widget is active.
     *
     * @return Returns true if this widget is enabled, editable, static, pinned or read-only.
     */
    public final boolean isActive() {
        // True if any one flag is set. For example, a pinned widget with enabled false is still
        // active.
        return enabled || editable || staticContent || pinned || readOnly;
    }

    /**
     * Checks if the widget needs to be refreshed to render properly.
     *
     * @return Returns true if the widget is disabled or highlighted.
     */
    public final boolean needsRefresh() {
        // This reads enabled, not disabled. The two flags are independent fields.
        return !enabled || highlighted;
    }

    /**
     * readOnly, description and listeners are not compared, so two widgets that differ only in
     * those are equal.
     */
    @Override
    public final boolean equals(Object thatObject) {
        boolean returnValue = false;
        if (this != thatObject) {
            if (thatObject != null && getClass() == thatObject.getClass()) {
                WidgetInfo that = (WidgetInfo) thatObject;
                // title is dereferenced on this side only, so it must be non-null. subtitle and
                // both URIs are null-safe.
                if (this.animated == that.animated
                        && this.looping == that.looping
                        && this.transparent == that.transparent
                        && this.editable == that.editable
                        && this.staticContent == that.staticContent
                        && this.enabled == that.enabled
                        && this.pinned == that.pinned
                        && this.widgetId == that.widgetId
                        && this.selected == that.selected
                        && this.disabled == that.disabled
                        && this.highlighted  == that.highlighted
                        && this.hidden == that.hidden
                        && this.size == that.size
                        && this.step == that.step
                        && this.maxLength == that.maxLength
                        && this.title.equals(that.title)
                        && (this.subtitle != null ?
                                this.subtitle.equals(that.subtitle) : that.subtitle ==null)
                        && (this.iconUri != null ?
                                this.iconUri.equals(that.iconUri) : that.iconUri ==null)
                        && (this.imageUri != null ?
                                this.imageUri.equals(that.imageUri) : that.imageUri ==null)
                        && this.zOrder == that.zOrder) {
                    returnValue = true;
                }
            }
        } else {
            returnValue = true;
        }
        return returnValue;
    }

    @Override
    public final int hashCode() {
        // Uses exactly the fields that equals compares, so keep the two in step. The fields are
        // mutable: changing one after using the instance as a hash key makes it unfindable.
        int result = this.staticContent ? 1 : 0;
        result = 31 * result + (this.widgetId);
        result = 31 * result + this.title.hashCode();
        result = 31 * result + (this.enabled ? 1 : 0);
        result = 31 * result + (this.editable ? 1 : 0);
        result = 31 * result + (this.size);
        result = 31 * result + (this.highlighted ? 1 : 0);
        result = 31 * result + (this.selected ? 1 : 0);
        result = 31 * result + (this.subtitle != null ? this.subtitle.hashCode() : 0);
        result = 31 * result + (this.iconUri != null ? this.iconUri.hashCode() : 0);
        result = 31 * result + (this.imageUri != null ? this.imageUri.hashCode() : 0);
        result = 31 * result + (this.hidden ? 1 : 0);
        result = 31 * result + (this.disabled ? 1 : 0);
        result = 31 * result + (this.pinned ? 1 : 0);
        result = 31 * result + this.maxLength;
        result = 31 * result + (this.step);
        result = 31 * result + (this.animated ? 1 : 0);
        result = 31 * result + (this.looping ? 1 : 0);
        result = 31 * result + (this.transparent ? 1 : 0);
        result = 31 * result + this.zOrder;
        return result;
    }

}
