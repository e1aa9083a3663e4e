/*
 * Runs the preview's saveSnapshot off the main thread, then finishes on the main thread with the
 * store and preview the task was built with.
 */
package com.velnenor.hostapp.a3watchfaces;

import android.os.AsyncTask;

import com.velnenor.smartwear.hostapp.preferences.PreferenceStore;

final class PreviewLoadTask
        extends AsyncTask<Void, Void, Void> {
    final PreferenceStore hostClient;
    final WatchFacePreview preview;

    PreviewLoadTask(WatchFacePreview paramWatchFacePreview,
                    PreferenceStore paramPreferenceStore) {
        this.preview = paramWatchFacePreview;
        this.hostClient = paramPreferenceStore;
    }

    protected final Void doInBackground(Void... paramVarArgs) {
        this.preview.saveSnapshot();
        return null;
    }

    /**
     * AsyncTask runs this only after saveSnapshot has returned. The watch face is saved first,
     * then the views refresh, and only then does the broadcast go out.
     */
    protected final void onPostExecute(Void paramVoid) {
        WatchFaceProvider.saveWatchFace(this.hostClient, this.preview.watchFace);
        this.preview.updateViews();
        WatchFacePreview.sendPreviewUpdatedBroadcast(this.preview);
    }
}
