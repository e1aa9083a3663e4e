/*
 * Collects constructor arguments in public fields and passes them to a new WidgetInfo on each
 * build call; any unset field passes zero, false or a null title.
 */
package com.velnenor.hostapp.widget.model;

public final class WidgetInfoBuilder {

    public int widgetId;

    public String title;

    public boolean enabled;

    public boolean editable;

    public int size;

    public int zOrder;

    public boolean readOnly;

    public boolean staticContent = false;

    public boolean pinned = false;

    WidgetInfoBuilder() { }
     
    public final WidgetInfo build() {
        WidgetInfo widgetInfo = new WidgetInfo(widgetId, title, enabled, editable,
                staticContent, readOnly, pinned, size, zOrder);
        return widgetInfo;
    }
}
