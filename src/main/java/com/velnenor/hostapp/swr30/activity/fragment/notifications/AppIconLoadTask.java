/*
 * Loads one app icon off the UI thread for one list row. execute takes a String array whose first
 * element is the package name. onPreExecute clears the row's image first. The lookup then runs in
 * the background, and onPostExecute puts the result into the ImageView. A package that is not
 * found gives a null icon, which leaves the image empty.
 */
package com.velnenor.hostapp.swr30.activity.fragment.notifications;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

final class AppIconLoadTask extends AsyncTask{

    final AppListAdapter adapter;
    private final ImageView iconView;

    AppIconLoadTask(final AppListAdapter adapter,
                    final ImageView iconView) {
        this.adapter = adapter;
        this.iconView = iconView;
    }

    private Drawable loadIcon(final String... packageName) {
        Drawable icon = null;
        try {
            // Only the first element of the array is used.
            icon = adapter.packageManager.getApplicationIcon(packageName[0]);
        } catch (PackageManager.NameNotFoundException e) {
        }

        return icon;
    }

    @Override
    protected final Object doInBackground(final Object[] packageNameObject) {
        String[] packageName = (String[]) packageNameObject;
        return loadIcon(packageName);
    }

    @Override
    protected final void onPostExecute(final Object iconObject) {
        Drawable icon = (Drawable) iconObject;
        iconView.setImageDrawable(icon);
    }

    @Override
    protected final void onPreExecute() {
        iconView.setImageDrawable(null);
    }
}
