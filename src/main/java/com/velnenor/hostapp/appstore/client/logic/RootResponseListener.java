/*
 * Handles the root response, the first step of the loader's chain, by following the root's
 * channels link with a queued channel-list request.
 */
package com.velnenor.hostapp.appstore.client.logic;

import com.android.volley.Response;
import com.velnenor.hostapp.appstore.client.domain.ServerModel;
import com.velnenor.hostapp.appstore.client.network.ChannelListRequest;
import com.velnenor.hostapp.appstore.client.network.RequestQueueHolder;

import java.util.Iterator;

final class RootResponseListener implements Response.Listener<ServerModel.Root> {
    final ContentLoader loader;

    RootResponseListener(ContentLoader contentloader) {
        loader = contentloader;
    }

    @Override
    public final void onResponse(ServerModel.Root paramRoot) {
        Iterator localIterator = paramRoot.links.iterator();
        while (localIterator.hasNext()) {
            ServerModel.JsonLink localJsonLink = (ServerModel.JsonLink) localIterator.next();
            // Skips links with any other rel, and the break after queuing means only the first
            // "channels" link is followed. If there is none, no request is queued.
            if (!"channels".equals(localJsonLink.rel)) {
                continue;
            }
            RequestQueueHolder requestQueueHolder = loader.requestQueue;
            Response.Listener localListener = loader.channelListListener;
            Response.ErrorListener errListener = loader.errorListener;
            String str = localJsonLink.href;
            // The request reports to channelListListener, so ChannelListResponseListener handles
            // the next step.
            requestQueueHolder.queue.add(new ChannelListRequest(str, localListener, errListener));
            break;
        }
    }
}
