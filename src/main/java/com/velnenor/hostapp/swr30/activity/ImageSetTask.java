package com.velnenor.hostapp.swr30.activity;

import android.net.Uri;
import android.os.AsyncTask;

/**
 * Copies a picked image into the app's files off the main thread, then makes the copy the watch
 * face's background.
 */
final class ImageSetTask extends AsyncTask<Uri, Void, Uri> {
    final ConfigureWatchFaceActivity activity;

    ImageSetTask(final ConfigureWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Uri doInBackground(final Uri... imageUris) {
        return activity.saveBackgroundCopy(imageUris[0]);
    }

    @Override
    protected final void onPostExecute(final Uri copyUri) {
        if (copyUri != null) {
            activity.watchFace.imageUri = copyUri;
            activity.refreshWatchFace();
        }
    }
}
