package com.velnenor.hostapp.swr30.activity;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

/**
 * Saves the image as the given image view shows it (cropped to the view) to a temp file while a
 * progress dialog is shown, then sets that file as the watch face background.
 */
final class ImageLoadTask extends AsyncTask<View, Void, Uri> {
    final ConfigureWatchFaceActivity activity;
    final ProgressDialog dialog;

    ImageLoadTask(final ConfigureWatchFaceActivity activity, final ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    protected final Uri doInBackground(final View... views) {
        return activity.saveViewAsImage((ImageView) views[0]);
    }

    @Override
    protected final void onPostExecute(final Uri imageUri) {
        dialog.dismiss();
        if (imageUri != null) {
            new ImageSetTask(activity).execute(imageUri);
        }
    }
}
