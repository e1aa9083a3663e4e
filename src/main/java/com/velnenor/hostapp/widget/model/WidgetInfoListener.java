package com.velnenor.hostapp.widget.model;

/**
 * Listens to a WidgetInfo. Operations performed on the associated WidgetInfo triggers its listeners.
 */
public interface WidgetInfoListener {

    /**
     * This method is triggered whenever modifications are made to the WidgetInfo.
     * @param info the WidgetInfo that has been changed.
     */
    void onWidgetChanged(WidgetInfo info);

    /**
     * This method is triggered when all widgets should be reinitialized.
     */
    void onRefresh();

}
