/*
 * Stores each received list and counts the loader's latch down, ending the load when the count
 * reaches zero.
 */
package com.velnenor.hostapp.appstore.client.logic;

import com.android.volley.Response;
import com.velnenor.hostapp.appstore.client.domain.ServerModel;

final class JsonListResponseListener implements Response.Listener<ServerModel.JsonList> {
    final ContentLoader loader;

    JsonListResponseListener(ContentLoader contentloader) {
        loader = contentloader;
    }

    @Override
    public final void onResponse(ServerModel.JsonList paramJsonList) {
        ListStore.addList(paramJsonList);
        loader.pendingCount.countDown();
        new StringBuilder("listRequestsInTheAir: ").append(loader.pendingCount.getCount());
        // With a latch of 2, the first reply leaves 1 and the second reaches 0, which clears
        // loading and calls onComplete.
        if (loader.pendingCount.getCount() == 0L) {
            loader.loading.set(false);
            loader.callback.onComplete();
        }
    }
}
