/*
 * Shows the available watch faces in a RecyclerView driven by a WatchFaceListAdapter, which gets
 * the screen manager and watch face updater from SystemServices. onCreate passes the selected
 * face's widgetId to the list when one exists. It also registers a receiver for local
 * WATCH_FACE_PREVIEW_UPDATED broadcasts, which onDestroy unregisters. renderPreview builds an
 * off-screen preview at the watch screen size, and onResume refreshes the adapter each time the
 * screen returns.
 */
package com.velnenor.hostapp.swr30.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.velnenor.hostapp.a3watchfaces.WatchFacePreview;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.swr30.extension.WatchfaceScreen;
import com.velnenor.hostapp.widget.WatchFaceUpdater;
import com.velnenor.hostapp.widget.model.WidgetInfo;
import com.velnenor.smartwear.hostapp.locator.SystemServices;
import com.velnenor.weather.provider.WeatherProvider;

/**
 * Activity that displays a list of watch faces to select from.
 */
public class SelectWatchFaceActivity extends BaseAppCompatActivity {
    /**
     * Created in onCreate; onResume uses its refresher.
     */
    WatchFaceListAdapter adapter;
    /**
     * Built with a reference to this activity. It receives broadcasts only between registration in
     * onCreate and removal in onDestroy.
     */
    private BroadcastReceiver previewUpdateReceiver = new WatchFaceUpdateReceiver(this);

    /**
     * renderPreview passes this to loadPreviewAsync, so it must be assigned in onCreate before any
     * preview is rendered.
     */
    SettingsStore persistentStorage;
    WeatherProvider weatherProvider;

    /**
     * Lays out an off-screen preview of the given watch face at the watch screen size
     * and hands it over together with the persistent storage.
     */
    static void renderPreview(SelectWatchFaceActivity activity, WidgetInfo watchFace) {
        WatchFacePreview preview = new WatchFacePreview(activity);
        preview.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        preview.setWatchFace(watchFace);
        preview.setPreviewVisible(true);
        // Both dimensions are read in pixels and cast to int, which drops any fraction. The
        // EXACTLY measure specs override the WRAP_CONTENT params, so the preview takes exactly the
        // watch screen size.
        int width = (int) activity.getResources().getDimension(R.dimen.screen_width_px);
        int height = (int) activity.getResources().getDimension(R.dimen.screen_height_px);
        preview.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // The preview is never attached to a window, so this explicit layout at the origin is what
        // gives it a size before the asynchronous load.
        preview.layout(0, 0, preview.getMeasuredWidth(), preview.getMeasuredHeight());
        preview.loadPreviewAsync(activity.persistentStorage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_watch_face);
        RecyclerView watchFacePreviews = (RecyclerView) findViewById(R.id.rv_watch_faces);

        persistentStorage = (SettingsStore) SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE", this);
        ScreenManager screenManager = (ScreenManager) SystemServices.getSystemService("SCREEN_CONTROLLER_SERVICE", this);
        WatchFaceUpdater updater = (WatchFaceUpdater) SystemServices.getSystemService("WATCH_FACE_SERVICE", this);
        adapter = new WatchFaceListAdapter(this, screenManager, updater);
        watchFacePreviews.setAdapter(adapter);
        watchFacePreviews.setLayoutManager(new LinearLayoutManager());

        // Either the selected screen or its model may be null. The widgetId is passed to the list
        // only when both exist.
        WatchfaceScreen screen = screenManager.getSelectedWatchFace();
        if (screen != null){
            WidgetInfo currentInfo = screen.model;
            if (currentInfo != null) {
                watchFacePreviews.a(currentInfo.widgetId);
            }
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(
                previewUpdateReceiver, new IntentFilter("WATCH_FACE_PREVIEW_UPDATED"));

        weatherProvider = (WeatherProvider) SystemServices.getSystemService("WEATHER_PROVIDER_SERVICE", this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the broadcast manager no longer holds this
        // activity's receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(previewUpdateReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so changes made while the user was away show up
        // in the list.
        adapter.refresher.notifyChanged();
    }

}
