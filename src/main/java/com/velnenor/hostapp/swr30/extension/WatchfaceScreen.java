/*
 * Accessory screen for one watchface widget, keyed by the WATCHFACE section and the widget id.
 * Showing it tells each of the widget's listeners that the widget changed, and destroying it asks
 * each listener to refresh. All its other screen callbacks, including resume and pause, are empty.
 */
package com.velnenor.hostapp.swr30.extension;

import com.velnenor.hostapp.swr30.proto.AppSection;
import com.velnenor.hostapp.widget.model.WidgetInfo;
import com.velnenor.hostapp.widget.model.WidgetInfoListener;

import java.util.Locale;

public class WatchfaceScreen extends AccessoryScreen {
    private static final Class<WatchfaceScreen> TAG = WatchfaceScreen.class;
    public WidgetInfo model;

    public WatchfaceScreen(WidgetInfo info) {
        // The widget id is cast to short, so only its low 16 bits go into the instance.
        super(new ScreenId(AppSection.WATCHFACE, (short) info.widgetId));
        this.model = info;
    }

    public final long stableId() {
        // The default locale's hash is mixed in, so the same widget yields a different id after a
        // locale change.
        return (this.model.hashCode() * 31L) + Locale.getDefault().hashCode();
    }
    

    @Override
    public final void onShow() {
        WidgetInfo widgetInfo = this.model;
        for (WidgetInfoListener listener : widgetInfo.listeners){
            listener.onWidgetChanged(widgetInfo);
        }
        return;
    }

    @Override
    public final void onMessage(int protocol, String message) {
    }

    @Override
    public final void onGesture(ClickType type) {
    }

    @Override
    public final void resumeScreen() {
    }

    @Override
    public final void pauseScreen() {
    }

    @Override
    public final void onDestroy() {
        WidgetInfo widgetInfo = this.model;
        for (WidgetInfoListener listener : widgetInfo.listeners){
            listener.onRefresh();
        }
        return;
    }

    @Override
    public final void onKeyEvent(KeyType type, PressType click) {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onRemovedFromStack() {
    }
}
