package com.velnenor.hostapp.swr30.activity;

import android.support.v7.widget.bt;
import android.support.v7.widget.co;
import android.view.ViewGroup;

import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.widget.WatchFaceUpdater;
import com.velnenor.hostapp.widget.model.WidgetInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Lists the watch faces, one row per face in the updater's order (position = watch face index),
 * each with its saved preview and title. Tapping a face selects it and, when the face has settings,
 * opens its configuration.
 */
public class WatchFaceListAdapter extends bt<co> {
    final SelectWatchFaceActivity activity;
    final ScreenManager screenManager;
    final WatchFaceUpdater updater;

    /**
     * Widget ids whose preview is being rendered, so a redraw of the list does not start another
     * rendering of the same face.
     */
    private final Set<Integer> pendingPreviews = new HashSet<Integer>();

    WatchFaceListAdapter(SelectWatchFaceActivity activity, ScreenManager screenManager, WatchFaceUpdater updater) {
        this.activity = activity;
        this.screenManager = screenManager;
        this.updater = updater;
    }

    @Override
    public final int a() {
        return updater.widgets.size();
    }

    @Override
    public final co a(ViewGroup parent, int viewType) {
        return new WatchFaceViewHolder(this, parent.getContext());
    }

    @Override
    public final void a(co holder, int position) {
        WidgetInfo watchFace = updater.widgets.get(position);
        // A face without a saved preview is rendered off-screen; the WATCH_FACE_PREVIEW_UPDATED
        // broadcast then redraws the list with it.
        if (watchFace.iconUri == null && pendingPreviews.add(watchFace.widgetId)) {
            SelectWatchFaceActivity.renderPreview(activity, watchFace);
        }
        boolean selected = screenManager.getSelectedWatchFace().model == watchFace;
        ((WatchFaceViewHolder) holder).bind(position, watchFace, selected);
    }

    /**
     * Selects the face at this position on the watch and redraws the list. A face with settings
     * (time, date, text, weather or background) also opens ConfigureWatchFaceActivity.
     */
    final void onWatchFaceClicked(int position) {
        screenManager.selectWatchFace(position);
        refresher.notifyChanged();
        if (updater.widgets.get(position).isActive()) {
            activity.startActivity(ConfigureWatchFaceActivity.newIntent(activity, position));
        }
    }
}
