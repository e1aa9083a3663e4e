/*
 * Opens the download link of the app item at a fixed adapter position when its view is clicked, by
 * sending an ACTION_VIEW intent through the adapter's context.
 */
package com.velnenor.hostapp.appstore.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.velnenor.hostapp.appstore.client.domain.ServerModel.JsonItem;

final class ItemClickListener implements View.OnClickListener {

    final AppStoreGridAdapter adapter;
    final int position;

    ItemClickListener(AppStoreGridAdapter aAdapter, int aPosition) {
        this.adapter = aAdapter;
        this.position = aPosition;
    }

    @Override
    public final void onClick(View view) {

        final JsonItem item = (JsonItem) adapter.getItem(position);
        String urlString = AppStoreGridAdapter.getDownloadUrl(item.links);

        if (!TextUtils.isEmpty(urlString)) {
            Uri uri = Uri.parse(urlString);

            if (TextUtils.isEmpty(uri.getScheme())) {
                uri = Uri.parse("http://" + urlString);
            }

            // Failures from startActivity, such as no activity handling the URI, are logged as
            // warnings and not thrown.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                adapter.context.startActivity(intent);
            } catch (Exception e) {
                Log.w("ItemClickListener", new StringBuilder("Couldn't get item: ").append(uri.toString()).toString(), e);
            }
        }
    }

}
