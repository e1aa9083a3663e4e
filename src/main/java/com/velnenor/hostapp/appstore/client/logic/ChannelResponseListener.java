/*
 * Handles one channel: it clears the stored lists, arms the loader's latch with the number of list
 * links, and queues one list request per link. JsonListResponseListener counts the latch down as
 * the replies arrive.
 */
package com.velnenor.hostapp.appstore.client.logic;

import com.android.volley.Response;
import com.velnenor.hostapp.appstore.client.domain.ServerModel;
import com.velnenor.hostapp.appstore.client.network.JsonListRequest;
import com.velnenor.hostapp.appstore.client.network.RequestQueueHolder;

import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

final class ChannelResponseListener implements Response.Listener<ServerModel.Channel> {
    final ContentLoader loader;

    ChannelResponseListener(ContentLoader contentloader) {
        loader = contentloader;
    }

    @Override
    public final void onResponse(ServerModel.Channel paramChannel) {
        // One list request goes out per link of every list entry, so the latch counts those.
        int linkCount = 0;
        for (ServerModel.JsonListLink list : paramChannel.lists) {
            linkCount += list.links.size();
        }
        // Replaces the stored lists before any list request goes out, so the replies add to a
        // fresh list. Its capacity is the number of list entries, not the number of links.
        ListStore.resetLists(paramChannel.lists);
        // The latch is set before the requests are queued so that every reply finds it. For
        // example, entries with 3, 0 and 2 links give a latch of 5, and the fifth reply brings it
        // to zero.
        loader.pendingCount = new CountDownLatch(linkCount);
        // With no list link, no list response will end the load, so it ends here.
        if (linkCount == 0) {
            loader.loading.set(false);
            loader.callback.onComplete();
        }
        Iterator localIterator2 = paramChannel.lists.iterator();
        while (localIterator2.hasNext()) {
            Iterator localIterator3 = ((ServerModel.JsonListLink) localIterator2.next()).links.iterator();
            while (localIterator3.hasNext()) {
                ServerModel.JsonLink localJsonLink = (ServerModel.JsonLink) localIterator3.next();
                new StringBuilder("Link: ").append(localJsonLink.rel);
                RequestQueueHolder requestQueueHolder = loader.requestQueue;
                Response.Listener localListener = loader.jsonListListener;
                Response.ErrorListener errListener = loader.errorListener;
                String str = localJsonLink.href;
                requestQueueHolder.queue.add(new JsonListRequest(str, localListener, errListener));
            }
        }
    }
}
