/*
 * Models one watch face widget: a few identity flags fixed at construction, many public mutable
 * display fields and a set of listeners. Instances come from the builder, which fills only the
 * constructor's arguments, so every other field starts at its Java default or its initializer.
 * equals and hashCode use the same twenty fields, so equal instances hash alike; readOnly,
 * description, styleName and listeners are ignored by both.
 */
package com.velnenor.hostapp.widget.model;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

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

    public boolean weatherVisible;

    public boolean progressVisible;

    public boolean dateVisible;

    public boolean timeVisible;

    public int size;

    /**
     * The builder does not set these. Every built instance starts with textSizePx 20 and textAlignment 1.
     */
    public int textSizePx = 20;

    public int textAlignment = 1;

    public boolean bigClock;

    public boolean use24HourFormat;

    public boolean transparent;

    public int zOrder;

    /**
     * Lower-cased label of the look option last chosen for the face. It is not saved.
     */
    public String styleName;

    public Set<WidgetInfoListener> listeners = new HashSet<WidgetInfoListener>();

    /**
     * Package-private, so code outside this package must go through newBuilder; subtitle,
     * description and both URIs stay null and the display flags stay false until assigned.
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

    /**
     * Returns a fresh builder on each call; its fields start at zero, false or null.
     */
    public static WidgetInfoBuilder newBuilder() {
        return new WidgetInfoBuilder();
    }

    /**
     * Checks if the widget is active.
     *
     * @return Returns true if this widget is enabled, editable, static, pinned or read-only.
     */
    public final boolean isActive() {
        // True if any one of the five flags is set; an instance with all five false is inactive.
        return enabled || editable || staticContent || pinned || readOnly;
    }

    /**
     * Checks if the face shows the time.
     *
     * @return Returns true if the face has no time option (enabled false) or its time is shown.
     */
    public final boolean isTimeVisible() {
        // With enabled true and timeVisible false the result is false; every other combination
        // gives true.
        return !enabled || timeVisible;
    }

    @Override
    public final boolean equals(Object thatObject) {
        boolean returnValue = false;
        // The same reference returns true at once, without comparing fields.
        if (this != thatObject) {
            // Requires an exact class match rather than instanceof; the class is final, so no
            // subclass can take part.
            if (thatObject != null && getClass() == thatObject.getClass()) {
                WidgetInfo that = (WidgetInfo) thatObject;
                // title is compared by calling its equals directly, so this instance's title must
                // be non-null; each of the three nullable fields matches when both sides are null
                // or equal by value.
                if (this.bigClock == that.bigClock
                        && this.use24HourFormat == that.use24HourFormat
                        && this.transparent == that.transparent
                        && this.editable == that.editable
                        && this.staticContent == that.staticContent
                        && this.enabled == that.enabled
                        && this.pinned == that.pinned
                        && this.widgetId == that.widgetId
                        && this.dateVisible == that.dateVisible
                        && this.progressVisible == that.progressVisible
                        && this.timeVisible  == that.timeVisible
                        && this.weatherVisible == that.weatherVisible
                        && this.size == that.size
                        && this.textAlignment == that.textAlignment
                        && this.textSizePx == that.textSizePx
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
        // Folds each field into the running value by multiplying by 31 and adding. For example,
        // staticContent true and widgetId 5 give 1, then 31*1+5 = 36, before title is added; int
        // overflow wraps.
        int result = this.staticContent ? 1 : 0;
        result = 31 * result + (this.widgetId);
        // Needs a non-null title, as equals does.
        result = 31 * result + this.title.hashCode();
        result = 31 * result + (this.enabled ? 1 : 0);
        result = 31 * result + (this.editable ? 1 : 0);
        result = 31 * result + (this.size);
        result = 31 * result + (this.timeVisible ? 1 : 0);
        result = 31 * result + (this.dateVisible ? 1 : 0);
        result = 31 * result + (this.subtitle != null ? this.subtitle.hashCode() : 0);
        result = 31 * result + (this.iconUri != null ? this.iconUri.hashCode() : 0);
        result = 31 * result + (this.imageUri != null ? this.imageUri.hashCode() : 0);
        result = 31 * result + (this.weatherVisible ? 1 : 0);
        result = 31 * result + (this.progressVisible ? 1 : 0);
        result = 31 * result + (this.pinned ? 1 : 0);
        result = 31 * result + this.textSizePx;
        result = 31 * result + (this.textAlignment);
        result = 31 * result + (this.bigClock ? 1 : 0);
        result = 31 * result + (this.use24HourFormat ? 1 : 0);
        result = 31 * result + (this.transparent ? 1 : 0);
        // Mutable fields feed the hash, so changing one after the instance is added to a
        // hash-based set or map leaves it filed under the old hash.
        result = 31 * result + this.zOrder;
        return result;
    }

}
